/*
 * Doubly linked node holding a c_TMusicData; m_Node_new splices it between non-null pred and succ,
 * m_Node_new2 leaves links null.
 */
package com.galdatix.als2;

class c_Node29 {
	c_Node29 m__succ = null;
	c_Node29 m__pred = null;
	c_TMusicData m__data = null;

	public final c_Node29 m_Node_new(c_Node29 succ, c_Node29 pred, c_TMusicData data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node29 m_Node_new2() {
		return this;
	}
}
