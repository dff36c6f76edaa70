/*
 * init records the amount and returns the same object, so creation and setup fit in one
 * expression.
 */
package com.galdatix.als2;

/**
 * Extra x advance between two characters of an AngelFont, keyed "first_second" in its font.
 */
class c_KernPair {
	int amount = 0;

	public final c_KernPair init(int first, int second, int amount) {
		this.amount = amount;
		return this;
	}
}
