/*
 * Circular list of EraseCondition around the sentinel m__head; p_AddLast28 appends before the
 * sentinel, and c_Enumerator25 walks the result.
 */
package com.galdatix.als2;

class c_List28 {
	c_Node30 m__head = new c_HeadNode28().m_HeadNode_new();

	public final c_List28 m_List_new() {
		return this;
	}

	final public c_Node30 p_AddLast28(EraseCondition data) {
		return new c_Node30().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator25 p_ObjectEnumerator() {
		return new c_Enumerator25().m_Enumerator_new(this);
	}
}
