/*
 * Holds one curved segment: start (sx, sy), control (mx, my) and end (dx, dy), all set together by
 * Set5 from integer coordinates.
 */
package com.galdatix.als2;

class c_TKosturEntityPoint extends Object{
	float m_sx=0.0f;
	float m_sy=0.0f;
	float m_mx=0.0f;
	float m_my=0.0f;
	float m_dx=0.0f;
	float m_dy=0.0f;
	public final c_TKosturEntityPoint m_TKosturEntityPoint_new(){
		return this;
	}
	public final int p_Set5(int t_nsx,int t_nsy,int t_nmx,int t_nmy,int t_ndx,int t_ndy){
		this.m_sx=t_nsx;
		this.m_sy=t_nsy;
		this.m_mx=t_nmx;
		this.m_my=t_nmy;
		this.m_dx=t_ndx;
		this.m_dy=t_ndy;
		return 0;
	}
}
