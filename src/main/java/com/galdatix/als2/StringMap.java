/*
 * Map2 specialization ordering keys lexicographically with String.compareTo, case-sensitive.
 */
package com.galdatix.als2;

class StringMap extends Map2 {
	public final StringMap init() {
		super.init();
		return this;
	}

	@Override
	final public int compare(String lhs, String rhs) {
		return lhs.compareTo(rhs);
	}
}
