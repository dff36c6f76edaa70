/*
 * List node holding a c_TParticleEmiter; m_Node_new links it between succ and pred, which must be
 * non-null, while m_Node_new2 sets nothing.
 */
package com.galdatix.als2;

class c_Node15 {
	c_Node15 m__succ = null;
	c_Node15 m__pred = null;
	c_TParticleEmiter m__data = null;

	public final c_Node15 m_Node_new(c_Node15 succ, c_Node15 pred, c_TParticleEmiter data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node15 m_Node_new2() {
		return this;
	}
}
