/*
 * Holds a colour as three int channels, red, green and blue; m_TColor_new sets them and returns
 * the object.
 */
package com.galdatix.als2;

class c_TColor extends Object{
	int m_r;
	int m_g;
	int m_b;
	public c_TColor(){
		m_r=0;
		m_g=0;
		m_b=0;
	}
	public final c_TColor m_TColor_new(int t_r,int t_g,int t_b){
		this.m_r=t_r;
		this.m_g=t_g;
		this.m_b=t_b;
		return this;
	}
	public final c_TColor m_TColor_new2(){
		return this;
	}
}
