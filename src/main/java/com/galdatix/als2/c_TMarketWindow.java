/*
 * Runs a market window that trades the profile's resource 0 against resource 1 or resource 2.
 * Setup loads the title and body text and builds twelve trade buttons, a close button (7) and a
 * button (72) that opens the gold purchase screen. On each Update2, every trade button gets state
 * 0 or 1 depending on whether the profile can cover its cost. Once the fade has finished, a click
 * queues a staggered batch of c_TResourceChanger objects that fly between the resource counters.
 * Draw2 renders the panel, the text, the three counts, the buttons and then those changers.
 */
package com.galdatix.als2;

class c_TMarketWindow extends c_TWindow{

	/**
	 * Indexed by resource number: the points sit just below the three counts Draw2 prints at y
	 * 124, 295 and 532, and are used as the start and end points of the changers.
	 */
	Dimension[] m_resDim = new Dimension[3];
	String[] m_text = bb_std_lang.stringArray(2);  // m_text[0] - название окна, m_text[1] - текст
	c_TSimpleGui m_gui = new c_TSimpleGui().m_TSimpleGui_new();
	c_List47 m_changers = new c_List47().m_List_new();
	/**
	 * Units of resource 0 that trade for one unit of resource 1 or 2; the button thresholds and
	 * changer amounts both scale with it.
	 */
	int m_ratio = 5;

	public final c_TMarketWindow m_TMarketWindow_new(){
		super.m_TWindow_new();
		m_resDim[0] = new Dimension().init2(261, 136, 0);
		m_resDim[1] = new Dimension().init2(261, 314, 0);
		m_resDim[2] = new Dimension().init2(261, 545, 0);
		return this;
	}

	@Override
	public final int p_Setup(){
		c_TTxtFile oTxt = bb_classes.g_loadTxtFile("txt/" + GameGlobals.g_langDir + "/market.txt");
		m_text[0] = bb_classes.g_readTxtData(oTxt, 1);
		m_text[1] = bb_classes.g_readTxtData(oTxt, 4);
		m_gui = new c_TSimpleGui().m_TSimpleGui_new();
		// The row at y 465 has ids 47-49, which give up resource 1, and ids 50-52, which give up
		// resource 0 for resource 1, in lots of 10, 100 and 500.
		m_gui.p_Add(new c_TSimpleStateButton().m_TSimpleStateButton_new(47, 267, 465, "", bb_MGlobalResources.g_rKingdom, 5, 11, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		m_gui.p_Add(new c_TSimpleStateButton().m_TSimpleStateButton_new(48, 364, 465, "", bb_MGlobalResources.g_rKingdom, 6, 12, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		m_gui.p_Add(new c_TSimpleStateButton().m_TSimpleStateButton_new(49, 462, 465, "", bb_MGlobalResources.g_rKingdom, 7, 13, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		m_gui.p_Add(new c_TSimpleStateButton().m_TSimpleStateButton_new(50, 566, 465, "", bb_MGlobalResources.g_rKingdom, 8, 14, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		m_gui.p_Add(new c_TSimpleStateButton().m_TSimpleStateButton_new(51, 659, 465, "", bb_MGlobalResources.g_rKingdom, 9, 15, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		m_gui.p_Add(new c_TSimpleStateButton().m_TSimpleStateButton_new(52, 755, 465, "", bb_MGlobalResources.g_rKingdom, 10, 16, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		// The row at y 704 mirrors it with resource 2: ids 41-43 give up resource 2, and ids 44-46
		// give up resource 0 for resource 2.
		m_gui.p_Add(new c_TSimpleStateButton().m_TSimpleStateButton_new(41, 267, 704, "", bb_MGlobalResources.g_rKingdom, 5, 11, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		m_gui.p_Add(new c_TSimpleStateButton().m_TSimpleStateButton_new(42, 364, 704, "", bb_MGlobalResources.g_rKingdom, 6, 12, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		m_gui.p_Add(new c_TSimpleStateButton().m_TSimpleStateButton_new(43, 462, 704, "", bb_MGlobalResources.g_rKingdom, 7, 13, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		m_gui.p_Add(new c_TSimpleStateButton().m_TSimpleStateButton_new(44, 566, 704, "", bb_MGlobalResources.g_rKingdom, 8, 14, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		m_gui.p_Add(new c_TSimpleStateButton().m_TSimpleStateButton_new(45, 659, 704, "", bb_MGlobalResources.g_rKingdom, 9, 15, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		m_gui.p_Add(new c_TSimpleStateButton().m_TSimpleStateButton_new(46, 755, 704, "", bb_MGlobalResources.g_rKingdom, 10, 16, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));

		m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(7, 975, 725, "", bb_MGlobalResources.g_rKingdom, 17, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		m_gui.p_Add(new c_TSimpleStateButton2().m_TSimpleStateButton2_new(72, 297, 174, "", bb_MGlobalResources.g_rKingdom, 22, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0, 0.5f));
		m_aSpeed = 0.03f;
		return 0;
	}

	@Override
	public final int p_Draw2(){
		bb_graphics.g_SetAlpha(m_alpha);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rKingdom.m_marketPanel, 512.0f, 384.0f, 0);
		// название окна
		bb_graphics.g_SetColor(68.0f, 47.0f, 28.0f);
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[4]);
		// The title is centred on x 512 by moving its left edge back by half its width.
		bb_functions.g__DrawText(m_text[0], (int)(512.0f - bb_functions.g__TextWidth(m_text[0]) / 2.0f), 40, 0);
		// текст
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[1]);
		bb_functions.g_drawSpecText(m_text[1], 505, 163, 260.0f, "CENTER", -1.0f, null, 7, 0);
		// 3 цифры
		bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[4]);
		bb_functions.g__DrawText(String.valueOf(GameGlobals.g_profileManager.m_profile.m_resource[0]), 336, 124, 1);
		bb_functions.g__DrawText(String.valueOf(GameGlobals.g_profileManager.m_profile.m_resource[1]), 336, 295, 1);
		bb_functions.g__DrawText(String.valueOf(GameGlobals.g_profileManager.m_profile.m_resource[2]), 336, 532, 1);
		m_gui.p_Draw2();
		bb_graphics.g_SetAlpha(1.0f);
		// The changers are drawn after alpha is reset to 1, so they are not dimmed by the window
		// fade.
		c_Enumerator51 it = m_changers.p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_TResourceChanger i = it.p_NextObject();
			i.p_Draw2();
		}
		return 0;
	}

	@Override
	public final int p_Update2(){
		GameGlobals.g_tutorial.p_Update3(GameGlobals.g_profileManager.m_profile.m_actLevelId, 1);
		// With m_ratio 5, buttons 44 and 50 need 50 of resource 0, 45 and 51 need 500, and 46 and
		// 52 need 2500; the resource 1 and 2 buttons need 10, 100 or 500 of that resource.
		if(GameGlobals.g_profileManager.m_profile.m_resource[0] < m_ratio * 10){
			m_gui.p_GetItem(44).p_SetState(0, 1);
		}else{
			m_gui.p_GetItem(44).p_SetState(1, 1);
		}
		if(GameGlobals.g_profileManager.m_profile.m_resource[0] < m_ratio * 100){
			m_gui.p_GetItem(45).p_SetState(0, 1);
		}else{
			m_gui.p_GetItem(45).p_SetState(1, 1);
		}
		if(GameGlobals.g_profileManager.m_profile.m_resource[0] < m_ratio * 500){
			m_gui.p_GetItem(46).p_SetState(0, 1);
		}else{
			m_gui.p_GetItem(46).p_SetState(1, 1);
		}
		if(GameGlobals.g_profileManager.m_profile.m_resource[0] < m_ratio * 10){
			m_gui.p_GetItem(50).p_SetState(0, 1);
		}else{
			m_gui.p_GetItem(50).p_SetState(1, 1);
		}
		if(GameGlobals.g_profileManager.m_profile.m_resource[0] < m_ratio * 100){
			m_gui.p_GetItem(51).p_SetState(0, 1);
		}else{
			m_gui.p_GetItem(51).p_SetState(1, 1);
		}
		if(GameGlobals.g_profileManager.m_profile.m_resource[0] < m_ratio * 500){
			m_gui.p_GetItem(52).p_SetState(0, 1);
		}else{
			m_gui.p_GetItem(52).p_SetState(1, 1);
		}
		if(GameGlobals.g_profileManager.m_profile.m_resource[2] < 10){
			m_gui.p_GetItem(41).p_SetState(0, 1);
		}else{
			m_gui.p_GetItem(41).p_SetState(1, 1);
		}
		if(GameGlobals.g_profileManager.m_profile.m_resource[2] < 100){
			m_gui.p_GetItem(42).p_SetState(0, 1);
		}else{
			m_gui.p_GetItem(42).p_SetState(1, 1);
		}
		if(GameGlobals.g_profileManager.m_profile.m_resource[2] < 500){
			m_gui.p_GetItem(43).p_SetState(0, 1);
		}else{
			m_gui.p_GetItem(43).p_SetState(1, 1);
		}

		if(GameGlobals.g_profileManager.m_profile.m_resource[1] < 10){
			m_gui.p_GetItem(47).p_SetState(0, 1);
		}else{
			m_gui.p_GetItem(47).p_SetState(1, 1);
		}
		if(GameGlobals.g_profileManager.m_profile.m_resource[1] < 100){
			m_gui.p_GetItem(48).p_SetState(0, 1);
		}else{
			m_gui.p_GetItem(48).p_SetState(1, 1);
		}
		if(GameGlobals.g_profileManager.m_profile.m_resource[1] < 500){
			m_gui.p_GetItem(49).p_SetState(0, 1);
		}else{
			m_gui.p_GetItem(49).p_SetState(1, 1);
		}
		// Clicks and changers are handled only while p_UpdateFade returns 0; during a fade, only
		// the button states are refreshed.
		if(p_UpdateFade() == 0){
			// The GUI is polled only when no changers are left, so a new trade cannot start until
			// the previous batch has finished.
			if(m_changers.p_Count() == 0){
				m_gui.p_Update2();
			}
			switch(m_gui.m_clickedId){
				case 7:
					p_Close();
					break;
				case 41:
					// A click counts as one transaction, however many changers it queues.
					GameGlobals.g_profileManager.m_profile.m_marketTransactions++;
					for(int i = 0; i <= 4; i = i + 1){
						// Five changers of 2 units each, staggered by 0, 100, ... 400, add up to
						// 10 of resource 2 for 5 × 10 = 50 of resource 0; the ids 42 and 43
						// branches do the same with 10 × 10 and 20 × 25. No resource is changed
						// here, so the transfer is left to the changers.
						m_changers.p_AddLast47(new c_TResourceChanger().m_TResourceChanger_new(2, 0, 2, m_ratio * 2, m_resDim[2].m_x, m_resDim[2].m_y, m_resDim[0].m_x, m_resDim[0].m_y, i * 100));
					}
					break;
				case 42:
					GameGlobals.g_profileManager.m_profile.m_marketTransactions++;
					for(int i2 = 0; i2 <= 9; i2 = i2 + 1){
						m_changers.p_AddLast47(new c_TResourceChanger().m_TResourceChanger_new(2, 0, 10, m_ratio * 10, m_resDim[2].m_x, m_resDim[2].m_y, m_resDim[0].m_x, m_resDim[0].m_y, i2 * 100));
					}
					break;
				case 43:
					GameGlobals.g_profileManager.m_profile.m_marketTransactions++;
					for(int i3 = 0; i3 <= 19; i3 = i3 + 1){
						m_changers.p_AddLast47(new c_TResourceChanger().m_TResourceChanger_new(2, 0, 25, m_ratio * 25, m_resDim[2].m_x, m_resDim[2].m_y, m_resDim[0].m_x, m_resDim[0].m_y, i3 * 100));
					}
					break;
				case 44:
					GameGlobals.g_profileManager.m_profile.m_marketTransactions++;
					for(int i4 = 0; i4 <= 4; i4 = i4 + 1){
						// The reverse direction swaps the amounts and the end points: 5 changers
						// of 10 units of resource 0 (50 in all) yield 10 of resource 2, which
						// matches the threshold for button 44.
						m_changers.p_AddLast47(new c_TResourceChanger().m_TResourceChanger_new(0, 2, m_ratio * 2, 2, m_resDim[0].m_x, m_resDim[0].m_y, m_resDim[2].m_x, m_resDim[2].m_y, i4 * 100));
					}
					break;
				case 45:
					GameGlobals.g_profileManager.m_profile.m_marketTransactions++;
					for(int i5 = 0; i5 <= 9; i5 = i5 + 1){
						m_changers.p_AddLast47(new c_TResourceChanger().m_TResourceChanger_new(0, 2, m_ratio * 10, 10, m_resDim[0].m_x, m_resDim[0].m_y, m_resDim[2].m_x, m_resDim[2].m_y, i5 * 100));
					}
					break;
				case 46:
					GameGlobals.g_profileManager.m_profile.m_marketTransactions++;
					for(int i6 = 0; i6 <= 19; i6 = i6 + 1){
						m_changers.p_AddLast47(new c_TResourceChanger().m_TResourceChanger_new(0, 2, m_ratio * 25, 25, m_resDim[0].m_x, m_resDim[0].m_y, m_resDim[2].m_x, m_resDim[2].m_y, i6 * 100));
					}
					break;
				case 47:
					GameGlobals.g_profileManager.m_profile.m_marketTransactions++;
					for(int i7 = 0; i7 <= 4; i7 = i7 + 1){
						m_changers.p_AddLast47(new c_TResourceChanger().m_TResourceChanger_new(1, 0, 2, m_ratio * 2, m_resDim[1].m_x, m_resDim[1].m_y, m_resDim[0].m_x, m_resDim[0].m_y, i7 * 100));
					}
					break;
				case 48:
					GameGlobals.g_profileManager.m_profile.m_marketTransactions++;
					for(int i8 = 0; i8 <= 9; i8 = i8 + 1){
						m_changers.p_AddLast47(new c_TResourceChanger().m_TResourceChanger_new(1, 0, 10, m_ratio * 10, m_resDim[1].m_x, m_resDim[1].m_y, m_resDim[0].m_x, m_resDim[0].m_y, i8 * 100));
					}
					break;
				case 49:
					GameGlobals.g_profileManager.m_profile.m_marketTransactions++;
					for(int i9 = 0; i9 <= 19; i9 = i9 + 1){
						m_changers.p_AddLast47(new c_TResourceChanger().m_TResourceChanger_new(1, 0, 25, m_ratio * 25, m_resDim[1].m_x, m_resDim[1].m_y, m_resDim[0].m_x, m_resDim[0].m_y, i9 * 100));
					}
					break;
				case 50:
					GameGlobals.g_profileManager.m_profile.m_marketTransactions++;
					for(int i10 = 0; i10 <= 4; i10 = i10 + 1){
						m_changers.p_AddLast47(new c_TResourceChanger().m_TResourceChanger_new(0, 1, m_ratio * 2, 2, m_resDim[0].m_x, m_resDim[0].m_y, m_resDim[1].m_x, m_resDim[1].m_y, i10 * 100));
					}
					break;
				case 51:
					GameGlobals.g_profileManager.m_profile.m_marketTransactions++;
					for(int i11 = 0; i11 <= 9; i11 = i11 + 1){
						m_changers.p_AddLast47(new c_TResourceChanger().m_TResourceChanger_new(0, 1, m_ratio * 10, 10, m_resDim[0].m_x, m_resDim[0].m_y, m_resDim[1].m_x, m_resDim[1].m_y, i11 * 100));
					}
					break;
				case 52:
					GameGlobals.g_profileManager.m_profile.m_marketTransactions++;
					for(int i12 = 0; i12 <= 19; i12 = i12 + 1){
						m_changers.p_AddLast47(new c_TResourceChanger().m_TResourceChanger_new(0, 1, m_ratio * 25, 25, m_resDim[0].m_x, m_resDim[0].m_y, m_resDim[1].m_x, m_resDim[1].m_y, i12 * 100));
					}
					break;
				case 72:
					// The gold purchase screen is told to return to KINGDOM before the switch
					// happens.
					GameGlobals.g_buyGoldScreen.backScreen = "KINGDOM";
					GameGlobals.g_control.p_SetScreen("BUY_GOLD_SCREEN", 0);
					break;
			}
			// Clearing after any handled click stops the same id from being acted on again in the
			// next frame.
			if(m_gui.m_clickedId != 0){
				m_gui.p_Clear();
			}
			// Each changer is advanced, and it is dropped from the list as soon as it reports
			// m_stop; once the list is empty, the GUI is polled again.
			c_Enumerator51 it = m_changers.p_ObjectEnumerator();
			while(it.p_HasNext()){
				c_TResourceChanger i = it.p_NextObject();
				i.p_Update2();
				if(i.m_stop != 0){
					m_changers.p_Remove11(i);
				}
			}
		}
		return 0;
	}

	@Override
	public final int p_Prepare(){
		super.p_Prepare();
		// Clearing when the window is prepared discards any click left over from the last time it
		// was open.
		m_gui.p_Clear();
		return 0;
	}
}
