/*
 * Runs one story scene's timing and black fade; p_Draw2 and p_Free do nothing here. p_Prepare
 * starts it black (m_fade 1) with m_active 2; p_Update2 fades to m_dFade, and m_active goes 2, 1
 * (black again), then 0 in p_DrawFade.
 */
package com.galdatix.als2;

class c_TStoryPart
{
	float m_speed;
	int m_renderDelay;
	float m_per;
	float m_fade;
	float m_dFade;
	int m_active;
	float m_alpha;
	public final c_TStoryPart m_TStoryPart_new()
	{
		return this;
	}
	public int p_Draw2()
	{
		return 0;
	}
	public int p_Update2()
	{
		if(this.m_renderDelay==0){
			this.m_per=bb_functions.g_UpdatePer(this.m_per,1.0f,this.m_speed,-1.0f);
			this.m_fade=bb_functions.g_UpdatePer(this.m_fade,this.m_dFade,0.05f,-1.0f);
			if(this.m_fade==1.0f && this.m_active==2){
				this.m_active=1;
			}
			// Starts the fade-out once the time left on m_per is no more than the fade's time, so
			// black is reached as m_per ends.
			if(bb_functions.g_PerStepToTime(this.m_speed,60.0f)*(1.0f-this.m_per)<=bb_functions.g_PerStepToTime(0.05f,60.0f)){
				this.m_dFade=1.0f;
			}
		}
		return 0;
	}
	public int p_Free()
	{
		return 0;
	}
	public int p_Prepare()
	{
		GameGlobals.g_particleEngine.p_Clear();
		this.m_per=0.0f;
		this.m_fade=1.0f;
		this.m_dFade=0.0f;
		this.m_alpha=1.0f;
		this.m_active=2;
		// Updates wait until p_DrawFade has counted this down over two draws.
		this.m_renderDelay=2;
		return 0;
	}
	public final int p_DrawFade()
	{
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_SetAlpha(this.m_fade);
		// Oversized rectangle covers the whole 1024x768 canvas plus margin.
		bb_graphics.g_DrawRect(-10.0f,-10.0f,1044.0f,788.0f);
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		if(this.m_active==1){
			this.m_active=0;
		}
		if(this.m_renderDelay!=0){
			this.m_renderDelay-=1;
		}
		return 0;
	}
}
