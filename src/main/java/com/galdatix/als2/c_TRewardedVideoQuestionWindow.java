/*
 * Offers an optional reward. p_Prepare picks reward 1 when g_Rand(0,100) is at most 10, otherwise
 * 2 or 3, and builds the message. Button 19 hands the reward to the rewarded video window and
 * opens it in the kingdom, while button 20 just closes. Input waits until p_UpdateFade returns 0.
 */
package com.galdatix.als2;

class c_TRewardedVideoQuestionWindow extends c_TWindow {
	String[] m_text = bb_std_lang.stringArray(6);
	c_TSimpleGui m_gui = new c_TSimpleGui().m_TSimpleGui_new();
	int m_reward = 0;
	String m_txt = "";
	public final c_TRewardedVideoQuestionWindow m_TRewardedVideoQuestionWindow_new(){
		super.m_TWindow_new();
		return this;
	}
	@Override
	public final int p_Setup(){
		c_TTxtFile t_txt=bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/rewardedVideo.txt");
		for(int t_i=0;t_i<=5;t_i=t_i+1){
			m_text[t_i]=bb_classes.g_readTxtData(t_txt,t_i+1);
		}
		m_gui=new c_TSimpleGui().m_TSimpleGui_new();
		m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(19,690,550,"",bb_MGlobalResources.g_rGlobal,0,1,0.4f,0.1f,null,-1,0.0f,0.0f,3,0,0));
		m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(20,337,550,"",bb_MGlobalResources.g_rGlobal,1,1,0.4f,0.1f,null,-1,0.0f,0.0f,3,0,0));
		m_aSpeed=0.03f;
		return 0;
	}
	@Override
	public final int p_Draw2(){
		bb_graphics.g_PushMatrix();
		// Eased vertical slide: m_alpha 1 gives sin(-90°) = -1 and offset 0, while m_alpha 0 gives
		// sin(90°) = 1 and offset -600, which moves the panel up.
		bb_graphics.g_Translate(0.0f,-600.0f*((float)(Math.sin((180.0f*(1.0f-m_alpha)-90.0f)*bb_std_lang.D2R))+1.0f)/2.0f);
		bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rGlobal.m_panelSummary,512.0f,384.0f,0.0f,0.8f,0.8f,0);
		// m_reward is 1 to 3, so this indexes m_mystery[0..2].
		bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rGlobal.m_mystery[m_reward-1],512.0f,310.0f,0.0f,0.45f,0.45f,0);
		bb_graphics.g_SetColor(60.0f,38.0f,7.0f);
		bb_functions.g_SetImageFont2(2);
		bb_functions.g__DrawText(m_text[0],(int)(512.0f-bb_functions.g__TextWidth(m_text[0])/2.0f),170,0);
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
			if(m_gui.m_clickedId==20){
				p_Close();
			}
			if(m_gui.m_clickedId==19){
				GameGlobals.g_rewardedVideoVirtualWindow.m_reward=m_reward;
				GameGlobals.kingdom.p_AddWindow(GameGlobals.g_rewardedVideoVirtualWindow);
				p_Close();
			}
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
		if(bb_functions.g_Rand(0.0f,100.0f)<=10){
			m_reward=1;
		}else{
			int[] t_req=new int[]{2,3};
			m_reward=bb_functions.g_RandFrom(t_req);
		}
		// Reward 1, 2 or 3 selects m_text[3], [4] or [5] between the fixed opening and closing
		// parts.
		m_txt=m_text[1]+" "+m_text[m_reward+2]+" "+m_text[2];
		return 0;
	}
}
