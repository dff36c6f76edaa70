/*
 * Circular list of c_TMapLighthouse around the sentinel m__head; p_AddLast33 appends before the
 * sentinel, and c_Enumerator32 walks the result.
 */
package com.galdatix.als2;

class c_List33 {
	c_Node35 m__head = new c_HeadNode33().m_HeadNode_new();

	public final c_List33 m_List_new() {
		return this;
	}

	final public c_Node35 p_AddLast33(c_TMapLighthouse data) {
		return new c_Node35().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator32 p_ObjectEnumerator() {
		return new c_Enumerator32().m_Enumerator_new(this);
	}
}
