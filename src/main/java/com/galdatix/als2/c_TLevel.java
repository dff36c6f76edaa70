/*
 * Plain record of a level: its id, a url string and a background index.
 */
package com.galdatix.als2;

class c_TLevel extends Object{
	int m_id=0;
	String m_url="";
	int m_background=0;
	public final c_TLevel m_TLevel_new(){
		return this;
	}
}
