/*
 * Yields the c_Product items of a c_Stack10 from index 0 upward. p_HasNext rereads m_length, so
 * items pushed during the loop are also visited.
 */
package com.galdatix.als2;

class c_Enumerator52 {
	c_Stack10 m_stack = null;
	int m_index = 0;

	public final c_Enumerator52 m_Enumerator_new(c_Stack10 stack) {
		m_stack = stack;
		return this;
	}

	final public boolean p_HasNext() {
		return m_index < m_stack.m_length;
	}

	final public c_Product p_NextObject() {
		m_index += 1;
		return m_stack.m_data[m_index - 1];
	}
}
