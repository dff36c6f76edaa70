/*
 * Doubly linked node holding a c_TCard; m_Node_new splices it between non-null pred and succ,
 * m_Node_new2 leaves links null.
 */
package com.galdatix.als2;

class c_Node3 {
	c_Node3 m__succ = null;
	c_Node3 m__pred = null;
	c_TCard m__data = null;

	public final c_Node3 m_Node_new(c_Node3 succ, c_Node3 pred, c_TCard data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node3 m_Node_new2() {
		return this;
	}
}
