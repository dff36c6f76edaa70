/*
 * Yields each c_TConsumableProduct of a ProductList from the first node onward. hasNext skips
 * unlinked nodes and stops at the head sentinel, and nextObject must only follow a true hasNext.
 */
package com.galdatix.als2;

class ProductEnumerator {
	ProductList m__list = null;
	c_Node46 m__curr = null;

	public final ProductEnumerator m_Enumerator_new(ProductList list) {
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

	final public c_TConsumableProduct nextObject() {
		c_TConsumableProduct data = m__curr.m__data;
		m__curr = m__curr.m__succ;
		return data;
	}
}
