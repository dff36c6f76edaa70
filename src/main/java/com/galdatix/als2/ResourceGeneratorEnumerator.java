/*
 * Walks a ResourceGeneratorList from the node after its head sentinel, returning each
 * c_TResourceGenerator in list order. hasNext skips unlinked nodes and ends at the head, and
 * nextObject does no checking of its own.
 */
package com.galdatix.als2;

class ResourceGeneratorEnumerator {
	ResourceGeneratorList m__list = null;
	c_Node7 m__curr = null;

	public final ResourceGeneratorEnumerator m_Enumerator_new(ResourceGeneratorList list) {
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

	final public c_TResourceGenerator nextObject() {
		c_TResourceGenerator data = m__curr.m__data;
		m__curr = m__curr.m__succ;
		return data;
	}
}
