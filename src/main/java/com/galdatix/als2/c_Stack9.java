/*
 * Growable array stack of c_TPoint with push, length and enumeration; a full array grows to twice
 * the length plus 10, e.g. 10 to 30.
 */
package com.galdatix.als2;

class c_Stack9 {
	c_TPoint[] m_data = new c_TPoint[0];
	int m_length = 0;
	static c_TPoint m_NIL;

	public final c_Stack9 m_Stack_new() {
		return this;
	}

	final public void p_Push25(c_TPoint value) {
		if (m_length == m_data.length) {
			m_data = java.util.Arrays.copyOf(m_data, m_length * 2 + 10);
		}
		m_data[m_length] = value;
		m_length += 1;
	}

	final public int p_Length2() {
		return m_length;
	}

	final public c_Enumerator40 p_ObjectEnumerator() {
		return new c_Enumerator40().m_Enumerator_new(this);
	}
}
