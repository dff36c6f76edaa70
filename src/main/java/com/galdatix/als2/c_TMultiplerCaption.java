/*
 * Animates a caption through a one-way state machine in p_Update2, and p_Draw2 renders it from the
 * scale, rotation and alpha that the update writes. State 0 waits with the caption at scale 0,
 * state 1 spins and grows it, state 2 holds it, state 3 fades it, and state 4 clears m_active and
 * stops.
 */
package com.galdatix.als2;

class c_TMultiplerCaption extends c_TCaption{
	int m_x7=0;//:Int
	float m_rotation=0.0f;//:Float
	/**
	 * Resets every animation field, so the caption starts in state 0, centred at (500,384) with
	 * zero scale and full alpha.
	 */
	public final c_TMultiplerCaption m_TMultiplerCaption_new(int t_x7){
		super.m_TCaption_new2();
		m_x7=t_x7;
		m_state=0;
		m_active=1;
		m_id=-1;
		m_x=500.0f;
		m_y=384.0f;
		m_per=0.0f;
		m_scale=0.0f;
		m_rotation=0.0f;
		m_alpha=1.0f;
		return this;
	}
	@Override
	public final int p_Draw2(){
		bb_graphics.g_SetAlpha(m_alpha);
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(m_x,m_y);
		bb_graphics.g_Rotate(m_rotation);
		bb_graphics.g_Scale(m_scale,m_scale);
		// A non-zero m_x7 draws caption image 4 and zero draws image 3, each at its own offset.
		// Images 5 and 6 are drawn in both cases, all relative to the translated, rotated and
		// scaled origin.
		if(m_x7!=0){
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_caption[4],-80.0f,-162.0f,0);
		}else{
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_caption[3],-100.0f,-162.0f,0);
		}
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_caption[5],0.0f,-93.0f,0);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_caption[6],-187.0f,0.0f,0);
		bb_graphics.g_PopMatrix();
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
	@Override
	public final int p_Update2(){
		int t_state=m_state;
		if(t_state==0){
			m_per=bb_functions.g_UpdatePer(m_per,1.0f,bb_functions.g_TimeToPerStep(1500,60.0f),-1.0f);
			if(m_per==1.0f){
				m_state=1;
				m_per=0.0f;
			}
		}else{
			if(t_state==1){
				m_per=bb_functions.g_UpdatePer(m_per,1.0f,0.025f,-1.0f);
				// Rotation and scale use the same g_Sin90 value, so rotation is always -720 times
				// the scale.
				m_rotation=(-bb_functions.g_Sin90(m_per))*360.0f*2.0f;
				m_scale=bb_functions.g_Sin90(m_per);
				if(m_per==1.0f){
					m_state=2;
					m_per=0.0f;
				}
			}else{
				if(t_state==2){
					m_per=bb_functions.g_UpdatePer(m_per,1.0f,bb_functions.g_TimeToPerStep(1000,60.0f),-1.0f);
					if(m_per==1.0f){
						m_state=3;
					}
				}else{
					if(t_state==3){
						// State 2 does not reset m_per, so the fade starts from 1 at full alpha
						// and steps toward 0 by 0.05.
						m_per=bb_functions.g_UpdatePer(m_per,0.0f,0.05f,-1.0f);
						m_alpha=m_per;
						if(m_per==0.0f){
							m_state=4;
							// State 4 matches no branch, so later calls change nothing.
							m_active=0;
						}
					}
				}
			}
		}
		return 0;
	}

}
