package com.galdatix.als2;

/**
 * Screen listing the consumable gold products. back() returns to whichever screen is named in
 * backScreen.
 */
class BuyGoldScreen extends Screen{
	
	SimpleGui gui = null;
	/**
	 * Overwritten by BuyGoldWindow before switching here. back() acts only on the four ids it
	 * compares against; any other value leaves the screen unchanged.
	 */
	String backScreen = new String("MAIN_MENU");
	String text[] = StdLang.stringArray(3);
	
	ProductList products = new ProductList().init();
	
	Image background = null;
	/**
	 * 0 until the first update after the store is open. prepare resets it, so prices are fetched
	 * again on each visit.
	 */
	int pricesUpdated = 0;
		
	public final BuyGoldScreen init(){
		super.init();
		id = "BUY_GOLD_SCREEN";
		gui = new SimpleGui().init();		
		return this;
	}
	
	@Override
	public final int setup(){
		TxtFile txtFile = Classes.loadTxtFile("txt/" + GameGlobals.langDir + "/promo.txt");
			
		text[0] = Classes.readTxtData(txtFile, 49);
		text[1] = Classes.readTxtData(txtFile, 50);
		text[2] = Classes.readTxtData(txtFile, 58);
		
		gui.add(new SimpleButton().init(7, 975, 725, "", GlobalResources.rCommerce, 2, 1, .4f, 0.1f, null, -1, 0, 0, 3, 0, 0));
		return 0;
	}
	@Override
	public final int draw(boolean visible){
		Graphics.drawImage(background, 0, 0, 0);
		Functions.setImageFont(FontManager.rFont.font[4]);
		// The coin icon, a 10 px gap and the gold count are centred as one block on x = 512. With
		// an icon 40 wide and text 60 wide, width is 110, the icon centre lands at 477 and the
		// text starts at 507.
		float width = GlobalResources.rCommerce.coinsIco[1].width() + Functions.textWidth(String.valueOf(GameGlobals.profileManager.profile.resource[0])) + 10;
		Graphics.drawImage(GlobalResources.rCommerce.coinsIco[1], 512 - width / 2 + GlobalResources.rCommerce.coinsIco[1].width()/2, 50, 0);
		Graphics.setColor(251, 248, 171);
		Functions.drawText(String.valueOf(GameGlobals.profileManager.profile.resource[0]),(int)(512 - width / 2 + GlobalResources.rCommerce.coinsIco[1].width() + 10) ,  39, 1);
		Graphics.setColor(255, 255, 255);
		
		ProductEnumerator enumerator = products.objectEnumerator();
		while(enumerator.hasNext()){
			ConsumableProduct ptr = enumerator.nextObject();
			ptr.draw2();
		}	
					
		gui.draw2();
		drawWindows();
		GameGlobals.particleEngine.draw4(0);
		drawBars();
		return 0;
	}
	
	public final int updateProductsPrices(){
		ProductEnumerator enumerator = products.objectEnumerator();
		while(enumerator.hasNext()){
			ConsumableProduct ptr = enumerator.nextObject();
			ptr.updatePrice();
		}
		return 0;
	}
	
	@Override
	public final int back(){
		// compareTo returns 0 only for equal strings.
		if(backScreen.compareTo("MAIN_MENU") == 0){
			GameGlobals.control.setScreen("MAIN_MENU", 0);			
		}else if(backScreen.compareTo("KINGDOM") == 0){
			// The flag is set before the switch, so it is in place when KINGDOM becomes active.
			GameGlobals.kingdom.dontPrepareRes = 1;
			GameGlobals.control.setScreen("KINGDOM", 0);
		}else if(backScreen.compareTo("SHOP") == 0){
			GameGlobals.shop.dontResetSlide = 1;
			GameGlobals.control.setScreen("SHOP", 0);
		}else if(backScreen.compareTo("SOLITAIRE_GAME") == 0){
			GameGlobals.solitaireGame.addBuyWildCardWindow = 1;
			GameGlobals.flowControl.continueGame(0);
		}
		return 0;
	}
	
	@Override
	public final int update(boolean visible){		
		GameGlobals.particleEngine.update2();		
		// All input and store work happens only on this branch. An open window takes input, and
		// the gui is cleared so no click is held over.
		if(visible == false){
			updateWindows();
			if(windowsCount() != 0){
				gui.clear();
			}else{
				// Until the store is open, products are neither priced nor updated.
				if(!Commerce.store.isOpen())
					Commerce.openStore(this);			
				else{
					
					// prices are fetched once the store is open
					if(pricesUpdated == 0){
						pricesUpdated = 1;
						updateProductsPrices();
					}
					
					ProductEnumerator enumerator = products.objectEnumerator();
					while(enumerator.hasNext()){
						ConsumableProduct ptr = enumerator.nextObject();
						ptr.update2();
					}
											
					gui.update2();
					
					if(gui.clickedId == 7){
						back();
					}
					
					// Clearing clickedId makes each click act only once.
					if(gui.clickedId != 0) gui.clear();
				}
							
				
			}
		}
		return 0;
	}
	
	@Override
	public final int prepare(){
		gui.clear();
		removeAllWindows();
		
		pricesUpdated = 0;
		background = Graphics.loadImage("gfx/backgrounds/buyGold.jpg", 1, Image.defaultFlags);
		return 0;
	}
	
	@Override
	public final int free(){
		// Relies on prepare having loaded background first.
		background.discard();
		background = null;
		return 0;
	}

}
