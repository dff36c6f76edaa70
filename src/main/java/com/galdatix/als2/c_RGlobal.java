/*
 * p_Load2 builds the texture page array first, then pulls each named image from it and sets that
 * image's draw handle, centring most of them. Every image field here holds null until p_Load2 has
 * run, so drawing code depends on that call coming first. Each call builds a new page array and a
 * new 18-slot gui array rather than reusing the old ones, so earlier references to those arrays
 * keep the old images.
 */
package com.galdatix.als2;

/**
 * Images shared across screens, each looked up by name in one texture set of two pages.
 */
class c_RGlobal extends c_Resources
{
	c_TexturePageArray m_texture = null;

	c_Image m_magicBar = null;
	c_Image m_panelOptions = null;
	c_Image m_panelSummary = null;
	c_Image m_panelSellector = null;
	c_Image m_panelPopUp = null;
	/**
	 * Two slots, both filled in p_Load2 with no handle change, unlike most images here.
	 */
	c_Image[] m_soundBar = new c_Image[2];
	c_Image m_soundProgress = null;
	c_Image m_soundOff = null;
	c_Image m_tick = null;
	c_Image m_selectorFrame = null;
	/**
	 * Indices 0 to 2 hold the three mystery images loaded in p_Load2, each centred.
	 */
	c_Image[] m_mystery = new c_Image[3];
	c_Image m_wheelArrow = null;
	
	public final c_RGlobal m_RGlobal_new() 
	{
		// Base set-up runs here; no texture is touched until p_Load2.
		super.m_Resources_new();
		
		return this;
	}

	@Override
	public final int p_Load2() 
	{
		// Must come before any p_FindImage call, since every lookup below reads this array.
		m_texture = new c_TexturePageArray().m_TexturePageArray_new("gfx/textures", "global_#.xml", 2);
		
		m_magicBar =  m_texture.p_FindImage("bar");
		// Handle sits 11 pixels in from the left edge, on the top row.
		m_magicBar.p_SetHandle(11, 0);
		
		// Each panel and icon that is followed by g_MidHandleImage is centred right after lookup,
		// so it draws centred on the point given.
		m_panelOptions = m_texture.p_FindImage("panel_options"); bb_functions.g_MidHandleImage(m_panelOptions); 		 
		m_panelSummary = m_texture.p_FindImage("panel_summary"); bb_functions.g_MidHandleImage(m_panelSummary); 
		m_panelSellector = m_texture.p_FindImage("panel_selector");  
		// Anchored at bottom centre, so the panel is drawn above the point given.
		m_panelSellector.p_SetHandle(m_panelSellector.p_Width()/2,m_panelSellector.p_Height());
		
		m_panelPopUp = m_texture.p_FindImage("panel_popup"); bb_functions.g_MidHandleImage(m_panelPopUp); 
		// The sound bar and progress images keep the handle p_FindImage gives them; only soff
		// below is centred.
		m_soundBar[0] = m_texture.p_FindImage("paski");
		m_soundBar[1] = m_texture.p_FindImage("paski2");
		m_soundProgress = m_texture.p_FindImage("pasek"); 
		m_soundOff = m_texture.p_FindImage("soff"); bb_functions.g_MidHandleImage(m_soundOff);
		m_tick = m_texture.p_FindImage("tick"); bb_functions.g_MidHandleImage(m_tick);
		m_selectorFrame = m_texture.p_FindImage("frame"); bb_functions.g_MidHandleImage(m_selectorFrame);
		
		m_mystery[0] = m_texture.p_FindImage("mysteryJocker"); bb_functions.g_MidHandleImage(m_mystery[0]);
		m_mystery[1] = m_texture.p_FindImage("mysteryRulette"); bb_functions.g_MidHandleImage(m_mystery[1]);
		m_mystery[2] = m_texture.p_FindImage("mysteryPouch"); bb_functions.g_MidHandleImage(m_mystery[2]);
		
		m_wheelArrow = m_texture.p_FindImage("wheelArrow"); bb_functions.g_MidHandleImage(m_wheelArrow);

		// gui is inherited from Resources; the slots below fill indices 0 to 17.
		m_gui = new c_Image[18];
		
		m_gui[0] = m_texture.p_FindImage("yes");
		m_gui[1] = m_texture.p_FindImage("no");
		m_gui[2] = m_texture.p_FindImage("ok-button");
		m_gui[3] = m_texture.p_FindImage("cards");
		m_gui[4] = m_texture.p_FindImage("credits");
		m_gui[5] = m_texture.p_FindImage("map");
		m_gui[6] = m_texture.p_FindImage("menu");
		m_gui[7] = m_texture.p_FindImage("restart");
		m_gui[8] = m_texture.p_FindImage("checkBox");
		m_gui[9] = m_texture.p_FindImage("music");
		m_gui[10] = m_texture.p_FindImage("sound");
		m_gui[11] = m_texture.p_FindImage("profile");
		m_gui[12] = m_texture.p_FindImage("buildBtn");
		m_gui[13] = m_texture.p_FindImage("marketBtn");
		m_gui[14] = m_texture.p_FindImage("closeBtn");
		m_gui[15] = m_texture.p_FindImage("buildBtn2");
		m_gui[16] = m_texture.p_FindImage("marketBtn2");
		m_gui[17] = m_texture.p_FindImage("buy");
		
		// The bound 17 must track the size 18 given above, or a slot is skipped or the loop
		// overruns.
		for(int i = 0; i <= 17; ++i)
			bb_functions.g_MidHandleImage(m_gui[i]);

		return 0;
	}
	
	@Override
	public final int p_Free() 
	{ 		
		return 0; 
	}
}
