/*
 * Growable array stack of c_TKosturEntity with push, clear and enumeration; when full, push grows
 * capacity to twice the length plus 10.
 */
package com.galdatix.als2;

class c_Stack8 {
	c_TKosturEntity[] m_data = new c_TKosturEntity[0];
	int m_length = 0;
	static c_TKosturEntity m_NIL;

	public final c_Stack8 m_Stack_new() {
		return this;
	}

	final public void p_Push22(c_TKosturEntity value) {
		if (m_length == m_data.length) {
			m_data = java.util.Arrays.copyOf(m_data, m_length * 2 + 10);
		}
		m_data[m_length] = value;
		m_length += 1;
	}

	final public void p_Clear() {
		for (int i = 0; i < m_length; i++) {
			// Used slots are overwritten with m_NIL before length drops to 0.
			m_data[i] = m_NIL;
		}
		m_length = 0;
	}

	final public c_Enumerator29 p_ObjectEnumerator() {
		return new c_Enumerator29().m_Enumerator_new(this);
	}
}
