/*
 * List node holding a c_TProfile; m_Node_new links it between succ and pred, which must be
 * non-null, while m_Node_new2 sets nothing.
 */
package com.galdatix.als2;

class c_Node18 {
	c_Node18 m__succ = null;
	c_Node18 m__pred = null;
	c_TProfile m__data = null;

	public final c_Node18 m_Node_new(c_Node18 succ, c_Node18 pred, c_TProfile data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node18 m_Node_new2() {
		return this;
	}
}
