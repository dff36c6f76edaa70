/*
 * Plays the fourth intro story scene: one background layer slowly drifts down, with fire and smoke
 * particles at fixed points drawn in the same translated space. The drift comes from frame delta,
 * not from m_per. The particle emitters run on two frame counters. Prepare sets the start offset,
 * loads the image and pre-runs the effects so the fires are burning when the scene appears.
 */
package com.galdatix.als2;

class c_TIntroPart4 extends c_TStoryPart
{
	float m_sceneY = .0f;
	int[] m_pTime = new int[2];
	public final c_TIntroPart4 m_TIntroPart4_new(){
		super.m_TStoryPart_new();
		this.m_speed = bb_functions.g_TimeToPerStep(22000,60.0f);
		return this;
	}
	@Override
	public final int p_Draw2(){
		// The drift is advanced here in drawing, so its rate follows render calls and g_delta. It
		// starts from the -96 set in p_Prepare.
		m_sceneY += bb_MControl.g_delta*.15f;
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(512.0f,384.0f+m_sceneY);
		bb_graphics.g_DrawImage(bb_MStory.g_rIntro4.m_layers[0],.0f,.0f,0);
		GameGlobals.g_particleEngine.p_Draw4(0);
		bb_graphics.g_PopMatrix();
		this.p_DrawFade();
		return 0;
	}
	public final int p_UpdateEffects(){
		m_pTime[0]+=1;
		m_pTime[1]+=1;
		// Fires when the counter reaches 4, so the five fire and smoke sources spawn every fourth
		// call.
		if(m_pTime[0] > 3){
			// Screen x minus 512 turns each point into an offset from the centre used by
			// g_Translate in p_Draw2. For example, 950-512 gives 438.
			bb_MParticleEngine.g_GenerateStoryFireParticle3(bb_random.g_Rnd2(-10.0f,10.0f)+950.0f-512.0f,-18.0f);
			bb_MParticleEngine.g_GenerateStoryFireParticle3(bb_random.g_Rnd2(-10.0f,10.0f)+588.0f-512.0f,-67.0f);
			bb_MParticleEngine.g_GenerateStoryFireParticle3(bb_random.g_Rnd2(-10.0f,10.0f)+541.0f-512.0f,-155.0f);
			bb_MParticleEngine.g_GenerateStoryFireParticle3(bb_random.g_Rnd2(-10.0f,10.0f)+257.0f-512.0f,-263.0f);
			bb_MParticleEngine.g_GenerateStoryFireParticle3(bb_random.g_Rnd2(-10.0f,10.0f)+186.0f-512.0f,-205.0f);
			bb_MParticleEngine.g_GenerateStorySmokeParticle3(bb_random.g_Rnd2(-10.0f,10.0f)+950.0f-512.0f,-18.0f);
			bb_MParticleEngine.g_GenerateStorySmokeParticle3(bb_random.g_Rnd2(-10.0f,10.0f)+588.0f-512.0f,-67.0f);
			bb_MParticleEngine.g_GenerateStorySmokeParticle3(bb_random.g_Rnd2(-10.0f,10.0f)+541.0f-512.0f,-155.0f);
			bb_MParticleEngine.g_GenerateStorySmokeParticle3(bb_random.g_Rnd2(-10.0f,10.0f)+257.0f-512.0f,-263.0f);
			bb_MParticleEngine.g_GenerateStorySmokeParticle3(bb_random.g_Rnd2(-10.0f,10.0f)+186.0f-512.0f,-205.0f);
			m_pTime[0]=0;
		}
		// Fires when the counter reaches 3, so this single larger source spawns every third call.
		if(m_pTime[1] > 2){
			bb_MParticleEngine.g_GenerateStoryFireParticle1(bb_random.g_Rnd2(-17.0f,17.0f)+696.0f-512.0f,37.0f);
			bb_MParticleEngine.g_GenerateStorySmokeParticle1(bb_random.g_Rnd2(-17.0f,17.0f)+696.0f-512.0f,37.0f);
			m_pTime[1]=0;
		}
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
		this.m_sceneY = -96.0f;
		m_pTime[0] = 0;
		m_pTime[1] = 0;
		bb_MStory.g_rIntro4.p_Load2();
		// Runs 401 warm-up updates (0 to 400 inclusive) before the scene is shown.
		for(int i = 0; i <= 400; i = i + 1){
			p_UpdateEffects();
		}
		return 0;
	}
	@Override
	public final int p_Free(){
		bb_MStory.g_rIntro4.p_Free();
		return 0;
	}
}
