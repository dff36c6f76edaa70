/*
 * Enumerates the c_TCard items of a c_List2 from first to last; c_BackwardsEnumerator2 walks the
 * same kind of list in reverse.
 */
package com.galdatix.als2;

class c_Enumerator4 {
	c_List2 m__list = null;
	c_Node3 m__curr = null;

	public final c_Enumerator4 m_Enumerator_new(c_List2 list) {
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

	final public c_TCard p_NextObject() {
		c_TCard data = m__curr.m__data;
		m__curr = m__curr.m__succ;
		return data;
	}
}
