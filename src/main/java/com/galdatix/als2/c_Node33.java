/*
 * Doubly linked node holding a c_TCreditsText; m_Node_new splices it between non-null pred and
 * succ, m_Node_new2 leaves links null.
 */
package com.galdatix.als2;

class c_Node33 {
	c_Node33 m__succ = null;
	c_Node33 m__pred = null;
	c_TCreditsText m__data = null;

	public final c_Node33 m_Node_new(c_Node33 succ, c_Node33 pred, c_TCreditsText data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node33 m_Node_new2() {
		return this;
	}
}
