/*
 * Keeps c_TResourceGenerator values in a circular doubly linked list closed by the m__head
 * sentinel. remove5 unlinks matching values, and ResourceGeneratorEnumerator iterates over the
 * list, stepping over anything unlinked.
 */
package com.galdatix.als2;

class ResourceGeneratorList {
	c_Node7 m__head = new c_HeadNode6().m_HeadNode_new();

	public final ResourceGeneratorList init() {
		return this;
	}

	final public c_Node7 addLast6(c_TResourceGenerator data) {
		return new c_Node7().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public int count() {
		int n = 0;
		for (c_Node7 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			n += 1;
		}
		return n;
	}

	// Removes every element equal to value; a removed node keeps its links, so an enumerator standing on it goes on.
	final public int remove5(c_TResourceGenerator value) {
		for (c_Node7 node = m__head.m__succ; node != m__head; node = node.m__succ) {
			// Compares with ==, so only the same object matches, not an equal copy; every
			// occurrence is unlinked and 0 is always returned.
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

	final public ResourceGeneratorEnumerator objectEnumerator() {
		return new ResourceGeneratorEnumerator().m_Enumerator_new(this);
	}
}
