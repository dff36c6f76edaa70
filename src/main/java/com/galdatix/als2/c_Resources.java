/*
 * Base for asset sets: subclasses load and free images and resize m_gui and m_particle.
 */
package com.galdatix.als2;

abstract class c_Resources{
	c_Image[] m_gui=new c_Image[0];
	c_Image[] m_particle=new c_Image[0];
	public final c_Resources m_Resources_new(){
		return this;
	}
	abstract public int p_Load2();
	abstract public int p_Free();
}
