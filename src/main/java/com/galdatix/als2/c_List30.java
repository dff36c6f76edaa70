/*
 * Circular list of c_TShowCondition around the sentinel m__head; p_AddLast30 appends before the
 * sentinel, and c_Enumerator27 walks the result.
 */
package com.galdatix.als2;

class c_List30 {
	c_Node32 m__head = new c_HeadNode30().m_HeadNode_new();

	public final c_List30 m_List_new() {
		return this;
	}

	final public c_Node32 p_AddLast30(c_TShowCondition data) {
		return new c_Node32().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator27 p_ObjectEnumerator() {
		return new c_Enumerator27().m_Enumerator_new(this);
	}
}
