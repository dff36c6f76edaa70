/*
 * Walks a c_Stack2 from the top item down to index 0.
 */
package com.galdatix.als2;

class c_BackwardsEnumerator {
	c_Stack2 m_stack = null;
	int m_index = 0;

	public final c_BackwardsEnumerator m_BackwardsEnumerator_new(c_Stack2 stack) {
		m_stack = stack;
		// The start is fixed here, so items pushed after creation are not visited.
		m_index = stack.m_length;
		return this;
	}

	final public boolean p_HasNext() {
		return m_index > 0;
	}

	final public c_TCard p_NextObject() {
		m_index -= 1;
		return m_stack.m_data[m_index];
	}
}
