/*
 * Circular list of c_TParticleEmiter around the sentinel m__head that supports appending, removal
 * by identity, clearing and enumeration through c_Enumerator20.
 */
package com.galdatix.als2;

class c_List14 {
	c_Node15 m__head = new c_HeadNode14().m_HeadNode_new();

	public final c_List14 m_List_new() {
		return this;
	}

	final public c_Node15 p_AddLast14(c_TParticleEmiter data) {
		return new c_Node15().m_Node_new(m__head, m__head.m__pred, data);
	}

	// Removes every element equal to value; a removed node keeps its links, so an enumerator standing on it goes on.
	final public int p_Remove7(c_TParticleEmiter value) {
		for (c_Node15 node = m__head.m__succ; node != m__head; node = node.m__succ) {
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

	final public c_Enumerator20 p_ObjectEnumerator() {
		return new c_Enumerator20().m_Enumerator_new(this);
	}
}
