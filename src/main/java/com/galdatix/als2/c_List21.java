/*
 * Circular list of c_TCardData around the sentinel m__head that supports appending, counting, work
 * at the tail, removal by identity and enumeration.
 */
package com.galdatix.als2;

class c_List21 {
	c_Node22 m__head = new c_HeadNode21().m_HeadNode_new();

	public final c_List21 m_List_new() {
		return this;
	}

	final public c_Node22 p_AddLast21(c_TCardData data) {
		return new c_Node22().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public int p_Count() {
		int n = 0;
		for (c_Node22 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			n += 1;
		}
		return n;
	}

	final public c_TCardData p_Last() {
		// An empty list returns the sentinel's data, because the sentinel is then its own
		// predecessor.
		return m__head.m__pred.m__data;
	}

	final public c_TCardData p_RemoveLast() {
		// Unlinks the tail node; with [A,B] it returns B and leaves [A].
		c_Node22 node = m__head.m__pred;
		node.m__succ.m__pred = node.m__pred;
		node.m__pred.m__succ = node.m__succ;
		return node.m__data;
	}

	// Removes every element equal to value; a removed node keeps its links, so an enumerator standing on it goes on.
	final public int p_Remove10(c_TCardData value) {
		for (c_Node22 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			// Matching uses the reference of the c_TCardData object, not its contents.
			if (node.m__data == value) {
				node.m__succ.m__pred = node.m__pred;
				node.m__pred.m__succ = node.m__succ;
			}
		}
		return 0;
	}

	final public c_Enumerator12 p_ObjectEnumerator() {
		return new c_Enumerator12().m_Enumerator_new(this);
	}
}
