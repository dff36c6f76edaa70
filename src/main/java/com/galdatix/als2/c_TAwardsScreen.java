/*
 * Awards screen. Prepare loads the background and clears the gui. Draw lays out every award from
 * the awards manager as a title with a description under it, then draws the back button, the bars
 * and any open windows. Update returns to the screen named in screenId when button 19 is clicked.
 * Free discards the background and removes all windows, so Prepare must run before Draw or Free.
 */
package com.galdatix.als2;

/**
 * Lists every award in columns of seven. Awards not yet earned are drawn dimmed.
 */
class c_TAwardsScreen extends c_TScreen
{
	//Fields
	c_TSimpleGui gui=null;
	String screenId="";
	c_Image background=null;
	
	//Constructors
	public final c_TAwardsScreen m_TAwardsScreen_new(){
		super.m_TScreen_new();
		m_id="AWARDS_SCREEN";
		gui=(new c_TSimpleGui()).m_TSimpleGui_new();
		// This is the screen the back button returns to.
		screenId="MAIN_MENU";
		return this;
	}
	
	//Methods
	@Override
	public final int p_Setup(){
		// The returned file object is not kept here.
		bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/awards.txt");
		// Id 19 is the id p_Update matches in m_clickedId.
		gui.p_Add(((new c_TSimpleButton()).m_TSimpleButton_new(19,941,718,"",bb_MGlobalResources.g_rGlobal,2,1,0.4f,0.1f,null,(int)(-1),0.0f,0.0f,3,0,0)));
		return 0;
	}
	@Override
	public final int p_Draw(boolean t_fading){
		bb_graphics.g_DrawImage(background,0.0f,0.0f,0);
		// Columns sit at x 212, 512 and 812; rows start at y 80 and step 90. With more than 21
		// awards, the extra ones keep stacking down the third column.
		float t_x=212.0f;
		float t_y=80.0f;
		// t_i counts awards from 1, so the column jumps come right after the 7th and the 14th
		// award.
		int t_i=1;
		c_Enumerator22 t_enumerator=GameGlobals.awardsManager.list.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			Award t_temp=t_enumerator.p_NextObject();
			// Unearned titles are brown at 40% alpha; earned ones are red at full alpha. Alpha is
			// reset before the description is drawn.
			if(!GameGlobals.g_profileManager.m_profile.m_awards.p_Contains(t_temp.id)){
				bb_graphics.g_SetColor(68.0f,47.0f,28.0f);
				bb_graphics.g_SetAlpha(0.4f);
			}else{
				bb_graphics.g_SetColor(200.0f,0.0f,0.0f);
			}
			bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[2]);
			// The font is set before measuring, so the width used for centring the title on t_x
			// matches the font it is drawn in.
			bb_functions.g__DrawText(t_temp.title,(int)(t_x-bb_functions.g__TextWidth(t_temp.title)/2.0f),(int)(t_y),0);
			bb_graphics.g_SetAlpha(1.0f);
			bb_graphics.g_SetColor(68.0f,47.0f,28.0f);
			bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[1]);
			// The description box is 260 wide and starts at x-130, so it is centred under the
			// title.
			bb_functions.g_drawSpecText(t_temp.description,(int)(t_x-130.0f),(int)(25.0f+t_y),260.0f,"CENTER",-1.0f,null,5,0);
			t_y+=90.0f;
			if(t_i==7){
				t_x+=300.0f;
				t_y=80.0f;
			}
			if(t_i==14){
				t_x+=300.0f;
				t_y=80.0f;
			}
			t_i=t_i+1;
		}
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		gui.p_Draw2();
		p_DrawBars();
		p_DrawWindows();
		return 0;
	}
	@Override
	public final int p_Update(boolean t_fading){
		if(!t_fading){
			p_UpdateWindows();
			// While a window is open the buttons are not updated and clicks are discarded.
			if(p_WindowsCount()!=0){
				gui.p_Clear();
			}else{
				gui.p_Update2();
				if(gui.m_clickedId==19){
					// Both branches call the same p_SetScreen; returning to KINGDOM also sets the
					// kingdom's m_dontPrepareRes.
					if(screenId.compareTo("KINGDOM")==0){
						// The flag is set before the switch back to the kingdom screen.
						GameGlobals.kingdom.m_dontPrepareRes=1;
						GameGlobals.g_control.p_SetScreen(screenId,0);
					}else{
						GameGlobals.g_control.p_SetScreen(screenId,0);
					}
				}
				// Any non-zero id is cleared after it has been handled, so one click acts only
				// once.
				if(gui.m_clickedId!=0){
					gui.p_Clear();
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_Prepare(){
		// The background is reloaded on every prepare and released in Free, so it is held only
		// while the screen is in use.
		background=bb_graphics.g_LoadImage("gfx/backgrounds/awards.jpg",1,c_Image.m_DefaultFlags);
		gui.p_Clear();
		return 0;
	}
	@Override
	public final int p_Free(){
		// This needs the background loaded in p_Prepare. Calling it without a prepare first would
		// dereference null.
		background.p_Discard();
		background=null;
		p_RemoveAllWindows();
		return 0;
	}
}
