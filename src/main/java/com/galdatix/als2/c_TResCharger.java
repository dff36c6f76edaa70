/*
 * Animates a resource icon along two quadratic Bézier legs, (x1,y1)→(x2,y2) then (x2,y2)→(x3,y3),
 * fading it in at the start and out at the end while it grows. p_Update5 advances m_per and places
 * the icon, and p_Draw2 draws it with the matching alpha. At the end it deactivates and adds
 * m_value to m_res[0] of the level summary window.
 */
package com.galdatix.als2;

class c_TResCharger {
	int m_active = 0;
	float m_per = 0.0f;
	int m_state = 0;
	float m_x = 0.0f;
	float m_y = 0.0f;
	float m_rot = 0.0f;
	float m_s = 0.0f;
	float m_x1 = 0.0f;
	float m_y1 = 0.0f;
	float m_x2 = 0.0f;
	float m_y2 = 0.0f;
	float m_x3 = 0.0f;
	float m_y3 = 0.0f;
	float m_mx = 0.0f;
	float m_my = 0.0f;
	float m_mx2 = 0.0f;
	float m_my2 = 0.0f;
	int m_value = 0;
	public final int p_Draw2(){
		float t_alpha=0.0f;
		if(m_per<=0.2f && m_state==0){
			t_alpha=m_per/0.2f;
		}else{
			if(m_per>=0.8f && m_state==1){
				t_alpha=1.0f-(m_per-0.8f)/0.2f;
			}else{
				t_alpha=1.0f;
			}
		}
		bb_graphics.g_SetAlpha(t_alpha);
		bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rSolitaire.m_resCharger,m_x,m_y,m_rot,m_s,m_s,0);
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
	public final int p_Update5(int t_up){
		if(t_up!=0){
			m_per=bb_functions.g_UpdatePer(m_per,1.0f,0.04f,-1.0f);
		}
		// Scale rises across both legs: state 0 at per 0 gives 0.4, state 1 at per 0.5 gives
		// 0.4+0.6*1.5/2 = 0.85, and state 1 at per 1 gives 1.0.
		m_s=0.4f+0.6f*((float)(m_state)+m_per)/2.0f;
		if(m_state!=0){
			float t_newX=m_x2+m_per*2.0f*(m_mx2-m_x2)+m_per*m_per*(m_x3-m_mx2*2.0f+m_x2);
			float t_newY=m_y2+m_per*2.0f*(m_my2-m_y2)+m_per*m_per*(m_y3-m_my2*2.0f+m_y2);
			m_x=t_newX;
			m_y=t_newY;
			if(m_per==1.0f){
				m_active=0;
				GameGlobals.g_levelSummaryWindow.m_res[0]=GameGlobals.g_levelSummaryWindow.m_res[0]+m_value;
			}
		}else{
			float t_newX=m_x1+m_per*2.0f*(m_mx-m_x1)+m_per*m_per*(m_x2-m_mx*2.0f+m_x1);
			float t_newY=m_y1+m_per*2.0f*(m_my-m_y1)+m_per*m_per*(m_y2-m_my*2.0f+m_y1);
			m_x=t_newX;
			m_y=t_newY;
			if(m_per==1.0f){
				m_per=0.0f;
				m_state=1;
			}
		}
		return 0;
	}
	public final c_TResCharger m_TResCharger_new(int t__x1,int t__y1,int t__x2,int t__y2,int t__x3,int t__y3,int t__v){
		m_x1=(float)(t__x1);
		m_y1=(float)(t__y1);
		m_x2=(float)(t__x2);
		m_y2=(float)(t__y2);
		m_x3=(float)(t__x3);
		m_y3=(float)(t__y3);
		// The control points sit at the corners (x1,y2) and (x3,y2), so each leg bends.
		// p_Update5(0) then places the icon at its start without advancing it.
		m_mx=(float)(t__x1);
		m_my=(float)(t__y2);
		m_mx2=m_x3;
		m_my2=m_y2;
		m_s=0.5f;
		m_value=t__v;
		m_per=0.0f;
		m_state=0;
		m_active=1;
		p_Update5(0);
		return this;
	}
	public final c_TResCharger m_TResCharger_new2(){
		return this;
	}
}
