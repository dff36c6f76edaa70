/*
 * List node holding a c_TSimpleGuiObject; m_Node_new links it between succ and pred, which must be
 * non-null, while m_Node_new2 sets nothing.
 */
package com.galdatix.als2;

class c_Node24 {
	c_Node24 m__succ = null;
	c_Node24 m__pred = null;
	c_TSimpleGuiObject m__data = null;

	public final c_Node24 m_Node_new(c_Node24 succ, c_Node24 pred, c_TSimpleGuiObject data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node24 m_Node_new2() {
		return this;
	}
}
