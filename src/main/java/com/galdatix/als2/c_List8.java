/*
 * Circular list of c_TKingdomObject around the sentinel m__head; p_AddLast8 appends before the
 * sentinel, and c_Enumerator28 walks the result.
 */
package com.galdatix.als2;

class c_List8 {
	c_Node9 m__head = new c_HeadNode8().m_HeadNode_new();

	public final c_List8 m_List_new() {
		return this;
	}

	final public c_Node9 p_AddLast8(c_TKingdomObject data) {
		return new c_Node9().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator28 p_ObjectEnumerator() {
		return new c_Enumerator28().m_Enumerator_new(this);
	}
}
