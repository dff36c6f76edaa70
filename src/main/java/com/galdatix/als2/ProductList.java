/*
 * Holds c_TConsumableProduct values in a circular list around the m__head sentinel; they are added
 * with p_AddLast45 and read through ProductEnumerator.
 */
package com.galdatix.als2;

class ProductList {
	c_Node46 m__head = new c_HeadNode43().m_HeadNode_new();

	public final ProductList init() {
		return this;
	}

	final public c_Node46 p_AddLast45(c_TConsumableProduct data) {
		return new c_Node46().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public ProductEnumerator objectEnumerator() {
		return new ProductEnumerator().m_Enumerator_new(this);
	}
}
