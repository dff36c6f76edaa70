/*
 * Doubly linked node holding a c_TResourceGenerator; m_Node_new splices it between non-null pred
 * and succ, m_Node_new2 leaves links null.
 */
package com.galdatix.als2;

class c_Node7 {
	c_Node7 m__succ = null;
	c_Node7 m__pred = null;
	c_TResourceGenerator m__data = null;

	public final c_Node7 m_Node_new(c_Node7 succ, c_Node7 pred, c_TResourceGenerator data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node7 m_Node_new2() {
		return this;
	}
}
