/*
 * Shows the reward earned from a rewarded video and grants it when the player presses the window's
 * single button. p_Prepare builds the message from m_reward and m_pouchCoins. p_Draw2 shows that
 * message under a picture picked by m_reward. Once p_UpdateFade returns 0, p_Update2 grants the
 * reward on a click of button 66 and closes the window. m_reward has to be set before the window
 * is added, because p_AddWindow calls p_Prepare right after pushing it.
 */
package com.galdatix.als2;

class c_TRewardedVideoSummaryWindow extends c_TWindow
{
	String[] m_text = bb_std_lang.stringArray(7);
	c_TSimpleGui m_gui = (new c_TSimpleGui().m_TSimpleGui_new());
	int m_reward = 0;
	String m_txt = "";
	int m_pouchCoins = 30;
	public final c_TRewardedVideoSummaryWindow m_TRewardedVideoSummaryWindow_new(){
		super.m_TWindow_new();
		return this;
	}
	@Override
	public final int p_Setup(){
		c_TTxtFile t_txt = bb_classes.g_loadTxtFile("txt/" + GameGlobals.g_langDir + "/rewardedVideo.txt");
		// Entry t_i + 4 of the language's text file goes into m_text[t_i], so entries 4 to 10 fill
		// slots 0 to 6.
		for(int t_i = 0;t_i<=6;t_i = t_i + 1){
			m_text[t_i] = bb_classes.g_readTxtData(t_txt,t_i + 4);
		}
		// Replaces the GUI made when the field was initialised, so the list holds just button 66,
		// labelled m_text[5].
		m_gui = (new c_TSimpleGui().m_TSimpleGui_new());
		m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(66,512,535,m_text[5],bb_MGlobalResources.g_rGlobal,17,1,0.4f,0.1f,new c_TColor().m_TColor_new(251,248,171),2,0.0f,0.0f,3,1,0));
		m_aSpeed = 0.03f;
		return 0;
	}
	@Override
	public final int p_Draw2(){
		// Worked numbers for the translation below: at m_alpha 1 the angle is -90 degrees, so the
		// offset is (-1 + 1) * 0.5 * -600 = 0; at m_alpha 0 it is (1 + 1) * 0.5 * -600 = -600.
		// PopMatrix at the end keeps the shift from reaching later drawing.
		bb_graphics.g_PushMatrix();
		// slide the panel in from above as the window fades in
		bb_graphics.g_Translate(0.0f,-600.0f * (((float)Math.sin((180.0f * (1.0f - m_alpha) - 90.0f) * bb_std_lang.D2R) + 1.0f) * 0.5f));
		bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rGlobal.m_panelSummary,512.0f,384.0f,0.0f,0.8f,0.8f,0);
		// m_reward has to be at least 1 here: reward 1 draws m_mystery[0] and reward 3 draws
		// m_mystery[2].
		bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rGlobal.m_mystery[m_reward - 1],512.0f,310.0f,0.0f,0.45f,0.45f,0);
		bb_graphics.g_SetColor(60.0f,38.0f,7.0f);
		bb_functions.g_SetImageFont2(2);
		bb_functions.g__DrawText(m_text[3],(int)(512.0f - (float)bb_functions.g__TextWidth(m_text[3]) / 2.0f),170,0);
		bb_graphics.g_SetColor(68.0f,47.0f,28.0f);
		bb_functions.g_countSpecText(m_txt,320,0,380.0f,"CENTER",-1.0f,null,10);
		bb_functions.g_drawSpecText(m_txt,322,400,380.0f,"CENTER",-1.0f,null,10,0);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		m_gui.p_Draw2();
		bb_graphics.g_PopMatrix();
		return 0;
	}
	@Override
	public final int p_Update2(){
		if(p_UpdateFade()==0){
			m_gui.p_Update2();
			// Reward 1 appends 14 to the profile's m_jockers list and plays sound 14. Reward 3
			// launches m_pouchCoins of resource 0. Any other value grants nothing, but the window
			// still closes.
			if(m_gui.m_clickedId==66){
				int t_rewardType = m_reward;
				if(t_rewardType==1){
					GameGlobals.g_profileManager.m_profile.m_jockers.p_AddLast19(14);
					GameGlobals.g_globalSound.p_PlayMySound(14,0,1);
				}else{
					if(t_rewardType==3){
						float t_gx = m_gui.p_GetItem(66).m_x;
						float t_gy = m_gui.p_GetItem(66).m_y;
						float t_x2 = 176.0f;
						float t_y2 = 25.0f;
						// The control point lies a random 0 to 50% of the way from the button to
						// (176, 25). For example, x 512 with a factor of 0.5 gives 512 + (176 -
						// 512) * 0.5 = 344.
						float t_mx = t_gx + (t_x2 - t_gx) * bb_random.g_Rnd2(0.0f,0.5f);
						float t_my = t_gy + (t_y2 - t_gy) * bb_random.g_Rnd2(0.0f,0.5f);
						GameGlobals.kingdom.m_emiters.p_AddLast12((new c_TResourceEmiter().m_TResourceEmiter_new(0,m_pouchCoins,(int)(t_gx),(int)(t_gy),(int)(t_x2),(int)(t_y2),(int)(t_mx),(int)(t_my))));
					}
				}
				p_Close();
			}
			// The GUI is cleared after any non-zero click, not only after button 66.
			if(m_gui.m_clickedId!=0){
				m_gui.p_Clear();
			}
		}
		return 0;
	}
	@Override
	public final int p_Prepare(){
		super.p_Prepare();
		m_gui.p_Clear();
		int t_rewardType = m_reward;
		// With the default 30 coins, reward 3 reads m_text[4] + " 30 " + m_text[6]. Rewards other
		// than 1 and 3 leave the message empty.
		if(t_rewardType==1){
			m_txt = m_text[4] + " " + m_text[0];
		}else{
			if(t_rewardType==3){
				m_txt = m_text[4] + " " + String.valueOf(m_pouchCoins) + " " + m_text[6];
			}else{
				m_txt = "";
			}
		}
		return 0;
	}
}
