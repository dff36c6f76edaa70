/*
 * Draws one map stone with an overlay whose alpha pulses as m_per swings back and forth between 0
 * and 1.
 */
package com.galdatix.als2;

class c_TMagicStone{
	float m_x;
	float m_y;
	float m_per;
	float m_dPer;
	public final c_TMagicStone m_TMagicStone_new(int t_x,int t_y){
		this.m_x=(float)(t_x);
		this.m_y=(float)(t_y);
		// Random start phase, so stones created together do not pulse in step.
		this.m_per=bb_random.g_Rnd2(0.0f,1.0f);
		this.m_dPer=1.0f;
		return this;
	}
	public c_TMagicStone(){
		this.m_x=0.0f;
		this.m_y=0.0f;
		this.m_per=0.0f;
		this.m_dPer=0.0f;
	}
	public final c_TMagicStone m_TMagicStone_new2(){
		return this;
	}
	public final int p_Draw3(float t_scrollY){
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_msStone,this.m_x,this.m_y+t_scrollY,0);
		// Alpha is (1-sin(90*m_per degrees))*0.5+0.5: m_per 0 gives 1, 0.5 gives about 0.65, and 1
		// gives 0.5.
		bb_graphics.g_SetAlpha((1.0f-(float)(Math.sin((double)(90.0f*this.m_per*bb_std_lang.D2R))))*0.5f+0.5f);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_msEffect,this.m_x,this.m_y+t_scrollY,0);
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
	public final int p_Update4(float t_scrollY){
		// Pulse back and forth between 0 and 1
		this.m_per=bb_functions.g_UpdatePer(this.m_per,this.m_dPer,0.010f,-1.0f);
		if(this.m_per==0.0f){
			this.m_dPer=1.0f;
		}
		if(this.m_per==1.0f){
			this.m_dPer=0.0f;
		}
		return 0;
	}
}
