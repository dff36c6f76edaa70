/*
 * Orders Map4 keys by String.compareTo, which compares UTF-16 code units, so case matters.
 */
package com.galdatix.als2;

class TexturePageDataMap extends Map4 {
	public final TexturePageDataMap init() {
		super.init();
		return this;
	}

	@Override
	final public int compare(String lhs, String rhs) {
		return lhs.compareTo(rhs);
	}
}
