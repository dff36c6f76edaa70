/*
 * Circular list of c_TScreen around the sentinel m__head; p_AddLast7 appends before the sentinel,
 * and c_Enumerator13 walks the result.
 */
package com.galdatix.als2;

class c_List7 {
	c_Node8 m__head = new c_HeadNode7().m_HeadNode_new();

	public final c_List7 m_List_new() {
		return this;
	}

	final public c_Node8 p_AddLast7(c_TScreen data) {
		return new c_Node8().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator13 p_ObjectEnumerator() {
		return new c_Enumerator13().m_Enumerator_new(this);
	}
}
