/*
 * Doubly linked node holding a c_TMagicStone; m_Node_new splices it between non-null pred and
 * succ, m_Node_new2 leaves links null.
 */
package com.galdatix.als2;

class c_Node36 {
	c_Node36 m__succ = null;
	c_Node36 m__pred = null;
	c_TMagicStone m__data = null;

	public final c_Node36 m_Node_new(c_Node36 succ, c_Node36 pred, c_TMagicStone data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node36 m_Node_new2() {
		return this;
	}
}
