/*
 * Circular list of c_TTutorialArrow around the sentinel m__head; p_AddLast23 appends before the
 * sentinel, and c_Enumerator16 walks the result.
 */
package com.galdatix.als2;

class c_List23 {
	c_Node25 m__head = new c_HeadNode23().m_HeadNode_new();

	public final c_List23 m_List_new() {
		return this;
	}

	final public c_Node25 p_AddLast23(c_TTutorialArrow data) {
		return new c_Node25().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator16 p_ObjectEnumerator() {
		return new c_Enumerator16().m_Enumerator_new(this);
	}
}
