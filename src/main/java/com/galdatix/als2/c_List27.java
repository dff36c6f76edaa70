/*
 * Circular list of c_TMusicData around the sentinel m__head; p_AddLast27 appends before the
 * sentinel, and c_Enumerator24 walks the result.
 */
package com.galdatix.als2;

class c_List27 {
	c_Node29 m__head = new c_HeadNode27().m_HeadNode_new();

	public final c_List27 m_List_new() {
		return this;
	}

	final public c_Node29 p_AddLast27(c_TMusicData data) {
		return new c_Node29().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator24 p_ObjectEnumerator() {
		return new c_Enumerator24().m_Enumerator_new(this);
	}
}
