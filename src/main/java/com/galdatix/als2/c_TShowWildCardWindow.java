/*
 * Shows a popup with a wild card or joker image and two lines on how many the player holds and how
 * many more fit. p_Setup builds the close button (59) and loads 11 text lines from the language's
 * buyPopUp.txt. p_Prepare composes the two lines from profile counts. p_Draw2 draws the panel
 * shifted by the fade alpha, and p_Update2 closes the window on a click. m_card picks the texts:
 * values below 14 use the wild texts 0–5, others the joker texts 6–10.
 */
package com.galdatix.als2;

class c_TShowWildCardWindow extends c_TWindow{
	c_TSimpleGui m_gui;
	String[] m_txt;
	/**
	 * Added to 52 to index g_rSolitaire.m_card for the displayed card image.
	 */
	int m_card;
	String m_text1;
	String m_text2;
	public c_TShowWildCardWindow() {
		super();
		this.m_gui=new c_TSimpleGui().m_TSimpleGui_new();
		this.m_txt=bb_std_lang.stringArray(11);
		this.m_card=0;
		this.m_text1="";
		this.m_text2="";
	}
	public final c_TShowWildCardWindow m_TShowWildCardWindow_new() {
		super.m_TWindow_new();
		return this;
	}
	@Override
	public final int p_Setup(){
		this.m_gui=(new c_TSimpleGui().m_TSimpleGui_new());
		this.m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(59,1024-315,494,"",bb_MGlobalResources.g_rGlobal,0,1,0.4f,0.1f,null,-1,0.0f,0.0f,3,0,0));
		this.m_aSpeed=0.03f;
		c_TTxtFile t_file=bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/buyPopUp.txt");
		for(int t_i=0;t_i<=10;t_i=t_i+1){
			this.m_txt[t_i]=bb_classes.g_readTxtData(t_file,t_i+1);
		}
		return 0;
	}
	@Override
	public final int p_Draw2(){
		bb_graphics.g_PushMatrix();
		// Slide the panel in from above while fading
		bb_graphics.g_Translate(0.0f,-600.0f*(1.0f+(float)(Math.sin((180.0f*(1.0f-this.m_alpha)-90.0f)*bb_std_lang.D2R)))*0.5f);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rGlobal.m_panelPopUp,1024.0f/2.0f,768.0f/2.0f,0);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_card[this.m_card+52],1024.0f/2.0f,768.0f/2.0f-10.0f,0);
		bb_graphics.g_SetColor(68.0f,47.0f,28.0f);
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[2]);
		// The heading m_txt[5] is drawn only for wild cards.
		if(this.m_card<14){
			bb_functions.g__DrawText(this.m_txt[5],(int)(1024.0f/2.0f-(float)(bb_functions.g__TextWidth(this.m_txt[5]))/2.0f),768/2-117,0);
		}
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[1]);
		bb_functions.g__DrawText(this.m_text1,(int)(1024.0f/2.0f-(float)(bb_functions.g__TextWidth(this.m_text1))/2.0f),768/2+83,0);
		bb_functions.g__DrawText(this.m_text2,(int)(1024.0f/2.0f-(float)(bb_functions.g__TextWidth(this.m_text2))/2.0f),768/2+113,0);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		this.m_gui.p_Draw2();
		bb_graphics.g_PopMatrix();
		return 0;
	}
	@Override
	public final int p_Update2(){
		// Buttons respond only when p_UpdateFade returns 0.
		if(this.p_UpdateFade()==0){
			this.m_gui.p_Update2();
			if(this.m_gui.m_clickedId==59){
				this.p_Close();
			}
			if(this.m_gui.m_clickedId!=0){
				this.m_gui.p_Clear();
			}
		}
		return 0;
	}
	@Override
	public final int p_Prepare(){
		super.p_Prepare();
		if(this.m_card<14){
			this.m_text1=this.m_txt[0]+" "+String.valueOf(GameGlobals.g_profileManager.m_profile.m_wilds.p_Count())+this.m_txt[1];
			// With 3 wilds and a maximum of 5, the second line shows 2; at or above the maximum it
			// shows m_txt[4]. Jokers follow the same scheme with texts 6–10.
			if(GameGlobals.g_profileManager.m_profile.m_wilds.p_Count()<bb_MSolitaireGame.g_MAX_WILD_CARDS){
				this.m_text2=this.m_txt[2]+" "+String.valueOf(bb_MSolitaireGame.g_MAX_WILD_CARDS-GameGlobals.g_profileManager.m_profile.m_wilds.p_Count())+this.m_txt[3];
			}else{
				this.m_text2=this.m_txt[4];
			}
		}else{
			this.m_text1=this.m_txt[6]+" "+String.valueOf(GameGlobals.g_profileManager.m_profile.m_jockers.p_Count())+this.m_txt[7];
			if(GameGlobals.g_profileManager.m_profile.m_jockers.p_Count()<bb_MSolitaireGame.g_MAX_JOCKERS){
				this.m_text2=this.m_txt[8]+" "+String.valueOf(bb_MSolitaireGame.g_MAX_JOCKERS-GameGlobals.g_profileManager.m_profile.m_jockers.p_Count())+this.m_txt[9];
			}else{
				this.m_text2=this.m_txt[10];
			}
		}
		return 0;
	}
	@Override
	public final int p_Free(){
		return 0;
	}
}
