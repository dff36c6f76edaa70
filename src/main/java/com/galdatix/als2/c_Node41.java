/*
 * Doubly linked node holding a c_TMapCloud; m_Node_new splices it between non-null pred and succ,
 * m_Node_new2 leaves links null.
 */
package com.galdatix.als2;

class c_Node41 {
	c_Node41 m__succ = null;
	c_Node41 m__pred = null;
	c_TMapCloud m__data = null;

	public final c_Node41 m_Node_new(c_Node41 succ, c_Node41 pred, c_TMapCloud data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node41 m_Node_new2() {
		return this;
	}
}
