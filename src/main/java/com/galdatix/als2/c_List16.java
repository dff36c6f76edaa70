/*
 * Circular list of c_TRCMEntry around the sentinel m__head that supports appending, counting and
 * enumeration through c_Enumerator7.
 */
package com.galdatix.als2;

class c_List16 {
	c_Node17 m__head = new c_HeadNode16().m_HeadNode_new();

	public final c_List16 m_List_new() {
		return this;
	}

	final public c_Node17 p_AddLast16(c_TRCMEntry data) {
		return new c_Node17().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public int p_Count() {
		// No size is stored, so every call walks all the nodes; an empty list gives 0.
		int n = 0;
		for (c_Node17 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			n += 1;
		}
		return n;
	}

	final public c_Enumerator7 p_ObjectEnumerator() {
		return new c_Enumerator7().m_Enumerator_new(this);
	}
}
