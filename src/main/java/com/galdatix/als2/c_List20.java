/*
 * Circular list of c_TLevel around the sentinel m__head; p_AddLast20 appends before the sentinel,
 * and c_Enumerator11 walks the result in insertion order.
 */
package com.galdatix.als2;

class c_List20 {
	c_Node21 m__head = new c_HeadNode20().m_HeadNode_new();

	public final c_List20 m_List_new() {
		return this;
	}

	final public c_Node21 p_AddLast20(c_TLevel data) {
		return new c_Node21().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator11 p_ObjectEnumerator() {
		return new c_Enumerator11().m_Enumerator_new(this);
	}
}
