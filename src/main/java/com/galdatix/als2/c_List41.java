/*
 * Circular list of c_TMapLock around the sentinel m__head; p_AddLast41 appends before the
 * sentinel, and c_Enumerator41 walks the result.
 */
package com.galdatix.als2;

class c_List41 {
	c_Node43 m__head = new c_HeadNode41().m_HeadNode_new();

	public final c_List41 m_List_new() {
		return this;
	}

	final public c_Node43 p_AddLast41(c_TMapLock data) {
		return new c_Node43().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator41 p_ObjectEnumerator() {
		return new c_Enumerator41().m_Enumerator_new(this);
	}
}
