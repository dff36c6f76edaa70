/*
 * List node holding a c_TRCMEntry; m_Node_new links it between succ and pred, which must be
 * non-null, while m_Node_new2 sets nothing.
 */
package com.galdatix.als2;

class c_Node17 {
	c_Node17 m__succ = null;
	c_Node17 m__pred = null;
	c_TRCMEntry m__data = null;

	public final c_Node17 m_Node_new(c_Node17 succ, c_Node17 pred, c_TRCMEntry data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node17 m_Node_new2() {
		return this;
	}
}
