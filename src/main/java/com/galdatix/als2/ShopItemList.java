/*
 * Holds c_TShopItem values in a circular list around the m__head sentinel; they are added with
 * addLast and read through ShopItemEnumerator.
 */
package com.galdatix.als2;

class ShopItemList {
	c_Node14 m__head = new c_HeadNode13().m_HeadNode_new();

	public final ShopItemList init() {
		return this;
	}

	final public c_Node14 addLast(c_TShopItem data) {
		return new c_Node14().m_Node_new(m__head, m__head.m__pred, data);
	}

	final public ShopItemEnumerator objectEnumerator() {
		return new ShopItemEnumerator().m_Enumerator_new(this);
	}
}
