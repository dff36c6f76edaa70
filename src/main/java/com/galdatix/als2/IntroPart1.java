/*
 * Plays one animated intro scene: stacked image layers scroll down at different rates from sceneY
 * and zoom with m_per, while leaf and mist particles and pulsing light rays play on top. p_Prepare
 * resets state, loads the scene images and pre-runs the particle timers. p_Update2 advances the
 * story part and the particles, p_Draw2 renders the scene, and p_Free releases the images.
 */
package com.galdatix.als2;

class IntroPart1 extends c_TStoryPart {
	float sceneY = 0.0F;
	float a = 0.0F;
	float dA = 0.0F;
	float[] pTime = new float[3];

	public final IntroPart1 initIntroPart1() {
		super.m_TStoryPart_new();
		// g_TimeToPerStep turns 21000 at 60 into the per-step increment of m_per, which drives the
		// drift and zoom below.
		m_speed = bb_functions.g_TimeToPerStep(21000, 60.0F);
		return this;
	}

	@Override
	public final int p_Draw2() {
		// sceneY advances in the draw pass, scaled by the render delta, not in p_Update2.
		this.sceneY += bb_MControl.g_deltaRender * 0.15F;

		this.a = bb_functions.g_UpdatePer(this.a, this.dA, 0.01F, bb_MControl.g_deltaRender);
		// The ray pulse reverses only when a lands exactly on 1 or 0.
		if (this.a == 1.0F)
			this.dA = 0.0F;
		if (this.a == 0.0F) {
			this.dA = 1.0F;
		}
		bb_graphics.g_DrawImage(bb_MStory.rIntro1.layers[0], 512.0F,
				384.0F + this.sceneY * 0.25F + 72.0F, 0);

		bb_graphics.g_PushMatrix();
		// Particle layer 0 is drawn inside this transform, so it moves with layers[1].
		bb_graphics.g_Translate(512.0F - 12.0F * this.m_per,
				384.0F + this.sceneY * 0.5F + 48.0F);
		bb_graphics.g_DrawImage(bb_MStory.rIntro1.layers[1], 0.0F, 0.0F, 0);
		GameGlobals.g_particleEngine.p_Draw4(0);
		bb_graphics.g_PopMatrix();

		// Scroll factors of 0.25, 0.5, 0.8 and 1.2 give the parallax. At m_per 1, this layer and
		// the hero scale to 1.15 and shift 75 to the left.
		bb_graphics.g_DrawImage2(bb_MStory.rIntro1.layers[2], 512.0F - 75.0F
				* this.m_per, 384.0F + this.sceneY * 0.8F, 0.0F, 1.0F + 0.15F
				* this.m_per, 1.0F + 0.15F * this.m_per, 0);

		bb_graphics.g_DrawImage2(bb_MStory.rIntro1.hero, 540.0F - 75.0F
				* this.m_per, 450.0F + this.sceneY * 0.8F, 0.0F, 1.0F + 0.15F
				* this.m_per, 1.0F + 0.15F * this.m_per, 0);

		GameGlobals.g_particleEngine.p_Draw4(1);

		// Pulsing light rays, each drawn once normally and once with light blending
		bb_graphics.g_SetAlpha((0.4F + 0.5F * this.a) * this.m_alpha);
		// The alpha set above ranges from 0.4 to 0.9 times m_alpha as a goes from 0 to 1.
		bb_graphics.g_DrawImage2(bb_MStory.rIntro1.layers[4], 0.0F, 0.0F,
			-45.0F, 1.0F, 1.0F, 0);
		bb_graphics.g_SetBlend(bb_classes.g_LIGHTBLEND);
		bb_graphics.g_DrawImage2(bb_MStory.rIntro1.layers[4], 0.0F, 0.0F,
			-45.0F, 1.0F, 1.0F, 0);
		bb_graphics.g_SetBlend(bb_classes.g_ALPHABLEND);
		bb_graphics.g_DrawImage2(bb_MStory.rIntro1.layers[4], 0.0F, 0.0F,
			-30.0F, 1.0F, 1.0F, 0);
		bb_graphics.g_SetBlend(bb_classes.g_LIGHTBLEND);
		bb_graphics.g_DrawImage2(bb_MStory.rIntro1.layers[4], 0.0F, 0.0F,
			-30.0F, 1.0F, 1.0F, 0);
		bb_graphics.g_SetBlend(bb_classes.g_ALPHABLEND);
		bb_graphics.g_DrawImage2(bb_MStory.rIntro1.layers[4], 0.0F, 0.0F,
			-70.0F, 1.0F, 1.0F, 0);
		bb_graphics.g_SetBlend(bb_classes.g_LIGHTBLEND);
		bb_graphics.g_DrawImage2(bb_MStory.rIntro1.layers[4], 0.0F, 0.0F,
			-70.0F, 1.0F, 1.0F, 0);
		bb_graphics.g_SetBlend(bb_classes.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(1.0F);

		bb_graphics.g_DrawImage2(bb_MStory.rIntro1.layers[3], 1039.0F - 15.0F
				* this.m_per, 788.0F + this.sceneY * 1.2F, 0.0F, 1.0F + 0.2F
				* this.m_per, 1.0F + 0.2F * this.m_per, 0);

		p_DrawFade();
		return 0;
	}

	public final int updateEffects() {
		// The timers count calls, not time: leaves spawn on every 121st call and mist on every
		// 241st call.
		this.pTime[0] += 1.0F;
		this.pTime[1] += 1.0F;

		if (this.pTime[0] > 120.0F) {
			bb_MParticleEngine.generateStoryLeaveParticle(
					bb_random.g_Rnd2(0.0F, 250.0F), -50.0F,
					650.0F + this.sceneY);
			bb_MParticleEngine.generateStoryLeaveParticle(
					bb_random.g_Rnd2(774.0F, 1024.0F), -50.0F,
					650.0F + this.sceneY);
			this.pTime[0] = 0.0F;
		}

		if (this.pTime[1] > 240.0F) {
			bb_MParticleEngine.generateStoryMystParticle(39.0F, 162.0F
					+ bb_random.g_Rnd2(-50.0F, 50.0F));
			bb_MParticleEngine.generateStoryMystParticle(39.0F, 162.0F
					+ bb_random.g_Rnd2(-50.0F, 50.0F) + 75.0F);
			this.pTime[1] = 0.0F;
		}

		GameGlobals.g_particleEngine.p_Update2();
		return 0;
	}

	@Override
	public final int p_Update2() {
		super.p_Update2();
		updateEffects();
		return 0;
	}

	@Override
	public final int p_Prepare() {
		super.p_Prepare();
		this.sceneY = -96.0F;
		this.a = 0.0F;
		this.dA = 1.0F;
		this.pTime[0] = 0.0F;
		this.pTime[1] = 0.0F;

		// Images are loaded before the warm-up loop, whose 4001 calls produce about 33 leaf bursts
		// and 16 mist bursts before the first frame.
		bb_MStory.rIntro1.p_Load2();

		// Run the effects ahead so particles are already on screen
		for (int i = 0; i <= 4000; i++)
			updateEffects();
		return 0;
	}

	@Override
	public final int p_Free() {
		bb_MStory.rIntro1.p_Free();
		return 0;
	}
}
