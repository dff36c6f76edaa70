/*
 * A pop-up window with three centered buttons whose labels come from the language's resume.txt:
 * continue (17), start a new game (18) and map (58). p_Setup builds the buttons. p_Prepare clears
 * the GUI, resets rValue and sets the map button's state from the first level's pass flag.
 * p_Update2 acts on clicks only after p_UpdateFade returns 0, and p_Draw2 slides the panel
 * sideways as the fade runs.
 */
package com.galdatix.als2;

class c_TContinueWindow extends c_TWindow
{
	c_TSimpleGui m_gui = new c_TSimpleGui().m_TSimpleGui_new();
	
	public final c_TContinueWindow m_TContinueWindow_new()
	{
		super.m_TWindow_new();
		return this;
	}
	
	@Override
	public final int p_Setup()
	{
		c_TTxtFile txt = bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/resume.txt");
		
		m_gui = new c_TSimpleGui().m_TSimpleGui_new();
		m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(17,(int)(1024*0.5),(int)(768*0.5-80),
			bb_classes.g_readTxtData(txt, 1),null,-1,0, 0.4F, 0.1F, new c_TColor().m_TColor_new(68,47,28), 5, 0.0F,0.0F, 3, 0, 0));

		m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(18,(int)(1024*0.5),(int)(768*0.5+0),
			bb_classes.g_readTxtData(txt, 2),null,-1,0, 0.4F, 0.1F, new c_TColor().m_TColor_new(68,47,28), 5, 0.0F,0.0F, 3, 0, 0));
			
		m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(58,(int)(1024*0.5),(int)(768*0.5+80),
			bb_classes.g_readTxtData(txt, 6),null,-1,0, 0.4F, 0.1F, new c_TColor().m_TColor_new(68,47,28), 5, 0.0F,0.0F, 3, 0, 0));
				
		m_aSpeed = 0.03F;
		return 0;
	}
	
	@Override
	public final int p_Draw2()
	{
		bb_graphics.g_PushMatrix();
		// The horizontal offset scales with Sin90(1 - m_alpha). It is negative when m_dAlpha is 1
		// and positive otherwise, so the two fade directions move the panel toward opposite sides.
		if (m_dAlpha == 1.0F)
		{	bb_graphics.g_Translate(-1024.0F*bb_functions.g_Sin90(1.0F-m_alpha),0.0F);	}
		else
		{	bb_graphics.g_Translate(+1024.0F*bb_functions.g_Sin90(1.0F-m_alpha),0.0F);	}
		
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rGlobal.m_panelPopUp,1024*0.5F,768*0.5F,0);
		m_gui.p_Draw2();
				
		bb_graphics.g_PopMatrix();
		return 0;
	}	
	
	@Override
	public final int p_Update2()
	{
	
		if (p_UpdateFade() == 0)
		{
			m_gui.p_Update2();
							
			// close window and ask are you sure			
			if (m_gui.m_clickedId == 18 && GameGlobals.g_profileManager.m_profile.m_actLevelId != 0) // mean (except first game) start new game
			{
				// On the first game (m_actLevelId 0), button 18 does nothing here, but the click
				// is still cleared below.
				GameGlobals.g_mainMenu.p_AddWindow(GameGlobals.g_areYouSureWindow);
				p_Close();
				
				BBMonkeyGame.FlurryLogEvent("continue window - start new game tapped");
			}			
			// continue - game
			if (m_gui.m_clickedId == 17)
			{			
				
				BBMonkeyGame.FlurryLogEvent("continue window - continue game tapped");
				GameGlobals.g_flowControl.p_ContinueGame(0);
			}

			// open map
			if (m_gui.m_clickedId == 58)
			{
				GameGlobals.g_control.p_SetScreen("MAP", 1);
				BBMonkeyGame.FlurryLogEvent("min menu - map tapped");
			}
					
				
			// clear gui after any click
			if (m_gui.m_clickedId != 0) 
			{	m_gui.p_Clear();			}
			
		}
		return 0;
	}
	
	@Override
	public final int p_Prepare()
	{  
		super.p_Prepare();
		
		m_gui.p_Clear();
				
		// rValue is reset each time the window is prepared.
		rValue = 0;
	
		// map button is enabled only after the first level is passed
		if (GameGlobals.g_profileManager.m_profile.m_levelStat[1].m_passed == 0) 
		{	m_gui.p_GetItem(58).p_SetState(0, 0); 	}
		else 
		{	m_gui.p_GetItem(58).p_SetState(1, 1); 	}

		return 0;
	}	
}
