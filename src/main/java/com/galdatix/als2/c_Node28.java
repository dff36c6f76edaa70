/*
 * Doubly linked node holding a c_TMove; m_Node_new splices it between non-null pred and succ,
 * m_Node_new2 leaves links null.
 */
package com.galdatix.als2;

class c_Node28 {
	c_Node28 m__succ = null;
	c_Node28 m__pred = null;
	c_TMove m__data = null;

	public final c_Node28 m_Node_new(c_Node28 succ, c_Node28 pred, c_TMove data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node28 m_Node_new2() {
		return this;
	}
}
