/*
 * Spawns the visual-effect particles used on the story screens and in the game. Each generator
 * asks GameGlobals.g_particleEngine.p_GetNew for a particle with a blend mode, then calls init
 * with a sprite source and frame, start, end and middle points, colour, alpha and scale ranges,
 * two angles, a duration and a final value. It then sets a few extra fields, such as layer, cop,
 * r1..b2 or backAlpha, after init. Positions, colours and counts are worked out in the static
 * scratch fields, so every generator shares them. Calls on two threads at once would mix their
 * values. Some generators loop, either to emit a burst or to lay a chain of segments along a path.
 */
package com.galdatix.als2;

/**
 * Every generator fetches a particle from Game.particleEngine, initialises it, tweaks a few
 * fields, drops the reference and returns 0 on every path.
 */
class bb_MParticleEngine {

	/**
	 * These are scratch fields shared by all generators, so each call overwrites what the previous
	 * call left. A generator that reads red, green or blue without setting them gets the last
	 * call's values.
	 */
	static c_TParticle particle;
	/**
	 * These are the start, end and middle point of the particle being built. Every generator that
	 * passes them to init sets all of them first, so their old values never reach a particle.
	 */
	static float posX, posY, destX, destY, midX, midY;
	/**
	 * These are colour channels in the 0..255 range that init takes. shade is a single level that
	 * the smoke and chimney generators pass as R, G and B alike, and that the aura passes as its
	 * two lit channels.
	 */
	static int red, green, blue, shade;
	/**
	 * dist1 is a radius in g_GenerateSmokeParticle and the curve parameter t, from 0 to 1, in the
	 * resource generators. dist2 is the second radius in the smoke generator.
	 */
	static float dist1, dist2;
	/**
	 * These are angles in degrees. They are turned into radians with bb_std_lang.D2R before
	 * Math.cos and Math.sin.
	 */
	static float angle, rot;

	// Story

		public static int generateStoryLeaveParticle(float x, float y, float scaleY) {
			// Y2 is y + scaleY, so the sign of scaleY decides whether the leaf falls down or
			// rises.
			particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_ALPHABLEND);
			// Frame 7 keeps scale 1, fades from full alpha to zero over a duration of 10000, and
			// ends turned somewhere between 360 and 720. X2 scatters the leaf up to 20 to either
			// side.
			particle.init(
				bb_MStory.g_rStoryEffects,
				7,
				x,         // X1
				y,         // Y1
				x + bb_functions.g_Rand(-20, 20),   // X2
				y + scaleY,                    // Y2
				x,         // MX
				y,         // MY
				255, 255, 255, // R G B
				1.0f,      // Start Alpha
				0.0f,      // End Alpha
				1.0f,      // Start Scale
				1.0f,      // End Scale
				0,
				(int)bb_random.g_Rnd2(360, 720), // Final Angle
				10000,
				0
			);
			// layer and iAlpha are assigned after init, so they replace whatever init left in
			// them. Layer 1 is also used by the spark and by the first resource generator.
			particle.layer = 1;
			particle.iAlpha = 1;
			// Clearing the static reference keeps the class from holding on to the last particle
			// it handed out.
			particle = null;
			return 0;
		}

		/**
		 * The mist drifts from (x, y) to (x + 500, y - 100) by way of the middle point (x + 150,
		 * y). Its alpha stays at 0.5 throughout while it grows from 0.5 to 1.5. Its duration of
		 * 30000 is the longest in this class.
		 */
		public static int generateStoryMystParticle(float x, float y) {
			particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_ALPHABLEND);
			particle.init(
				bb_MStory.g_rStoryEffects,
				4,
				x,          // X1
				y,          // Y1
				x + 500,    // X2
				y - 100,    // Y2
				x + 150,    // MX
				y,          // MY
				255,
				255,
				255,
				0.5f,         // Start Alpha
				0.5f,         // End Alpha
				0.5f,         // Start Scale
				1.5f,         // End Scale
				0,
				360,          // Final Angle
				30000,
				0
			);
			particle = null;
			return 0;
		}

		/**
		 * The three fire generators and the spark generator set the same r1..b2 pair with cop = 1,
		 * so a colour change should touch all four.
		 */
		public static int g_GenerateStoryFireParticle1(float x, float y) {
			// The blend is LIGHTBLEND with one of the frames from g_RandInt(0, 3). The flame moves
			// 70 right and 150 up while shrinking from 0.9 to scale 0.
			particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_LIGHTBLEND);
			particle.init(
				bb_MStory.g_rStoryEffects,
				bb_functions.g_RandInt(0, 3),
				x,          // X1
				y,          // Y1
				x + 70,    // X2
				y - 150,    // Y2
				x,    // MX
				y - 100,          // MY
				255,
				255,
				255,
				0.2f,         // Start Alpha
				0.3f,         // End Alpha
				0.9f,         // Start Scale
				0.0f,         // End Scale
				0,
				(int)bb_random.g_Rnd2(-100, 100),          // Final Angle
				3000,
				0
			);
			// cop and the two RGB triples r1..b2 are set only together in this class, always after
			// init, and always to these same six values.
			particle.cop = 1;
			particle.r1 = 253;
			particle.g1 = 255;
			particle.b1 = 122;
			particle.r2 = 255;
			particle.g2 = 48;
			particle.b2 = 19;
			particle = null;
			return 0;
		}

		/**
		 * Same colours as fire 1, but it rises twice as high (300 vs 150), starts at scale 2.0 and
		 * lasts 4000 instead of 3000.
		 */
		public static int g_GenerateStoryFireParticle2(float x, float y) {
			particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_LIGHTBLEND);
			particle.init(
				bb_MStory.g_rStoryEffects,
				bb_functions.g_RandInt(0, 3),
				x,          // X1
				y,          // Y1
				x + 70,    // X2
				y - 300,    // Y2
				x,    // MX
				y - 150,          // MY
				255,
				255,
				255,
				0.2f,         // Start Alpha
				0.3f,         // End Alpha
				2.0f,         // Start Scale
				0.0f,         // End Scale
				0,
				(int)bb_random.g_Rnd2(-100, 100),          // Final Angle
				4000,
				0
			);
			particle.cop = 1;
			particle.r1 = 253;
			particle.g1 = 255;
			particle.b1 = 122;
			particle.r2 = 255;
			particle.g2 = 48;
			particle.b2 = 19;
			particle = null;
			return 0;
		}

		/**
		 * Start points are scattered ±25 around (x, y). End points drift about 400 right and 200
		 * up, ±100 each.
		 */
		public static int g_GenerateStorySmokeParticle1(float x, float y) {
			// shade 128 is passed as all three channels, so the puff is a mid grey no matter what
			// earlier calls left in red, green and blue.
			shade = 128;
			particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_ALPHABLEND);
			// The middle point keeps x but sits about 200 above y (±25). The path therefore passes
			// above the start before it reaches the end point up and to the right.
			particle.init(
				bb_MStory.g_rStoryEffects,
				bb_functions.g_RandInt(4, 5),
				x + bb_random.g_Rnd2(-25, 25),
				y + bb_random.g_Rnd2(-25, 25),
				x + 400 + bb_random.g_Rnd2(-100, 100),
				y - 200 + bb_random.g_Rnd2(-100, 100),
				x,
				y -200 + bb_random.g_Rnd2(-25, 25),
				shade,     // R
				shade,     // G
				shade,     // B
				0.0f,         // Start Alpha
				0.4f,         // End Alpha
				0.5f,         // Start Scale
				1.0f,         // End Scale
				0,
				(int)bb_random.g_Rnd2(-50, 50),          // Final Angle
				4000,
				0
			);
			// Alpha rises from 0 to 0.4, so the puff fades in rather than out. backAlpha = 1 is
			// set here, in smoke 3 and in the aura.
			particle.backAlpha = 1;
			particle = null;
			return 0;
		}

		/**
		 * The spawn point is fixed at y = 760, with x between 625 and 1100. It takes no arguments,
		 * unlike the other story generators.
		 */
		public static int g_GenerateStorySparkParticle() {
			// x1 is drawn once, so the end point and the middle point are both offsets from the
			// same spawn point.
			float x1 = bb_functions.g_Rand(625, 1100), y1 = 760;
			particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_LIGHTBLEND);
			// Frame 6 starts at full alpha and scale 0.7, then ends at half alpha and scale 0
			// after a duration of 6000.
			particle.init(
				bb_MStory.g_rStoryEffects,
				6,
				x1,          // X1
				y1,          // Y1
				x1 + bb_functions.g_Rand(-100, 100),    // X2
				y1 + bb_functions.g_Rand(-100, -200),    // Y2
				x1 + bb_functions.g_Rand(-100, 100), // MX
				y1 + bb_functions.g_Rand(-200, -300),
				255,
				255,
				255,
				1.0f,         // Start Alpha
				0.5f,         // End Alpha
				0.7f,         // Start Scale
				0.0f,         // End Scale
				0,
				(int)bb_random.g_Rnd2(-100, 100),          // Final Angle
				6000,
				0
			);
			particle.layer = 1;
			particle.cop = 1;
			particle.r1 = 253;
			particle.g1 = 255;
			particle.b1 = 122;
			particle.r2 = 255;
			particle.g2 = 48;
			particle.b2 = 19;
			particle = null;
			return 0;
		}

		/**
		 * This is fire 1 at half size: offsets 35/75/50 instead of 70/150/100 and half the alpha.
		 * The timing is the same.
		 */
		public static int g_GenerateStoryFireParticle3(float x, float y) {
			particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_LIGHTBLEND);
			particle.init(
				bb_MStory.g_rStoryEffects,
				bb_functions.g_RandInt(0, 3),
				x,          // X1
				y,          // Y1
				x + 35,    // X2
				y - 75,    // Y2
				x,    // MX
				y - 50,          // MY
				255,
				255,
				255,
				0.1f,         // Start Alpha
				0.15f,         // End Alpha
				0.9f,         // Start Scale
				0.0f,         // End Scale
				0,
				(int)bb_random.g_Rnd2(-100, 100),          // Final Angle
				3000,
				0
			);
			particle.cop = 1;
			particle.r1 = 253;
			particle.g1 = 255;
			particle.b1 = 122;
			particle.r2 = 255;
			particle.g2 = 48;
			particle.b2 = 19;
			particle = null;
			return 0;
		}

		// Scale = 0.5f
		public static int g_GenerateStorySmokeParticle3(float x, float y) {
			// Every random spread and offset is halved relative to smoke 1: ±12.5 instead of ±25,
			// +200/-100 instead of +400/-200. Start scale and end alpha are halved too.
			shade = 128;
			// Frames come from g_RandInt(4, 5), the same as smoke 1. Only the offsets, the start
			// scale and the end alpha change.
			particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_ALPHABLEND);
			particle.init(
				bb_MStory.g_rStoryEffects,
				bb_functions.g_RandInt(4, 5),
				x + bb_random.g_Rnd2(-25, 25) * 0.5f,
				y + bb_random.g_Rnd2(-25, 25) * 0.5f,
				x + 200 + bb_random.g_Rnd2(-100, 100) * 0.5f,
				y - 100 + bb_random.g_Rnd2(-100, 100) * 0.5f,
				x,
				y - 100 + bb_random.g_Rnd2(-25, 25) * 0.5f,
				shade,     // R
				shade,     // G
				shade,     // B
				0.0f,         // Start Alpha
				0.2f,         // End Alpha
				0.25f,         // Start Scale
				1.0f,         // End Scale
				0,
				(int)bb_random.g_Rnd2(-50, 50),          // Final Angle
				4000,
				0
			);
			particle.backAlpha = 1;
			particle = null;
			return 0;
		}

	// Game

		public static int g_GenerateStoneParticles(float x1, float y1) {
			// Each loop runs 11 times (0..10), so 22 particles per call. This loop spawns to the
			// right of x1 (+25..45) and always drifts right.
			for(int i = 0; i <= 10; i++) {
				// These offsets come from Rnd2, which gives fractional values because it is cast
				// to int elsewhere. The second loop uses g_Rand, which returns an int (its result
				// is stored in int co below), so its offsets are whole numbers.
				posX = bb_random.g_Rnd2(25, 45) + x1;
				posY = bb_random.g_Rnd2(-70, 70) + y1;
				destX = posX + bb_random.g_Rnd2(50, 100);
				destY = posY + bb_random.g_Rnd2(150, 250);
				// The middle point takes the end point's x and the start point's y, so the path
				// bends through that corner. For example, start (100, 50) and end (170, 250) give
				// middle (170, 50).
				midX = destX;
				midY = posY;
				particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_ALPHABLEND);
				// Each fragment fades from 1 to 0 and grows from 1.0 to 1.5 over a duration of
				// 500. It passes 360 just before Final Angle 0.
				particle.init(
					bb_MGlobalResources.g_rSolitaire,
					bb_functions.g_RandInt(10, 11),
					posX,      // X1
					posY,      // Y1
					destX,     // X2
					destY,     // Y2
					midX,      // MX
					midY,      // MY
					255, 255, 255, // R G B
					1.0f,      // Start Alpha
					0.0f,      // End Alpha
					1.0f,      // Start Scale
					1.5f,      // End Scale
					360,
					0,       // Final Angle
					500,
					0
				);
				particle = null;
			}
			// This loop spawns across x1 ±45, below y1 (+25..70), and drifts 50..100 left or right
			// at random.
			for(int i = 0; i <= 10; i++) {
				posX = bb_functions.g_Rand(-45, 45) + x1;
				posY = bb_functions.g_Rand(25, 70) + y1;
				// g_RandFrom over {-1, 1} chooses the sign, and a new two-element array is built
				// on every pass. A draw of 80 with -1 gives destX = posX - 80.
				destX = posX + bb_functions.g_Rand(50, 100) * bb_functions.g_RandFrom(new int[] {-1, 1});
				destY = posY + bb_functions.g_Rand(150, 250);
				midX = destX;
				midY = posY;
				particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_ALPHABLEND);
				particle.init(
					bb_MGlobalResources.g_rSolitaire,
					bb_functions.g_RandInt(10, 11),
					posX,
					posY,
					destX,
					destY,
					midX,
					midY,
					255, 255, 255,
					1.0f,
					0.0f,
					1.0f,
					1.5f,
					360,
					0,
					500,
					0
				);
				particle = null;
			}
			return 0;
		}

		// Piece : 47, 67

		public static int g_GenerateGlassParticles(float x1, float y1) {
			// It runs 26 times (0..25). Fragments fill a box of ±47 by ±67 around (x1, y1), the
			// piece size noted above.
			for(int i = 0; i <= 25; i++) {
				// Here Rnd2 receives absolute bounds around x1 and y1, rather than an offset that
				// is then added to them.
				posX = bb_random.g_Rnd2(x1 - 47, x1 + 47);
				posY = bb_random.g_Rnd2(y1 - 67, y1 + 67);
				destX = posX + bb_functions.g_Rand(50, 100) * bb_functions.g_RandFrom(new int[] {-1, 1});
				destY = posY + bb_functions.g_Rand(150, 250);
				midX = destX;
				midY = posY;
				particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_ALPHABLEND);
				// The glass burst uses frames from g_RandInt(0, 3), keeps scale 1, and lasts 800,
				// longer than the stone burst's 500.
				particle.init(
					bb_MGlobalResources.g_rSolitaire,
					bb_functions.g_RandInt(0, 3),
					posX,      // X1
					posY,      // Y1
					destX,     // X2
					destY,     // Y2
					midX,      // MX
					midY,      // MY
					255, 255, 255, // R G B
					1.0f,      // Start Alpha
					0.0f,      // End Alpha
					1.0f,      // Start Scale
					1.0f,      // End Scale
					360,
					0,       // Final Angle
					800,
					0
				);
				particle = null;
			}
			return 0;
		}

		/**
		 * Each of the three leaves sits at a fixed offset from (x1, y1), found by rotating its
		 * distance by its angle. All three start at newRot and take 2000 to finish.
		 */
		public static int g_GenerateIvyParticles(float x1, float y1, int newRot) {
			//Left leave :
			int leftOd = -37;
			// These are each leaf's angle in degrees and its distance from (x1, y1). They feed the
			// cos and sin calls below.
			int leftRot = -25;

			//Right leave :
			int rightOd = 30;
			int rightRot = 22;

			//Middle leave :
			int midOd = 19;
			int midRot = 122;

			// leftOd is negative, which flips the offset. With -25 and -37 the leaf lands near (x1
			// - 33.5, y1 + 15.6).
			posX = x1 + (float)Math.cos(leftRot * bb_std_lang.D2R) * leftOd;
			posY = y1 + (float)Math.sin(leftRot * bb_std_lang.D2R) * leftOd;
			// The left leaf drifts left and down. The right leaf mirrors it to the right, and the
			// middle one falls straight down.
			destX = posX - bb_functions.g_Rand(100, 200);
			destY = posY + bb_functions.g_Rand(100, 200);
			midX = destX;
			midY = posY;
			particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_ALPHABLEND);
			// The left, right and middle leaves use frames 4, 5 and 6. The left leaf ends turned
			// newRot + 90 and the right leaf newRot - 90, so they spin in opposite directions.
			particle.init(
				bb_MGlobalResources.g_rSolitaire,
				4,
				posX,
				posY,
				destX,
				destY,
				midX,
				midY,
				255, 255, 255,
				1.0f,
				0.0f,
				1.0f,
				1.0f,
				newRot,
				newRot + 90,
				2000,
				0
			);
			// Unlike the other generators, the ivy leaves get one update() straight after init.
			particle.update();
			particle = null;

			// With angle 22 and distance 30, this is about (x1 + 27.8, y1 + 11.2).
			posX = x1 + (float)Math.cos(rightRot * bb_std_lang.D2R) * rightOd;
			posY = y1 + (float)Math.sin(rightRot * bb_std_lang.D2R) * rightOd;
			destX = posX + bb_functions.g_Rand(100, 200);
			destY = posY + bb_functions.g_Rand(100, 200);
			midX = destX;
			midY = posY;
			particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_ALPHABLEND);
			particle.init(
				bb_MGlobalResources.g_rSolitaire,
				5,
				posX,
				posY,
				destX,
				destY,
				midX,
				midY,
				255, 255, 255,
				1.0f,
				0.0f,
				1.0f,
				1.0f,
				newRot,
				newRot - 90,
				2000,
				0
			);
			particle.update();
			particle = null;

			// With angle 122 and distance 19, this is about (x1 - 10.1, y1 + 16.1).
			posX = x1 + (float)Math.cos(midRot * bb_std_lang.D2R) * midOd;
			posY = y1 + (float)Math.sin(midRot * bb_std_lang.D2R) * midOd;
			// destX equals posX, so the middle leaf has no sideways drift. With midX = destX and
			// midY = posY, its middle point is exactly its start point.
			destX = posX;
			destY = posY + bb_functions.g_Rand(100, 200);
			midX = destX;
			midY = posY;
			particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_ALPHABLEND);
			// The middle leaf's final angle is newRot plus a random turn from g_Rand(-180, 180),
			// instead of the fixed 90 the other two leaves use.
			particle.init(
				bb_MGlobalResources.g_rSolitaire,
				6,
				posX,
				posY,
				destX,
				destY,
				midX,
				midY,
				255, 255, 255,
				1.0f,
				0.0f,
				1.0f,
				1.0f,
				newRot,
				newRot + bb_functions.g_Rand(-180, 180),
				2000,
				0
			);
			particle.update();
			particle = null;
			return 0;
		}

	/**
	 * This matches generateStoneParticles except the frames are 7..9 instead of 10..11, and it
	 * also emits 22 particles.
	 */
	public static int g_GenerateSnowParticles(float x1, float y1) {
		// The first loop has the same spawn box and the same drift as the stone burst. Only the
		// frame range passed to init differs, so tuning one burst does not change the other.
		for(int i = 0; i <= 10; i++) {
			posX = bb_random.g_Rnd2(25, 45) + x1;
			posY = bb_random.g_Rnd2(-70, 70) + y1;
			destX = posX + bb_random.g_Rnd2(50, 100);
			destY = posY + bb_random.g_Rnd2(150, 250);
			midX = destX;
			midY = posY;
			particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_ALPHABLEND);
			particle.init(
				bb_MGlobalResources.g_rSolitaire,
				bb_functions.g_RandInt(7, 9),
				posX,      // X1
				posY,      // Y1
				destX,     // X2
				destY,     // Y2
				midX,      // MX
				midY,      // MY
				255, 255, 255, // R G B
				1.0f,      // Start Alpha
				0.0f,      // End Alpha
				1.0f,      // Start Scale
				1.5f,      // End Scale
				360,
				0,       // Final Angle
				500,
				0
			);
			particle = null;
		}
		for(int i = 0; i <= 10; i++) {
			posX = bb_functions.g_Rand(-45, 45) + x1;
			posY = bb_functions.g_Rand(25, 70) + y1;
			// As in the stone burst, the sign comes from g_RandFrom, so half the flakes drift left
			// on average.
			destX = posX + bb_functions.g_Rand(50, 100) * bb_functions.g_RandFrom(new int[]{-1, 1});
			destY = posY + bb_functions.g_Rand(150, 250);
			midX = destX;
			midY = posY;
			particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_ALPHABLEND);
			particle.init(
				bb_MGlobalResources.g_rSolitaire,
				bb_functions.g_RandInt(7, 9),
				posX,
				posY,
				destX,
				destY,
				midX,
				midY,
				255, 255, 255,
				1.0f,
				0.0f,
				1.0f,
				1.5f,
				360,
				0,
				500,
				0
			);
			particle = null;
		}
		return 0;
	}

	public static int g_GenerateSmokeParticle(float px, float py) {
		// Smoke
		dist1 = bb_random.g_Rnd2(15, 40);
		rot = bb_random.g_Rnd2(0, 360);
		destX = px + (float)Math.cos(rot * bb_std_lang.D2R) * dist1;
		destY = py + (float)Math.sin(rot * bb_std_lang.D2R) * dist1;

		dist2 = bb_random.g_Rnd2(20, 30);
		angle = bb_functions.g_Rand(0, 360);
		midX = px + (float)Math.cos(angle * bb_std_lang.D2R) * dist2;
		midY = py + (float)Math.sin(angle * bb_std_lang.D2R) * dist2;

		shade = (int)bb_random.g_Rnd2(150, 255);
		int col = bb_functions.g_RandInt(0, 1);
		if(col == 1) {
			red = 0;
			green = shade;
			blue = shade;
		}else{
			if(col == 0) {
				red = 0;
				green = 0;
				blue = shade;
			}
		}

		// The grey passed to init is this second draw (200..250), not the one from the colour step
		// above.
		shade = bb_functions.g_Rand(200, 250);
		// destY is replaced by a point 16..24 above py. init uses it for both Y2 and MY, so the
		// puff rises while drifting 15..20 to the right of px.
		destY = py - bb_functions.g_Rand(16, 24);
		particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_ALPHABLEND);
		// The final angle is a multiple of 90 taken from g_Rand(2, 3). The last argument is a
		// random g_Rand(0, 50), where most generators pass 0.
		particle.init(
			bb_MGlobalResources.g_rMap,
			bb_functions.g_RandInt(0, 1),
			px,      // X1
			py,      // Y1
			px + bb_functions.g_Rand(15, 20),	// X2
			destY,	// Y2
			px,      // MX
			destY,	// MY
			shade,	// R
			shade,	// G
			shade,	// B
			0.8f,      // Start Alpha
			0.0f,      // End Alpha
			0.02f,      // Start Scale
			0.25f,      // End Scale
			0,
			bb_functions.g_Rand(2, 3) * 90, // Final Angle
			6000,
			bb_functions.g_Rand(0, 50)
		);
		particle = null;
		return 0;
	}

	public static int g_GenerateChimneySmokeParticle(float x, float y) {
		// shade 255 passes full white to all three channels.
		shade = 255;
		particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_ALPHABLEND);
		// The chimney puff starts at scale 0 and grows to 1 while it rises 80..120 and fades from
		// 0.7. Its sideways drift is at most ±10. Rnd2 gives a fractional value, so (int)(90 *
		// Rnd2(2, 3)) is not limited to multiples of 90.
		particle.init(
			bb_MGlobalResources.g_rKingdom,
			bb_functions.g_RandInt(8, 9),
			x,      // X1
			y,      // Y1
			x + bb_random.g_Rnd2(-10, 10),
			y - bb_functions.g_Rand(80, 120),
			x,      // MX
			y,		// MY
			shade,     // R
			shade,     // G
			shade,     // B
			0.7f,      // Start Alpha
			0.0f,      // End Alpha
			0.0f,      // Start Scale
			1.0f,      // End Scale
			0,
			(int)(90 * bb_random.g_Rnd2(2, 3)), // Final Angle
			4000,
			0
		);
		particle = null;
		return 0;
	}

	/**
	 * The two branches differ only in colour. One uses red and blue (magenta), the other green and
	 * blue (cyan).
	 */
	public static int g_GenerateAuraParticle(float x, float y) {
		// shade is drawn before the branch, so both colour variants share the same 200..250
		// brightness range.
		shade = bb_functions.g_Rand(200, 250);
		particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_LIGHTBLEND);
		// Either branch leaves the particle at (x, y). It fades in from 0 to 0.5, grows from 0.25
		// to 0.5, and lasts 6000.
		if(bb_functions.g_RandInt(0, 1) != 0)
			particle.init(
				bb_MGlobalResources.g_rKingdom,
				bb_functions.g_Rand(5, 6),
				x,      // X1
				y,      // Y1
				x,
				y,
				x,      // MX
				y,		// MY
				shade,     // R
				0,     // G
				shade,     // B
				0.0f,      // Start Alpha
				0.5f,      // End Alpha
				0.25f,      // Start Scale
				0.5f,      // End Scale
				0,
				bb_functions.g_Rand(-3, 3) * 90, // Final Angle
				6000,
				0
			);
		else
			particle.init(
				bb_MGlobalResources.g_rKingdom,
				bb_functions.g_Rand(5, 6),
				x,      // X1
				y,      // Y1
				x,
				y,
				x,      // MX
				y,		// MY
				0,	// R
				shade,	// G
				shade,		// B
				0.0f,      // Start Alpha
				0.5f,      // End Alpha
				0.25f,      // Start Scale
				0.5f,      // End Scale
				0,
				bb_functions.g_Rand(-3, 3) * 90, // Final Angle
				6000,
				0
			);
		// backAlpha is set after init, whichever branch ran.
		particle.backAlpha = 1;
		particle = null;
		return 0;
	}

	/**
	 * The position is fixed at (116, 251). Start and end are equal, so the particle stays put
	 * while it grows from 0.25 to 3.0 and fades out.
	 */
	public static int g_GenerateMagicParticle() {
		particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_LIGHTBLEND);
		// This is frame 10 of g_rKingdom, with a duration of 700 and no rotation.
		particle.init(
			bb_MGlobalResources.g_rKingdom,
			10,
			116,      // X1
			251,      // Y1
			116,
			251,
			116,      // MX
			251,		// MY
			255,	// R
			255,	// G
			255,		// B
			1.0f,      // Start Alpha
			0.0f,      // End Alpha
			0.25f,      // Start Scale
			3.0f,      // End Scale
			0,
			0, // Final Angle
			700,
			0
		);
		particle = null;
		return 0;
	}

	public static int g_GenerateWaterRefflectionParticle2(float x, float y) {
		particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_LIGHTBLEND);
		// The particle stays at (x, y) and shrinks from 0.5 to 0 while fading out over 1000. It
		// ends turned somewhere between 90 and 180.
		particle.init(
			bb_MGlobalResources.g_rKingdom,
			0,
			x,      // X1
			y,      // Y1
			x,
			y,
			x,      // MX
			y,		// MY
			255,	// R
			255,	// G
			255,		// B
			1.0f,      // Start Alpha
			0.0f,      // End Alpha
			0.5f,      // Start Scale
			0.0f,      // End Scale
			0,
			(int)bb_random.g_Rnd2(90, 180), // Final Angle
			1000,
			0
		);
		particle = null;
		return 0;
	}

	/**
	 * The loop emits 16 segments; each one runs from t = (i-1)/16 to t = i/16.
	 */
	public static int g_GenerateResourceParticle(float ox, float oy, float dx, float dy) {
		// Points along a quadratic Bezier curve:
		// p(t) = 2 * t * (center - start) + start + t * t * (end - 2 * center + start)

		for(int i = 1; i <= 16; i++) {
			// The control point is the midpoint of the two ends, so the t*t term cancels and p(t)
			// = d + t*(o - d). That is a straight line from (dx, dy) at t = 0 to (ox, oy) at t =
			// 1.
			midX = ((ox - dx) / 2) + dx;
			midY = ((oy - dy) / 2) + dy;

			// If co is 0, none of the branches runs and the colour from the previous pass or call
			// is reused.
			int co = bb_functions.g_Rand(0 , 3);
			if(co == 1) {
				red = 253;
				green = 193;
				blue = 15;
			}else{
			if(co == 2) {
				red = 250;
				green = 227;
				blue = 135;
			}else{
			if(co == 3) { 
				red = 255;
				green = 255;
				blue = 0;
			}}}

			// Example for i = 1: the segment spans t = 0 to 0.0625, so it starts exactly at (dx,
			// dy).
			dist1 = (i - 1) / (float)16;
			// Both ends of each segment use the same formula, so segment i ends exactly where
			// segment i + 1 starts, and the 16 particles join into one chain. With dx = 0 and ox =
			// 160, segment 3 runs from posX 20 to posX 30.
			posX = 2 * dist1 * (midX - dx) + dx + dist1 * dist1 * (ox - 2 * midX + dx);
			posY = 2 * dist1 * (midY - dy) + dy + dist1 * dist1 * (oy - 2 * midY + dy);

			dist1 = i / (float)16;
			destX = 2 * dist1 * (midX - dx) + dx + dist1 * dist1 * (ox - 2 * midX + dx);
			destY = 2 * dist1 * (midY - dy) + dy + dist1 * dist1 * (oy - 2 * midY + dy);

			particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_LIGHTBLEND);
			// MX and MY repeat the start point, and start and end scale are both 0.25, so only
			// position, alpha and angle change along each segment.
			particle.init(
				bb_MGlobalResources.g_rKingdom,
				4,
				posX,      // X1
				posY,      // Y1
				destX,     // X2
				destY,     // Y2
				posX,      // MX
				posY,		// MY
				red,      // R
				green,    // G
				blue,     // B
				1,         // Start Alpha
				0,         // End Alpha
				0.25f,      // Start Scale
				0.25f,      // End Scale
				0,
				360,  // Final Angle
				500,
				(int)(dist1 * 10)
			);
			// The last init argument is (int)(t*10) at the segment's end, so it rises along the
			// path: 0 for i = 1, 5 for i = 8, 10 for i = 16.
			particle.layer = 1;
			particle = null;
		}
		return 0;
	}

	/**
	 * Same path and colours as generateResourceParticle, but it uses frame 15 of
	 * GlobalResources.solitaire and layer 0 instead of layer 1.
	 */
	public static int g_GenerateResourceParticle2(float ox, float oy, float dx, float dy) {
		// Points along a quadratic Bezier curve:
		// p(t) = 2 * t * (center - start) + start + t * t * (end - 2 * center + start)

		for(int i = 1; i <= 16; i++) {
			// The midpoint here is the same as in the first resource generator, so the path is
			// again a straight line from (dx, dy) to (ox, oy).
			midX = ((ox - dx) / 2) + dx;
			midY = ((oy - dy) / 2) + dy;

			// If co is 0, this generator also keeps whatever colour is left in red, green and
			// blue.
			int co = bb_functions.g_Rand(0 , 3);
			if(co == 1) {
				red = 253;
				green = 193;
				blue = 15;
			}else{
			if(co == 2) {
				red = 250;
				green = 227;
				blue = 135;
			}else{
			if(co == 3) { 
				red = 255;
				green = 255;
				blue = 0;
			}}}

			dist1 = (i - 1) / (float)16;
			posX = 2 * dist1 * (midX - dx) + dx + dist1 * dist1 * (ox - 2 * midX + dx);
			posY = 2 * dist1 * (midY - dy) + dy + dist1 * dist1 * (oy - 2 * midY + dy);

			dist1 = i / (float)16;
			destX = 2 * dist1 * (midX - dx) + dx + dist1 * dist1 * (ox - 2 * midX + dx);
			destY = 2 * dist1 * (midY - dy) + dy + dist1 * dist1 * (oy - 2 * midY + dy);

			particle = GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_LIGHTBLEND);
			particle.init(
				bb_MGlobalResources.g_rSolitaire,
				15,
				posX,      // X1
				posY,      // Y1
				destX,     // X2
				destY,     // Y2
				posX,      // MX
				posY,		// MY
				red,      // R
				green,    // G
				blue,     // B
				1,         // Start Alpha
				0,         // End Alpha
				0.25f,      // Start Scale
				0.25f,      // End Scale
				0,
				360,  // Final Angle
				500,
				(int)(dist1 * 10)
			);
			// Layer 0 is set explicitly after init. This is the one difference in extra fields
			// from the first resource generator.
			particle.layer = 0;
			particle = null;
		}
		return 0;
	}
}
