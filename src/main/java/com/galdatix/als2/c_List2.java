/*
 * Circular list of c_TCard around the sentinel m__head that is used at both ends: it can add, peek
 * at or take from either end, search and remove by identity, and copy its contents to an array.
 */
package com.galdatix.als2;

class c_List2 {
	c_Node3 m__head = new c_HeadNode2().m_HeadNode_new();

	public final c_List2 m_List_new() {
		return this;
	}

	final public c_Node3 p_AddLast2(c_TCard data) {
		return new c_Node3().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public c_Node3 addFirst(c_TCard data) {
		// Placing the node between the sentinel and the old first node puts it in front, so adding
		// C to [A,B] gives [C,A,B].
		return new c_Node3().m_Node_new(m__head.m__succ, m__head, data);
	}

	final public int p_Count() {
		int n = 0;
		for (c_Node3 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			n += 1;
		}
		return n;
	}

	final public boolean p_Contains2(c_TCard value) {
		for (c_Node3 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			// Cards are matched by reference, not by content.
			if (node.m__data == value) return true;
		}
		return false;
	}

	// On an empty list this returns the sentinel's data, as the release build of Monkey does.
	final public c_TCard p_First() {
		return m__head.m__succ.m__data;
	}

	final public c_TCard p_Last() {
		// An empty list yields the sentinel's data here as well, because the sentinel is then its
		// own predecessor.
		return m__head.m__pred.m__data;
	}

	final public c_TCard p_RemoveFirst() {
		// When the list is empty, node is the sentinel; relinking leaves the list unchanged and
		// the sentinel's data is returned.
		c_Node3 node = m__head.m__succ;
		node.m__succ.m__pred = node.m__pred;
		node.m__pred.m__succ = node.m__succ;
		return node.m__data;
	}

	final public c_TCard p_RemoveLast() {
		c_Node3 node = m__head.m__pred;
		node.m__succ.m__pred = node.m__pred;
		node.m__pred.m__succ = node.m__succ;
		return node.m__data;
	}

	// Removes every element equal to value; a removed node keeps its links, so an enumerator standing on it goes on.
	final public int p_Remove(c_TCard value) {
		for (c_Node3 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			if (node.m__data == value) {
				node.m__succ.m__pred = node.m__pred;
				node.m__pred.m__succ = node.m__succ;
			}
		}
		return 0;
	}

	final public int p_Clear() {
		// Resetting the sentinel's links empties the list in one step; the detached nodes are not
		// unlinked one by one.
		m__head.m__succ = m__head;
		m__head.m__pred = m__head;
		return 0;
	}

	final public c_TCard[] p_ToArray() {
		// The array is sized from p_Count before the walk fills it in list order, so index 0 holds
		// the first card.
		c_TCard[] arr = new c_TCard[p_Count()];
		int i = 0;
		for (c_Node3 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			arr[i] = node.m__data;
			i += 1;
		}
		return arr;
	}

	final public c_Enumerator4 p_ObjectEnumerator() {
		return new c_Enumerator4().m_Enumerator_new(this);
	}

	final public c_BackwardsList p_Backwards() {
		return new c_BackwardsList().m_BackwardsList_new(this);
	}
}
