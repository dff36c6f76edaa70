/*
 * Yields the c_TKosturEntity items of a c_Stack8 from index 0 upward. p_HasNext rereads m_length,
 * so items pushed during the loop are also visited.
 */
package com.galdatix.als2;

class c_Enumerator29 {
	c_Stack8 m_stack = null;
	int m_index = 0;

	public final c_Enumerator29 m_Enumerator_new(c_Stack8 stack) {
		m_stack = stack;
		return this;
	}

	final public boolean p_HasNext() {
		return m_index < m_stack.m_length;
	}

	final public c_TKosturEntity p_NextObject() {
		m_index += 1;
		return m_stack.m_data[m_index - 1];
	}
}
