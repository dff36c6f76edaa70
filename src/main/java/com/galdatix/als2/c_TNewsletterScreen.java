/*
 * Newsletter sign-up screen with a name field, an email field and three buttons: sign up (69),
 * back (70), and 71, which sets the profile's m_newsletterDontShow before going back. p_Setup
 * builds the texts and GUI and must run before p_Prepare, which uses m_gui to reset the fields,
 * load the background and enable the keyboard. Each update blinks the caret, feeds typed keys into
 * the active field, switches fields on click and acts on the clicked button, but only while no
 * window is open. Sign-up passes the entered values to the shared newsletter helper with the wait
 * window as listener, so the wait window receives the result.
 */
package com.galdatix.als2;

class c_TNewsletterScreen extends c_TScreen{
	String[] m_text=bb_std_lang.stringArray(10);
	c_TSimpleGui m_gui=null;//:TSimpleGui
	c_Image m_background=null;//:Image
	String m_name="";//:String
	int m_activeField=0;//:Int
	int m_cursor=0;//:Int
	String m_email="";//:String
	int m_sended=0;//:Int
	float m_per=0.0f;//:Float
	int m_nameMaxLength=255;//:Int
	int m_emailMaxLength=255;//:Int
	/**
	 * Chooses the Back target: KINGDOM when non-zero, otherwise MAIN_MENU.
	 */
	int m_initFromGame=0;
	public final c_TNewsletterScreen m_TNewsletterScreen_new(){
		super.m_TScreen_new();
		m_id="NEWSLETTER_SCREEN";
		return this;
	}
	@Override
	public final int p_Setup(){
		c_TTxtFile t_txt=bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/Newsletter.txt");
		int t_i=0;
		while(t_i<=9){
			m_text[t_i]=bb_classes.g_readTxtData(t_txt,t_i+1);
			t_i=t_i+1;
		}
		m_text[1]=m_text[1]+" "+m_text[4];
		m_gui=(new c_TSimpleGui()).m_TSimpleGui_new();
		m_gui.p_Add((new c_TSimpleButton()).m_TSimpleButton_new(69,664,302,bb_classes.g_readTxtData(t_txt,7),null,-1,0,0.4f,0.1f,(new c_TColor()).m_TColor_new(68,47,28),2,0.0f,0.0f,3,0,0));
		m_gui.p_Add((new c_TSimpleButton()).m_TSimpleButton_new(70,378,302,bb_classes.g_readTxtData(t_txt,6),null,-1,0,0.4f,0.1f,(new c_TColor()).m_TColor_new(68,47,28),2,0.0f,0.0f,3,0,0));
		m_gui.p_Add((new c_TSimpleButton()).m_TSimpleButton_new(71,512,345,bb_classes.g_readTxtData(t_txt,8),null,-1,0,0.4f,0.1f,(new c_TColor()).m_TColor_new(68,47,28),1,0.0f,0.0f,3,0,0));
		return 0;
	}
	@Override
	public final int p_Draw(boolean t_fadeing){
		bb_graphics.g_DrawImage(m_background,0.0f,0.0f,0);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rCommerce.m_newsletter,512.0f,220.0f,0);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rCommerce.m_textbox,430.0f,180.0f,0);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rCommerce.m_textbox,430.0f,230.0f,0);
		m_gui.p_Draw2();
		bb_graphics.g_SetColor(60.0f,38.0f,7.0f);
		bb_functions.g_SetImageFont2(2);
		bb_functions.g__DrawText(m_text[0],(int)(512.0f-bb_functions.g__TextWidth(m_text[0])/2.0f),19,0);
		bb_functions.g_SetImageFont2(1);
		bb_functions.g_drawSpecText(m_text[1],316,84,394.0f,"CENTER",-1.0f,null,10,0);
		bb_functions.g__DrawText(m_text[2],(int)(420.0f-bb_functions.g__TextWidth(m_text[2])),186,0);
		bb_functions.g__DrawText(m_text[3],(int)(420.0f-bb_functions.g__TextWidth(m_text[3])),238,0);
		float t_offset=0.0f;
		// The scissor clips both fields to x 437 to 737.
		bb_autofit.g__SetScissor(437.0f,0.0f,300.0f,768.0f);
		// scroll the text left so its end stays visible in the box
		if(bb_functions.g__TextWidth(m_name)>205.0f){
			// For example, a name 250 wide gives an offset of 45, so the text starts at x 392 and
			// ends at 642, which is 437 plus 205.
			t_offset=bb_functions.g__TextWidth(m_name)-205.0f;
		}
		bb_functions.g__DrawText(m_name,(int)(437.0f-t_offset),187,0);
		// The caret shows only in the active field, on the visible half of the blink, and only
		// when no window is open. It sits 2 pixels past the end of the shifted text.
		if(m_activeField==1 && m_cursor!=0 && p_WindowsCount()==0){
			bb_graphics.g_DrawLine(437.0f-t_offset+bb_functions.g__TextWidth(m_name)+2.0f,186.0f,437.0f-t_offset+bb_functions.g__TextWidth(m_name)+2.0f,201.0f);
		}
		t_offset=0.0f;
		if(bb_functions.g__TextWidth(m_email)>205.0f){
			t_offset=bb_functions.g__TextWidth(m_email)-205.0f;
		}
		bb_functions.g__DrawText(m_email,(int)(437.0f-t_offset),238,0);
		if(m_activeField==2 && m_cursor!=0 && p_WindowsCount()==0){
			bb_graphics.g_DrawLine(437.0f-t_offset+bb_functions.g__TextWidth(m_email)+2.0f,237.0f,437.0f-t_offset+bb_functions.g__TextWidth(m_email)+2.0f,252.0f);
		}
		bb_autofit.g__ResetScissor();
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		p_DrawWindows();
		GameGlobals.g_particleEngine.p_Draw4(0);
		p_DrawBars();
		return 0;
	}
	// returns 1 when Enter is pressed in the e-mail field, else 0
	public final int p_UpdateKeyboard(){
		int t_key=bb_input.g_GetChar();
		// A value of 0 means no key is waiting. Escape (27) just disables the keyboard, Enter (13)
		// moves from name to email, and Backspace (8) removes the last character.
		if(t_key==0){
		}else{
			if(t_key==27){
				bb_input.g_DisableKeyboard();
			}else{
				if(t_key==13){
					if(m_activeField==1){
						m_activeField=2;
					}else{
						if(m_activeField==2){
							bb_input.g_DisableKeyboard();
							return 1;
						}
					}
				}else{
					if(t_key==8){
						if(m_activeField==1){
							m_name=bb_std_lang.slice(m_name,0,m_name.length()-1);
						}else{
							if(m_activeField==2){
								m_email=bb_std_lang.slice(m_email,0,m_email.length()-1);
							}
						}
					}else{
						// Any other code is appended as a char until the field reaches its max
						// length; extra keys are dropped.
						if(m_activeField==1){
							if(m_name.length()<m_nameMaxLength){
								m_name=m_name+String.valueOf((char)t_key);
							}
						}else{
							if(m_activeField==2){
								if(m_email.length()<m_emailMaxLength){
									m_email=m_email+String.valueOf((char)t_key);
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_SingUp2(){
		// The wait window is set to mode 4, pointed at this screen and passed as the listener, so
		// the helper's result code goes to it rather than to this screen.
		GameGlobals.g_waitWindow.m_mode=4;
		GameGlobals.g_waitWindow.screen=this;
		bb_newsletterHelper.g_NewsletterHelper().p_SingUp(m_name,m_email,"h",GameGlobals.g_waitWindow);
		p_AddWindow(GameGlobals.g_waitWindow);
		bb_input.g_DisableKeyboard();
		return 0;
	}
	@Override
	public final int p_Back(){
		if(m_initFromGame!=0){
			GameGlobals.g_control.p_SetScreen("KINGDOM",0);
		}else{
			GameGlobals.g_control.p_SetScreen("MAIN_MENU",0);
		}
		return 0;
	}
	@Override
	public final int p_Update(boolean t_fadeing){
		if(!t_fadeing){
			GameGlobals.g_particleEngine.p_Update2();
			p_UpdateWindows();
			// While any window is open, particles and windows still update, but the GUI is cleared
			// and keys, field clicks and buttons are not processed.
			if(p_WindowsCount()!=0){
				m_gui.p_Clear();
			}else{
				// A non-zero m_sended switches to KINGDOM once windows are closed, but the rest of
				// this update still runs.
				if(m_sended!=0){
					GameGlobals.g_control.p_SetScreen("KINGDOM",0);
				}
				// Each time m_per reaches 1 it resets and m_cursor toggles, which makes the caret
				// blink.
				m_per=bb_functions.g_UpdatePer(m_per,1.0f,bb_functions.g_TimeToPerStep(500,60.0f),-1.0f);
				if(m_per==1.0f){
					m_per=0.0f;
					if(m_cursor!=0){
						m_cursor=0;
					}else{
						m_cursor=1;
					}
				}
				p_UpdateKeyboard();
				if(GameGlobals.g_mouse.m_leftPressed!=0){
					// A click inside the name area (416,172,664,222) or the email area below it
					// (416,222,664,269) makes that field active and enables the keyboard again.
					if(GameGlobals.g_mouse.p_InRect2(416,172,664,222)!=0){
						m_activeField=1;
						bb_input.g_EnableKeyboard();
					}
					if(GameGlobals.g_mouse.p_InRect2(416,222,664,269)!=0){
						m_activeField=2;
						bb_input.g_EnableKeyboard();
					}
				}
				m_gui.p_Update2();
				int t_clickedId=m_gui.m_clickedId;
				if(t_clickedId==69){
					p_SingUp2();
				}else{
					if(t_clickedId==70){
						bb_input.g_DisableKeyboard();
						p_Back();
					}else{
						if(t_clickedId==71){
							bb_input.g_DisableKeyboard();
							GameGlobals.g_profileManager.m_newsletterDontShow=1;
							p_Back();
						}
					}
				}
				// After any click is handled, m_gui is cleared, just as it is while windows are
				// open.
				if(m_gui.m_clickedId!=0){
					m_gui.p_Clear();
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_Prepare(){
		m_background=bb_graphics.g_LoadImage("gfx/backgrounds/background_14.jpg",1,c_Image.m_DefaultFlags);
		m_gui.p_Clear();
		m_activeField=1;
		m_name="";
		m_email="";
		m_cursor=1;
		m_sended=0;
		// Button 71 gets state (0,0) while the display count is below 3, and (1,1) from the third
		// display on.
		if(GameGlobals.g_profileManager.m_newsletterDisplayCount<3){
			m_gui.p_GetItem(71).p_SetState(0,0);
		}else{
			m_gui.p_GetItem(71).p_SetState(1,1);
		}
		// The keyboard starts enabled with the name field active and the caret visible.
		bb_input.g_EnableKeyboard();
		return 0;
	}
	@Override
	public final int p_Free(){
		// p_Prepare must have run first, because it loads m_background.
		m_background.p_Discard();
		m_background=null;
		return 0;
	}

}
