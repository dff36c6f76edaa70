/*
 * Yields the c_TProfile values of an ObjectList in order from the first node, stopping when the
 * walk returns to the head sentinel; nextObject must only follow a true hasNext.
 */
package com.galdatix.als2;

class ObjectEnumerator {
	ObjectList m__list = null;
	c_Node18 m__curr = null;

	public final ObjectEnumerator m_Enumerator_new(ObjectList list) {
		m__list = list;
		m__curr = list.m__head.m__succ;
		return this;
	}

	final public boolean hasNext() {
		// Steps over nodes removed since the enumerator reached them.
		while (m__curr.m__succ.m__pred != m__curr) {
			m__curr = m__curr.m__succ;
		}
		return m__curr != m__list.m__head;
	}

	final public c_TProfile nextObject() {
		c_TProfile data = m__curr.m__data;
		m__curr = m__curr.m__succ;
		return data;
	}
}
