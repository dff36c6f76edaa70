/*
 * Growable array stack of c_Product; only the first m_length slots are live, and p_ToArray copies
 * exactly those into a new array.
 */
package com.galdatix.als2;

class c_Stack10 {
	c_Product[] m_data = new c_Product[0];
	int m_length = 0;
	static c_Product m_NIL;

	public final c_Stack10 m_Stack_new() {
		return this;
	}

	final public void p_Push28(c_Product value) {
		if (m_length == m_data.length) {
			// A full array grows to twice the length plus 10: 0, 10, 30, 70.
			m_data = java.util.Arrays.copyOf(m_data, m_length * 2 + 10);
		}
		m_data[m_length] = value;
		m_length += 1;
	}

	final public c_Product p_Get2(int index) {
		return m_data[index];
	}

	final public int p_Length2() {
		return m_length;
	}

	final public c_Product[] p_ToArray() {
		return java.util.Arrays.copyOf(m_data, m_length);
	}

	final public c_Enumerator52 p_ObjectEnumerator() {
		return new c_Enumerator52().m_Enumerator_new(this);
	}
}
