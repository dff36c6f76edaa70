/*
 * Enumerates the c_TParticleEmiter items of a c_List14 from first to last. Call p_HasNext before
 * each p_NextObject.
 */
package com.galdatix.als2;

class c_Enumerator20 {
	c_List14 m__list = null;
	c_Node15 m__curr = null;

	public final c_Enumerator20 m_Enumerator_new(c_List14 list) {
		m__list = list;
		// The walk starts at the head's successor, so when the head links only to itself,
		// p_HasNext is false at once.
		m__curr = list.m__head.m__succ;
		return this;
	}

	final public boolean p_HasNext() {
		// Steps over nodes removed since the enumerator reached them.
		while (m__curr.m__succ.m__pred != m__curr) {
			m__curr = m__curr.m__succ;
		}
		return m__curr != m__list.m__head;
	}

	final public c_TParticleEmiter p_NextObject() {
		c_TParticleEmiter data = m__curr.m__data;
		m__curr = m__curr.m__succ;
		return data;
	}
}
