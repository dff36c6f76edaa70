/*
 * Holds one gxtkSample; m_Sound_new2 leaves it null.
 */
package com.galdatix.als2;

class c_Sound{
	gxtkSample m_sample=null;
	public final c_Sound m_Sound_new(gxtkSample t_s){
		this.m_sample=t_s;
		return this;
	}
	public final c_Sound m_Sound_new2(){
		return this;
	}
}
