/*
 * List18 specialization whose init chain returns StringList for fluent construction.
 */
package com.galdatix.als2;

class StringList extends List18 {
	public final StringList init(String[] data) {
		super.init(data);
		return this;
	}

	public final StringList init() {
		super.init();
		return this;
	}
}
