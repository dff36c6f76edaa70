/*
 * Lets a for-each style loop run over a c_List2 backwards; each p_ObjectEnumerator call starts a
 * new walk from the end.
 */
package com.galdatix.als2;

class c_BackwardsList {
	c_List2 m__list = null;

	public final c_BackwardsList m_BackwardsList_new(c_List2 list) {
		m__list = list;
		return this;
	}

	final public c_BackwardsEnumerator2 p_ObjectEnumerator() {
		return new c_BackwardsEnumerator2().m_BackwardsEnumerator_new(m__list);
	}
}
