/*
 * Circular list of c_TMove around the sentinel m__head that supports appending, counting, a peek
 * at the tail, removal from either end and clearing.
 */
package com.galdatix.als2;

class c_List26 {
	c_Node28 m__head = new c_HeadNode26().m_HeadNode_new();

	public final c_List26 m_List_new() {
		return this;
	}

	final public c_Node28 p_AddLast26(c_TMove data) {
		return new c_Node28().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public int p_Count() {
		int n = 0;
		for (c_Node28 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			n += 1;
		}
		return n;
	}

	final public c_TMove p_Last() {
		// On an empty list the sentinel is its own predecessor, so its data is returned.
		return m__head.m__pred.m__data;
	}

	final public c_TMove p_RemoveFirst() {
		// Takes the earliest appended move: after appending A and then B, this returns A and
		// leaves [B].
		c_Node28 node = m__head.m__succ;
		node.m__succ.m__pred = node.m__pred;
		node.m__pred.m__succ = node.m__succ;
		return node.m__data;
	}

	final public c_TMove p_RemoveLast() {
		c_Node28 node = m__head.m__pred;
		node.m__succ.m__pred = node.m__pred;
		node.m__pred.m__succ = node.m__succ;
		return node.m__data;
	}

	final public int p_Clear() {
		m__head.m__succ = m__head;
		m__head.m__pred = m__head;
		return 0;
	}
}
