/*
 * A c_Node15 whose constructor points succ and pred back at itself after base setup.
 */
package com.galdatix.als2;

class c_HeadNode14 extends c_Node15{
	public final c_HeadNode14 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=this;
		m__pred=this;
		return this;
	}
}
