/*
 * Red-black tree node mapping a String key to a c_TAngelFont. m_Node_new sets the key, value,
 * colour and parent, and leaves both children null.
 */
package com.galdatix.als2;

class c_Node44 {
	String m_key = "";
	c_Node44 m_right = null;
	c_Node44 m_left = null;
	c_TAngelFont m_value = null;
	int m_color = 0;
	c_Node44 m_parent = null;

	public final c_Node44 m_Node_new(String key, c_TAngelFont value, int color, c_Node44 parent) {
		m_key = key;
		m_value = value;
		m_color = color;
		m_parent = parent;
		return this;
	}

	public final c_Node44 m_Node_new2() {
		return this;
	}
}
