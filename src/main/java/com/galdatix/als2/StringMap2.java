/*
 * Map3 specialization ordering keys lexicographically with String.compareTo, case-sensitive.
 */
package com.galdatix.als2;

class StringMap2 extends Map3 {
	public final StringMap2 init() {
		super.init();
		return this;
	}

	@Override
	final public int compare(String lhs, String rhs) {
		return lhs.compareTo(rhs);
	}
}
