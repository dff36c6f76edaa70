/*
 * List node holding a c_TDeltaTime; m_Node_new links it between succ and pred, which must be
 * non-null, while m_Node_new2 sets nothing.
 */
package com.galdatix.als2;

class c_Node2 {
	c_Node2 m__succ = null;
	c_Node2 m__pred = null;
	c_TDeltaTime m__data = null;

	public final c_Node2 m_Node_new(c_Node2 succ, c_Node2 pred, c_TDeltaTime data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node2 m_Node_new2() {
		return this;
	}
}
