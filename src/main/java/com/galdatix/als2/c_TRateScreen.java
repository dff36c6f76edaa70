/*
 * Shows a screen asking the player to rate the game, with two buttons whose labels come from the
 * language's promo text. Prepare loads the background and logs where the screen was opened from,
 * and Free discards it. Either button goes back to the game when m_initFromGame is nonzero, or
 * otherwise to the main menu.
 */
package com.galdatix.als2;

class c_TRateScreen extends c_TScreen {
	c_TSimpleGui m_gui=null;
	int m_initFromGame=0;
	String m_text="";
	String m_text2="";
	c_Image m_background=null;
	public c_TRateScreen() {
	}
	public final c_TRateScreen m_TRateScreen_new(){
		super.m_TScreen_new();
		super.m_id="RATE_SCREEN";
		this.m_gui=(new c_TSimpleGui()).m_TSimpleGui_new();
		return this;
	}
	@Override
	public final int p_Setup(){
		c_TTxtFile t_ft=bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/promo.txt");
		// The button ids 27 and 7 are what p_Update checks to tell the two buttons apart.
		this.m_gui.p_Add(((new c_TSimpleButton()).m_TSimpleButton_new(27,512,472,bb_classes.g_readTxtData(t_ft,7),bb_MGlobalResources.g_rCommerce,0,1,0.4f,0.1f,(new c_TColor()).m_TColor_new(68,47,28),4,0.0f,0.0f,3,0,0)));
		this.m_gui.p_Add(((new c_TSimpleButton()).m_TSimpleButton_new(7,512,700,bb_classes.g_readTxtData(t_ft,15),bb_MGlobalResources.g_rCommerce,0,1,0.4f,0.1f,(new c_TColor()).m_TColor_new(68,47,28),3,0.0f,0.0f,3,0,0)));
		this.m_text=bb_classes.g_readTxtData(t_ft,24);
		this.m_text2=bb_classes.g_readTxtData(t_ft,37);
		return 0;
	}
	@Override
	public final int p_Draw(boolean t_fadeing){
		bb_graphics.g_DrawImage(this.m_background,0.0f,0.0f,0);
		this.m_gui.p_Draw2();
		bb_graphics.g_SetColor(68.0f,47.0f,28.0f);
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[3]);
		// The text height is measured first so it can be centred vertically: a height of 100 gives
		// y = 276 - 50 + 15 = 241.
		int t_w=bb_functions.g_countSpecText(this.m_text2,162,276,700.0f,"CENTER",-1.0f,null,20);
		bb_functions.g_drawSpecText(this.m_text2,162,276-t_w/2+15,700.0f,"CENTER",-1.0f,null,20,0);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		p_DrawBars();
		return 0;
	}
	@Override
	public final int p_Update(boolean t_fadeing){
		if(!t_fadeing){
			this.m_gui.p_Update2();
			int t_clicked=this.m_gui.m_clickedId;
			if(t_clicked==7){
				if(this.m_initFromGame!=0){
					GameGlobals.g_flowControl.p_ContinueGame(1);
				}else{
					GameGlobals.g_control.p_SetScreen("MAIN_MENU",0);
				}
				BBMonkeyGame.FlurryLogEvent("rate screen - no thanks tapped");
			}else if(t_clicked==27){
				BBMonkeyGame.FlurryLogEvent("rate screen - rate now tapped");
				GameGlobals.g_profileManager.m_gameWasRated=1;
				GameGlobals.g_profileManager.saveStatus(0);
				bb_app.g_OpenUrl("market://details?id=com.example.als2");
				if(this.m_initFromGame!=0){
					GameGlobals.g_flowControl.p_ContinueGame(1);
				}else{
					GameGlobals.g_control.p_SetScreen("MAIN_MENU",0);
				}
			}
			// Once any click has been handled, the GUI is cleared.
			if(this.m_gui.m_clickedId!=0){
				this.m_gui.p_Clear();
			}
		}
		return 0;
	}
	@Override
	public final int p_Prepare(){
		this.m_background=bb_graphics.g_LoadImage("gfx/backgrounds/rateScreen.jpg",1,c_Image.m_DefaultFlags);
		this.m_gui.p_Clear();
		if(this.m_initFromGame!=0){
			BBMonkeyGame.FlurryLogEvent("rate screen init from game");
		}else{
			BBMonkeyGame.FlurryLogEvent("rate screen init from main menu");
		}
		return 0;
	}
	@Override
	public final int p_Free(){
		// The background must have been loaded by p_Prepare before this is called.
		this.m_background.p_Discard();
		this.m_background=null;
		return 0;
	}
}
