/*
 * Growable array stack of c_TCard supporting push, pop, top, clear and forward or backward
 * enumeration; p_Pop and p_Top need at least one entry.
 */
package com.galdatix.als2;

class c_Stack2 {
	c_TCard[] m_data = new c_TCard[0];
	int m_length = 0;
	static c_TCard m_NIL;

	public final c_Stack2 m_Stack_new() {
		return this;
	}

	final public void p_Push4(c_TCard value) {
		if (m_length == m_data.length) {
			// When full, capacity becomes twice the length plus 10, so 0 grows to 10, then 30,
			// then 70.
			m_data = java.util.Arrays.copyOf(m_data, m_length * 2 + 10);
		}
		m_data[m_length] = value;
		m_length += 1;
	}

	final public c_TCard p_Pop() {
		m_length -= 1;
		c_TCard v = m_data[m_length];
		m_data[m_length] = m_NIL;
		return v;
	}

	final public c_TCard p_Top() {
		return m_data[m_length - 1];
	}

	final public int p_Length2() {
		return m_length;
	}

	final public void p_Clear() {
		for (int i = 0; i < m_length; i++) {
			m_data[i] = m_NIL;
		}
		m_length = 0;
	}

	final public c_Enumerator5 p_ObjectEnumerator() {
		return new c_Enumerator5().m_Enumerator_new(this);
	}

	final public c_BackwardsStack p_Backwards() {
		return new c_BackwardsStack().m_BackwardsStack_new(this);
	}
}
