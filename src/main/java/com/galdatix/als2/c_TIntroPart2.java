/*
 * Plays the second intro story scene as five parallax image layers with fire, smoke and spark
 * particles. Each layer drifts and shrinks at its own rate as m_per advances. Particle layer 0 is
 * drawn inside the transformed space of image layer 1, and particle layer 1 is drawn over every
 * layer. Each update advances the base part and then spawns and steps particles on frame counters.
 * Prepare resets the offsets, loads the images and runs the effects ahead of time.
 */
package com.galdatix.als2;

class c_TIntroPart2 extends c_TStoryPart
{
	float m_startY = .0f;
	float m_moveY = .0f;
	int[] m_pTime = new int[3];
	public final c_TIntroPart2 m_TIntroPart2_new(){
		super.m_TStoryPart_new();
		this.m_speed = bb_functions.g_TimeToPerStep(18000,60.0f);
		return this;
	}
	@Override
	public final int p_Draw2(){
		// At m_per 0 the back layer sits at y 404 with scale 1.05, and at m_per 1 it sits at 314
		// (384+20-90) with scale 1.0.
		bb_graphics.g_DrawImage2(bb_MStory.g_rIntro2.m_layers[0],512.0f,384.0f+m_startY+m_moveY*this.m_per,0.0f,1.05f-.05f*this.m_per,1.05f-.05f*this.m_per,0);
		bb_graphics.g_PushMatrix();
		// Vertical motion is multiplied by 1.1 so this layer moves more than the back one. At
		// m_per 1 it ends at y 305 (384+20-99).
		bb_graphics.g_Translate(512.0f,384.0f+m_startY+m_moveY*this.m_per*1.1f);
		bb_graphics.g_Scale(1.1f-.1f*this.m_per,1.1f-.1f*this.m_per);
		bb_graphics.g_DrawImage(bb_MStory.g_rIntro2.m_layers[1],.0f,.0f,0);
		// Drawn before PopMatrix so the particle coordinates from p_UpdateEffects are offsets from
		// this translated and scaled centre.
		GameGlobals.g_particleEngine.p_Draw4(0);
		bb_graphics.g_PopMatrix();
		bb_graphics.g_DrawImage2(bb_MStory.g_rIntro2.m_layers[2],220.0f+50.0f*this.m_per,582.0f-25.0f*this.m_per+m_startY+m_moveY*this.m_per*1.15f,0.0f,1.15f-.15f*this.m_per,1.15f-.15f*this.m_per,0);
		bb_graphics.g_DrawImage2(bb_MStory.g_rIntro2.m_layers[3],530.0f,530.0f-40.0f*this.m_per+m_startY+m_moveY*this.m_per*1.2f,0.0f,1.2f-.2f*this.m_per,1.2f-.2f*this.m_per,0);
		bb_graphics.g_DrawImage2(bb_MStory.g_rIntro2.m_layers[4],70.0f+50.0f*this.m_per,434.0f+m_startY+m_moveY*this.m_per*1.2f,0.0f,1.2f-.2f*this.m_per,1.2f-.2f*this.m_per,0);
		GameGlobals.g_particleEngine.p_Draw4(1);
		this.p_DrawFade();
		return 0;
	}
	public final int p_UpdateEffects(){
		m_pTime[0]+=1;
		m_pTime[1]+=1;
		// Each counter spawns when it passes its limit and then resets to 0. Fire and smoke
		// therefore appear every third call, and sparks every eleventh.
		if(m_pTime[0] > 2){
			bb_MParticleEngine.g_GenerateStoryFireParticle1(bb_random.g_Rnd2(-87.0f,-52.0f),206.0f);
			bb_MParticleEngine.g_GenerateStoryFireParticle1(bb_random.g_Rnd2(-140.0f,-105.0f),-166.0f);
			bb_MParticleEngine.g_GenerateStorySmokeParticle1(bb_random.g_Rnd2(-87.0f,-52.0f),206.0f);
			bb_MParticleEngine.g_GenerateStorySmokeParticle1(bb_random.g_Rnd2(-140.0f,-105.0f),-166.0f);
			bb_MParticleEngine.g_GenerateStoryFireParticle2(bb_random.g_Rnd2(-450.0f,-175.0f),250.0f);
			m_pTime[0]=0;
		}
		if(m_pTime[1] > 10){
			bb_MParticleEngine.g_GenerateStorySparkParticle();
			m_pTime[1]=0;
		}
		// Particles are stepped here rather than in p_Update2, so the warm-up loop in p_Prepare
		// also moves them.
		GameGlobals.g_particleEngine.p_Update2();
		return 0;
	}
	@Override
	public final int p_Update2(){
		super.p_Update2();
		this.p_UpdateEffects();
		return 0;
	}
	@Override
	public final int p_Prepare(){
		super.p_Prepare();
		m_moveY = -90.0f;
		m_startY = 20.0f;
		m_pTime[0] = 0;
		m_pTime[1] = 0;
		m_pTime[2] = 0;
		bb_MStory.g_rIntro2.p_Load2();
		// Runs 401 updates (0 to 400 inclusive) so the particles are already spread out on the
		// first frame.
		for(int i = 0; i <= 400; i = i + 1){
			p_UpdateEffects();
		}
		return 0;
	}
	@Override
	public final int p_Free(){
		bb_MStory.g_rIntro2.p_Free();
		return 0;
	}
}
