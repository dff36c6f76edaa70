package com.galdatix.als2;

class StringMap4 extends Map5 {
	public final StringMap4 init() {
		super.init();
		return this;
	}

	@Override
	final public int compare(String lhs, String rhs) {
		return lhs.compareTo(rhs);
	}
}
