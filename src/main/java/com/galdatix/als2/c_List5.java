/*
 * Circular list of int arrays around the sentinel m__head that supports appending, counting,
 * clearing, copying out and enumeration through c_Enumerator3.
 */
package com.galdatix.als2;

class c_List5 {
	c_Node6 m__head = new c_HeadNode5().m_HeadNode_new();

	public final c_List5 m_List_new() {
		return this;
	}

	final public c_Node6 p_AddLast5(int[] data) {
		return new c_Node6().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public int p_Count() {
		int n = 0;
		for (c_Node6 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			n += 1;
		}
		return n;
	}

	final public int p_Clear() {
		m__head.m__succ = m__head;
		m__head.m__pred = m__head;
		return 0;
	}

	final public int[][] p_ToArray() {
		// Only the outer array is new; each slot receives the same inner array the node holds, so
		// a change through one shows through the other.
		int[][] arr = new int[p_Count()][];
		int i = 0;
		for (c_Node6 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			arr[i] = node.m__data;
			i += 1;
		}
		return arr;
	}

	final public c_Enumerator3 p_ObjectEnumerator() {
		return new c_Enumerator3().m_Enumerator_new(this);
	}
}
