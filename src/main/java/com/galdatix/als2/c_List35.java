/*
 * Circular list of c_TMapTower around the sentinel m__head; p_AddLast35 appends before the
 * sentinel, and c_Enumerator34 walks the result.
 */
package com.galdatix.als2;

class c_List35 {
	c_Node37 m__head = new c_HeadNode35().m_HeadNode_new();

	public final c_List35 m_List_new() {
		return this;
	}

	final public c_Node37 p_AddLast35(c_TMapTower data) {
		return new c_Node37().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator34 p_ObjectEnumerator() {
		return new c_Enumerator34().m_Enumerator_new(this);
	}
}
