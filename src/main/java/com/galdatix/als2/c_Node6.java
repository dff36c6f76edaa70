/*
 * Doubly linked node holding an int array, empty until set; m_Node_new splices it between non-null
 * pred and succ.
 */
package com.galdatix.als2;

class c_Node6 {
	c_Node6 m__succ = null;
	c_Node6 m__pred = null;
	int[] m__data = new int[0];

	public final c_Node6 m_Node_new(c_Node6 succ, c_Node6 pred, int[] data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node6 m_Node_new2() {
		return this;
	}
}
