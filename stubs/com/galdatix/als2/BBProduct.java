// Stand-in for brl.monkeystore's native product record, filled in by BBMonkeyStore.
package com.galdatix.als2;

class BBProduct {
	String identifier = "", price = "";
	/** 1 consumable, 2 non-consumable. */
	int type;
	boolean valid, interrupted, owned;
}
