/*
 * Circular list of c_TDeltaTime around the sentinel m__head; p_AddLast links each value just
 * before the sentinel and returns its node.
 */
package com.galdatix.als2;

class c_List {
	c_Node2 m__head = new c_HeadNode().m_HeadNode_new();

	public final c_List m_List_new() {
		return this;
	}

	final public c_Node2 p_AddLast(c_TDeltaTime data) {
		return new c_Node2().m_Node_new(m__head, m__head.m__pred, data);
	}
}
