/*
 * Tree node used by c_Map5, which owns its links and its -1 (red) or 1 (black) colour. m_Node_new2
 * keeps every default.
 */
package com.galdatix.als2;

class c_Node50 {
	String m_key = "";
	c_Node50 m_right = null;
	c_Node50 m_left = null;
	c_Product m_value = null;
	int m_color = 0;
	c_Node50 m_parent = null;

	public final c_Node50 m_Node_new(String key,c_Product value,int color,c_Node50 parent) {
		m_key = key;
		m_value = value;
		m_color = color;
		m_parent = parent;
		return this;
	}
	
	public final c_Node50 m_Node_new2() {
		return this;
	}
}
