/*
 * Circular list of c_TSoundData around the sentinel m__head; p_AddLast24 appends before the
 * sentinel, and c_Enumerator21 walks the result.
 */
package com.galdatix.als2;

class c_List24 {
	c_Node26 m__head = new c_HeadNode24().m_HeadNode_new();

	public final c_List24 m_List_new() {
		return this;
	}

	final public c_Node26 p_AddLast24(c_TSoundData data) {
		return new c_Node26().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator21 p_ObjectEnumerator() {
		return new c_Enumerator21().m_Enumerator_new(this);
	}
}
