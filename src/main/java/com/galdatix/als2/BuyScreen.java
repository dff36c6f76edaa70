package com.galdatix.als2;

/**
 * Purchase screen. initFromGame decides whether a completed purchase resumes the game or returns
 * to the main menu.
 */
class BuyScreen extends Screen{
		
	SimpleGui gui = null;
	int initFromGame = 0;
	String texts[] = StdLang.stringArray(7);
	
	Image background = null;
	float per = 0;
	int actText = 0;
	
	public final BuyScreen init(){
		super.init();
		id = "BUY_SCREEN";
		gui = new SimpleGui().init();		
		return this;
	}
	
	@Override
	public final int setup(){
		TxtFile txtFile = Classes.loadTxtFile("txt/" + GameGlobals.langDir + "/promo.txt");
		
		gui.add(new SimpleButton().init(64, 512, 131, Classes.readTxtData(txtFile, 1), GlobalResources.rCommerce, 0, 1, .4f, 0.1f, new Color().init(68, 47, 28), 4, 0, 0, 3, 0, 0));
		gui.add(new SimpleButton().init(29, 512, 262, Classes.readTxtData(txtFile, 11), GlobalResources.rCommerce, 1, 1, .4f, 0.1f, new Color().init(68, 47, 28), 3, 0, 0, 3, 0, 0));			
		gui.add(new SimpleButton().init(7, 512, 700, Classes.readTxtData(txtFile, 15), GlobalResources.rCommerce, 0, 1, .4f, 0.1f, new Color().init(68, 47, 28), 3, 0, 0, 3, 0, 0));
		
		texts[0] = Classes.readTxtData(txtFile, 2);
		texts[1] = Classes.readTxtData(txtFile, 3);
		texts[2] = Classes.readTxtData(txtFile, 4);
		texts[3] = Classes.readTxtData(txtFile, 5);
		texts[4] = Classes.readTxtData(txtFile, 6);
		texts[5] = Classes.readTxtData(txtFile, 25);
		
		return 0;
	}
	@Override
	public final int draw(boolean visible){
		Graphics.drawImage(background, 0, 0, 0);
		gui.draw2();
		Functions.setImageFont(FontManager.rFont.font[3]);
		// fade the rotating text in and out
		if(per < 0.1f)
			Graphics.setAlpha(per / 0.1f);
		else 
			if(per > 0.9f)
				Graphics.setAlpha((1.0f - per) / 0.1f);
			else
				Graphics.setAlpha(1.0f);
		
		Graphics.setColor(60, 38, 7);
		int cH = Functions.countSpecText(texts[actText], 312, 445, 400, "CENTER", -1, null, 20);
		Functions.drawSpecText(texts[actText], 312, (int)(465 - cH/2.0f), 400, "CENTER", -1, null, 20, 0);
		Graphics.setAlpha(1);
		Graphics.setColor(255, 255, 255);
		
		drawWindows();
		GameGlobals.particleEngine.draw4(0);
		drawBars();
		return 0;
	}
	@Override
	public final int back(){
				
		GameGlobals.control.setScreen("MAIN_MENU", 0);
		return 0;
	}
	@Override
	public final int update(boolean visible){		
		GameGlobals.particleEngine.update2();
		if(visible == false){
			updateWindows();
			if(windowsCount() != 0){
				gui.clear();
			}else{
				
				per = Functions.updatePer(per, 1.0f, 0.0075f, -1);
				// Each time per reaches 1, the next text is shown.
				if(per == 1) {
					per = 0;
					actText++;
				}
				
				// actText cycles through 0..4 only, so texts[5] is never part of the rotation.
				if(actText > 4) actText = 0;
				
				if(!Commerce.store.isOpen())
					Commerce.openStore(this);
				
				// A completed purchase leaves the screen at once, and the gui is not updated on
				// that frame.
				if(Commerce.isProductPurchased() != 0){
					if(initFromGame != 0){
						GameGlobals.flowControl.continueGame(1);
					}else{
						GameGlobals.control.setScreen("MAIN_MENU", 0);
					}
				}else{
							
					gui.update2();
					
					switch(gui.clickedId){
						case 7:
							back();
							break;
			
						case 64:
							Commerce.buyProduct(this, Commerce.iapProductId[0]);
							break;
							
							
						case 29:
							Commerce.restoreProduct(this);						
							break;
							
					}
					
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
		
		background = Graphics.loadImage("gfx/backgrounds/buyScreen.jpg", 1, Image.defaultFlags);	
		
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
	public final int free(){
		background.discard();
		background = null;
		
		Commerce.addsTime = -6000000;
		
		return 0;
	}

}
