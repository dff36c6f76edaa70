/*
 * List node holding a KingdomCharacter; m_Node_new links it between succ and pred, which must be
 * non-null, while m_Node_new2 sets nothing.
 */
package com.galdatix.als2;

class c_Node12 {
	c_Node12 m__succ = null;
	c_Node12 m__pred = null;
	KingdomCharacter m__data = null;

	public final c_Node12 m_Node_new(c_Node12 succ, c_Node12 pred, KingdomCharacter data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node12 m_Node_new2() {
		return this;
	}
}
