/*
 * List node holding a c_TLevel; m_Node_new links it between succ and pred, which must be non-null,
 * while m_Node_new2 sets nothing.
 */
package com.galdatix.als2;

class c_Node21 {
	c_Node21 m__succ = null;
	c_Node21 m__pred = null;
	c_TLevel m__data = null;

	public final c_Node21 m_Node_new(c_Node21 succ, c_Node21 pred, c_TLevel data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node21 m_Node_new2() {
		return this;
	}
}
