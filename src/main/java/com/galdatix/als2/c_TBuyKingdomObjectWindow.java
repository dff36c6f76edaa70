/*
 * Panel for buying one kingdom object. Draw2 slides it down from above on an eased curve and shows
 * the icon, title, description and three resource prices, each drawn red when it cannot be
 * afforded. Prepare sets the buy and market state buttons from p_CanBuy2 and m_marketActive.
 * Update2 keeps the tutorial ticking, then on a click it buys the object, opens the market window,
 * closes, or passes the gold shortfall to the buy-gold window.
 */
package com.galdatix.als2;

/**
 * Price panel for kingdomObject, which must be set before prepare or draw2 runs, since both read
 * it without a null check.
 */
class c_TBuyKingdomObjectWindow extends c_TWindow{
	
	String text[] = bb_std_lang.stringArray(2);
	c_TSimpleGui gui = new c_TSimpleGui().m_TSimpleGui_new();
	c_TKingdomObject m_kingdomObject = null;
	
	public final c_TBuyKingdomObjectWindow m_TBuyKingdomObjectWindow_new(){
		super.m_TWindow_new();							
		return this;
	}
	
	@Override
	public final int p_Setup(){
		c_TTxtFile txtFile = bb_classes.g_loadTxtFile("txt/" + GameGlobals.g_langDir + "/showBuilding.txt");		
		text[0] = bb_classes.g_readTxtData(txtFile, 1);
		text[1] = bb_classes.g_readTxtData(txtFile, 2);
		
		gui = new c_TSimpleGui().m_TSimpleGui_new();
		// Ids 19 (buy) and 38 (market) are state buttons whose state Prepare sets. Id 20 is the
		// close button.
		gui.p_Add(new c_TSimpleStateButton().m_TSimpleStateButton_new(19, 711, 544, "", bb_MGlobalResources.g_rGlobal, 12, 15, 1, 0.4f, 0.1f, null, -1, 0, 0, 3, 0, 0));
		gui.p_Add(new c_TSimpleStateButton().m_TSimpleStateButton_new(38, 599, 544, "", bb_MGlobalResources.g_rGlobal, 13, 16, 1, 0.4f, 0.1f, null, -1, 0, 0, 3, 0, 0));
		gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(20, 762, 234, "", bb_MGlobalResources.g_rGlobal, 14, 1, .4f, 0.1f, null, -1, 0, 0, 3, 0, 0));
		m_aSpeed = 0.03f;
		return 0;
	}
		
	@Override
	public final int p_Draw2(){
		bb_graphics.g_PushMatrix();
		// eased vertical slide driven by the fade alpha
		bb_graphics.g_Translate(0, -600*(1f + (float)Math.sin((180.0f*(1 - m_alpha)-90) * bb_std_lang.D2R))*0.5f);				
		bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_buyPanel, 512, 384, 0, 1, 1, 0);
		// The object's m_id indexes the icon array, so it must be within the range of m_icon.
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rKingdom.m_icon[m_kingdomObject.m_id], 362, 317, 0);
		
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rKingdom.m_res[0], 312, 415, 0);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rKingdom.m_res[1], 312, 462, 0);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rKingdom.m_res[2], 312, 503, 0);
		
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[1]);
		
		// Each price is drawn red when it exceeds the player's resource at the same index.
		if(m_kingdomObject.m_price[0] > GameGlobals.g_profileManager.m_profile.m_resource[0]) 
			bb_graphics.g_SetColor(200, 0, 0);
		else
			bb_graphics.g_SetColor(68, 47, 28);
				
		bb_functions.g__DrawText(String.valueOf(m_kingdomObject.m_price[0]), 347, 409, 0);
				
		if(m_kingdomObject.m_price[1] > GameGlobals.g_profileManager.m_profile.m_resource[1]) 
			bb_graphics.g_SetColor(200, 0, 0);
		else
			bb_graphics.g_SetColor(68, 47, 28);
		
		bb_functions.g__DrawText(String.valueOf(m_kingdomObject.m_price[1]), 347, 455, 0);
		
		if(m_kingdomObject.m_price[2] > GameGlobals.g_profileManager.m_profile.m_resource[2]) 
			bb_graphics.g_SetColor(200, 0, 0);
		else
			bb_graphics.g_SetColor(68, 47, 28);
		
		bb_functions.g__DrawText(String.valueOf(m_kingdomObject.m_price[2]), 347, 501, 0);
		
		bb_graphics.g_SetColor(68, 47, 28);
		
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[3]);
		// Centres the title on x = 585.
		bb_functions.g__DrawText(m_kingdomObject.m_title, (int)(585 - (bb_functions.g__TextWidth(m_kingdomObject.m_title)/2.0f)), 263, 0);
		
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[1]);
		bb_functions.g_drawSpecText(m_kingdomObject.m_descryption, 435, 315, 310, "CENTER", -1, null, 7, 0);
		bb_graphics.g_SetColor(200, 0, 0);
		
		// When canBuy2 returns 0, a warning is shown. Which text appears depends on whether the
		// market is active.
		if(GameGlobals.kingdom.p_CanBuy2(m_kingdomObject.m_id) == 0){
			if(GameGlobals.kingdom.m_marketActive != 0)
				bb_functions.g_drawSpecText(text[1], 435, 450, 310, "CENTER", -1, null, 5, 0);
			else
				bb_functions.g_drawSpecText(text[0], 435, 450, 310, "CENTER", -1, null, 5, 0);
		}
		
		
		bb_graphics.g_SetColor(255, 255, 255);
		gui.p_Draw2();	
		bb_graphics.g_PopMatrix();
		return 0;
	}
		
	@Override
	public final int p_Update2(){		
		// Runs every frame, even while the window is still fading.
		GameGlobals.g_tutorial.p_Update3(GameGlobals.g_profileManager.m_profile.m_actLevelId, 0);
		
		if(p_UpdateFade() == 0){
			gui.p_Update2();
			if(gui.m_clickedId == 20){
				// While tutorial tip 13 is active, close and market clicks are swallowed: the
				// click is cleared and the window stays open.
				if(GameGlobals.g_tutorial.m_actTip != null){
					if(GameGlobals.g_tutorial.m_actTip.m_id == 13){
						gui.p_Clear();
						return 0;
					}
				}
				p_Close();
			}
			
			if(gui.m_clickedId == 38){
				if(GameGlobals.g_tutorial.m_actTip != null){
					if(GameGlobals.g_tutorial.m_actTip.m_id == 13){
						gui.p_Clear();
						return 0;
					}
				}
				
				
				GameGlobals.kingdom.p_AddWindow(GameGlobals.g_marketWindow);
				p_Close();
			}			
			if(gui.m_clickedId == 19){
				
				// If the purchase is not possible, the gold window is opened with the shortfall in
				// resource 0. A price of 150 against 100 held gives 50.
				if(GameGlobals.kingdom.p_CanBuy(m_kingdomObject.m_id) != 0){
					// p_CanBuy decides whether the purchase happens, while Prepare and Draw2 use
					// p_CanBuy2 for the button state and the warning text.
					GameGlobals.kingdom.p_BuyObject(m_kingdomObject.m_id);
					p_Close();
				}else{							
					GameGlobals.g_buyGoldWindow.m_difference = m_kingdomObject.m_price[0] - GameGlobals.g_profileManager.m_profile.m_resource[0];
					GameGlobals.g_buyGoldWindow.m_itemName = m_kingdomObject.m_title;
					// The gold window is added to the kingdom before this one closes. Its Prepare
					// then builds the message from the two fields set just above.
					GameGlobals.kingdom.p_AddWindow(GameGlobals.g_buyGoldWindow);
					p_Close();
				}
			}
			if(gui.m_clickedId != 0) gui.p_Clear();
		}		
		return 0;
	}
	
	@Override
	public final int p_Prepare(){
		// The base prepare runs first, then the button states are set from the kingdom state at
		// the moment of opening.
		super.p_Prepare();
		
		// Button states are refreshed on every prepare from canBuy2 and marketActive.
		if(GameGlobals.kingdom.p_CanBuy2(m_kingdomObject.m_id) != 0)
			gui.p_GetItem(19).p_SetState(1, 1);
		else
			gui.p_GetItem(19).p_SetState(0, 1);
					
		if(GameGlobals.kingdom.m_marketActive != 0)
			gui.p_GetItem(38).p_SetState(1, 1);
		else
			gui.p_GetItem(38).p_SetState(0, 1);
		
		// Any click is cleared so the first update after opening sees none.
		gui.p_Clear();
		return 0;
	}
	
}
