/*
 * Growable array stack of c_TParticle; push grows capacity to twice the length plus 10 when full.
 */
package com.galdatix.als2;

class c_Stack4 {
	c_TParticle[] m_data = new c_TParticle[0];
	int m_length = 0;
	static c_TParticle m_NIL;

	public final c_Stack4 m_Stack_new() {
		return this;
	}

	final public void p_Push10(c_TParticle value) {
		if (m_length == m_data.length) {
			m_data = java.util.Arrays.copyOf(m_data, m_length * 2 + 10);
		}
		m_data[m_length] = value;
		m_length += 1;
	}

	final public c_TParticle p_Pop() {
		// Popping needs a non-empty stack; the vacated slot is overwritten with m_NIL.
		m_length -= 1;
		c_TParticle v = m_data[m_length];
		m_data[m_length] = m_NIL;
		return v;
	}

	final public int p_Length2() {
		return m_length;
	}

	final public c_Enumerator p_ObjectEnumerator() {
		return new c_Enumerator().m_Enumerator_new(this);
	}
}
