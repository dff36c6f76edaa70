/*
 * Gold shop screen. Prepare loads the background, clears input and marks prices as stale. Update
 * opens the store, fetches the product prices once per visit and then updates each product and the
 * back button. Draw shows, in this order, the background, the centred gold balance, each product,
 * the gui, the windows, the particles and the bars. p_Back picks one of four destinations from
 * backScreen and sets a flag on the target first where one is needed.
 */
package com.galdatix.als2;

/**
 * Screen listing the consumable gold products. back() returns to whichever screen is named in
 * backScreen.
 */
class c_TBuyGoldScreen extends c_TScreen{
	
	c_TSimpleGui gui = null;
	/**
	 * Overwritten by BuyGoldWindow before switching here. back() acts only on the four ids it
	 * compares against; any other value leaves the screen unchanged.
	 */
	String backScreen = new String("MAIN_MENU");
	String text[] = bb_std_lang.stringArray(3);
	
	ProductList products = new ProductList().init();
	
	c_Image background = null;
	/**
	 * 0 until the first update after the store is open. prepare resets it, so prices are fetched
	 * again on each visit.
	 */
	int pricesUpdated = 0;
		
	public final c_TBuyGoldScreen m_TBuyGoldScreen_new(){
		super.m_TScreen_new();
		m_id = "BUY_GOLD_SCREEN";
		gui = new c_TSimpleGui().m_TSimpleGui_new();		
		return this;
	}
	
	@Override
	public final int p_Setup(){
		c_TTxtFile txtFile = bb_classes.g_loadTxtFile("txt/" + GameGlobals.g_langDir + "/promo.txt");
			
		text[0] = bb_classes.g_readTxtData(txtFile, 49);
		text[1] = bb_classes.g_readTxtData(txtFile, 50);
		text[2] = bb_classes.g_readTxtData(txtFile, 58);
		
		// Id 7 is the back button that p_Update matches before calling p_Back.
		gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(7, 975, 725, "", bb_MGlobalResources.g_rCommerce, 2, 1, .4f, 0.1f, null, -1, 0, 0, 3, 0, 0));
		return 0;
	}
	@Override
	public final int p_Draw(boolean visible){
		bb_graphics.g_DrawImage(background, 0, 0, 0);
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[4]);
		// The coin icon, a 10 px gap and the gold count are centred as one block on x = 512. With
		// an icon 40 wide and text 60 wide, width is 110, the icon centre lands at 477 and the
		// text starts at 507.
		float width = bb_MGlobalResources.g_rCommerce.m_coinsIco[1].p_Width() + bb_functions.g__TextWidth(String.valueOf(GameGlobals.g_profileManager.m_profile.m_resource[0])) + 10;
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rCommerce.m_coinsIco[1], 512 - width / 2 + bb_MGlobalResources.g_rCommerce.m_coinsIco[1].p_Width()/2, 50, 0);
		bb_graphics.g_SetColor(251, 248, 171);
		bb_functions.g__DrawText(String.valueOf(GameGlobals.g_profileManager.m_profile.m_resource[0]),(int)(512 - width / 2 + bb_MGlobalResources.g_rCommerce.m_coinsIco[1].p_Width() + 10) ,  39, 1);
		bb_graphics.g_SetColor(255, 255, 255);
		
		// Products are drawn in list order after the balance and before the gui, so the back
		// button draws on top of them.
		ProductEnumerator enumerator = products.objectEnumerator();
		while(enumerator.hasNext()){
			c_TConsumableProduct ptr = enumerator.nextObject();
			ptr.p_Draw2();
		}	
					
		gui.p_Draw2();
		p_DrawWindows();
		// Particles are drawn after the windows and before the bars, so they appear over any open
		// popup.
		GameGlobals.g_particleEngine.p_Draw4(0);
		p_DrawBars();
		return 0;
	}
	
	public final int updateProductsPrices(){
		ProductEnumerator enumerator = products.objectEnumerator();
		while(enumerator.hasNext()){
			c_TConsumableProduct ptr = enumerator.nextObject();
			ptr.p_UpdatePrice();
		}
		return 0;
	}
	
	@Override
	public final int p_Back(){
		// compareTo returns 0 only for equal strings.
		if(backScreen.compareTo("MAIN_MENU") == 0){
			GameGlobals.g_control.p_SetScreen("MAIN_MENU", 0);			
		}else if(backScreen.compareTo("KINGDOM") == 0){
			// The flag is set before the switch, so it is in place when KINGDOM becomes active.
			GameGlobals.kingdom.m_dontPrepareRes = 1;
			GameGlobals.g_control.p_SetScreen("KINGDOM", 0);
		}else if(backScreen.compareTo("SHOP") == 0){
			// As with KINGDOM, the target's flag is set before switching; here it is the shop's
			// dontResetSlide.
			GameGlobals.g_shop.dontResetSlide = 1;
			GameGlobals.g_control.p_SetScreen("SHOP", 0);
		}else if(backScreen.compareTo("SOLITAIRE_GAME") == 0){
			// The solitaire game is not reached by a screen id. The game's addBuyWildCardWindow
			// flag is set and p_ContinueGame(0) resumes it.
			GameGlobals.g_solitaireGame.addBuyWildCardWindow = 1;
			GameGlobals.g_flowControl.p_ContinueGame(0);
		}
		return 0;
	}
	
	@Override
	public final int p_Update(boolean visible){		
		// Particles keep updating every frame, even while the screen is fading.
		GameGlobals.g_particleEngine.p_Update2();		
		// All input and store work happens only on this branch. An open window takes input, and
		// the gui is cleared so no click is held over.
		if(visible == false){
			p_UpdateWindows();
			if(p_WindowsCount() != 0){
				gui.p_Clear();
			}else{
				// Until the store is open, products are neither priced nor updated.
				if(!bb_MCommerce.g_store.p_IsOpen())
					bb_MCommerce.g_OpenStore(this);			
				else{
					
					// prices are fetched once the store is open
					if(pricesUpdated == 0){
						// The flag is set before the call, so prices are requested once per visit
						// until Prepare resets it.
						pricesUpdated = 1;
						updateProductsPrices();
					}
					
					ProductEnumerator enumerator = products.objectEnumerator();
					while(enumerator.hasNext()){
						c_TConsumableProduct ptr = enumerator.nextObject();
						ptr.p_Update2();
					}
											
					gui.p_Update2();
					
					if(gui.m_clickedId == 7){
						p_Back();
					}
					
					// Clearing clickedId makes each click act only once.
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
		
		pricesUpdated = 0;
		// Loaded on each visit and discarded in Free, which depends on it being non-null.
		background = bb_graphics.g_LoadImage("gfx/backgrounds/buyGold.jpg", 1, c_Image.m_DefaultFlags);
		return 0;
	}
	
	@Override
	public final int p_Free(){
		// Relies on prepare having loaded background first.
		background.p_Discard();
		background = null;
		return 0;
	}

}
