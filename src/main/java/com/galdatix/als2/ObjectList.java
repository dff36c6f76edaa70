/*
 * Keeps c_TProfile values in a circular doubly linked list around the m__head sentinel, whose
 * m__succ is the first node and m__pred the last. ObjectEnumerator walks the list.
 */
package com.galdatix.als2;

class ObjectList {
	c_Node18 m__head = new c_HeadNode17().m_HeadNode_new();

	public final ObjectList init() {
		return this;
	}

	final public c_Node18 addLast(c_TProfile data) {
		return new c_Node18().m_Node_new(m__head, m__head.m__pred, data);
	}

	/**
	 * Counts by walking the ring, so the cost is linear in the length.
	 */
	final public int count() {
		int n = 0;
		for (c_Node18 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			n += 1;
		}
		return n;
	}

	// On an empty list this returns the sentinel's data, as the release build of Monkey does.
	final public c_TProfile first() {
		return m__head.m__succ.m__data;
	}

	/**
	 * On an empty list this behaves like first: the head's own data comes back.
	 */
	final public c_TProfile last() {
		return m__head.m__pred.m__data;
	}

	// Removes every element equal to value; a removed node keeps its links, so an enumerator standing on it goes on.
	final public int remove(c_TProfile value) {
		for (c_Node18 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			if (node.m__data == value) {
				node.m__succ.m__pred = node.m__pred;
				node.m__pred.m__succ = node.m__succ;
			}
		}
		return 0;
	}

	/**
	 * Only the head is relinked; the dropped nodes keep their own links.
	 */
	final public int clear() {
		m__head.m__succ = m__head;
		m__head.m__pred = m__head;
		return 0;
	}

	final public ObjectEnumerator objectEnumerator() {
		return new ObjectEnumerator().m_Enumerator_new(this);
	}
}
