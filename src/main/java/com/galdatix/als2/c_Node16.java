/*
 * List node holding a c_TRCMGroup; m_Node_new links it between succ and pred, which must be
 * non-null, while m_Node_new2 sets nothing.
 */
package com.galdatix.als2;

class c_Node16 {
	c_Node16 m__succ = null;
	c_Node16 m__pred = null;
	c_TRCMGroup m__data = null;

	public final c_Node16 m_Node_new(c_Node16 succ, c_Node16 pred, c_TRCMGroup data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node16 m_Node_new2() {
		return this;
	}
}
