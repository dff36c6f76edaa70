/*
 * Circular list of c_TKingdomObjectButton around the sentinel m__head; p_AddLast10 appends before
 * the sentinel, and c_Enumerator48 walks the result.
 */
package com.galdatix.als2;

class c_List10 {
	c_Node11 m__head = new c_HeadNode10().m_HeadNode_new();

	public final c_List10 m_List_new() {
		return this;
	}

	final public c_Node11 p_AddLast10(c_TKingdomObjectButton data) {
		return new c_Node11().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator48 p_ObjectEnumerator() {
		return new c_Enumerator48().m_Enumerator_new(this);
	}
}
