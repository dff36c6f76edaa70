package com.galdatix.als2;

class TShop extends TScreen
{
	TSimpleGui gui = null;
	ShopItemList items = null;
	
	String[] text = StdLang.stringArray(22);
	
	int dontResetSlide = 0;
	
	Image background = null;
	
	int towerLevel = 0;
	
	float tx = 0, dTx = 0;
	
	int page = 0, pages = 6;
	
	public final TShop init()
	{
		super.init();
		
		id = "SHOP";
		
		gui = new TSimpleGui().init();
		items = new ShopItemList().init();
		
		return this;
	}
	
	/**
	 * Picks a wild card from 1..13 that the profile does not hold yet. Once all 13 are held, any
	 * card from 1..13 may be picked, so duplicates are possible.
	 */
	public final int selectProperWildCard()
	{
		int len = 13;
		
		IntList cards = new IntList().init();
		
		for (int i = 1; i <= len; i++)
			if (!GameGlobals.profileManager.profile.wilds.contains(i))
				cards.addLast(i);
					
		if (cards.count() == 0)
			return Functions.randInt(1, 13);
		
		return Functions.randFrom(cards.toArray());
	}
	
	/**
	 * Returns 1 when every item except the wildcard (1) and joker (24) is in shopItems. Those two
	 * are never added there, because buyItem stores them in wilds and jockers instead. An empty
	 * item list also returns 1.
	 */
	public final int chackAwardAllItemBought()
	{
		ShopItemEnumerator enumerator = items.objectEnumerator();
		
		while (enumerator.hasNext())
		{
			TShopItem temp = enumerator.nextObject();
			if (!GameGlobals.profileManager.profile.shopItems.contains(temp.id))
			if (temp.id != 24) //jocker
				if (temp.id != 1) //wildcard
					return 0;
		}
			
		return 1;
	}
	
	@Override
	public final int setup()
	{
		TxtFile txt = Classes.loadTxtFile("txt/" +
				GameGlobals.langDir + "/sklep.txt");
		for (int i=0; i<=21; i++)
			text[i] = Classes.readTxtData(txt, i+1);

		gui.add(new TSimpleButton().init(
			7, 975, 725, "", GlobalResources.rShop, 0, 1, 0.4f, 0.1f, null, -1, 0, 0, 3, 0, 0));
		
		gui.add(new TSimpleStateButton2().init(
			40, 30, 384, "", GlobalResources.rShop, 2, 1, 0.4f, 0.1f, null, -1, 0, 0, 3, 0, 0, 0.5f));
		
		gui.add(new TSimpleStateButton2().init(
				39, 994, 384, "", GlobalResources.rShop, 3, 1, 0.4f, 0.1f, null, -1, 0, 0, 3, 0, 0, 0.5f));
		
			gui.add(new TSimpleStateButton2().init(
				72, 994, 36, "", GlobalResources.rShop, 6, 1, 0.4f, 0.1f, null, -1, 0, 0, 3, 0, 0, 0.5f));

		txt = Classes.loadTxtFile("txt/" + GameGlobals.langDir + "/shopItems.txt");
		RcmFile itemsFile = Classes.loadRCMFile("data/shopItems.dat", 0);
		
		int r = 0;
		int s = 0;
		int p = 0;
		int i = 1;
		
		while (i <= itemsFile.getFloat("shopItems::i", 0, 0))
		{
			TShopItem temp = new TShopItem().init();
			temp.id = (int)itemsFile.getFloat("shopItems::item" + String.valueOf(i) + "::id", 0, 0);
			// The resource id is the number left after stripping the item image path prefix and
			// ".png". Any other path shape makes parseInt throw.
			temp.resId = Integer.parseInt(StdLang.replace(StdLang.replace
					(itemsFile.getString("shopItems::item" +
			String.valueOf(i) + "::img", 0), 
			"gfx/gui/magicShop/items/item-", ""), ".png", "").trim());
			
			temp.price = (int)itemsFile.getFloat("shopItems::item" + String.valueOf(i) + "::cena", 0, 0);
			temp.pwrId = itemsFile.getString("shopItems::item" + String.valueOf(i) + "::pwrId", 0);
			temp.towerLevel = (int)itemsFile.getFloat("shopItems::item" + String.valueOf(i) + "::merlinLvl", 0, 0);
			
			temp.title = Classes.readTxtData(txt, 
					(int)itemsFile.getFloat("shopItems::item" + String.valueOf(i) + "::title", 0, 0));
			
			temp.descryption = Classes.readTxtData(txt, 
					(int)itemsFile.getFloat("shopItems::item" + String.valueOf(i) + "::opis", 0, 0));
			
			// Two columns per page and two rows per page, so four items per page. Items 1–4 get
			// page 0, columns 0–1, rows 0–1; item 5 starts page 1 at column 2.
			temp.column = p*2 + s;
			temp.row = r;
			temp.page = p;
			
			
			items.addLast(temp);
	
			if (s < 1)
				s++;
			else
			{
				r++;
				s = 0;
			}			
			
			if (r > 1)
			{
				r = 0;
				s = 0;
				p++;
			}
			
			i++;
		}
		
		return 0;
	}
	
	@Override
	public final int draw(boolean fadeing)
	{
		Graphics.drawImage(background, 0, 0, 0);
		
		Graphics.drawImage(GlobalResources.rShop.panel[0], 0, 0, 0);
		Graphics.drawImage(GlobalResources.rShop.panel[1], 512, 0, 0);
		Graphics.drawImage(GlobalResources.rShop.panel[2], 1024, 0, 0);
		
		Functions.setImageFont(FontManager.rFont.font[4]);
		Graphics.setColor(68, 47, 28);
		Functions.drawText(text[6], (int)(512 - Functions.textWidth(text[6])/2.0f), 37, 0);
		
		Graphics.setColor(238, 204, 139);
		Functions.setImageFont(FontManager.rFont.font[1]);
		
		// Tower level 0 shows two lines; levels 1–3 show one line, centred on x = 129.
		switch (towerLevel)
		{
		case 0:
			Functions.drawText(text[14], 
				(int)(129-Functions.textWidth(text[14])/2.0f),
				22, 1);
			
			Functions.drawText(text[19], 
					(int)(129-Functions.textWidth(text[19])/2.0f),
					41, 1);
			
			break;
			
		case 1:
			Functions.drawText(text[15], 
				(int)(129-Functions.textWidth(text[15])/2.0f),
				32, 1);
			break;
			
		case 2:
			Functions.drawText(text[16], 
				(int)(129-Functions.textWidth(text[16])/2.0f),
				32, 1);
			break;
			
		case 3:
			Functions.drawText(text[17], 
				(int)(129-Functions.textWidth(text[17])/2.0f),
				32, 1);
			break;
		}
		
		Functions.setImageFont(FontManager.rFont.font[1]);
		Functions.drawText(String.valueOf(GameGlobals.profileManager.profile.resource[0]), 890, 30, 1);
		Graphics.setColor(255,255,255);
		
		ShopItemEnumerator enumerator = items.objectEnumerator();
		
		while (enumerator.hasNext())
		{
			TShopItem temp = enumerator.nextObject();
			temp.draw((int)tx);
		}
		
		gui.draw();
		
		GameGlobals.tutorial.draw();
		
		drawBars();
		drawWindows();
		
		GameGlobals.awardsManager.draw();
		
		return 0;
	}
	
	public final int canBuyWildCard()
	{
		if (GameGlobals.profileManager.profile.wilds.count() < SolitaireGame.MAX_WILD_CARDS)
			return 1;
		else
			return 0;
	}
	
	public final int canBuyJocker()
	{
		if (GameGlobals.profileManager.profile.jockers.count() < SolitaireGame.MAX_JOCKERS)
			return 1;
		else
			return 0;
	}
	
	/**
	 * A button counts only while no slide is running (tx == dTx) and its y is between 50 and 974.
	 */
	public final int buttonInViewport(float ay)
	{
		if (ay >= 50 && ay <= 974 && tx == dTx)
			return 1;
		
		return 0;
	}
	
	public final int addFreeWildCard()
	{
		int card = 0;
		card = selectProperWildCard();				
		GameGlobals.profileManager.profile.wilds.addFirst(card);
		
		GameGlobals.showWildCardWindow.card = card;
		addWindow(GameGlobals.showWildCardWindow);
		
		return 0;
	}
	
	public final int buyItem(int itemId, int cost)
	{
		if (itemId == 1)
		{
			int card = 0;
			card = selectProperWildCard();
			
			GameGlobals.profileManager.profile.wilds.addFirst(card);
			GameGlobals.showWildCardWindow.card = card;
			addWindow(GameGlobals.showWildCardWindow);
			
		} else	if (itemId == 24)
		{			
			// A joker is stored as card 14, outside the 1..13 wild range, so the same card window
			// can show it.
			GameGlobals.profileManager.profile.jockers.addLast(14);						
			GameGlobals.showWildCardWindow.card = 14;
			addWindow(GameGlobals.showWildCardWindow);
			
		} else
		{
			GameGlobals.profileManager.profile.shopItems.addLast(itemId);

		}
		
		GameGlobals.profileManager.profile.resource[0] -= cost;
		BBMonkeyGame.FlurryLogEventWithParam("shop - bought powerup " + String.valueOf(itemId), 
				"level", String.valueOf(GameGlobals.profileManager.profile.actLevelId));
		
		return 0;
	}
	
	public final int slideRight()
	{
		// A new slide is ignored until the current one has finished, so page and dTx never get out
		// of step.
		if (tx == dTx)
		if (page != 0)
		{			
			// One page step is two item widths plus two gaps plus adw.
			dTx -= TShopItem.w * 2 + TShopItem.vs * 2 + TShopItem.adw;
			page--;
		}
		
		return 0;
	}
	
	public final int slideLeft()
	{
		// The upper bound comes from the fixed pages value, not from how many items setup loaded.
		if (tx == dTx)
		if (page != pages - 1)
		{
			dTx += TShopItem.w * 2 + TShopItem.vs * 2 + TShopItem.adw;
			page++;			
		}
		
		return 0;
	}
	
	@Override
	public final int update(boolean fadeing)
	{
		// tx eases toward dTx each frame. The slide ends once tx equals dTx exactly.
		tx = Functions.updatePer(tx, dTx, 50, -1);
		
		// The arrow buttons switch to state 0 at the first and last page.
		if (page == 0)
			gui.getItem(40).setState(0, 1);
		else
			gui.getItem(40).setState(1, 1);
		
		if (page == pages - 1)
			gui.getItem(39).setState(0, 1);
		else
			gui.getItem(39).setState(1, 1);
		
		ShopItemEnumerator enumerator = items.objectEnumerator();
		
		while (enumerator.hasNext())
		{
			TShopItem temp = enumerator.nextObject();
			temp.update(fadeing);
		}
		
		if (!fadeing)
		{
			GameGlobals.awardsManager.update();
			
			GameGlobals.tutorial.update(GameGlobals.profileManager.profile.actLevelId, 0);
			updateWindows();
			
			if (windowsCount() == 0)
			{
				gui.update();
				
				// While a tutorial tip is showing, clicks are discarded.
				if (gui.clickedId != 0 && GameGlobals.tutorial.actTip != null)
					gui.clear();
				else
				{
					switch (gui.clickedId)
					{
					case 7:
						GameGlobals.kingdom.dontPrepareRes = 1;
						GameGlobals.control.setScreen("KINGDOM", 0);
						break;	
						
					case 40:
						slideRight();
						break;		
						
					case 39:
						slideLeft();
						break;
							
					case 72:
						GameGlobals.buyGoldScreen.backScreen = "SHOP";
						GameGlobals.control.setScreen("BUY_GOLD_SCREEN", 0);
						break;		
					}
					
					if (gui.clickedId != 0)
						gui.clear();
					
					// cheat keys '0'..'3' set the tower level
					if (GameGlobals.cheatsMode != 0)
					{
						if (Input.keyHit(48) != 0)
							towerLevel = 0;
						
						if (Input.keyHit(49) != 0)
							towerLevel = 1;
						
						if (Input.keyHit(50) != 0)
							towerLevel = 2;
						
						if (Input.keyHit(51) != 0)
							towerLevel = 3;
					}
				}
			}
			else
				gui.clear();
		}
		
		return 0;
	}
	
	public final TShopItem getItem(int itemid)
	{			
		ShopItemEnumerator enumerator = items.objectEnumerator();
		
		while (enumerator.hasNext())
		{
			TShopItem temp = enumerator.nextObject();
			if (temp.id == itemid)
			{
				return temp;				
			}
		}
			
		return null;
	}

	@Override
	public final int prepare()
	{
		background = Graphics.loadImage("gfx/backgrounds/shop.jpg", 1, Image.defaultFlags);	
		gui.clear();
		removeAllWindows();
		
		towerLevel = GameGlobals.kingdom.getMerlinsTowerLevel();
		
		// dontResetSlide keeps the current page for one entry only and is cleared straight after.
		if (dontResetSlide == 0)
		{
			tx = 0;
			dTx = 0;
			page = 0;
		}
		
		dontResetSlide = 0;
		
		GameGlobals.tutorial.clear();
		
		if (GameGlobals.profileManager.profile.firstShopEnter != 0)
		{
			GameGlobals.profileManager.profile.firstShopEnter = 0;
			// Item id 1 must exist in the loaded data, otherwise getItem returns null here.
			getItem(1).forceFree = 1; //get first wildcard free
		} else
			getItem(1).forceFree = 0;
		
		return 0;
	}
	
	@Override
	public final int free()
	{
		background.discard();
		background = null;
		
		GameGlobals.tutorial.clear();
		
		return 0;
	}
}
