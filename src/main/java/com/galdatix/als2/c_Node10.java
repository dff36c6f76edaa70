/*
 * List node holding a c_TKingdomObjectElement; m_Node_new splices it between non-null neighbours,
 * and m_Node_new2, used by c_HeadNode9, sets nothing.
 */
package com.galdatix.als2;

class c_Node10 {
	c_Node10 m__succ = null;
	c_Node10 m__pred = null;
	c_TKingdomObjectElement m__data = null;

	public final c_Node10 m_Node_new(c_Node10 succ, c_Node10 pred, c_TKingdomObjectElement data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node10 m_Node_new2() {
		return this;
	}
}
