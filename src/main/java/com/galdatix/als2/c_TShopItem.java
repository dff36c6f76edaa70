/*
 * Models one shop entry on a scrolling grid of shop items. m_TShopItem_new builds a small GUI with
 * three buttons: 64 is the buy button, 66 claims a free wild card, and 65 is a toggle. p_Update
 * sets those buttons' states and a coloured status text from the profile and shop, then handles
 * clicks. p_Draw4 places the buttons and draws the scroll, icon, price, title, description and
 * status. p_Draw4 reads the m_text and colour fields that p_Update last set, and every price shown
 * or charged goes through p_Price.
 */
package com.galdatix.als2;

class c_TShopItem extends Object{
	/**
	 * Matched against the profile's owned shop items; ids 1, 17 and 24 also get special handling
	 * below.
	 */
	int m_id;
	c_TSimpleGui m_gui;
	/**
	 * Index into g_rShop.m_item for the icon drawn on the scroll.
	 */
	int m_resId;
	int m_price;
	String m_pwrId;
	/**
	 * Minimum shop tower level; while the shop's level is lower, the item is locked.
	 */
	int m_towerLevel;
	String m_title;
	String m_descryption;
	/**
	 * Grid column, row and page; p_Draw4 combines them with the static layout values to get the
	 * on-screen position.
	 */
	int m_c;
	int m_r;
	int m_p;
	float m_x;
	float m_y;
	/**
	 * Index into the shop text table for the status line, or -1 for none; m_cr, m_cg and m_cb hold
	 * its colour.
	 */
	int m_text;
	int m_cr;
	int m_cg;
	int m_cb;
	/**
	 * When nonzero, the free-claim button 66 replaces buy button 64; p_Update accepts this only
	 * for item 1.
	 */
	int m_forceFree;
	public c_TShopItem() {
		this.m_id=0;
		this.m_gui=null;
		this.m_resId=0;
		this.m_price=0;
		this.m_pwrId="";
		this.m_towerLevel=0;
		this.m_title="";
		this.m_descryption="";
		this.m_c=0;
		this.m_r=0;
		this.m_p=0;
		this.m_x=0.0f;
		this.m_y=0.0f;
		this.m_text=0;
		this.m_cr=0;
		this.m_cg=0;
		this.m_cb=0;
		this.m_forceFree=0;
	}
	public final c_TShopItem m_TShopItem_new() {
		m_gui=(new c_TSimpleGui().m_TSimpleGui_new());
		// Toggle button 65 starts hidden; p_Update shows it only for item 17 once owned. All
		// buttons start at -200,-200 until p_Draw4 positions them.
		m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(65,-200,-200,"",bb_MGlobalResources.g_rShop,5,0,0.4f,0.1f,null,-1,0.0f,0.0f,3,0,0));
		m_gui.p_GetItem(65).p_SetState(0,0);
		String t_1=GameGlobals.g_langDir;
		// For the "de" language directory, the two labelled buttons get different values for the
		// argument after the colour (2 and 1) instead of 3.
		if(t_1.compareTo("de")==0){
			m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(64,-200,-200,GameGlobals.g_shop.text[1],bb_MGlobalResources.g_rShop,1,1,0.4f,0.1f,new c_TColor().m_TColor_new(251,248,171),2,0.0f,0.0f,3,1,0));
			m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(66,-200,-200,GameGlobals.g_shop.text[21],bb_MGlobalResources.g_rShop,1,1,0.4f,0.1f,new c_TColor().m_TColor_new(251,248,171),1,0.0f,0.0f,3,1,0));
		}else{
			m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(64,-200,-200,GameGlobals.g_shop.text[1],bb_MGlobalResources.g_rShop,1,1,0.4f,0.1f,new c_TColor().m_TColor_new(251,248,171),3,0.0f,0.0f,3,1,0));
			m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(66,-200,-200,GameGlobals.g_shop.text[21],bb_MGlobalResources.g_rShop,1,1,0.4f,0.1f,new c_TColor().m_TColor_new(251,248,171),3,0.0f,0.0f,3,1,0));
		}
		return this;
	}
	// Items 1 and 24 cost half once shop item 3 is owned
	public final int p_Price(){
		int t_p=m_price;
		if(m_id==1 || m_id==24){
			if(GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(3)){
				// Integer division truncates, so a price of 75 becomes 37.
				t_p=m_price/2;
			}
		}
		return t_p;
	}
	public final int p_Draw4(int t_stx){
		// x = sx + c*(w+vs) - stx + p*adw. For example, sx=50, c=2, w=300, vs=20, p=0 and stx=0
		// give 50+640 = 690; a larger scroll offset stx moves every item left.
		m_x=(c_TShopItem.m_sx+(float)(m_c)*c_TShopItem.m_w+(float)(m_c)*c_TShopItem.m_vs)-(float)(t_stx)+(float)(m_p)*c_TShopItem.m_adw;
		m_y=c_TShopItem.m_sy+(float)(m_r)*c_TShopItem.m_h+(float)(m_r)*c_TShopItem.m_hs;
		// Skip items far outside the screen
		if(m_x<-700.0f || m_x>1024.0f+700.0f){
		}else{
			// Buttons 64 and 66 share one spot; p_Update never leaves both enabled.
			bb_std_lang.as(c_TSimpleButton.class, m_gui.p_GetItem(64)).m_x=m_x+96.0f+207.0f;
			bb_std_lang.as(c_TSimpleButton.class, m_gui.p_GetItem(64)).m_y=m_y+110.0f+125.0f;
			bb_std_lang.as(c_TSimpleButton.class, m_gui.p_GetItem(66)).m_x=m_x+96.0f+207.0f;
			bb_std_lang.as(c_TSimpleButton.class, m_gui.p_GetItem(66)).m_y=m_y+110.0f+125.0f;
			bb_std_lang.as(c_TSimpleButton.class, m_gui.p_GetItem(65)).m_x=m_x+110.0f+125.0f;
			bb_std_lang.as(c_TSimpleButton.class, m_gui.p_GetItem(65)).m_y=m_y+60.0f+125.0f;
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rShop.m_scroll,m_x,m_y,0);
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rShop.m_item[m_resId],m_x+108.0f,m_y+125.0f,0);
			bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[2]);
			bb_graphics.g_SetColor(251.0f,248.0f,171.0f);
			// The price gets a space thousands separator and is centred on x+114 by subtracting
			// half its measured width.
			bb_functions.g__DrawText(bb_functions.g_ThousandSeparator(String.valueOf(p_Price())," "),(int)(m_x+114.0f-(float)(bb_functions.g__TextWidth(bb_functions.g_ThousandSeparator(String.valueOf(p_Price())," ")))/2.0f),(int)(m_y+228.0f),0);
			bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[2]);
			bb_graphics.g_SetColor(68.0f,47.0f,28.0f);
			// The title's drawn height, t_h, sets where the description starts, 15 pixels below
			// the title.
			int t_h=bb_functions.g_drawSpecText(m_title,(int)(m_x+188.0f),(int)(m_y+53.0f),230.0f,"CENTER",-1.0f,null,7,0);
			bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[1]);
			bb_functions.g_drawSpecText(m_descryption,(int)(m_x+191.0f),(int)(m_y+53.0f+(float)(t_h)+15.0f),230.0f,"CENTER",-1.0f,null,5,0);
			if(m_text!=-1){
				bb_graphics.g_SetColor((float)(m_cr),(float)(m_cg),(float)(m_cb));
				// The status text is measured first so that it is vertically centred on y+245.
				t_h=bb_functions.g_countSpecText(GameGlobals.g_shop.text[m_text],(int)(m_x+191.0f),0,230.0f,"CENTER",-1.0f,null,5);
				bb_functions.g_drawSpecText(GameGlobals.g_shop.text[m_text],(int)(m_x+191.0f),(int)(m_y+245.0f-(float)(t_h/2)),230.0f,"CENTER",-1.0f,null,5,0);
			}
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			m_gui.p_Draw2();
			// Label text[20] sits 30 pixels to the right of the toggle; item 17 also shows a tick
			// while card highlighting is on.
			if(m_gui.p_GetItem(65).m_active!=0){
				bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[1]);
				bb_graphics.g_SetColor(68.0f,47.0f,28.0f);
				bb_functions.g__DrawText(GameGlobals.g_shop.text[20],(int)(m_gui.p_GetItem(65).m_x+30.0f),(int)(m_gui.p_GetItem(65).m_y-(float)(bb_functions.g__TextHeight(GameGlobals.g_shop.text[20]))/2.0f),0);
				bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
				if(m_id==17 && GameGlobals.g_profileManager.m_profile.m_highlightPlayableCards!=0){
					bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rShop.m_tick,bb_std_lang.as(c_TSimpleButton.class, m_gui.p_GetItem(65)).m_x,bb_std_lang.as(c_TSimpleButton.class, m_gui.p_GetItem(65)).m_y-9.0f,0.0f,bb_std_lang.as(c_TSimpleButton.class, m_gui.p_GetItem(65)).p_GetScale(),bb_std_lang.as(c_TSimpleButton.class, m_gui.p_GetItem(65)).p_GetScale(),0);
				}
			}
		}
		return 0;
	}
	public final int p_Update(boolean t_fadeing){
		// Each frame starts from an enabled buy button, no status text and red colour; the checks
		// below may disable the button and pick a text.
		m_gui.p_GetItem(64).p_SetState(1,1);
		m_text=-1;
		m_cr=200;
		m_cg=0;
		m_cb=0;
		// An owned item shows text 18 in green and cannot be bought again.
		if(GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(m_id)){
			m_gui.p_GetItem(64).p_SetState(0,0);
			m_text=18;
			m_cr=0;
			m_cg=150;
			m_cb=0;
		}else{
			if(m_towerLevel>GameGlobals.g_shop.towerLevel){
				m_gui.p_GetItem(64).p_SetState(0,0);
				// The lock text follows the required level; level 2 selects text 10. The colour
				// stays red.
				m_text=m_towerLevel+8;
			}else{
				if(m_id==1){
					// Wild card (item 1) and joker (item 24) are blocked with texts 12 and 13 when
					// the shop refuses another.
					if(GameGlobals.g_shop.p_CanBuyWildCard()==0){
						m_gui.p_GetItem(64).p_SetState(0,0);
						m_text=12;
					}else{
						if(p_Price()>GameGlobals.g_profileManager.m_profile.m_resource[0]){
						}
					}
				}else{
					if(m_id==24){
						if(GameGlobals.g_shop.p_CanBuyJocker()==0){
							m_gui.p_GetItem(64).p_SetState(0,0);
							m_text=13;
						}else{
							if(p_Price()>GameGlobals.g_profileManager.m_profile.m_resource[0]){
							}
						}
					}else{
						if(p_Price()>GameGlobals.g_profileManager.m_profile.m_resource[0]){
						}
					}
				}
			}
		}
		// Only item 17 turns the toggle on, and only once it is owned.
		if(m_id==17){
			if(GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(m_id)){
				m_gui.p_GetItem(65).p_SetState(1,1);
			}
		}
		// Any item other than 1 marked free raises an error. The buy button is then replaced by
		// button 66, and the status text is cleared.
		if(m_forceFree!=0){
			if(m_id!=1){
				bb_std_lang.error("shop free item error");
			}
			m_gui.p_GetItem(64).p_SetState(0,0);
			m_gui.p_GetItem(66).p_SetState(1,1);
			m_text=-1;
		}else{
			m_gui.p_GetItem(66).p_SetState(0,0);
		}
		// Clicks are processed only while the shop is not fading.
		if(!t_fadeing){
			// The GUI updates only when the buy button's x is in the viewport; otherwise any
			// pending click is cleared.
			if(GameGlobals.g_shop.p_ButtonInViewport(bb_std_lang.as(c_TSimpleButton.class, m_gui.p_GetItem(64)).m_x)!=0){
				m_gui.p_Update2();
			}else{
				m_gui.p_Clear();
			}
			// While a tutorial tip is active, clicks are dropped unless this is item 1 and the tip
			// has id 50.
			if(m_gui.m_clickedId!=0 && GameGlobals.g_tutorial.m_actTip!=null && (m_id!=1 || GameGlobals.g_tutorial.m_actTip.m_id!=50)){
				m_gui.p_Clear();
			}else{
				int t_2=m_gui.m_clickedId;
				if(t_2==66){
					GameGlobals.g_shop.p_AddFreeWildCard();
					m_gui.p_GetItem(66).p_SetState(1,1);
					m_forceFree=0;
				}else{
					if(t_2==64){
						// With too little gold, this opens the buy-gold window with the shortfall
						// instead of buying. A price of 500 against 320 gold gives a difference of
						// 180.
						if(p_Price()>GameGlobals.g_profileManager.m_profile.m_resource[0]){
							GameGlobals.g_buyGoldWindow.m_difference=p_Price()-GameGlobals.g_profileManager.m_profile.m_resource[0];
							GameGlobals.g_buyGoldWindow.m_itemName=m_title;
							GameGlobals.g_shop.p_AddWindow(GameGlobals.g_buyGoldWindow);
						}else{
							GameGlobals.g_shop.p_BuyItem(m_id,p_Price());
						}
					}else{
						if(t_2==65){
							// Button 65 flips the profile's highlight flag between 0 and 1 for
							// item 17.
							if(m_id==17){
								if(GameGlobals.g_profileManager.m_profile.m_highlightPlayableCards!=0){
									GameGlobals.g_profileManager.m_profile.m_highlightPlayableCards=0;
								}else{
									GameGlobals.g_profileManager.m_profile.m_highlightPlayableCards=1;
								}
							}
						}
					}
				}
				// The click is cleared after handling, so the next frame does not repeat it.
				if(m_gui.m_clickedId!=0){
					m_gui.p_Clear();
				}
			}
		}
		return 0;
	}
	/**
	 * Layout values shared by every shop item and read by p_Draw4: page offset, cell height and
	 * spacing, grid origin, and column spacing and width.
	 */
	static float m_adw;
	static float m_h;
	static float m_hs;
	static float m_sx;
	static float m_sy;
	static float m_vs;
	static float m_w;
}
