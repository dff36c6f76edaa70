package com.galdatix.als2;

/**
 * Plain data holder; the constructor keeps the field defaults.
 */
class c_TMusicData{
	float m_pinch=1.0f;//:Float
	String m_url="";//:String
	int m_loop=0;//:Int
	String m_id="";//:String
	public final c_TMusicData m_TMusicData_new(){
		return this;
	}
}
