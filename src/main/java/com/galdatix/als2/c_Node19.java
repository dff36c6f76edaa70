/*
 * List node holding a String that starts out empty; m_Node_new links it between non-null succ and
 * pred, while m_Node_new2 sets nothing.
 */
package com.galdatix.als2;

class c_Node19 {
	c_Node19 m__succ = null;
	c_Node19 m__pred = null;
	String m__data = "";

	public final c_Node19 m_Node_new(c_Node19 succ, c_Node19 pred, String data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node19 m_Node_new2() {
		return this;
	}
}
