/*
 * Circular list of ints around the sentinel m__head; every walk starts at m__head.m__succ and
 * stops when it gets back to the sentinel.
 */
package com.galdatix.als2;

class c_List19 {
	c_Node20 m__head = new c_HeadNode19().m_HeadNode_new();

	public final c_List19 m_List_new() {
		return this;
	}

	final public c_Node20 p_AddLast19(int data) {
		return new c_Node20().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Node20 addFirst(int data) {
		// The old first node becomes the successor and the sentinel becomes the predecessor, so
		// addFirst(3) turns [5,7] into [3,5,7].
		return new c_Node20().m_Node_new(m__head.m__succ, m__head, data);
	}

	final public int p_Count() {
		int n = 0;
		for (c_Node20 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			n += 1;
		}
		return n;
	}

	final public boolean p_Contains(int value) {
		for (c_Node20 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			// Ints are compared by value, so any equal element counts as a match.
			if (node.m__data == value) return true;
		}
		return false;
	}

	final public int p_RemoveFirst() {
		// On an empty list node is the sentinel itself; relinking it changes nothing, and the
		// sentinel's own m__data is returned.
		c_Node20 node = m__head.m__succ;
		node.m__succ.m__pred = node.m__pred;
		node.m__pred.m__succ = node.m__succ;
		return node.m__data;
	}

	final public int removeLast() {
		c_Node20 node = m__head.m__pred;
		node.m__succ.m__pred = node.m__pred;
		node.m__pred.m__succ = node.m__succ;
		return node.m__data;
	}

	// Removes every element equal to value; a removed node keeps its links, so an enumerator standing on it goes on.
	final public int p_Remove9(int value) {
		for (c_Node20 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			// Every equal value is removed: removing 4 from [4,9,4] leaves [9].
			if (node.m__data == value) {
				node.m__succ.m__pred = node.m__pred;
				node.m__pred.m__succ = node.m__succ;
			}
		}
		return 0;
	}

	final public int p_Clear() {
		m__head.m__succ = m__head;
		m__head.m__pred = m__head;
		return 0;
	}

	final public int[] toArray() {
		// Sizing the array from p_Count first makes it exactly as long as the list, for example
		// length 3 for [4,4,9].
		int[] arr = new int[p_Count()];
		int i = 0;
		for (c_Node20 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			arr[i] = node.m__data;
			i += 1;
		}
		return arr;
	}

	final public c_Enumerator10 p_ObjectEnumerator() {
		return new c_Enumerator10().m_Enumerator_new(this);
	}
}
