/*
 * List node holding an int that starts at 0; m_Node_new links it between non-null succ and pred,
 * while m_Node_new2 sets nothing.
 */
package com.galdatix.als2;

class c_Node20 {
	c_Node20 m__succ = null;
	c_Node20 m__pred = null;
	int m__data = 0;

	public final c_Node20 m_Node_new(c_Node20 succ, c_Node20 pred, int data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node20 m_Node_new2() {
		return this;
	}
}
