/*
 * Shows a popup in the solitaire game that sells a wild card (button 60) or a jocker (button 61)
 * for the profile's resource[0] balance. It also has a close button (59) and a button (72) that
 * opens the buy-gold screen. p_Setup builds the buttons and loads 13 text lines. p_Prepare reads
 * the prices and enables or disables the buttons. p_Update2 acts on clicks and p_Draw2 renders the
 * panel, the two price columns and the balance. A bought card is kept in m_card, updated and drawn
 * by this window until p_Free drops it.
 */
package com.galdatix.als2;

class c_TBuyWildCardWindow extends c_TWindow {
	c_TSimpleGui m_gui = (new c_TSimpleGui().m_TSimpleGui_new());
	String[] m_txt = bb_std_lang.stringArray(13);
	/**
	 * Nonzero only while the active tutorial tip has id 21; the wild card is then given without a
	 * price check or deduction.
	 */
	int m_tutorialWildCard = 0;
	/**
	 * Both price strings are rebuilt in p_Prepare as m_txt[3], a space, then the price.
	 */
	String m_wildPriceString = "";
	String m_jockerPriceString = "";
	c_TCard m_card = null;
	int m_jockerPrice = 0;
	int m_wildPrice = 0;

	public final c_TBuyWildCardWindow m_TBuyWildCardWindow_new() {
		super.m_TWindow_new();
		return this;
	}

	@Override
	public final int p_Setup() {
		// Replaces the gui each setup; buttons 60 and 61 sit at x 412 and 612, the same centres
		// used for the two text columns in p_Draw2, and button 72 starts at x 0 because p_Draw2
		// moves it every frame.
		m_gui = (new c_TSimpleGui().m_TSimpleGui_new());
		m_gui.p_Add((new c_TSimpleButton().m_TSimpleButton_new(59, 325, 495, "",
				bb_MGlobalResources.g_rGlobal, 1, 1, 0.4f, 0.1f, null, -1,
				0.0f, 0.0f, 3, 0, 0)));
		m_gui.p_Add((new c_TSimpleButton().m_TSimpleButton_new(60, 412, 373,
				"", bb_MGlobalResources.g_rSolitaire, 6, 1, 0.4f, 0.1f, null,
				-1, 0.0f, 0.0f, 3, 0, 0)));
		m_gui.p_Add((new c_TSimpleButton().m_TSimpleButton_new(61, 612, 373,
				"", bb_MGlobalResources.g_rSolitaire, 7, 1, 0.4f, 0.1f, null,
				-1, 0.0f, 0.0f, 3, 0, 0)));
		m_gui.p_Add((new c_TSimpleButton().m_TSimpleButton_new(72, 0, 514, "",
				bb_MGlobalResources.g_rSolitaire, 0, 1, 0.4f, 0.1f, null, -1,
				0.0f, 0.0f, 3, 0, 1)));
		bb_std_lang.as(c_TSimpleButton.class, m_gui.p_GetItem(72)).m_adX = 20.0f;
		bb_std_lang.as(c_TSimpleButton.class, m_gui.p_GetItem(72)).m_adY = 20.0f;
		m_aSpeed = 0.03f;
		c_TTxtFile t_file = bb_classes.g_loadTxtFile("txt/" + GameGlobals.g_langDir + "/buyWildCards.txt");
		// The text file's lines are 1-based, so slot t_i takes line t_i + 1 and the loop fills all
		// 13 slots.
		for (int t_i = 0; t_i <= 12; t_i = t_i + 1) {
			m_txt[t_i] = bb_classes.g_readTxtData(t_file, t_i + 1);
		}
		return 0;
	}

	@Override
	public final int p_Draw2() {
		bb_graphics.g_PushMatrix();
		// With m_dAlpha 1 the panel slides instead of fading: offset = -600 * (sin((180*(1-alpha)
		// - 90) degrees) + 1) / 2, so alpha 1 gives sin(-90) = -1 and offset 0, alpha 0.5 gives
		// -300, and alpha 0 gives -600, fully raised.
		if (m_dAlpha == 1.0f) {
			bb_graphics.g_Translate(0.0f, -600.0f * (((float) (Math
					.sin((180.0f * (1 - m_alpha) - 90.0f) * bb_std_lang.D2R)) + 1) * 0.5f));
		}
		if (m_dAlpha == 0.0f) {
			bb_graphics.g_SetAlpha(m_alpha);
		}
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rGlobal.m_panelPopUp,
				512.0f, 384.0f, 0);
		bb_graphics.g_SetColor(68.0f, 47.0f, 28.0f);
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[2]);
		// Text is centred by subtracting half its width from a centre x: 512 for the title, 412
		// and 612 for the wild and jocker columns.
		bb_functions.g__DrawText(m_txt[0], (int) (512.0f - bb_functions
				.g__TextWidth(m_txt[0]) / 2.0f), 248, 0);
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[1]);
		bb_functions.g__DrawText(m_txt[1], (int) (412.0f - bb_functions
				.g__TextWidth(m_txt[1]) / 2.0f), 286, 0);
		bb_functions.g__DrawText(m_txt[2], (int) (612.0f - bb_functions
				.g__TextWidth(m_txt[2]) / 2.0f), 286, 0);
		// The wild column shows m_txt[8] whenever the fan cannot take a wild, even in the
		// tutorial; otherwise it shows the tutorial label or the price.
		if (GameGlobals.g_solitaireGame.m_wildsFan.p_CanTakeWild() != 0) {
			if (m_tutorialWildCard != 0) {
				bb_functions.g__DrawText(m_txt[12], (int) (412.0f - bb_functions
						.g__TextWidth(m_txt[12]) / 2.0f), 450, 0);
			} else {
				bb_functions.g__DrawText(
						m_wildPriceString,
						(int) (412.0f - bb_functions
								.g__TextWidth(m_wildPriceString) / 2.0f), 450, 0);
				bb_graphics.g_SetColor(68.0f, 47.0f, 28.0f);
			}
		} else {
			bb_functions.g__DrawText(m_txt[8], (int) (412.0f - bb_functions
					.g__TextWidth(m_txt[8]) / 2.0f), 450, 0);
		}
		if (GameGlobals.g_solitaireGame.m_wildsFan.p_CanTakeJocker() != 0) {
			bb_functions.g__DrawText(
					m_jockerPriceString,
					(int) (612.0f - bb_functions
							.g__TextWidth(m_jockerPriceString) / 2.0f), 450, 0);
			bb_graphics.g_SetColor(68.0f, 47.0f, 28.0f);
		} else {
			bb_functions.g__DrawText(m_txt[8], (int) (612.0f - bb_functions
					.g__TextWidth(m_txt[8]) / 2.0f), 450, 0);
		}
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[2]);
		float t_width = 0.0f;
		// t_width is always 0 here, so the balance text, a 10 pixel gap and half the icon width
		// are centred on 512 together; e.g. text 200 and icon 60 wide give t_x = 512 - (200 + 10 +
		// 30) / 2 = 392.
		float t_x = 512.0f - (t_width + (bb_functions
				.g__TextWidth(m_txt[11]
						+ " "
						+ String.valueOf(GameGlobals.g_profileManager.m_profile.m_resource[0]))
				+ 10.0f + bb_functions
				.g_ImageWidth(bb_MGlobalResources.g_rSolitaire.m_lsRes[0]) / 2.0f)) / 2.0f;
		float t_y = 500.0f;
		bb_functions.g__DrawText(
				m_txt[11]
						+ " "
						+ String.valueOf(GameGlobals.g_profileManager.m_profile.m_resource[0]),
				(int) t_x,
				(int) (t_y
						- bb_functions
								.g__TextHeight(m_txt[11]
										+ " "
										+ String.valueOf(GameGlobals.g_profileManager.m_profile.m_resource[0]))
						/ 2.0f + 5.0f), 0);
		// Moves t_x past the text and the gap; in the example above 392 + 210 = 602, so the icon's
		// centre goes at 602 + 60/4 = 617.
		t_x = t_x
				+ (bb_functions
						.g__TextWidth(m_txt[11]
								+ " "
								+ String.valueOf(GameGlobals.g_profileManager.m_profile.m_resource[0])) + 10.0f);
		// Resets the colour to white so the icon is not tinted brown.
		bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
		bb_graphics.g_DrawImage2(
				bb_MGlobalResources.g_rSolitaire.m_lsRes[0],
				bb_MGlobalResources.g_rSolitaire.m_lsRes[0].p_Width() / 4 + t_x,
				t_y, 0.0f, 0.8f, 0.8f, 0);
		// The gold button follows the balance, 18 pixels right of the icon's x, and is recomputed
		// each frame because the balance width changes.
		bb_std_lang.as(c_TSimpleButton.class, m_gui.p_GetItem(72)).m_x = bb_MGlobalResources.g_rSolitaire.m_lsRes[0]
				.p_Width() / 4 + t_x + 18.0f;
		// The gui is drawn inside the pushed matrix so it slides with the panel; the bought card
		// is drawn after the pop and alpha reset, so it is not moved or faded.
		m_gui.p_Draw2();
		bb_graphics.g_PopMatrix();
		bb_graphics.g_SetAlpha(1.0f);
		if (m_card != null) {
			m_card.p_Draw2();
		}
		return 0;
	}

	@Override
	public final int p_Update2() {
		GameGlobals.g_tutorial.p_Update3(GameGlobals.g_solitaireGame.levelId, 0);
		if (m_card != null) {
			m_card.p_Update2();
		}
		// Clicks are read only while p_UpdateFade returns 0.
		if (p_UpdateFade() == 0) {
			m_gui.p_Update2();
			if (m_gui.m_clickedId == 59) {
				GameGlobals.g_solitaireGame.state = 2;
				p_Close();
			}
			if (m_gui.m_clickedId == 61) {
				// Equal balance and price is enough; the card is added at the jocker column's
				// position before the price is deducted.
				if (m_jockerPrice <= GameGlobals.g_profileManager.m_profile.m_resource[0]) {
					GameGlobals.g_solitaireGame.state = 2;
					p_Close();
					m_card = GameGlobals.g_solitaireGame.m_wildsFan.p_AddJockerFromShop(
							612.0f, 368.0f);
					GameGlobals.g_profileManager.m_profile.m_resource[0] = GameGlobals.g_profileManager.m_profile.m_resource[0]
							- m_jockerPrice;
					BBMonkeyGame.FlurryLogEvent("game - bought jocker");
				} else {
					// Passes the shortfall, e.g. price 50 with balance 30 gives 20, and the item
					// title to the gold window before opening it.
					GameGlobals.g_buyGoldWindow.m_difference = m_jockerPrice
							- GameGlobals.g_profileManager.m_profile.m_resource[0];
					GameGlobals.g_buyGoldWindow.m_itemName = m_txt[2];
					GameGlobals.g_solitaireGame.p_AddWindow(GameGlobals.g_buyGoldWindow);
					p_Close();
				}
			}
			if (m_gui.m_clickedId == 60) {
				// The tutorial path skips the balance check and deduction and passes 10 instead of
				// 0 as the third argument.
				if (m_tutorialWildCard != 0) {
					GameGlobals.g_solitaireGame.state = 2;
					p_Close();
					m_card = GameGlobals.g_solitaireGame.m_wildsFan
							.p_AddWildCardFromShop(412.0f, 368.0f, 10);
				} else {
					if (m_wildPrice <= GameGlobals.g_profileManager.m_profile.m_resource[0]) {
						GameGlobals.g_solitaireGame.state = 2;
						p_Close();
						m_card = GameGlobals.g_solitaireGame.m_wildsFan
								.p_AddWildCardFromShop(412.0f, 368.0f, 0);
						GameGlobals.g_profileManager.m_profile.m_resource[0] = GameGlobals.g_profileManager.m_profile.m_resource[0]
								- m_wildPrice;
						BBMonkeyGame.FlurryLogEvent("game - bought wild card");
					} else {
						GameGlobals.g_buyGoldWindow.m_difference = m_wildPrice
								- GameGlobals.g_profileManager.m_profile.m_resource[0];
						GameGlobals.g_buyGoldWindow.m_itemName = m_txt[1];
						GameGlobals.g_solitaireGame
								.p_AddWindow(GameGlobals.g_buyGoldWindow);
						p_Close();
					}
				}
			}
			if (m_gui.m_clickedId == 72) {
				// The return screen is set and the profile status saved before the screen switch.
				GameGlobals.g_buyGoldScreen.backScreen = "SOLITAIRE_GAME";
				GameGlobals.g_profileManager.saveStatus(0);
				GameGlobals.g_control.p_SetScreen("BUY_GOLD_SCREEN", 0);
			}
			if (m_gui.m_clickedId != 0) {
				m_gui.p_Clear();
			}
		}
		return 0;
	}

	@Override
	public final int p_Prepare() {
		super.p_Prepare();
		m_gui.p_Clear();
		// Prices come from shop items 1 and 24 each time the window is prepared, so the labels
		// match the current shop.
		m_wildPrice = GameGlobals.g_shop.p_GetItem(1).p_Price();
		m_jockerPrice = GameGlobals.g_shop.p_GetItem(24).p_Price();
		m_wildPriceString = m_txt[3] + " " + String.valueOf(m_wildPrice);
		m_jockerPriceString = m_txt[3] + " " + String.valueOf(m_jockerPrice);
		// State 1 when the fan can take a wild card, otherwise 0.
		if (GameGlobals.g_solitaireGame.m_wildsFan.p_CanTakeWild() != 0) {
			m_gui.p_GetItem(60).p_SetState(1, 1);
		} else {
			m_gui.p_GetItem(60).p_SetState(0, 1);
		}
		if (GameGlobals.g_solitaireGame.m_wildsFan.p_CanTakeJocker() != 0) {
			m_gui.p_GetItem(61).p_SetState(1, 1);
		} else {
			m_gui.p_GetItem(61).p_SetState(0, 1);
		}
		// Reset first so an earlier tutorial state does not carry over.
		m_tutorialWildCard = 0;
		if (GameGlobals.g_tutorial.m_actTip != null) {
			if (GameGlobals.g_tutorial.m_actTip.m_id == 21) {
				m_tutorialWildCard = 1;
			}
		}
		// Re-enables the wild card button for the tutorial even when the fan check above disabled
		// it.
		if (m_tutorialWildCard != 0) {
			m_gui.p_GetItem(60).p_SetState(1, 1);
		}
		return 0;
	}

	@Override
	public final int p_Free() {
		// Drops the bought card so p_Draw2 and p_Update2 stop drawing and updating it.
		m_card = null;
		return 0;
	}
}
