/*
 * List node holding a c_TKingdomObjectButton; m_Node_new splices it between succ and pred, both of
 * which must be non-null, while m_Node_new2 sets nothing.
 */
package com.galdatix.als2;

class c_Node11 {
	c_Node11 m__succ = null;
	c_Node11 m__pred = null;
	c_TKingdomObjectButton m__data = null;

	public final c_Node11 m_Node_new(c_Node11 succ, c_Node11 pred, c_TKingdomObjectButton data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node11 m_Node_new2() {
		return this;
	}
}
