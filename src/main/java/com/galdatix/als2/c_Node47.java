/*
 * Red-black tree node mapping a String key to TexturePageData. m_Node_new sets the key, value,
 * colour and parent, and leaves both children null.
 */
package com.galdatix.als2;

class c_Node47 {
	String m_key = "";
	c_Node47 m_right = null;
	c_Node47 m_left = null;
	TexturePageData m_value = null;
	int m_color = 0;
	c_Node47 m_parent = null;

	public final c_Node47 m_Node_new(String key, TexturePageData value, int color, c_Node47 parent) {
		m_key = key;
		m_value = value;
		m_color = color;
		m_parent = parent;
		return this;
	}

	public final c_Node47 m_Node_new2() {
		return this;
	}
}
