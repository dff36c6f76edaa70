/*
 * Represents one row of the gold-coin purchase list. A row holds a store product id, a coin count,
 * an icon and a free-coin bonus, places itself vertically by its list position, and owns a
 * one-button GUI with button id 64. p_UpdatePrice copies the store's price string in. p_Draw2
 * draws the row and sets the button's state from whether that price is known. p_Update2 forwards
 * input to the GUI; on a click it starts the purchase and puts coins plus bonus into the global
 * wait window.
 */
package com.galdatix.als2;

class c_TConsumableProduct
{
	String m_productId = "";
	int m_coins = 0;
	int m_ico = 0; // 1-based index into the coins icons
	int m_posOnList = 0;
	int m_gratis = 0; // 0 for no gratis, or positive for number of free coins

	float m_y = 120.0F;
	float m_x = 224.0F;

	c_TSimpleGui m_gui = new c_TSimpleGui().m_TSimpleGui_new();

	String m_price = "";

	public final c_TConsumableProduct m_TConsumableProduct_new(String productId, int coins, int ico, int posOnList, int gratis)
	{
		m_productId = productId;
		m_coins = coins;
		m_ico = ico;
		m_posOnList = posOnList;
		m_gratis = gratis;
				
		// Rows are 100 px apart from a base of 120. For example, posOnList 2 gives m_y 320, which
		// puts the button at (724, 373).
		m_y += (float)(m_posOnList * 100);
		
		// The German branch passes 2 instead of 3 for the argument after the text color; every
		// other button argument is the same.
		if (GameGlobals.g_langDir.compareTo("de") == 0)
		{
			m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(64, (int)(m_x+500.0F), (int)(m_y+53.0F),
				GameGlobals.g_buyGoldScreen.text[0],
				bb_MGlobalResources.g_rCommerce, 3, 1, 
				0.4F, 0.1F, new c_TColor().m_TColor_new(251,248,171), 2, 0.0F,0.0F, 3, 1, 0));
		}
		else
		{	
			m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(64, (int)(m_x+500.0F), (int)(m_y+53.0F),
				GameGlobals.g_buyGoldScreen.text[0],
				bb_MGlobalResources.g_rCommerce, 3, 1, 
				0.4F, 0.1F, new c_TColor().m_TColor_new(251,248,171), 3, 0.0F,0.0F, 3, 1, 0));
		}
		
		return this;
	}
	
	public final c_TConsumableProduct m_TConsumableProduct_new2()
	{
		return this;
	}
	
	public final int p_Draw2()
	{
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rCommerce.m_row,m_x,m_y,0);
		// m_ico is 1-based, so it must be at least 1 to index m_coinsIco.
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rCommerce.m_coinsIco[m_ico-1],m_x+75.0F,m_y+43.0F,0);
		
		// coins amount with shadow
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[4]);
		bb_graphics.g_SetColor(109,45,16);	
		// Both dark shadow passes and the final white pass center the number on m_x+75 by
		// subtracting half its width. The two dark copies sit one pixel down-right and one pixel
		// up-left.
		bb_functions.g__DrawText(String.valueOf(m_coins), (int)(m_x + 75.0F - (bb_functions.g__TextWidth(String.valueOf(m_coins)) / 2.0F) + 1.0F), (int)(m_y + 65.0F + 1.0F), 0);
		bb_functions.g__DrawText(String.valueOf(m_coins), (int)(m_x + 75.0F - (bb_functions.g__TextWidth(String.valueOf(m_coins)) / 2.0F) - 1.0F), (int)(m_y + 65.0F - 1.0F), 0);
		bb_graphics.g_SetColor(255,255,255);

		bb_functions.g__DrawText(String.valueOf(m_coins), (int)(m_x + 75.0F - (bb_functions.g__TextWidth(String.valueOf(m_coins)) / 2.0F)), (int)(m_y + 65.0F), 0);

		
		// m_price stays empty until p_UpdatePrice finds the product, so the button state shows
		// whether a price has arrived.
		if (m_price.compareTo("") != 0)
		{
			bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[3]);
			bb_graphics.g_SetColor(109,45,16);	
			// Right-aligns the price so it ends at m_x+420.
			bb_functions.g__DrawText(m_price, (int)(m_x + 420.0F - bb_functions.g__TextWidth(m_price)), (int)(m_y + 44.0F), 0);
			bb_graphics.g_SetColor(255,255,255);
						
			m_gui.p_GetItem(64).p_SetState(1, 1);
		}
		else
		{
			m_gui.p_GetItem(64).p_SetState(0, 1);
		}
		
		if (m_gratis > 0)
		{
			bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[2]);
			bb_graphics.g_SetColor(149,0,0);		
			bb_functions.g__DrawText("+"+String.valueOf(m_gratis), (int)(m_x + 180.0F - bb_functions.g__TextWidth("+"+String.valueOf(m_gratis)) / 2.0F + 15.0F), (int)(m_y + 39.0F), 0);
			bb_functions.g__DrawText(" "+GameGlobals.g_buyGoldScreen.text[2], (int)(m_x + 180.0F - bb_functions.g__TextWidth(" "+GameGlobals.g_buyGoldScreen.text[2]) / 2.0F + 15.0F), (int)(m_y + 59.0F), 0);
			bb_graphics.g_SetColor(255,255,255);
		}	
		
		m_gui.p_Draw2();

		return 0;
	}
	public final int p_UpdatePrice()
	{
		// When the store has no product for m_productId, m_price keeps its previous value.
		c_Product product = bb_MCommerce.g_store.p_GetProduct(m_productId);
		if (product != null)
		{
			m_price = product.p_Price();
		}
		
		return 0;
	}
	
	public final int p_Update2()
	{
		m_gui.p_Update2();
		
		if (m_gui.m_clickedId != 0)
		{
			// The purchase and the wait-window coin count are set before the GUI is cleared below.
			// For example, 100 coins with 20 gratis set the count to 120.
			bb_MCommerce.g_BuyProduct(GameGlobals.g_buyGoldScreen, m_productId);
			GameGlobals.g_waitWindow.coins = m_coins + m_gratis;
		}

			
		if (m_gui.m_clickedId != 0) 
		{
			m_gui.p_Clear();
		}
		return 0;
	}
}
