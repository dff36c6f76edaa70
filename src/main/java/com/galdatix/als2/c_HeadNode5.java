/*
 * Runs the base c_Node6 constructor first, so the self-links set afterwards replace whatever links
 * that constructor gave.
 */
package com.galdatix.als2;

class c_HeadNode5 extends c_Node6{
	public final c_HeadNode5 m_HeadNode_new(){
		super.m_Node_new2();
		// The self-links make this the sentinel of an empty list.
		m__succ=this;
		m__pred=this;
		return this;
	}
}
