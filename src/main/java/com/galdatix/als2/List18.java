/*
 * Holds Strings in a circular list around the m__head sentinel. init(String[]) appends them in
 * array order, and p_ObjectEnumerator hands the list to c_Enumerator8.
 */
package com.galdatix.als2;

class List18 {
	c_Node19 m__head = new c_HeadNode18().m_HeadNode_new();

	public List18 init() {
		return this;
	}

	public List18 init(String[] data) {
		for (String t : data) {
			p_AddLast18(t);
		}
		return this;
	}

	final public c_Node19 p_AddLast18(String data) {
		return new c_Node19().m_Node_new(m__head, m__head.m__pred, data);
	}

	/**
	 * Walks the full ring on each call; an empty list gives 0.
	 */
	final public int p_Count() {
		int n = 0;
		for (c_Node19 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			n += 1;
		}
		return n;
	}

	final public c_Enumerator8 p_ObjectEnumerator() {
		return new c_Enumerator8().m_Enumerator_new(this);
	}
}
