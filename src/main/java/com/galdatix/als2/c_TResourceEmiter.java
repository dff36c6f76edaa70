/*
 * Flies one resource along a quadratic Bézier from (x1,y1) through control (mx,my) to (x2,y2),
 * emitting particles between the previous and current position on each update. When m_per reaches
 * 1.0 it adds m_count to profile resource m_resId and plays sound 8 or 9 at random.
 */
package com.galdatix.als2;

class c_TResourceEmiter {
	int m_active = 0;
	float m_per = 0.0f;
	float m_x1 = 0.0f;
	float m_x2 = 0.0f;
	float m_mx = 0.0f;
	float m_x = 0.0f;
	float m_y1 = 0.0f;
	float m_y2 = 0.0f;
	float m_my = 0.0f;
	float m_y = 0.0f;
	float m_lx = 0.0f;
	float m_ly = 0.0f;
	int m_count = 0;
	int m_resId = 0;
	public final int p_AddResource(){
		if(m_active!=0){
			// Cleared before crediting so that further calls add nothing.
			m_active=0;
			GameGlobals.g_profileManager.m_profile.m_resource[m_resId]+=m_count;
			int[] t_req=new int[]{8,9};
			GameGlobals.g_globalSound.p_PlayMySound(bb_functions.g_RandFrom(t_req),0,1);
		}
		return 0;
	}
	public final int p_Update2(){
		if(m_active!=0){
			m_per=bb_functions.g_UpdatePer(m_per,1.0f,0.05f,-1.0f);
			float t_newX=bb_functions.g_UpdateBezier(m_x1,m_x2,m_mx,m_per);
			float t_newY=bb_functions.g_UpdateBezier(m_y1,m_y2,m_my,m_per);
			m_x=t_newX;
			m_y=t_newY;
			bb_MParticleEngine.g_GenerateResourceParticle(m_lx,m_ly,m_x,m_y);
			// Stored so that the next update's particles span the segment just travelled.
			m_lx=m_x;
			m_ly=m_y;
			if(m_per==1.0f){
				p_AddResource();
			}
		}
		return 0;
	}
	public final c_TResourceEmiter m_TResourceEmiter_new(int t__resId,int t__count,int t__x1,int t__y1,int t__x2,int t__y2,int t__mx,int t__my){
		m_resId=t__resId;
		m_count=t__count;
		m_x1=(float)(t__x1);
		m_y1=(float)(t__y1);
		m_x2=(float)(t__x2);
		m_y2=(float)(t__y2);
		m_mx=(float)(t__mx);
		m_my=(float)(t__my);
		m_x=m_x1;
		m_y=m_y1;
		m_lx=m_x;
		m_ly=m_y;
		m_per=0.0f;
		m_active=1;
		return this;
	}
	public final c_TResourceEmiter m_TResourceEmiter_new2(){
		return this;
	}
}
