/*
 * Loads fonts into fixed slots of a 20-entry array. Slots 1 to 5 hold andalus at sizes 32 to 72,
 * and slots 10 and 11 hold worstweld at sizes 26 and 36. Each font gets its own vertical offset
 * and outline width. p_Free releases nothing.
 */
package com.galdatix.als2;

class c_RFont extends c_Resources {
	/**
	 * Callers index this array by slot number, so slots 0, 6 to 9 and 12 to 19 stay null.
	 */
	c_TAngelFont[] m_font = new c_TAngelFont[20];

	public final c_RFont m_RFont_new() {
		super.m_Resources_new();
		return this;
	}

	@Override
	final public int p_Load2() {
		// The offsets grow more negative as the size grows, from -9 at size 32 to -20 at size 72.
		// Outline is 1 up to size 52 and 2 above that.
		m_font[1] = new c_TAngelFont().m_TAngelFont_new("gfx/fonts/andalus_32");
		m_font[1].m_offsetY = -9.0f;
		m_font[1].m_outline = 1;
		m_font[2] = new c_TAngelFont().m_TAngelFont_new("gfx/fonts/andalus_42");
		m_font[2].m_offsetY = -11.0f;
		m_font[2].m_outline = 1;
		m_font[3] = new c_TAngelFont().m_TAngelFont_new("gfx/fonts/andalus_52");
		m_font[3].m_offsetY = -15.0f;
		m_font[3].m_outline = 1;
		m_font[4] = new c_TAngelFont().m_TAngelFont_new("gfx/fonts/andalus_62");
		m_font[4].m_offsetY = -17.0f;
		m_font[4].m_outline = 2;
		m_font[5] = new c_TAngelFont().m_TAngelFont_new("gfx/fonts/andalus_72");
		m_font[5].m_offsetY = -20.0f;
		m_font[5].m_outline = 2;
		// The worstweld fonts use no outline and smaller offsets, -5 and -6.
		m_font[10] = new c_TAngelFont().m_TAngelFont_new("gfx/fonts/worstweld_26");
		m_font[10].m_offsetY = -5.0f;
		m_font[10].m_outline = 0;
		m_font[11] = new c_TAngelFont().m_TAngelFont_new("gfx/fonts/worstweld_36");
		m_font[11].m_offsetY = -6.0f;
		m_font[11].m_outline = 0;
		return 0;
	}

	@Override
	final public int p_Free() {
		return 0;
	}
}
