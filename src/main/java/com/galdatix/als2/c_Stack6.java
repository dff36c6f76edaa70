/*
 * Growable array stack of strings with no constructor method of its own; p_Clear overwrites used
 * slots with m_NIL, and p_ToArray copies only the first m_length entries.
 */
package com.galdatix.als2;

class c_Stack6 {
	String[] m_data = new String[0];
	int m_length = 0;
	static String m_NIL;

	final public void p_Push16(String value) {
		if (m_length == m_data.length) {
			m_data = java.util.Arrays.copyOf(m_data, m_length * 2 + 10);
		}
		m_data[m_length] = value;
		m_length += 1;
	}

	final public int p_Length2() {
		return m_length;
	}

	final public boolean p_IsEmpty() {
		return m_length == 0;
	}

	final public void p_Clear() {
		for (int i = 0; i < m_length; i++) {
			m_data[i] = m_NIL;
		}
		m_length = 0;
	}

	final public String[] p_ToArray() {
		return java.util.Arrays.copyOf(m_data, m_length);
	}
}
