/*
 * Circular list of c_TSimpleGuiObject around the sentinel m__head; p_AddLast22 appends before the
 * sentinel, and c_Enumerator14 walks the result.
 */
package com.galdatix.als2;

class c_List22 {
	c_Node24 m__head = new c_HeadNode22().m_HeadNode_new();

	public final c_List22 m_List_new() {
		return this;
	}

	final public c_Node24 p_AddLast22(c_TSimpleGuiObject data) {
		return new c_Node24().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator14 p_ObjectEnumerator() {
		return new c_Enumerator14().m_Enumerator_new(this);
	}
}
