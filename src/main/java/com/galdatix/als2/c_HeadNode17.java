/*
 * A c_Node18 whose constructor points succ and pred back at itself after base setup.
 */
package com.galdatix.als2;

class c_HeadNode17 extends c_Node18{
	public final c_HeadNode17 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=this;
		m__pred=this;
		return this;
	}
}
