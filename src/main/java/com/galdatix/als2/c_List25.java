/*
 * Circular list of Award around the sentinel m__head; p_AddLast25 appends before the sentinel, and
 * c_Enumerator22 walks the result in insertion order.
 */
package com.galdatix.als2;

class c_List25 {
	c_Node27 m__head = new c_HeadNode25().m_HeadNode_new();

	public final c_List25 m_List_new() {
		return this;
	}

	final public c_Node27 p_AddLast25(Award data) {
		return new c_Node27().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator22 p_ObjectEnumerator() {
		return new c_Enumerator22().m_Enumerator_new(this);
	}
}
