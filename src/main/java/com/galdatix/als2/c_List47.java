/*
 * Circular list of c_TResourceChanger around the sentinel m__head that supports appending,
 * counting, removal by identity and enumeration through c_Enumerator51.
 */
package com.galdatix.als2;

class c_List47 {
	c_Node49 m__head = new c_HeadNode45().m_HeadNode_new();

	public final c_List47 m_List_new() {
		return this;
	}

	final public c_Node49 p_AddLast47(c_TResourceChanger data) {
		return new c_Node49().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public int p_Count() {
		// No size is stored, so every call walks all the nodes; an empty list gives 0.
		int n = 0;
		for (c_Node49 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			n += 1;
		}
		return n;
	}

	// Removes every element equal to value; a removed node keeps its links, so an enumerator standing on it goes on.
	final public int p_Remove11(c_TResourceChanger value) {
		for (c_Node49 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			// Matching is by reference, so every link to the same changer object is removed.
			if (node.m__data == value) {
				node.m__succ.m__pred = node.m__pred;
				node.m__pred.m__succ = node.m__succ;
			}
		}
		return 0;
	}

	final public c_Enumerator51 p_ObjectEnumerator() {
		return new c_Enumerator51().m_Enumerator_new(this);
	}
}
