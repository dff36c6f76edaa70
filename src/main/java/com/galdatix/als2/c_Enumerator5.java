/*
 * Yields the c_TCard items of a c_Stack2 from index 0 upward. p_HasNext rereads m_length, so items
 * pushed during the loop are also visited.
 */
package com.galdatix.als2;

class c_Enumerator5 {
	c_Stack2 m_stack = null;
	int m_index = 0;

	public final c_Enumerator5 m_Enumerator_new(c_Stack2 stack) {
		m_stack = stack;
		return this;
	}

	final public boolean p_HasNext() {
		return m_index < m_stack.m_length;
	}

	final public c_TCard p_NextObject() {
		m_index += 1;
		return m_stack.m_data[m_index - 1];
	}
}
