/*
 * Circular list of c_TStonehenge around the sentinel m__head; p_AddLast37 appends before the
 * sentinel, and c_Enumerator36 walks the result.
 */
package com.galdatix.als2;

class c_List37 {
	c_Node39 m__head = new c_HeadNode37().m_HeadNode_new();

	public final c_List37 m_List_new() {
		return this;
	}

	final public c_Node39 p_AddLast37(c_TStonehenge data) {
		return new c_Node39().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator36 p_ObjectEnumerator() {
		return new c_Enumerator36().m_Enumerator_new(this);
	}
}
