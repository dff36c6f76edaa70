/*
 * Circular list of c_TResourceEmiter around the sentinel m__head that supports appending, removal
 * by identity, clearing and enumeration through c_Enumerator49.
 */
package com.galdatix.als2;

class c_List12 {
	c_Node13 m__head = new c_HeadNode12().m_HeadNode_new();

	public final c_List12 m_List_new() {
		return this;
	}

	final public c_Node13 p_AddLast12(c_TResourceEmiter data) {
		return new c_Node13().m_Node_new(m__head, m__head.m__pred, data);
	}

	// Removes every element equal to value; a removed node keeps its links, so an enumerator standing on it goes on.
	final public int p_Remove6(c_TResourceEmiter value) {
		for (c_Node13 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			// The match is by reference, so only the very same emitter object is unlinked.
			if (node.m__data == value) {
				node.m__succ.m__pred = node.m__pred;
				node.m__pred.m__succ = node.m__succ;
			}
		}
		return 0;
	}

	final public int p_Clear() {
		// Only the sentinel is reset; the old nodes stay linked to each other but can no longer be
		// reached from m__head.
		m__head.m__succ = m__head;
		m__head.m__pred = m__head;
		return 0;
	}

	final public c_Enumerator49 p_ObjectEnumerator() {
		return new c_Enumerator49().m_Enumerator_new(this);
	}
}
