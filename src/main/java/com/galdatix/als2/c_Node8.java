/*
 * Doubly linked node holding a c_TScreen; m_Node_new splices it between non-null pred and succ,
 * m_Node_new2 leaves links null.
 */
package com.galdatix.als2;

class c_Node8 {
	c_Node8 m__succ = null;
	c_Node8 m__pred = null;
	c_TScreen m__data = null;

	public final c_Node8 m_Node_new(c_Node8 succ, c_Node8 pred, c_TScreen data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node8 m_Node_new2() {
		return this;
	}
}
