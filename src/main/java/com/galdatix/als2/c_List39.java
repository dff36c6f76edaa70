/*
 * Circular list of c_TMapCloud around the sentinel m__head; p_Last reads the tail directly and
 * returns the sentinel's data when the list is empty.
 */
package com.galdatix.als2;

class c_List39 {
	c_Node41 m__head = new c_HeadNode39().m_HeadNode_new();

	public final c_List39 m_List_new() {
		return this;
	}

	final public c_Node41 p_AddLast39(c_TMapCloud data) {
		return new c_Node41().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_TMapCloud p_Last() {
		return m__head.m__pred.m__data;
	}

	final public c_Enumerator38 p_ObjectEnumerator() {
		return new c_Enumerator38().m_Enumerator_new(this);
	}
}
