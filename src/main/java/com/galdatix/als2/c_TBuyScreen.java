/*
 * Purchase screen with buy, restore and back buttons and a rotating text that fades through five
 * promo lines. Update opens the store, advances the text timer and leaves the screen as soon as a
 * purchase is reported. Otherwise a click buys the first product id, starts a restore, or returns
 * to the main menu. Prepare loads the background, logs an analytics event saying where the screen
 * was opened from, and restarts the rotation. Free discards the background and sets g_addsTime.
 */
package com.galdatix.als2;

/**
 * Purchase screen. initFromGame decides whether a completed purchase resumes the game or returns
 * to the main menu.
 */
class c_TBuyScreen extends c_TScreen{
		
	c_TSimpleGui gui = null;
	int initFromGame = 0;
	String texts[] = bb_std_lang.stringArray(7);
	
	c_Image background = null;
	float per = 0;
	int actText = 0;
	
	public final c_TBuyScreen m_TBuyScreen_new(){
		super.m_TScreen_new();
		m_id = "BUY_SCREEN";
		gui = new c_TSimpleGui().m_TSimpleGui_new();		
		return this;
	}
	
	@Override
	public final int p_Setup(){
		c_TTxtFile txtFile = bb_classes.g_loadTxtFile("txt/" + GameGlobals.g_langDir + "/promo.txt");
		
		// Ids 64, 29 and 7 match the buy, restore and back cases of the switch in p_Update.
		gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(64, 512, 131, bb_classes.g_readTxtData(txtFile, 1), bb_MGlobalResources.g_rCommerce, 0, 1, .4f, 0.1f, new c_TColor().m_TColor_new(68, 47, 28), 4, 0, 0, 3, 0, 0));
		gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(29, 512, 262, bb_classes.g_readTxtData(txtFile, 11), bb_MGlobalResources.g_rCommerce, 1, 1, .4f, 0.1f, new c_TColor().m_TColor_new(68, 47, 28), 3, 0, 0, 3, 0, 0));			
		gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(7, 512, 700, bb_classes.g_readTxtData(txtFile, 15), bb_MGlobalResources.g_rCommerce, 0, 1, .4f, 0.1f, new c_TColor().m_TColor_new(68, 47, 28), 3, 0, 0, 3, 0, 0));
		
		texts[0] = bb_classes.g_readTxtData(txtFile, 2);
		texts[1] = bb_classes.g_readTxtData(txtFile, 3);
		texts[2] = bb_classes.g_readTxtData(txtFile, 4);
		texts[3] = bb_classes.g_readTxtData(txtFile, 5);
		texts[4] = bb_classes.g_readTxtData(txtFile, 6);
		texts[5] = bb_classes.g_readTxtData(txtFile, 25);
		
		return 0;
	}
	@Override
	public final int p_Draw(boolean visible){
		bb_graphics.g_DrawImage(background, 0, 0, 0);
		gui.p_Draw2();
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[3]);
		// fade the rotating text in and out
		if(per < 0.1f)
			bb_graphics.g_SetAlpha(per / 0.1f);
		else 
			if(per > 0.9f)
				bb_graphics.g_SetAlpha((1.0f - per) / 0.1f);
			else
				bb_graphics.g_SetAlpha(1.0f);
		
		bb_graphics.g_SetColor(60, 38, 7);
		int cH = bb_functions.g_countSpecText(texts[actText], 312, 445, 400, "CENTER", -1, null, 20);
		// The block is centred on y 465 using its measured height; a height of 60 puts its top at
		// 435.
		bb_functions.g_drawSpecText(texts[actText], 312, (int)(465 - cH/2.0f), 400, "CENTER", -1, null, 20, 0);
		bb_graphics.g_SetAlpha(1);
		bb_graphics.g_SetColor(255, 255, 255);
		
		p_DrawWindows();
		GameGlobals.g_particleEngine.p_Draw4(0);
		p_DrawBars();
		return 0;
	}
	@Override
	public final int p_Back(){
				
		GameGlobals.g_control.p_SetScreen("MAIN_MENU", 0);
		return 0;
	}
	@Override
	public final int p_Update(boolean visible){		
		GameGlobals.g_particleEngine.p_Update2();
		if(visible == false){
			p_UpdateWindows();
			if(p_WindowsCount() != 0){
				gui.p_Clear();
			}else{
				
				// At 0.0075 a step, each text stays up for about 134 frames before per reaches 1.
				per = bb_functions.g_UpdatePer(per, 1.0f, 0.0075f, -1);
				// Each time per reaches 1, the next text is shown.
				if(per == 1) {
					per = 0;
					actText++;
				}
				
				// actText cycles through 0..4 only, so texts[5] is never part of the rotation.
				if(actText > 4) actText = 0;
				
				if(!bb_MCommerce.g_store.p_IsOpen())
					bb_MCommerce.g_OpenStore(this);
				
				// A completed purchase leaves the screen at once, and the gui is not updated on
				// that frame.
				if(bb_MCommerce.g_IsProductPurchased() != 0){
					if(initFromGame != 0){
						GameGlobals.g_flowControl.p_ContinueGame(1);
					}else{
						GameGlobals.g_control.p_SetScreen("MAIN_MENU", 0);
					}
				}else{
							
					gui.p_Update2();
					
					switch(gui.m_clickedId){
						case 7:
							p_Back();
							break;
			
						case 64:
							// Only the first entry of g_iapProductId is bought from this screen.
							bb_MCommerce.g_BuyProduct(this, bb_MCommerce.g_iapProductId[0]);
							break;
							
							
						case 29:
							bb_MCommerce.g_RestoreProduct(this);						
							break;
							
					}
					
					if(gui.m_clickedId != 0) gui.p_Clear();
					
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_Prepare(){		
		gui.p_Clear();
		p_RemoveAllWindows();
		
		background = bb_graphics.g_LoadImage("gfx/backgrounds/buyScreen.jpg", 1, c_Image.m_DefaultFlags);	
		
		// The event name records whether initFromGame was set when the screen was prepared.
		if(initFromGame != 0)
			BBMonkeyGame.FlurryLogEvent("buy screen init from game");
		else
			BBMonkeyGame.FlurryLogEvent("buy screen init from main menu");
		
		// The text rotation restarts from the first text on each visit.
		per = 0;
		actText = 0;
		return 0;
	}
	@Override
	public final int p_Free(){
		background.p_Discard();
		background = null;
		
		bb_MCommerce.g_addsTime = -6000000;
		
		return 0;
	}

}
