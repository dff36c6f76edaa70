package com.galdatix.als2;

/**
 * First intro scene: parallax layers scrolling down, pulsing light rays, and leaf and mist
 * particles.
 */
class IntroPart1 extends StoryPart {
	float sceneY = 0.0F;
	float a = 0.0F;
	float dA = 0.0F;
	float[] pTime = new float[3];

	public final IntroPart1 initIntroPart1() {
		super.init();
		speed = Functions.timeToPerStep(21000, 60.0F);
		return this;
	}

	@Override
	public final int draw2() {
		// sceneY grows with render time and the layers follow it at 0.25, 0.5, 0.8 and 1.2. At
		// sceneY 100 the back layer has moved 25 px and the front one 120.
		this.sceneY += Control.deltaRender * 0.15F;

		// a moves toward dA, and dA flips at 0 and 1, so a swings back and forth between them.
		this.a = Functions.updatePer(this.a, this.dA, 0.01F, Control.deltaRender);
		if (this.a == 1.0F)
			this.dA = 0.0F;
		if (this.a == 0.0F) {
			this.dA = 1.0F;
		}
		Graphics.drawImage(StoryResources.rIntro1.layers[0], 512.0F,
				384.0F + this.sceneY * 0.25F + 72.0F, 0);

		Graphics.pushMatrix();
		Graphics.translate(512.0F - 12.0F * this.per,
				384.0F + this.sceneY * 0.5F + 48.0F);
		Graphics.drawImage(StoryResources.rIntro1.layers[1], 0.0F, 0.0F, 0);
		GameGlobals.particleEngine.draw4(0);
		Graphics.popMatrix();

		Graphics.drawImage2(StoryResources.rIntro1.layers[2], 512.0F - 75.0F
				* this.per, 384.0F + this.sceneY * 0.8F, 0.0F, 1.0F + 0.15F
				* this.per, 1.0F + 0.15F * this.per, 0);

		Graphics.drawImage2(StoryResources.rIntro1.hero, 540.0F - 75.0F
				* this.per, 450.0F + this.sceneY * 0.8F, 0.0F, 1.0F + 0.15F
				* this.per, 1.0F + 0.15F * this.per, 0);

		GameGlobals.particleEngine.draw4(1);

		// Pulsing light rays, each drawn once normally and once with light blending
		Graphics.setAlpha((0.4F + 0.5F * this.a) * this.alpha);
		Graphics.drawImage2(StoryResources.rIntro1.layers[4], 0.0F, 0.0F,
			-45.0F, 1.0F, 1.0F, 0);
		Graphics.setBlend(Classes.LIGHTBLEND);
		Graphics.drawImage2(StoryResources.rIntro1.layers[4], 0.0F, 0.0F,
			-45.0F, 1.0F, 1.0F, 0);
		Graphics.setBlend(Classes.ALPHABLEND);
		Graphics.drawImage2(StoryResources.rIntro1.layers[4], 0.0F, 0.0F,
			-30.0F, 1.0F, 1.0F, 0);
		Graphics.setBlend(Classes.LIGHTBLEND);
		Graphics.drawImage2(StoryResources.rIntro1.layers[4], 0.0F, 0.0F,
			-30.0F, 1.0F, 1.0F, 0);
		Graphics.setBlend(Classes.ALPHABLEND);
		Graphics.drawImage2(StoryResources.rIntro1.layers[4], 0.0F, 0.0F,
			-70.0F, 1.0F, 1.0F, 0);
		Graphics.setBlend(Classes.LIGHTBLEND);
		Graphics.drawImage2(StoryResources.rIntro1.layers[4], 0.0F, 0.0F,
			-70.0F, 1.0F, 1.0F, 0);
		// Each ray is drawn plain, then with LIGHTBLEND. ALPHABLEND and full alpha are restored so
		// the front layer draws normally.
		Graphics.setBlend(Classes.ALPHABLEND);
		Graphics.setAlpha(1.0F);

		Graphics.drawImage2(StoryResources.rIntro1.layers[3], 1039.0F - 15.0F
				* this.per, 788.0F + this.sceneY * 1.2F, 0.0F, 1.0F + 0.2F
				* this.per, 1.0F + 0.2F * this.per, 0);

		drawFade();
		return 0;
	}

	public final int updateEffects() {
		this.pTime[0] += 1.0F;
		this.pTime[1] += 1.0F;

		// The counter must exceed 120, so leaves spawn every 121 calls, one from each screen edge,
		// at a height that follows sceneY.
		if (this.pTime[0] > 120.0F) {
			ParticleEngine.generateStoryLeaveParticle(
					RandomFunctions.rnd2(0.0F, 250.0F), -50.0F,
					650.0F + this.sceneY);
			ParticleEngine.generateStoryLeaveParticle(
					RandomFunctions.rnd2(774.0F, 1024.0F), -50.0F,
					650.0F + this.sceneY);
			this.pTime[0] = 0.0F;
		}

		// Two mist puffs, 75 px apart, spawn every 241 calls.
		if (this.pTime[1] > 240.0F) {
			ParticleEngine.generateStoryMystParticle(39.0F, 162.0F
					+ RandomFunctions.rnd2(-50.0F, 50.0F));
			ParticleEngine.generateStoryMystParticle(39.0F, 162.0F
					+ RandomFunctions.rnd2(-50.0F, 50.0F) + 75.0F);
			this.pTime[1] = 0.0F;
		}

		GameGlobals.particleEngine.update2();
		return 0;
	}

	@Override
	public final int update2() {
		super.update2();
		updateEffects();
		return 0;
	}

	@Override
	public final int prepare() {
		super.prepare();
		// Must be set before the warm-up, because leaf spawn height uses sceneY.
		this.sceneY = -96.0F;
		this.a = 0.0F;
		this.dA = 1.0F;
		this.pTime[0] = 0.0F;
		this.pTime[1] = 0.0F;

		StoryResources.rIntro1.load2();

		// Run the effects ahead so particles are already on screen
		for (int i = 0; i <= 4000; i++)
			updateEffects();
		return 0;
	}

	@Override
	public final int free() {
		StoryResources.rIntro1.free();
		return 0;
	}
}
