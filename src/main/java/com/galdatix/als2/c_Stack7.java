/*
 * Growable array stack of c_TWindow with peek, identity membership test, clear and removal by
 * index.
 */
package com.galdatix.als2;

class c_Stack7 {
	c_TWindow[] m_data = new c_TWindow[0];
	int m_length = 0;
	static c_TWindow m_NIL;

	public final c_Stack7 m_Stack_new() {
		return this;
	}

	final public void p_Push19(c_TWindow value) {
		if (m_length == m_data.length) {
			m_data = java.util.Arrays.copyOf(m_data, m_length * 2 + 10);
		}
		m_data[m_length] = value;
		m_length += 1;
	}

	/**
	 * Needs a non-empty stack.
	 */
	final public c_TWindow p_Top() {
		return m_data[m_length - 1];
	}

	final public int p_Length2() {
		return m_length;
	}

	final public boolean p_Contains4(c_TWindow value) {
		for (int i = 0; i < m_length; i++) {
			if (m_data[i] == value) return true;
		}
		return false;
	}

	final public void p_Clear() {
		for (int i = 0; i < m_length; i++) {
			m_data[i] = m_NIL;
		}
		m_length = 0;
	}

	/**
	 * Shifts later entries down by one, so removing index 1 from [a,b,c] gives [a,c] and the freed
	 * last slot gets m_NIL; index must be below m_length.
	 */
	final public void p_Remove9(int index) {
		for (int i = index; i < m_length - 1; i++) {
			m_data[i] = m_data[i + 1];
		}
		m_length -= 1;
		m_data[m_length] = m_NIL;
	}

	final public c_Enumerator19 p_ObjectEnumerator() {
		return new c_Enumerator19().m_Enumerator_new(this);
	}
}
