/*
 * Doubly linked node holding an EraseCondition; m_Node_new splices it between non-null pred and
 * succ, m_Node_new2 leaves links null.
 */
package com.galdatix.als2;

class c_Node30 {
	c_Node30 m__succ = null;
	c_Node30 m__pred = null;
	EraseCondition m__data = null;

	public final c_Node30 m_Node_new(c_Node30 succ, c_Node30 pred, EraseCondition data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node30 m_Node_new2() {
		return this;
	}
}
