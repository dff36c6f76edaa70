/*
 * Circular list of c_TCreditsText around the sentinel m__head; p_AddLast31 appends before the
 * sentinel, and c_Enumerator30 walks the result.
 */
package com.galdatix.als2;

class c_List31 {
	c_Node33 m__head = new c_HeadNode31().m_HeadNode_new();

	public final c_List31 m_List_new() {
		return this;
	}

	final public c_Node33 p_AddLast31(c_TCreditsText data) {
		return new c_Node33().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator30 p_ObjectEnumerator() {
		return new c_Enumerator30().m_Enumerator_new(this);
	}
}
