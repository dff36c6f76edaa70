/*
 * Shop screen: loads the item catalogue from a data file into a paged grid, draws it with a
 * horizontal slide, and lets the player buy items and page through them. Setup reads the texts and
 * items and gives each item a page, column and row. Update eases tx toward dTx and handles button
 * clicks, while slideLeft and slideRight move dTx by one page width. Buying takes the cost from
 * resource 0 of the active profile and stores the item in wilds, jockers or shopItems depending on
 * its id. Prepare resets the slide, reads the tower level and decides whether item 1 is free on
 * this visit.
 */
package com.galdatix.als2;

class c_TShop extends c_TScreen
{
	c_TSimpleGui gui = null;
	ShopItemList items = null;
	
	/**
	 * 22 localized strings. Setup fills all of them from the shop text file.
	 */
	String[] text = bb_std_lang.stringArray(22);
	
	/**
	 * When non-zero, tx, dTx and page survive the next prepare.
	 */
	int dontResetSlide = 0;
	
	c_Image background = null;
	
	/**
	 * Chooses the heading that draw shows, from 0 to 3.
	 */
	int towerLevel = 0;
	
	/**
	 * tx is the offset actually passed to each item, and dTx is the target it eases toward.
	 */
	float tx = 0, dTx = 0;
	
	/**
	 * pages is fixed at 6 and sets the last page that slideLeft can reach.
	 */
	int page = 0, pages = 6;
	
	/**
	 * The gui and item list are created once here. Setup fills them.
	 */
	public final c_TShop m_TShop_new()
	{
		super.m_TScreen_new();
		
		m_id = "SHOP";
		
		gui = new c_TSimpleGui().m_TSimpleGui_new();
		items = new ShopItemList().init();
		
		return this;
	}
	
	/**
	 * Picks a wild card from 1..13 that the profile does not hold yet. Once all 13 are held, any
	 * card from 1..13 may be picked, so duplicates are possible.
	 */
	public final int selectProperWildCard()
	{
		// Wild card values run from 1 to 13.
		int len = 13;
		
		c_IntList cards = new c_IntList().m_IntList_new2();
		
		for (int i = 1; i <= len; i++)
			if (!GameGlobals.g_profileManager.m_profile.m_wilds.p_Contains(i))
				cards.p_AddLast19(i);
					
		if (cards.p_Count() == 0)
			return bb_functions.g_RandInt(1, 13);
		
		// Picks one of the missing cards. Holding 1 to 12, for example, always yields 13.
		return bb_functions.g_RandFrom(cards.toArray());
	}
	
	/**
	 * Returns 1 when every item except the wildcard (1) and joker (24) is in shopItems. Those two
	 * are never added there, because buyItem stores them in wilds and jockers instead. An empty
	 * item list also returns 1.
	 */
	public final int p_ChackAwardAllItemBought()
	{
		ShopItemEnumerator enumerator = items.objectEnumerator();
		
		while (enumerator.hasNext())
		{
			c_TShopItem temp = enumerator.nextObject();
			if (!GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(temp.m_id))
			if (temp.m_id != 24) //jocker
				if (temp.m_id != 1) //wildcard
					return 0;
		}
			
		return 1;
	}
	
	@Override
	public final int p_Setup()
	{
		c_TTxtFile txt = bb_classes.g_loadTxtFile("txt/" +
				GameGlobals.g_langDir + "/sklep.txt");
		// text[0..21] take entries 1 to 22 of the file.
		for (int i=0; i<=21; i++)
			text[i] = bb_classes.g_readTxtData(txt, i+1);

		// Update handles ids 7, 40, 39 and 72: back to the kingdom, previous page, next page, and
		// the buy-gold screen.
		gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(
			7, 975, 725, "", bb_MGlobalResources.g_rShop, 0, 1, 0.4f, 0.1f, null, -1, 0, 0, 3, 0, 0));
		
		gui.p_Add(new c_TSimpleStateButton2().m_TSimpleStateButton2_new(
			40, 30, 384, "", bb_MGlobalResources.g_rShop, 2, 1, 0.4f, 0.1f, null, -1, 0, 0, 3, 0, 0, 0.5f));
		
		gui.p_Add(new c_TSimpleStateButton2().m_TSimpleStateButton2_new(
				39, 994, 384, "", bb_MGlobalResources.g_rShop, 3, 1, 0.4f, 0.1f, null, -1, 0, 0, 3, 0, 0, 0.5f));
		
			gui.p_Add(new c_TSimpleStateButton2().m_TSimpleStateButton2_new(
				72, 994, 36, "", bb_MGlobalResources.g_rShop, 6, 1, 0.4f, 0.1f, null, -1, 0, 0, 3, 0, 0, 0.5f));

		txt = bb_classes.g_loadTxtFile("txt/" + GameGlobals.g_langDir + "/shopItems.txt");
		c_TRCMFile itemsFile = bb_classes.g_loadRCMFile("data/shopItems.dat", 0);
		
		int r = 0;
		int s = 0;
		int p = 0;
		int i = 1;
		
		// shopItems::i holds the item count, and items are numbered from 1.
		while (i <= itemsFile.p_getFloat("shopItems::i", 0, 0))
		{
			c_TShopItem temp = new c_TShopItem().m_TShopItem_new();
			temp.m_id = (int)itemsFile.p_getFloat("shopItems::item" + String.valueOf(i) + "::id", 0, 0);
			// The resource id is the number left after stripping the item image path prefix and
			// ".png". Any other path shape makes parseInt throw.
			temp.m_resId = Integer.parseInt(bb_std_lang.replace(bb_std_lang.replace
					(itemsFile.p_getString("shopItems::item" +
			String.valueOf(i) + "::img", 0), 
			"gfx/gui/magicShop/items/item-", ""), ".png", "").trim());
			
			// m_price is read from the cena key and m_towerLevel from the merlinLvl key.
			temp.m_price = (int)itemsFile.p_getFloat("shopItems::item" + String.valueOf(i) + "::cena", 0, 0);
			temp.m_pwrId = itemsFile.p_getString("shopItems::item" + String.valueOf(i) + "::pwrId", 0);
			temp.m_towerLevel = (int)itemsFile.p_getFloat("shopItems::item" + String.valueOf(i) + "::merlinLvl", 0, 0);
			
			// Title and description are stored as entry numbers into the language's item text
			// file.
			temp.m_title = bb_classes.g_readTxtData(txt, 
					(int)itemsFile.p_getFloat("shopItems::item" + String.valueOf(i) + "::title", 0, 0));
			
			temp.m_descryption = bb_classes.g_readTxtData(txt, 
					(int)itemsFile.p_getFloat("shopItems::item" + String.valueOf(i) + "::opis", 0, 0));
			
			// Two columns per page and two rows per page, so four items per page. Items 1–4 get
			// page 0, columns 0–1, rows 0–1; item 5 starts page 1 at column 2.
			temp.m_c = p*2 + s;
			temp.m_r = r;
			temp.m_p = p;
			
			
			items.addLast(temp);
	
			if (s < 1)
				s++;
			else
			{
				r++;
				s = 0;
			}			
			
			// After two rows the position wraps to the next page, so item 9 lands on page 2 with c
			// = 4 and r = 0.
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
	public final int p_Draw(boolean fadeing)
	{
		// Each layer draws over the one before: background, the three panel pieces, headings,
		// items, gui, tutorial, bars, windows, then awards.
		bb_graphics.g_DrawImage(background, 0, 0, 0);
		
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rShop.m_panel[0], 0, 0, 0);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rShop.m_panel[1], 512, 0, 0);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rShop.m_panel[2], 1024, 0, 0);
		
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[4]);
		bb_graphics.g_SetColor(68, 47, 28);
		bb_functions.g__DrawText(text[6], (int)(512 - bb_functions.g__TextWidth(text[6])/2.0f), 37, 0);
		
		bb_graphics.g_SetColor(238, 204, 139);
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[1]);
		
		// Tower level 0 shows two lines; levels 1–3 show one line, centred on x = 129.
		switch (towerLevel)
		{
		case 0:
			bb_functions.g__DrawText(text[14], 
				(int)(129-bb_functions.g__TextWidth(text[14])/2.0f),
				22, 1);
			
			bb_functions.g__DrawText(text[19], 
					(int)(129-bb_functions.g__TextWidth(text[19])/2.0f),
					41, 1);
			
			break;
			
		case 1:
			bb_functions.g__DrawText(text[15], 
				(int)(129-bb_functions.g__TextWidth(text[15])/2.0f),
				32, 1);
			break;
			
		case 2:
			bb_functions.g__DrawText(text[16], 
				(int)(129-bb_functions.g__TextWidth(text[16])/2.0f),
				32, 1);
			break;
			
		case 3:
			bb_functions.g__DrawText(text[17], 
				(int)(129-bb_functions.g__TextWidth(text[17])/2.0f),
				32, 1);
			break;
		}
		
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[1]);
		// Shows resource 0 of the active profile, the amount p_BuyItem takes the cost from.
		bb_functions.g__DrawText(String.valueOf(GameGlobals.g_profileManager.m_profile.m_resource[0]), 890, 30, 1);
		bb_graphics.g_SetColor(255,255,255);
		
		ShopItemEnumerator enumerator = items.objectEnumerator();
		
		while (enumerator.hasNext())
		{
			c_TShopItem temp = enumerator.nextObject();
			// Each item is drawn at the current slide offset, truncated to int.
			temp.p_Draw4((int)tx);
		}
		
		gui.p_Draw2();
		
		GameGlobals.g_tutorial.p_Draw2();
		
		p_DrawBars();
		p_DrawWindows();
		
		GameGlobals.awardsManager.draw();
		
		return 0;
	}
	
	/**
	 * Returns 1 while the profile holds fewer wild cards than the game-wide maximum.
	 */
	public final int p_CanBuyWildCard()
	{
		if (GameGlobals.g_profileManager.m_profile.m_wilds.p_Count() < bb_MSolitaireGame.g_MAX_WILD_CARDS)
			return 1;
		else
			return 0;
	}
	
	public final int p_CanBuyJocker()
	{
		if (GameGlobals.g_profileManager.m_profile.m_jockers.p_Count() < bb_MSolitaireGame.g_MAX_JOCKERS)
			return 1;
		else
			return 0;
	}
	
	/**
	 * A button counts only while no slide is running (tx == dTx) and its y is between 50 and 974.
	 */
	public final int p_ButtonInViewport(float ay)
	{
		if (ay >= 50 && ay <= 974 && tx == dTx)
			return 1;
		
		return 0;
	}
	
	/**
	 * Adds a wild card and shows it without touching any resource, unlike p_BuyItem.
	 */
	public final int p_AddFreeWildCard()
	{
		int card = 0;
		card = selectProperWildCard();				
		GameGlobals.g_profileManager.m_profile.m_wilds.addFirst(card);
		
		GameGlobals.g_showWildCardWindow.m_card = card;
		p_AddWindow(GameGlobals.g_showWildCardWindow);
		
		return 0;
	}
	
	public final int p_BuyItem(int itemId, int cost)
	{
		if (itemId == 1)
		{
			int card = 0;
			card = selectProperWildCard();
			
			// addFirst puts the new wild card at the front of the profile's list.
			GameGlobals.g_profileManager.m_profile.m_wilds.addFirst(card);
			GameGlobals.g_showWildCardWindow.m_card = card;
			p_AddWindow(GameGlobals.g_showWildCardWindow);
			
		} else	if (itemId == 24)
		{			
			// A joker is stored as card 14, outside the 1..13 wild range, so the same card window
			// can show it.
			GameGlobals.g_profileManager.m_profile.m_jockers.p_AddLast19(14);						
			GameGlobals.g_showWildCardWindow.m_card = 14;
			p_AddWindow(GameGlobals.g_showWildCardWindow);
			
		} else
		{
			GameGlobals.g_profileManager.m_profile.m_shopItems.p_AddLast19(itemId);

		}
		
		// The cost is taken from resource 0 for every item type, after the item is stored.
		GameGlobals.g_profileManager.m_profile.m_resource[0] -= cost;
		// Logs an event that names the item id, with the active level id as a parameter.
		BBMonkeyGame.FlurryLogEventWithParam("shop - bought powerup " + String.valueOf(itemId), 
				"level", String.valueOf(GameGlobals.g_profileManager.m_profile.m_actLevelId));
		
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
			dTx -= c_TShopItem.m_w * 2 + c_TShopItem.m_vs * 2 + c_TShopItem.m_adw;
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
			dTx += c_TShopItem.m_w * 2 + c_TShopItem.m_vs * 2 + c_TShopItem.m_adw;
			page++;			
		}
		
		return 0;
	}
	
	@Override
	public final int p_Update(boolean fadeing)
	{
		// tx eases toward dTx each frame. The slide ends once tx equals dTx exactly.
		tx = bb_functions.g_UpdatePer(tx, dTx, 50, -1);
		
		// The arrow buttons switch to state 0 at the first and last page.
		if (page == 0)
			gui.p_GetItem(40).p_SetState(0, 1);
		else
			gui.p_GetItem(40).p_SetState(1, 1);
		
		if (page == pages - 1)
			gui.p_GetItem(39).p_SetState(0, 1);
		else
			gui.p_GetItem(39).p_SetState(1, 1);
		
		ShopItemEnumerator enumerator = items.objectEnumerator();
		
		while (enumerator.hasNext())
		{
			c_TShopItem temp = enumerator.nextObject();
			// Items update even during a fade. Everything below waits until the fade ends.
			temp.p_Update(fadeing);
		}
		
		if (!fadeing)
		{
			GameGlobals.awardsManager.update();
			
			GameGlobals.g_tutorial.p_Update3(GameGlobals.g_profileManager.m_profile.m_actLevelId, 0);
			p_UpdateWindows();
			
			// While any window is open, the gui is not updated and any stored click is cleared.
			if (p_WindowsCount() == 0)
			{
				gui.p_Update2();
				
				// While a tutorial tip is showing, clicks are discarded.
				if (gui.m_clickedId != 0 && GameGlobals.g_tutorial.m_actTip != null)
					gui.p_Clear();
				else
				{
					switch (gui.m_clickedId)
					{
					case 7:
						// Flags the kingdom screen before switching to it.
						GameGlobals.kingdom.m_dontPrepareRes = 1;
						GameGlobals.g_control.p_SetScreen("KINGDOM", 0);
						break;	
						
					case 40:
						slideRight();
						break;		
						
					case 39:
						slideLeft();
						break;
							
					case 72:
						// Tells the buy-gold screen to come back to this screen.
						GameGlobals.g_buyGoldScreen.backScreen = "SHOP";
						GameGlobals.g_control.p_SetScreen("BUY_GOLD_SCREEN", 0);
						break;		
					}
					
					if (gui.m_clickedId != 0)
						gui.p_Clear();
					
					// cheat keys '0'..'3' set the tower level
					if (GameGlobals.g_cheatsMode != 0)
					{
						if (bb_input.g_KeyHit(48) != 0)
							towerLevel = 0;
						
						if (bb_input.g_KeyHit(49) != 0)
							towerLevel = 1;
						
						if (bb_input.g_KeyHit(50) != 0)
							towerLevel = 2;
						
						if (bb_input.g_KeyHit(51) != 0)
							towerLevel = 3;
					}
				}
			}
			else
				gui.p_Clear();
		}
		
		return 0;
	}
	
	public final c_TShopItem p_GetItem(int itemid)
	{			
		ShopItemEnumerator enumerator = items.objectEnumerator();
		
		while (enumerator.hasNext())
		{
			c_TShopItem temp = enumerator.nextObject();
			if (temp.m_id == itemid)
			{
				return temp;				
			}
		}
			
		return null;
	}

	@Override
	public final int p_Prepare()
	{
		// The background is loaded on every prepare and discarded in p_Free.
		background = bb_graphics.g_LoadImage("gfx/backgrounds/shop.jpg", 1, c_Image.m_DefaultFlags);	
		gui.p_Clear();
		p_RemoveAllWindows();
		
		towerLevel = GameGlobals.kingdom.p_GetMerlinsTowerLevel();
		
		// dontResetSlide keeps the current page for one entry only and is cleared straight after.
		if (dontResetSlide == 0)
		{
			tx = 0;
			dTx = 0;
			page = 0;
		}
		
		dontResetSlide = 0;
		
		// The tutorial is cleared both on entering and on leaving the screen.
		GameGlobals.g_tutorial.p_Clear();
		
		if (GameGlobals.g_profileManager.m_profile.m_firstShopEnter != 0)
		{
			GameGlobals.g_profileManager.m_profile.m_firstShopEnter = 0;
			// Item id 1 must exist in the loaded data, otherwise getItem returns null here.
			p_GetItem(1).m_forceFree = 1; //get first wildcard free
		} else
			p_GetItem(1).m_forceFree = 0;
		
		return 0;
	}
	
	@Override
	public final int p_Free()
	{
		background.p_Discard();
		background = null;
		
		GameGlobals.g_tutorial.p_Clear();
		
		return 0;
	}
}
