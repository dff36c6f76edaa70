/*
 * Circular list of c_TTutorialTip around the sentinel m__head; p_AddLast29 appends before the
 * sentinel, and c_Enumerator26 walks the result.
 */
package com.galdatix.als2;

class c_List29 {
	c_Node31 m__head = new c_HeadNode29().m_HeadNode_new();

	public final c_List29 m_List_new() {
		return this;
	}

	final public c_Node31 p_AddLast29(c_TTutorialTip data) {
		return new c_Node31().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator26 p_ObjectEnumerator() {
		return new c_Enumerator26().m_Enumerator_new(this);
	}
}
