/*
 * List node holding a c_TResourceEmiter; m_Node_new links it between succ and pred, which must be
 * non-null, while m_Node_new2 sets nothing.
 */
package com.galdatix.als2;

class c_Node13 {
	c_Node13 m__succ = null;
	c_Node13 m__pred = null;
	c_TResourceEmiter m__data = null;

	public final c_Node13 m_Node_new(c_Node13 succ, c_Node13 pred, c_TResourceEmiter data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node13 m_Node_new2() {
		return this;
	}
}
