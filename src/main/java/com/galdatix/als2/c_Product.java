/*
 * Store product built on BBProduct, adding read-only accessors for the inherited price, type and
 * identifier fields.
 */
package com.galdatix.als2;

class c_Product extends BBProduct {
	public final c_Product m_Product_new() {
		return this;
	}
	
	final public String p_Price() {
		return this.price;
	}
	
	final public int p_Type() {
		return this.type;
	}
	
	final public String p_Identifier() {
		return this.identifier;
	}
}
