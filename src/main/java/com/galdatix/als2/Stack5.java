/*
 * Grows its DataBuffer array on demand and lets Enumerator2 read slots 0 to m_length-1.
 */
package com.galdatix.als2;

class Stack5 {
	DataBuffer[] m_data = new DataBuffer[0];
	int m_length = 0;
	static DataBuffer m_NIL;

	public final Stack5 init() {
		return this;
	}

	final public void push(DataBuffer value) {
		if (m_length == m_data.length) {
			// Grows to twice the length plus 10, so the capacity goes 0, 10, 30, 70.
			m_data = java.util.Arrays.copyOf(m_data, m_length * 2 + 10);
		}
		m_data[m_length] = value;
		m_length += 1;
	}

	final public Enumerator2 objectEnumerator() {
		return new Enumerator2().m_Enumerator_new(this);
	}
}
