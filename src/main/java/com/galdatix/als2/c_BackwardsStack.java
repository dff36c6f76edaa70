/*
 * Lets a for-each style loop run over a c_Stack2 from top to bottom; each p_ObjectEnumerator call
 * starts again from the top.
 */
package com.galdatix.als2;

class c_BackwardsStack {
	c_Stack2 m_stack = null;

	public final c_BackwardsStack m_BackwardsStack_new(c_Stack2 stack) {
		m_stack = stack;
		return this;
	}

	final public c_BackwardsEnumerator p_ObjectEnumerator() {
		return new c_BackwardsEnumerator().m_BackwardsEnumerator_new(m_stack);
	}
}
