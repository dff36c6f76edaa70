package com.galdatix.als2;

/**
 * Price panel for kingdomObject, which must be set before prepare or draw2 runs, since both read
 * it without a null check.
 */
class BuyKingdomObjectWindow extends Window{
	
	String text[] = StdLang.stringArray(2);
	SimpleGui gui = new SimpleGui().init();
	KingdomObject kingdomObject = null;
	
	public final BuyKingdomObjectWindow init(){
		super.init();							
		return this;
	}
	
	@Override
	public final int setup(){
		TxtFile txtFile = Classes.loadTxtFile("txt/" + GameGlobals.langDir + "/showBuilding.txt");		
		text[0] = Classes.readTxtData(txtFile, 1);
		text[1] = Classes.readTxtData(txtFile, 2);
		
		gui = new SimpleGui().init();
		gui.add(new SimpleStateButton().init(19, 711, 544, "", GlobalResources.rGlobal, 12, 15, 1, 0.4f, 0.1f, null, -1, 0, 0, 3, 0, 0));
		gui.add(new SimpleStateButton().init(38, 599, 544, "", GlobalResources.rGlobal, 13, 16, 1, 0.4f, 0.1f, null, -1, 0, 0, 3, 0, 0));
		gui.add(new SimpleButton().init(20, 762, 234, "", GlobalResources.rGlobal, 14, 1, .4f, 0.1f, null, -1, 0, 0, 3, 0, 0));
		aSpeed = 0.03f;
		return 0;
	}
		
	@Override
	public final int draw2(){
		Graphics.pushMatrix();
		// eased vertical slide driven by the fade alpha
		Graphics.translate(0, -600*(1f + (float)Math.sin((180.0f*(1 - alpha)-90) * StdLang.D2R))*0.5f);				
		Graphics.drawImage2(GlobalResources.rKingdom.buyPanel, 512, 384, 0, 1, 1, 0);
		Graphics.drawImage(GlobalResources.rKingdom.icon[kingdomObject.id], 362, 317, 0);
		
		Graphics.drawImage(GlobalResources.rKingdom.res[0], 312, 415, 0);
		Graphics.drawImage(GlobalResources.rKingdom.res[1], 312, 462, 0);
		Graphics.drawImage(GlobalResources.rKingdom.res[2], 312, 503, 0);
		
		Functions.setImageFont(FontManager.rFont.font[1]);
		
		// Each price is drawn red when it exceeds the player's resource at the same index.
		if(kingdomObject.price[0] > GameGlobals.profileManager.profile.resource[0]) 
			Graphics.setColor(200, 0, 0);
		else
			Graphics.setColor(68, 47, 28);
				
		Functions.drawText(String.valueOf(kingdomObject.price[0]), 347, 409, 0);
				
		if(kingdomObject.price[1] > GameGlobals.profileManager.profile.resource[1]) 
			Graphics.setColor(200, 0, 0);
		else
			Graphics.setColor(68, 47, 28);
		
		Functions.drawText(String.valueOf(kingdomObject.price[1]), 347, 455, 0);
		
		if(kingdomObject.price[2] > GameGlobals.profileManager.profile.resource[2]) 
			Graphics.setColor(200, 0, 0);
		else
			Graphics.setColor(68, 47, 28);
		
		Functions.drawText(String.valueOf(kingdomObject.price[2]), 347, 501, 0);
		
		Graphics.setColor(68, 47, 28);
		
		Functions.setImageFont(FontManager.rFont.font[3]);
		// Centres the title on x = 585.
		Functions.drawText(kingdomObject.title, (int)(585 - (Functions.textWidth(kingdomObject.title)/2.0f)), 263, 0);
		
		Functions.setImageFont(FontManager.rFont.font[1]);
		Functions.drawSpecText(kingdomObject.descryption, 435, 315, 310, "CENTER", -1, null, 7, 0);
		Graphics.setColor(200, 0, 0);
		
		// When canBuy2 returns 0, a warning is shown. Which text appears depends on whether the
		// market is active.
		if(GameGlobals.kingdom.canBuy2(kingdomObject.id) == 0){
			if(GameGlobals.kingdom.marketActive != 0)
				Functions.drawSpecText(text[1], 435, 450, 310, "CENTER", -1, null, 5, 0);
			else
				Functions.drawSpecText(text[0], 435, 450, 310, "CENTER", -1, null, 5, 0);
		}
		
		
		Graphics.setColor(255, 255, 255);
		gui.draw2();	
		Graphics.popMatrix();
		return 0;
	}
		
	@Override
	public final int update2(){		
		// Runs every frame, even while the window is still fading.
		GameGlobals.tutorial.update3(GameGlobals.profileManager.profile.actLevelId, 0);
		
		if(updateFade() == 0){
			gui.update2();
			if(gui.clickedId == 20){
				// While tutorial tip 13 is active, close and market clicks are swallowed: the
				// click is cleared and the window stays open.
				if(GameGlobals.tutorial.actTip != null){
					if(GameGlobals.tutorial.actTip.id == 13){
						gui.clear();
						return 0;
					}
				}
				close();
			}
			
			if(gui.clickedId == 38){
				if(GameGlobals.tutorial.actTip != null){
					if(GameGlobals.tutorial.actTip.id == 13){
						gui.clear();
						return 0;
					}
				}
				
				
				GameGlobals.kingdom.addWindow(GameGlobals.marketWindow);
				close();
			}			
			if(gui.clickedId == 19){
				
				// If the purchase is not possible, the gold window is opened with the shortfall in
				// resource 0. A price of 150 against 100 held gives 50.
				if(GameGlobals.kingdom.canBuy(kingdomObject.id) != 0){
					GameGlobals.kingdom.buyObject(kingdomObject.id);
					close();
				}else{							
					GameGlobals.buyGoldWindow.difference = kingdomObject.price[0] - GameGlobals.profileManager.profile.resource[0];
					GameGlobals.buyGoldWindow.itemName = kingdomObject.title;
					GameGlobals.kingdom.addWindow(GameGlobals.buyGoldWindow);
					close();
				}
			}
			if(gui.clickedId != 0) gui.clear();
		}		
		return 0;
	}
	
	@Override
	public final int prepare(){
		super.prepare();
		
		// Button states are refreshed on every prepare from canBuy2 and marketActive.
		if(GameGlobals.kingdom.canBuy2(kingdomObject.id) != 0)
			gui.getItem(19).setState(1, 1);
		else
			gui.getItem(19).setState(0, 1);
					
		if(GameGlobals.kingdom.marketActive != 0)
			gui.getItem(38).setState(1, 1);
		else
			gui.getItem(38).setState(0, 1);
		
		gui.clear();
		return 0;
	}
	
}
