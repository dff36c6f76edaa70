/*
 * Walks a c_List2 from the last node to the first, skipping nodes that were unlinked during the
 * walk, and stops on reaching the head sentinel.
 */
package com.galdatix.als2;

class c_BackwardsEnumerator2 {
	c_List2 m__list = null;
	c_Node3 m__curr = null;

	public final c_BackwardsEnumerator2 m_BackwardsEnumerator_new(c_List2 list) {
		m__list = list;
		m__curr = list.m__head.m__pred;
		return this;
	}

	final public boolean p_HasNext() {
		// A node whose predecessor no longer points back to it has been removed, so the walk keeps
		// stepping back past it.
		while (m__curr.m__pred.m__succ != m__curr) {
			m__curr = m__curr.m__pred;
		}
		return m__curr != m__list.m__head;
	}

	final public c_TCard p_NextObject() {
		c_TCard data = m__curr.m__data;
		m__curr = m__curr.m__pred;
		return data;
	}
}
