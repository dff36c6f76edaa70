package com.galdatix.als2;

class StringMap3 extends Map4 {
	public final StringMap3 init() {
		super.init();
		return this;
	}

	@Override
	final public int compare(String lhs, String rhs) {
		return lhs.compareTo(rhs);
	}
}
