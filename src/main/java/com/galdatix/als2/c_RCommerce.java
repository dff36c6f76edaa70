/*
 * Loads the commerce screen's images from one texture page described by commerce.xml. It fills
 * four gui buttons, five particle frames, the newsletter, textbox, row and hourglass images, and
 * six coin icons. Every image except textbox and row is mid-handled. p_Free releases nothing.
 */
package com.galdatix.als2;

class c_RCommerce extends c_Resources {
	c_TexturePage m_texture = null;
	c_Image m_newsletter = null;
	c_Image m_textbox = null;
	c_Image m_row = null;
	c_Image m_hourglass = null;
	c_Image[] m_coinsIco = new c_Image[6];

	public final c_RCommerce m_RCommerce_new() {
		super.m_Resources_new();
		return this;
	}

	@Override
	final public int p_Load2() {
		m_texture = new c_TexturePage().m_TexturePage_new("gfx/textures","commerce.xml");
		m_gui = new c_Image[4];
		m_gui[0] = m_texture.p_FindImage("button1");
		bb_functions.g_MidHandleImage(m_gui[0]);
		m_gui[1] = m_texture.p_FindImage("button2");
		bb_functions.g_MidHandleImage(m_gui[1]);
		m_gui[2] = m_texture.p_FindImage("back");
		bb_functions.g_MidHandleImage(m_gui[2]);
		m_gui[3] = m_texture.p_FindImage("buyGoldButton");
		bb_functions.g_MidHandleImage(m_gui[3]);
		m_particle = new c_Image[5];
		// Indices 0 to 4 look up the images named "1" to "5".
		for (int i = 0;i <= 4;i = i + 1) {
			m_particle[i] = m_texture.p_FindImage(String.valueOf(i + 1));
			bb_functions.g_MidHandleImage(m_particle[i]);
		}
		m_newsletter = m_texture.p_FindImage("newsletter");
		bb_functions.g_MidHandleImage(m_newsletter);
		m_textbox = m_texture.p_FindImage("textbox");
		// textbox and row are not mid-handled, so they keep the default handle.
		m_row = m_texture.p_FindImage("row");
		m_hourglass = m_texture.p_FindImage("klepsydra");
		bb_functions.g_MidHandleImage(m_hourglass);
		// Indices 0 to 5 look up "coins1" to "coins6", filling all six slots of m_coinsIco.
		for (int i2 = 0;i2 <= 5;i2 = i2 + 1) {
			m_coinsIco[i2] = m_texture.p_FindImage("coins" + String.valueOf(i2 + 1));
			bb_functions.g_MidHandleImage(m_coinsIco[i2]);
		}
		return 0;
	}

	@Override
	final public int p_Free() {
		return 0;
	}
}
