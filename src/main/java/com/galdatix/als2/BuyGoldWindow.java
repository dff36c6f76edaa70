package com.galdatix.als2;

/**
 * Popup offered when gold is short. The caller fills difference and itemName before adding it.
 */
class BuyGoldWindow extends Window{

	SimpleGui gui = new SimpleGui().init();
	String txt[] = StdLang.stringArray(3);
	int difference = 0;
	String itemName = "";
	String text = "";
	
	public final BuyGoldWindow init(){
		super.init();
		return this;
	}
	
	@Override
	public final int setup(){
		gui = new SimpleGui().init();
		gui.add(new SimpleButton().init(19, 690, 500, "", GlobalResources.rGlobal, 0, 1, .4f, 0.1f, null, -1, 0, 0, 3, 0, 0));
		gui.add(new SimpleButton().init(20, 337, 500, "", GlobalResources.rGlobal, 1, 1, .4f, 0.1f, null, -1, 0, 0, 3, 0, 0));
		
		aSpeed = 0.03f;
		
		TxtFile txtFile = Classes.loadTxtFile("txt/" + GameGlobals.langDir + "/promo.txt");
		txt[0] = Classes.readTxtData(txtFile, 51);
		txt[1] = Classes.readTxtData(txtFile, 52);
		txt[2] = Classes.readTxtData(txtFile, 53);
		return 0;
	}
	
	
	@Override
	public final int draw2(){
		Graphics.pushMatrix();		
		// slide horizontally, direction depends on whether the window is opening or closing
		if(dAlpha == 1)
			Graphics.translate(-1024*Functions.sin90(1 - alpha), 0);
		else
			Graphics.translate(1024*Functions.sin90(1 - alpha), 0);	
		
		Graphics.drawImage(GlobalResources.rGlobal.panelPopUp, 512, 384, 0);
		Graphics.setColor(68, 47, 28);
		Functions.setImageFont(FontManager.rFont.font[3]);
		int cHeight = Functions.countSpecText(text, 320, 0, 380, "CENTER", -1, null, 10);
		Functions.drawSpecText(text, 322, 384 - cHeight/2 - 20, 380, "CENTER", -1, null, 10, 0);
		
		Graphics.setColor(255, 255, 255);
		gui.draw2();
		
		Graphics.popMatrix();
		return 0;
	}
	
	@Override
	public final int update2(){		
		if(updateFade() == 0){
			gui.update2();
			switch(gui.clickedId){
				case 19:
					{
						// Records the current screen so BuyGoldScreen.back() returns to it.
						// Progress is saved first when leaving the solitaire game.
						GameGlobals.buyGoldScreen.backScreen = GameGlobals.control.screen.id;
						if(GameGlobals.control.screen.id.compareTo("SOLITAIRE_GAME") == 0) GameGlobals.profileManager.saveStatus(0);
						GameGlobals.control.setScreen("BUY_GOLD_SCREEN", 0);
					}
					break;
					
				case 20:
					{
						if(GameGlobals.control.screen.id.compareTo("SOLITAIRE_GAME") == 0) GameGlobals.solitaireGame.state = 2;
						close();
					}
					break;
			}
			if(gui.clickedId != 0) gui.clear();
		}		
		return 0;
	}
		
	@Override
	public final int prepare(){
		super.prepare();
		gui.clear();
		// The message is built here, so difference and itemName must be set before prepare runs. A
		// difference of 30 gives "txt0 30 txt1 name txt2".
		text = txt[0] + " " + String.valueOf(difference) + " " + txt[1] + " " + itemName + " " + txt[2];  
		return 0;
	}

}
