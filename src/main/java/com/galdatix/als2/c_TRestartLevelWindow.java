/*
 * Confirmation popup with two buttons. Button 20 dismisses it and sets the solitaire game state to
 * 2. Button 19 stores m_gameMode in the profile and switches to the FLOW_RESTART screen. The popup
 * slides horizontally with the fade in p_Draw2, and input is handled only once p_UpdateFade
 * returns 0.
 */
package com.galdatix.als2;

class c_TRestartLevelWindow extends c_TWindow {
	String m_text = "";
	c_TSimpleGui m_gui = new c_TSimpleGui().m_TSimpleGui_new();
	int m_gameMode = 0;
	public final c_TRestartLevelWindow m_TRestartLevelWindow_new(){
		super.m_TWindow_new();
		return this;
	}
	@Override
	public final int p_Setup(){
		c_TTxtFile t_txt=bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/settings.txt");
		// Entry 18 of the language's settings.txt is the message.
		m_text=bb_classes.g_readTxtData(t_txt,18);
		m_gui=new c_TSimpleGui().m_TSimpleGui_new();
		m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(19,690,500,"",bb_MGlobalResources.g_rGlobal,0,1,0.4f,0.1f,null,-1,0.0f,0.0f,3,0,0));
		m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(20,337,500,"",bb_MGlobalResources.g_rGlobal,1,1,0.4f,0.1f,null,-1,0.0f,0.0f,3,0,0));
		m_aSpeed=0.03f;
		return 0;
	}
	@Override
	public final int p_Draw2(){
		float t_offsetX=0.0f;
		bb_graphics.g_PushMatrix();
		if(m_dAlpha==1.0f){
			// The sign depends on m_dAlpha, so the panel is offset left or right by 1024 pixels
			// scaled by Sin90(1-m_alpha).
			t_offsetX=-1024.0f*bb_functions.g_Sin90(1.0f-m_alpha);
		}else{
			t_offsetX=1024.0f*bb_functions.g_Sin90(1.0f-m_alpha);
		}
		bb_graphics.g_Translate(t_offsetX,0.0f);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rGlobal.m_panelPopUp,512.0f,384.0f,0);
		bb_graphics.g_SetColor(68.0f,47.0f,28.0f);
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[3]);
		// The measured height centres the text block vertically around y 364 (384 less 20).
		int t_height=bb_functions.g_countSpecText(m_text,320,0,380.0f,"CENTER",-1.0f,null,10);
		bb_functions.g_drawSpecText(m_text,322,384-t_height/2-20,380.0f,"CENTER",-1.0f,null,10,0);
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
				GameGlobals.g_solitaireGame.state=2;
				p_Close();
			}
			if(m_gui.m_clickedId==19){
				GameGlobals.g_profileManager.m_profile.m_gameMode=m_gameMode;
				GameGlobals.g_control.p_SetScreen("FLOW_RESTART",0);
				BBMonkeyGame.FlurryLogEvent("in game menu - change game mode");
			}
			// Clearing the clicked id stops the same click from acting again on the next update.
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
		return 0;
	}
}
