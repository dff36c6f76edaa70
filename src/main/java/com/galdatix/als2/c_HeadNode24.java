/*
 * A c_Node26 whose constructor points succ and pred back at itself after base setup.
 */
package com.galdatix.als2;

class c_HeadNode24 extends c_Node26{
	public final c_HeadNode24 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=this;
		m__pred=this;
		return this;
	}
}
