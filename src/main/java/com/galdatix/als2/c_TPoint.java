/*
 * Holds one 2D point as float x and y coordinates.
 */
package com.galdatix.als2;

class c_TPoint extends Object{
	float m_x=.0f;
	float m_y=.0f;
	public final c_TPoint m_TPoint_new(float x2,float y2){
		m_x=x2;
		m_y=y2;
		return this;
	}
	public final c_TPoint m_TPoint_new2(){
		return this;
	}
}
