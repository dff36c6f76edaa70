/*
 * Popup telling the player how much gold an item still needs. Setup builds a two-button gui and
 * reads three text fragments from promo.txt. Prepare joins the fragments with m_difference and
 * m_itemName into text, and Draw2 slides the panel with the fade and draws that text centred.
 * Update2 handles clicks only after the fade has ended: button 19 records the current screen and
 * switches to the gold shop, and button 20 closes.
 */
package com.galdatix.als2;

/**
 * Popup offered when gold is short. The caller fills difference and itemName before adding it.
 */
class c_TBuyGoldWindow extends c_TWindow{

	/**
	 * Setup replaces this gui with one that holds the two buttons.
	 */
	c_TSimpleGui gui = new c_TSimpleGui().m_TSimpleGui_new();
	String txt[] = bb_std_lang.stringArray(3);
	int m_difference = 0;
	String m_itemName = "";
	String text = "";
	
	public final c_TBuyGoldWindow m_TBuyGoldWindow_new(){
		super.m_TWindow_new();
		return this;
	}
	
	@Override
	public final int p_Setup(){
		gui = new c_TSimpleGui().m_TSimpleGui_new();
		gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(19, 690, 500, "", bb_MGlobalResources.g_rGlobal, 0, 1, .4f, 0.1f, null, -1, 0, 0, 3, 0, 0));
		gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(20, 337, 500, "", bb_MGlobalResources.g_rGlobal, 1, 1, .4f, 0.1f, null, -1, 0, 0, 3, 0, 0));
		
		m_aSpeed = 0.03f;
		
		c_TTxtFile txtFile = bb_classes.g_loadTxtFile("txt/" + GameGlobals.g_langDir + "/promo.txt");
		txt[0] = bb_classes.g_readTxtData(txtFile, 51);
		txt[1] = bb_classes.g_readTxtData(txtFile, 52);
		txt[2] = bb_classes.g_readTxtData(txtFile, 53);
		return 0;
	}
	
	
	@Override
	public final int p_Draw2(){
		bb_graphics.g_PushMatrix();		
		// slide horizontally, direction depends on whether the window is opening or closing
		if(m_dAlpha == 1)
			bb_graphics.g_Translate(-1024*bb_functions.g_Sin90(1 - m_alpha), 0);
		else
			bb_graphics.g_Translate(1024*bb_functions.g_Sin90(1 - m_alpha), 0);	
		
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rGlobal.m_panelPopUp, 512, 384, 0);
		bb_graphics.g_SetColor(68, 47, 28);
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[3]);
		// The text is measured first so that it can be centred vertically on 384 and raised by 20;
		// with a height of 100 it starts at y 314.
		int cHeight = bb_functions.g_countSpecText(text, 320, 0, 380, "CENTER", -1, null, 10);
		bb_functions.g_drawSpecText(text, 322, 384 - cHeight/2 - 20, 380, "CENTER", -1, null, 10, 0);
		
		bb_graphics.g_SetColor(255, 255, 255);
		gui.p_Draw2();
		
		bb_graphics.g_PopMatrix();
		return 0;
	}
	
	@Override
	public final int p_Update2(){		
		if(p_UpdateFade() == 0){
			gui.p_Update2();
			switch(gui.m_clickedId){
				case 19:
					{
						// Records the current screen so BuyGoldScreen.back() returns to it.
						// Progress is saved first when leaving the solitaire game.
						GameGlobals.g_buyGoldScreen.backScreen = GameGlobals.g_control.m_screen.m_id;
						if(GameGlobals.g_control.m_screen.m_id.compareTo("SOLITAIRE_GAME") == 0) GameGlobals.g_profileManager.saveStatus(0);
						GameGlobals.g_control.p_SetScreen("BUY_GOLD_SCREEN", 0);
					}
					break;
					
				case 20:
					{
						// Closing from the solitaire game also sets the game's state to 2 before
						// the window closes.
						if(GameGlobals.g_control.m_screen.m_id.compareTo("SOLITAIRE_GAME") == 0) GameGlobals.g_solitaireGame.state = 2;
						p_Close();
					}
					break;
			}
			// The handled click is cleared so that it does not fire again on the next frame.
			if(gui.m_clickedId != 0) gui.p_Clear();
		}		
		return 0;
	}
		
	@Override
	public final int p_Prepare(){
		super.p_Prepare();
		gui.p_Clear();
		// The message is built here, so difference and itemName must be set before prepare runs. A
		// difference of 30 gives "txt0 30 txt1 name txt2".
		text = txt[0] + " " + String.valueOf(m_difference) + " " + txt[1] + " " + m_itemName + " " + txt[2];  
		return 0;
	}

}
