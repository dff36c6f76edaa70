/*
 * Doubly linked node holding a c_TConsumableProduct; m_Node_new splices it between the non-null
 * pred and succ, m_Node_new2 leaves links null.
 */
package com.galdatix.als2;

class c_Node46 {
	c_Node46 m__succ = null;
	c_Node46 m__pred = null;
	c_TConsumableProduct m__data = null;

	public final c_Node46 m_Node_new(c_Node46 succ, c_Node46 pred, c_TConsumableProduct data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node46 m_Node_new2() {
		return this;
	}
}
