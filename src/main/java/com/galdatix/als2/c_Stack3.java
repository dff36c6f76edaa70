/*
 * Growable array stack of c_IAsyncEventSource with indexed reads and removal by identity.
 */
package com.galdatix.als2;

class c_Stack3 {
	c_IAsyncEventSource[] m_data = new c_IAsyncEventSource[0];
	int m_length = 0;
	static c_IAsyncEventSource m_NIL;

	public final c_Stack3 m_Stack_new() {
		return this;
	}

	final public void p_Push7(c_IAsyncEventSource value) {
		if (m_length == m_data.length) {
			m_data = java.util.Arrays.copyOf(m_data, m_length * 2 + 10);
		}
		m_data[m_length] = value;
		m_length += 1;
	}

	final public c_IAsyncEventSource p_Get2(int index) {
		return m_data[index];
	}

	final public int p_Length2() {
		return m_length;
	}

	/**
	 * Compacts in place and keeps the order, matching by identity: [a,b,a,c] minus a moves b and c
	 * to slots 0 and 1, sets slots 2 and 3 to m_NIL, and leaves length 2.
	 */
	final public void p_RemoveEach(c_IAsyncEventSource value) {
		int j = 0;
		for (int i = 0; i < m_length; i++) {
			if (!(m_data[i] == value)) {
				m_data[j] = m_data[i];
				j += 1;
			}
		}
		for (int i = j; i < m_length; i++) {
			m_data[i] = m_NIL;
		}
		m_length = j;
	}
}
