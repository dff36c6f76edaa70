/*
 * Plays the fifth intro story scene: a static background, a foreground anchored at bottom centre
 * that grows by up to 15 percent, and a third layer that travels from (750,500) to (350,430) while
 * growing as m_per goes from 0 to 1.
 */
package com.galdatix.als2;

class c_TIntroPart5 extends c_TStoryPart
{
	public final c_TIntroPart5 m_TIntroPart5_new(){
		super.m_TStoryPart_new();
		this.m_speed = bb_functions.g_TimeToPerStep(28000,60.0f);
		return this;
	}
	@Override
	public final int p_Draw2(){
		bb_graphics.g_DrawImage(bb_MStory.g_rIntro5.m_layers[0],512.0f,384.0f,0);
		bb_graphics.g_DrawImage2(bb_MStory.g_rIntro5.m_layers[1],512.0f,768.0f,0.0f,1.0f+.15f*this.m_per,1.0f+.15f*this.m_per,0);
		bb_graphics.g_DrawImage2(bb_MStory.g_rIntro5.m_layers[2],750.0f-400.0f*this.m_per,500.0f-70.0f*this.m_per,0.0f,1.0f+.15f*this.m_per,1.0f+.15f*this.m_per,0);
		this.p_DrawFade();
		return 0;
	}
	@Override
	public final int p_Prepare(){
		super.p_Prepare();
		bb_MStory.g_rIntro5.p_Load2();
		return 0;
	}
	@Override
	public final int p_Free(){
		bb_MStory.g_rIntro5.p_Free();
		return 0;
	}
}
