/*
 * Circular list of c_TMapTowerEntity around the sentinel m__head; p_AddLast36 appends before the
 * sentinel, and c_Enumerator35 walks the result.
 */
package com.galdatix.als2;

class c_List36 {
	c_Node38 m__head = new c_HeadNode36().m_HeadNode_new();

	public final c_List36 m_List_new() {
		return this;
	}

	final public c_Node38 p_AddLast36(c_TMapTowerEntity data) {
		return new c_Node38().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator35 p_ObjectEnumerator() {
		return new c_Enumerator35().m_Enumerator_new(this);
	}
}
