/*
 * Circular list of c_TMapLevel around the sentinel m__head; p_AddLast40 appends before the
 * sentinel, and c_Enumerator39 walks the result.
 */
package com.galdatix.als2;

class c_List40 {
	c_Node42 m__head = new c_HeadNode40().m_HeadNode_new();

	public final c_List40 m_List_new() {
		return this;
	}

	final public c_Node42 p_AddLast40(c_TMapLevel data) {
		return new c_Node42().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator39 p_ObjectEnumerator() {
		return new c_Enumerator39().m_Enumerator_new(this);
	}
}
