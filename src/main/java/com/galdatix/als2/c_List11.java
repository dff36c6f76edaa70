/*
 * Circular list of KingdomCharacter around the sentinel m__head; addLast links each node before
 * the sentinel, which keeps insertion order for c_Enumerator45.
 */
package com.galdatix.als2;

class c_List11 {
	c_Node12 m__head = new c_HeadNode11().m_HeadNode_new();

	public final c_List11 m_List_new() {
		return this;
	}

	final public c_Node12 addLast(KingdomCharacter data) {
		return new c_Node12().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Enumerator45 p_ObjectEnumerator() {
		return new c_Enumerator45().m_Enumerator_new(this);
	}
}
