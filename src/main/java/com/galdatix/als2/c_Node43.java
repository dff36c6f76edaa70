/*
 * Doubly linked node holding a c_TMapLock; m_Node_new splices it between non-null pred and succ,
 * m_Node_new2 leaves links null.
 */
package com.galdatix.als2;

class c_Node43 {
	c_Node43 m__succ = null;
	c_Node43 m__pred = null;
	c_TMapLock m__data = null;

	public final c_Node43 m_Node_new(c_Node43 succ, c_Node43 pred, c_TMapLock data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node43 m_Node_new2() {
		return this;
	}
}
