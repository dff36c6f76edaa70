/*
 * Keeps c_TCaption values in a circular doubly linked list around the m__head sentinel.
 * CaptionEnumerator walks the list and steps over any nodes that remove4 has unlinked.
 */
package com.galdatix.als2;

class CaptionList {
	c_Node5 m__head = new c_HeadNode4().m_HeadNode_new();

	public final CaptionList init() {
		return this;
	}

	final public c_Node5 addLast4(c_TCaption data) {
		return new c_Node5().m_Node_new(m__head, m__head.m__pred, data);
	}

	/**
	 * Walks the whole ring on every call, so the cost grows with the list length; an empty list
	 * gives 0.
	 */
	final public int count() {
		int n = 0;
		for (c_Node5 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			n += 1;
		}
		return n;
	}

	/**
	 * On an empty list the head's predecessor is the head itself, so the head's own data is
	 * returned.
	 */
	final public c_TCaption last() {
		return m__head.m__pred.m__data;
	}

	// Removes every element equal to value; a removed node keeps its links, so an enumerator standing on it goes on.
	final public int remove4(c_TCaption value) {
		for (c_Node5 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			if (node.m__data == value) {
				node.m__succ.m__pred = node.m__pred;
				node.m__pred.m__succ = node.m__succ;
			}
		}
		return 0;
	}

	final public int clear() {
		m__head.m__succ = m__head;
		m__head.m__pred = m__head;
		return 0;
	}

	final public CaptionEnumerator objectEnumerator() {
		return new CaptionEnumerator().m_Enumerator_new(this);
	}
}
