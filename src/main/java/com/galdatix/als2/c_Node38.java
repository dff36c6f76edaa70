/*
 * Doubly linked node holding a c_TMapTowerEntity; m_Node_new splices it between non-null pred and
 * succ, m_Node_new2 leaves links null.
 */
package com.galdatix.als2;

class c_Node38 {
	c_Node38 m__succ = null;
	c_Node38 m__pred = null;
	c_TMapTowerEntity m__data = null;

	public final c_Node38 m_Node_new(c_Node38 succ, c_Node38 pred, c_TMapTowerEntity data) {
		m__succ = succ;
		m__pred = pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = data;
		return this;
	}

	public final c_Node38 m_Node_new2() {
		return this;
	}
}
