/*
 * Moves a resource icon from a start point to a destination along an S-shaped two-leg path while
 * cross-fading from image m_res1 to image m_res2. p_Update2 first runs a delay timer. Once the
 * timer completes, m_count1 of m_res1 is taken from the profile and the move starts, and when the
 * move ends m_count2 of m_res2 is added. m_start and m_stop make each profile change happen once,
 * and p_Draw2 draws only between them.
 */
package com.galdatix.als2;

class c_TResourceChanger {
	int m_start = 0;
	int m_stop = 0;
	float m_per = 0.0f;
	float m_alpha1 = 0.0f;
	float m_alpha2 = 0.0f;
	int m_res1 = 0;
	float m_x = 0.0f;
	float m_y = 0.0f;
	int m_res2 = 0;
	float m_per1 = 0.0f;
	float m_per2 = 0.0f;
	float m_x1 = 0.0f;
	float m_y1 = 0.0f;
	float m_x2 = 0.0f;
	float m_y2 = 0.0f;
	float m_x3 = 0.0f;
	float m_y3 = 0.0f;
	float m_mx1 = 0.0f;
	float m_my1 = 0.0f;
	float m_mx2 = 0.0f;
	float m_my2 = 0.0f;
	float m_delaySpeed = 0.0f;
	int m_count1 = 0;
	int m_count2 = 0;
	float m_delayPer = 0.0f;
	public final int p_Draw2(){
		if(m_start!=0 && m_stop==0){
			m_alpha1=m_per/0.1f;
			if(m_alpha1>1.0f){
				m_alpha1=1.0f;
			}
			if(m_per>=0.9f){
				m_alpha2=1.0f-(m_per-0.9f)/0.1f;
			}else{
				m_alpha2=1.0f;
			}
			if(m_alpha2<0.0f){
				m_alpha2=1.0f;
			}
			bb_graphics.g_SetAlpha((1.0f-m_per)*m_alpha1);
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rKingdom.m_res[m_res1],m_x,m_y,0);
			bb_graphics.g_SetAlpha(m_per*m_alpha2);
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rKingdom.m_res[m_res2],m_x,m_y,0);
			bb_graphics.g_SetAlpha(1.0f);
		}
		return 0;
	}
	public final c_TResourceChanger m_TResourceChanger_new(int t__res1,int t__res2,int t__count1,int t__count2,float t_sx,float t_sy,float t_dx,float t_dy,int t_delay){
		float t_offset=0.0f;
		m_per1=0.0f;
		m_per2=0.0f;
		m_per=0.0f;
		m_x=t_sx;
		m_y=t_sy;
		m_x1=t_sx;
		m_y1=t_sy;
		float t_destX=t_dx;
		float t_destY=t_dy;
		m_x2=t_sx;
		// The two legs meet at the start x, halfway down to the destination y. The ±50 x offsets
		// of the two control points bend the legs to opposite sides.
		m_y2=t_sy+(t_destY-t_sy)/2.0f;
		m_x3=t_destX;
		m_y3=t_destY;
		t_offset=50.0f;
		m_mx1=t_sx+t_offset;
		m_my1=m_y1+(m_y2-m_y1)/2.0f;
		m_mx2=t_sx-t_offset;
		m_my2=m_y2+(m_y3-m_y2)/2.0f;
		m_delaySpeed=bb_functions.g_TimeToPerStep(t_delay,60.0f);
		m_start=0;
		m_stop=0;
		m_res1=t__res1;
		m_res2=t__res2;
		m_count1=t__count1;
		m_count2=t__count2;
		return this;
	}
	public final c_TResourceChanger m_TResourceChanger_new2(){
		return this;
	}
	public final int p_GetRes(){
		GameGlobals.g_profileManager.m_profile.m_resource[m_res1]-=m_count1;
		return 0;
	}
	public final int p_AddRes(){
		GameGlobals.g_profileManager.m_profile.m_resource[m_res2]+=m_count2;
		return 0;
	}
	public final int p_Update2(){
		m_delayPer=bb_functions.g_UpdatePer(m_delayPer,1.0f,m_delaySpeed,-1.0f);
		if(m_delayPer==1.0f){
			if(m_start==0){
				p_GetRes();
			}
			m_start=1;
		}
		if(m_start!=0){
			m_per=bb_functions.g_UpdatePer(m_per,1.0f,0.025f,-1.0f);
			m_per1=2.0f*bb_functions.g_Sin90(m_per);
			// With s = Sin90(m_per), per1 = 2s and per2 = 2s-1, so the first leg covers s<0.5 and
			// the second leg maps the remaining half to 0..1. For example, s=0.75 gives per1 1.5
			// and per2 0.5.
			m_per2=(bb_functions.g_Sin90(m_per)-0.5f)/0.5f;
			if(m_per1<1.0f){
				m_x=bb_functions.g_UpdateBezier(m_x1,m_x2,m_mx1,m_per1);
				m_y=bb_functions.g_UpdateBezier(m_y1,m_y2,m_my1,m_per1);
			}else{
				m_x=bb_functions.g_UpdateBezier(m_x2,m_x3,m_mx2,m_per2);
				m_y=bb_functions.g_UpdateBezier(m_y2,m_y3,m_my2,m_per2);
			}
			if(m_per==1.0f){
				if(m_stop==0){
					p_AddRes();
				}
				m_stop=1;
			}
		}
		return 0;
	}
}
