/*
 * Circular list of c_TMapShip around the sentinel m__head; p_AddLast32 appends before the
 * sentinel, and c_Enumerator31 walks the result in insertion order.
 */
package com.galdatix.als2;

class c_List32 {
	c_Node34 m__head = new c_HeadNode32().m_HeadNode_new();

	public final c_List32 m_List_new() {
		return this;
	}

	final public c_Node34 p_AddLast32(c_TMapShip data) {
		return new c_Node34().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator31 p_ObjectEnumerator() {
		return new c_Enumerator31().m_Enumerator_new(this);
	}
}
