/*
 * Map whose String keys are ordered by String.compareTo, that is, by UTF-16 code unit order.
 */
package com.galdatix.als2;

class c_StringMap4 extends c_Map5 {
	public final c_StringMap4 m_StringMap_new() {
		super.m_Map_new();
		return this;
	}

	@Override
	final public int p_Compare3(String lhs, String rhs) {
		return lhs.compareTo(rhs);
	}
}
