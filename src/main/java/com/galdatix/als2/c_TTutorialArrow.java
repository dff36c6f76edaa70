/*
 * Draws a bobbing tutorial arrow: p_Update2 swings m_per between 0 and 1 by 0.025 steps, flipping
 * m_dPer at each end, and p_Draw2 eases it to offset and stretch the arrow image of the current
 * screen.
 */
package com.galdatix.als2;

class c_TTutorialArrow
{
	float m_per;
	float m_p;
	float m_angle;
	float m_ax;
	float m_ay;
	float m_alpha;
	float m_x;
	float m_y;
	float m_dPer;
	public final int p_Draw2()
	{
		// Easing, e.g. m_per 0.5 gives p about 0.707, an offset of about 17.7 and scales of about
		// 0.97 by 0.91.
		this.m_p=(float)Math.sin(90.0f*this.m_per*bb_std_lang.D2R);
		this.m_ax=(float)Math.cos((this.m_angle+90.0f)*bb_std_lang.D2R)*25.0f*this.m_p;
		this.m_ay=(float)Math.sin((this.m_angle+90.0f)*bb_std_lang.D2R)*25.0f*this.m_p;
		bb_graphics.g_SetAlpha(this.m_alpha);
		// Only solitaire, kingdom and shop have an arrow image; other screens draw nothing.
		if(GameGlobals.g_control.m_screen==GameGlobals.g_solitaireGame){
			bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rSolitaire.m_arrow,this.m_x+this.m_ax,this.m_y+this.m_ay,-this.m_angle,this.m_p*0.1f+0.9f,this.m_p*0.3f+0.7f,0);
		}
		if(GameGlobals.g_control.m_screen==GameGlobals.kingdom){
			bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_arrow,this.m_x+this.m_ax,this.m_y+this.m_ay,-this.m_angle,this.m_p*0.1f+0.9f,this.m_p*0.3f+0.7f,0);
		}
		if(GameGlobals.g_control.m_screen==GameGlobals.g_shop){
			bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rShop.m_arrow,this.m_x+this.m_ax,this.m_y+this.m_ay,-this.m_angle,this.m_p*0.1f+0.9f,this.m_p*0.3f+0.7f,0);
		}
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
	public final int p_Update2()
	{
		this.m_per=bb_functions.g_UpdatePer(this.m_per,this.m_dPer,0.025f,-1.0f);
		if(this.m_per==1.0f){
			this.m_dPer=0.0f;
		}
		if(this.m_per==0.0f){
			this.m_dPer=1.0f;
		}
		return 0;
	}
	public final c_TTutorialArrow m_TTutorialArrow_new(float t_x,float t_y,float t_angle)
	{
		this.m_x=t_x;
		this.m_y=t_y;
		// Adds 90 to the stored rotation: rotation 0 gives m_angle 90, so the bob runs along 180
		// degrees, i.e. left by up to 25.
		this.m_angle=90.0f+t_angle;
		return this;
	}
	public final c_TTutorialArrow m_TTutorialArrow_new2()
	{
		return this;
	}
}
