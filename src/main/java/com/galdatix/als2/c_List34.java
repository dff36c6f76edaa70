/*
 * Circular list of c_TMagicStone around the sentinel m__head; p_AddLast34 appends before the
 * sentinel, and c_Enumerator33 walks the result.
 */
package com.galdatix.als2;

class c_List34 {
	c_Node36 m__head = new c_HeadNode34().m_HeadNode_new();

	public final c_List34 m_List_new() {
		return this;
	}

	final public c_Node36 p_AddLast34(c_TMagicStone data) {
		return new c_Node36().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator33 p_ObjectEnumerator() {
		return new c_Enumerator33().m_Enumerator_new(this);
	}
}
