/*
 * Circular list of c_TElementAnim around the sentinel m__head; p_AddLast44 appends before the
 * sentinel, and c_Enumerator47 walks the result.
 */
package com.galdatix.als2;

class c_List44 {
	c_Node45 m__head = new c_HeadNode42().m_HeadNode_new();

	public final c_List44 m_List_new() {
		return this;
	}

	final public c_Node45 p_AddLast44(c_TElementAnim data) {
		return new c_Node45().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator47 p_ObjectEnumerator() {
		return new c_Enumerator47().m_Enumerator_new(this);
	}
}
