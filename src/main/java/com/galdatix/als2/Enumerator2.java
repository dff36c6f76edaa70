/*
 * Walks a Stack5 by index, reading length on every hasNext, so values pushed during iteration are
 * still reached.
 */
package com.galdatix.als2;

class Enumerator2 {
	Stack5 m_stack = null;
	int m_index = 0;

	public final Enumerator2 m_Enumerator_new(Stack5 stack) {
		m_stack = stack;
		return this;
	}

	final public boolean hasNext() {
		return m_index < m_stack.m_length;
	}

	final public DataBuffer nextObject() {
		m_index += 1;
		return m_stack.m_data[m_index - 1];
	}
}
