package com.galdatix.als2;

/**
 * Images shared across screens, each looked up by name in one texture set of two pages.
 */
class RGlobal extends Resources
{
	TexturePageArray texture = null;

	Image magicBar = null;
	Image panelOptions = null;
	Image panelSummary = null;
	Image panelSellector = null;
	Image panelPopUp = null;
	Image[] soundBar = new Image[2];
	Image soundProgress = null;
	Image soundOff = null;
	Image tick = null;
	Image selectorFrame = null;
	Image[] mystery = new Image[3];
	Image wheelArrow = null;
	
	public final RGlobal initRGlobal() 
	{
		super.init();
		
		return this;
	}

	@Override
	public final int load() 
	{
		texture = new TexturePageArray().init("gfx/textures", "global_#.xml", 2);
		
		magicBar =  texture.findImage("bar");
		// Handle sits 11 pixels in from the left edge, on the top row.
		magicBar.setHandle(11, 0);
		
		panelOptions = texture.findImage("panel_options"); Functions.midHandleImage(panelOptions); 		 
		panelSummary = texture.findImage("panel_summary"); Functions.midHandleImage(panelSummary); 
		panelSellector = texture.findImage("panel_selector");  
		// Anchored at bottom centre, so the panel is drawn above the point given.
		panelSellector.setHandle(panelSellector.width()/2,panelSellector.height());
		
		panelPopUp = texture.findImage("panel_popup"); Functions.midHandleImage(panelPopUp); 
		soundBar[0] = texture.findImage("paski");
		soundBar[1] = texture.findImage("paski2");
		soundProgress = texture.findImage("pasek"); 
		soundOff = texture.findImage("soff"); Functions.midHandleImage(soundOff);
		tick = texture.findImage("tick"); Functions.midHandleImage(tick);
		selectorFrame = texture.findImage("frame"); Functions.midHandleImage(selectorFrame);
		
		mystery[0] = texture.findImage("mysteryJocker"); Functions.midHandleImage(mystery[0]);
		mystery[1] = texture.findImage("mysteryRulette"); Functions.midHandleImage(mystery[1]);
		mystery[2] = texture.findImage("mysteryPouch"); Functions.midHandleImage(mystery[2]);
		
		wheelArrow = texture.findImage("wheelArrow"); Functions.midHandleImage(wheelArrow);

		// gui is inherited from Resources; the slots below fill indices 0 to 17.
		gui = new Image[18];
		
		gui[0] = texture.findImage("yes");
		gui[1] = texture.findImage("no");
		gui[2] = texture.findImage("ok-button");
		gui[3] = texture.findImage("cards");
		gui[4] = texture.findImage("credits");
		gui[5] = texture.findImage("map");
		gui[6] = texture.findImage("menu");
		gui[7] = texture.findImage("restart");
		gui[8] = texture.findImage("checkBox");
		gui[9] = texture.findImage("music");
		gui[10] = texture.findImage("sound");
		gui[11] = texture.findImage("profile");
		gui[12] = texture.findImage("buildBtn");
		gui[13] = texture.findImage("marketBtn");
		gui[14] = texture.findImage("closeBtn");
		gui[15] = texture.findImage("buildBtn2");
		gui[16] = texture.findImage("marketBtn2");
		gui[17] = texture.findImage("buy");
		
		// The bound 17 must track the size 18 given above, or a slot is skipped or the loop
		// overruns.
		for(int i = 0; i <= 17; ++i)
			Functions.midHandleImage(gui[i]);

		return 0;
	}
	
	@Override
	public final int free() 
	{ 		
		return 0; 
	}
}
