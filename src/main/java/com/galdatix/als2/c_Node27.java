/*
 * Doubly linked node holding an Award; m_Node_new splices it between non-null pred and succ,
 * m_Node_new2 leaves links null.
 */
package com.galdatix.als2;

class c_Node27 {
	c_Node27 m__succ = null;
	c_Node27 m__pred = null;
	Award m__data = null;

	public final c_Node27 m_Node_new(c_Node27 succ, c_Node27 pred, Award data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node27 m_Node_new2() {
		return this;
	}
}
