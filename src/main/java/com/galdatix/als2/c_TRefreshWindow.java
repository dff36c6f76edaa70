/*
 * Shows a popup that slides in and out horizontally with two buttons. One opens the store for
 * m_screen and closes the popup, and the other calls back on m_screen. m_screen must be set before
 * p_Update2 runs.
 */
package com.galdatix.als2;

class c_TRefreshWindow extends c_TWindow {
	String m_text="";
	c_TSimpleGui m_gui=(new c_TSimpleGui()).m_TSimpleGui_new();
	c_TScreen m_screen=null;
	public c_TRefreshWindow() {
	}
	public final c_TRefreshWindow m_TRefreshWindow_new(){
		super.m_TWindow_new();
		return this;
	}
	@Override
	public final int p_Setup(){
		c_TTxtFile t_file=bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/promo.txt");
		this.m_text=bb_classes.g_readTxtData(t_file,57);
		// Replaces the field's initial GUI, so each Setup starts with just these two buttons.
		this.m_gui=(new c_TSimpleGui()).m_TSimpleGui_new();
		this.m_gui.p_Add((new c_TSimpleButton()).m_TSimpleButton_new(73,654,487,bb_classes.g_readTxtData(t_file,55),null,-1,0,0.4f,0.1f,(new c_TColor()).m_TColor_new(68,47,28),3,0.0f,0.0f,3,0,0));
		this.m_gui.p_Add((new c_TSimpleButton()).m_TSimpleButton_new(20,362,487,bb_classes.g_readTxtData(t_file,56),null,-1,0,0.4f,0.1f,(new c_TColor()).m_TColor_new(68,47,28),3,0.0f,0.0f,3,0,0));
		super.m_aSpeed=0.03f;
		return 0;
	}
	@Override
	public final int p_Draw2(){
		bb_graphics.g_PushMatrix();
		if(super.m_dAlpha==1.0f){
			// The slide offset scales with g_Sin90(1 - alpha), and its sign depends on m_dAlpha,
			// so opening and closing move in opposite directions.
			bb_graphics.g_Translate(-1024.0f*bb_functions.g_Sin90(1.0f-super.m_alpha),0.0f);
		}else{
			bb_graphics.g_Translate(1024.0f*bb_functions.g_Sin90(1.0f-super.m_alpha),0.0f);
		}
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rGlobal.m_panelPopUp,512.0f,384.0f,0);
		bb_graphics.g_SetColor(68.0f,47.0f,28.0f);
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[2]);
		int t_height=bb_functions.g_countSpecText(this.m_text,320,0,380.0f,"CENTER",-1.0f,null,10);
		// The text is centred vertically about y 384, less 20: a height of 60 gives 334.
		bb_functions.g_drawSpecText(this.m_text,322,384-t_height/2-20,380.0f,"CENTER",-1.0f,null,10,0);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		this.m_gui.p_Draw2();
		bb_graphics.g_PopMatrix();
		return 0;
	}
	@Override
	public final int p_Update2(){
		// Clicks are handled only after the fade has finished.
		if(p_UpdateFade()==0){
			this.m_gui.p_Update2();
			int t_clicked=this.m_gui.m_clickedId;
			if(t_clicked==73){
				bb_MCommerce.g_OpenStore(this.m_screen);
				p_Close();
			}else if(t_clicked==20){
				this.m_screen.p_Back();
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
		this.m_gui.p_Clear();
		return 0;
	}
}
