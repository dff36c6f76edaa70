/*
 * Circular list of c_TResCharger around the sentinel m__head; p_Clear empties it by resetting only
 * the sentinel's two links, which leaves the old nodes unreachable.
 */
package com.galdatix.als2;

class c_List46 {
	c_Node48 m__head = new c_HeadNode44().m_HeadNode_new();

	public final c_List46 m_List_new() {
		return this;
	}

	final public c_Node48 p_AddLast46(c_TResCharger data) {
		return new c_Node48().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public int p_Clear() {
		m__head.m__succ = m__head;
		m__head.m__pred = m__head;
		return 0;
	}

	final public c_Enumerator50 p_ObjectEnumerator() {
		return new c_Enumerator50().m_Enumerator_new(this);
	}
}
