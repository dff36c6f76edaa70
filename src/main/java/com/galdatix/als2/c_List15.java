/*
 * Circular list of c_TRCMGroup around the sentinel m__head; p_AddLast15 appends before the
 * sentinel, and c_Enumerator6 walks the result in insertion order.
 */
package com.galdatix.als2;

class c_List15 {
	c_Node16 m__head = new c_HeadNode15().m_HeadNode_new();

	public final c_List15 m_List_new() {
		return this;
	}

	final public c_Node16 p_AddLast15(c_TRCMGroup data) {
		return new c_Node16().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator6 p_ObjectEnumerator() {
		return new c_Enumerator6().m_Enumerator_new(this);
	}
}
