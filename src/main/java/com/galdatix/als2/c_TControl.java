/*
 * Drives the application. p_OnCreate picks the language, sets a 1024x768 virtual display at 60
 * updates per second, registers the screens and requests LOADING_SCREEN. Each p_OnUpdate ticks
 * input, sound and the play-time clock, advances any pending screen change and updates the active
 * screen. p_OnRender draws that screen, the black fade overlay and debug text. A screen change
 * fades to black, waits for one rendered frame, frees the old screen and prepares the new one,
 * then fades back out; ids containing FLOW_ drop the current screen instead.
 */
package com.galdatix.als2;

class c_TControl extends c_App
{
	float m_fade = 0.0F;
	String m_newScreenId = "";
	c_TScreen m_screen = null;
	boolean m_changeScreen = false;
	int m_timer = 0;
	int m_waitForRender = 0;
	int m_drawWaitText = 0;

	/**
	 * Set to 1 right after a new screen is prepared; p_OnUpdate does nothing until p_OnRender
	 * clears it.
	 */
	int m_firstRender = 0;
	
	/**
	 * Whole seconds counted by p_UpdateSystem, seeded from the profile in p_AfterProfileLoad.
	 */
	int m_globalPlayTime = 0;
	
	/**
	 * Nonzero means the next update resets the delta timer, so preparation time is not applied as
	 * one large step.
	 */
	int m_firstUpdate = 0;
	
	/**
	 * Set by every render; a screen change at full fade waits until this is 1 again.
	 */
	int m_wasRender = 0;
		
	String m_waitText = "Please wait...";
	
	/**
	 * Real time in milliseconds recorded by p_OnSuspend.
	 */
	int m_suspendTime = 0;
	
	public final c_TControl m_TControl_new()
	{
		super.m_App_new();
		m_fade = 1.0F;
		m_newScreenId = "";
		m_screen = null;
		m_changeScreen = false;
		m_timer = 0;
		return this;
	}
	public final int p_AddScreen(c_TScreen screen)
	{
		bb_MControl.g_screens.p_AddLast7(screen);
		return 0;
	}
	/**
	 * Only requests the change; p_UpdateScreenChanging carries it out over later frames.
	 * m_waitForRender makes the swap wait for a render once the fade is full.
	 */
	public final int p_SetScreen(String screenId, int drawWaitText)
	{
		m_newScreenId = screenId;
		m_changeScreen = true;
		
		m_waitForRender = 1;
		m_drawWaitText = drawWaitText;
		return 0;
	}
	
	@Override
	public final int p_OnCreate()
	{	
		// Any localisation string containing de selects German; everything else falls back to en.
		if (bb_MControl.g_GetLocalisation().indexOf("de") != -1)
			GameGlobals.g_langDir = "de";
		else
			GameGlobals.g_langDir = "en";
		
		bb_std_lang.print(bb_MControl.g_GetLocalisation());
		
		bb_newsletterHelper.g_NewsletterHelper().p_Init3("android" + BBMonkeyGame.GetAndroidId(), "http://www.games-studio.example/newsletter/newsletterStatus.php","http://www.games-studio.example/newsletter/subscribe");
		
		bb_autofit.g_SetVirtualDisplay(1024, 768);
		bb_app.g_SetUpdateRate(60);
		bb_MControl.g_deltaTime.p_SetFPS(60.0F);
		bb_MControl.g_deltaTimeRender.p_SetFPS(60.0F);
		bb_MControl.g_fpsCounter.p_SetFPS(60.0F);
		
		// add all screens
		p_AddScreen(GameGlobals.g_solitaireGame);
		
		p_AddScreen(GameGlobals.g_mainMenu);
		p_AddScreen(GameGlobals.g_credits);
				
		
		p_AddScreen(GameGlobals.g_mapa);
		p_AddScreen(GameGlobals.g_loadingScreen);
		p_AddScreen(GameGlobals.g_buyScreen);
		p_AddScreen(GameGlobals.g_buyGoldScreen);
		p_AddScreen(GameGlobals.g_rateScreen);
		p_AddScreen(GameGlobals.kingdom);
		p_AddScreen(GameGlobals.g_shop);
		p_AddScreen(GameGlobals.g_awardsScreen);
		p_AddScreen(GameGlobals.g_newsletterScreen);
		p_AddScreen(GameGlobals.g_intro);
		p_AddScreen(GameGlobals.g_outro);
		
		// Screens are registered before this request because the switch searches g_screens by id.
		p_SetScreen("LOADING_SCREEN", 0); 
				
		BBMonkeyGame.ChartboostCacheInterstitial();
		BBMonkeyGame.ChartboostCacheMoreApps();
		BBMonkeyGame.ChartboostCacheRewardedVideo();
		
		return 0;
	}
	public final int p_UpdateSystem()
	{
		bb_asyncevent.g_UpdateAsyncEvents();
		
		bb_MControl.g_delta = bb_MControl.g_deltaTime.p_Update2();
		
		GameGlobals.g_mouse.p_Update2();
		
		
		if (GameGlobals.g_profileManager.m_profile != null)
		{	GameGlobals.g_globalSound.p_Update2();	}
		
		// update time
		if (bb_app.g_Millisecs() - m_timer >= 1000)
		{
			// Resets to the current time rather than adding 1000. For example, a check at 6020 ms
			// after a timer of 5000 counts one second and restarts from 6020.
			m_timer = bb_app.g_Millisecs();
			m_globalPlayTime += 1;
		}
				
		return 0;
	}
	public final int p_UpdateScreenChanging()
	{

        //SWITCH ACTION		
		if (m_newScreenId.length() != 0)
		{
			if (m_screen != null)
			{	m_fade += m_screen.m_fadeSpeed*bb_MControl.g_delta;		}
			else
			{	m_fade += bb_MControl.g_delta*0.05F;					}
			// Without a current screen, the fade jumps straight to full.
			if (m_screen == null) { m_fade = 1.0F; }
						
			if (m_fade >= 1.0F)
			{
				m_fade = 1.0F;
				// Clearing m_wasRender here makes the method return early until p_OnRender sets it
				// again. This way one fully black frame, with the optional wait text, is drawn
				// before the possibly slow Free and Prepare.
				if (m_waitForRender != 0) // wait for this frame to be rendered
				{ m_wasRender = 0; m_waitForRender = 0; }
				
				if (m_wasRender == 0) { return 0; }
			}			
			if (m_fade == 1.0F)
			{			    
				// Ids without FLOW_ must match a registered screen's m_id; an unknown id reports
				// an error.
				if (m_newScreenId.indexOf("FLOW_", 0) == -1) // not include FLOW_ action
				{
					boolean found = false;
					c_Enumerator13 enumerator = bb_MControl.g_screens.p_ObjectEnumerator();
					while(enumerator.p_HasNext())
					{
						c_TScreen temp = enumerator.p_NextObject();
						if (temp.m_id.compareTo(m_newScreenId) == 0)
						{
							found = true;
						    
						    if (m_screen != null)
							{
						    	m_screen.p_Free();
                                // Particles are cut after the old screen is freed and before the
                                // new one is prepared.
                                GameGlobals.g_particleEngine.p_Cut(1000); // delete all particles after free
						    	
                                bb_std_lang.print("Free screen: " + m_screen.m_id);
							}

                            m_screen = temp;
						    m_screen.p_Prepare();
						    bb_std_lang.print("Prepare screen: " + m_screen.m_id);

						    m_firstRender = 1; // skip updates until the new screen is rendered
							m_firstUpdate = 1;  // reset delta on the first update
			
							m_newScreenId = "";
							break;
						}
					}
			        
					if (found == false) 
					{	bb_std_lang.error("TControl: can't find screen: "+m_newScreenId);	}
				}
				else // if is FLOW_ action
				{
				    if (m_screen != null)
				    {						                                        
                        m_screen.p_Free();
                        GameGlobals.g_particleEngine.p_Cut(1000); // delete all particles after free
					    bb_std_lang.print("Free screen: " + m_screen.m_id);
				    }
			            
				    m_screen = null; // when there is no screen, graphics is not draw - screen is doing that
			            
				    // Only FLOW_RESTART has an action here; other FLOW_ ids just leave no screen.
				    if (m_newScreenId.compareTo("FLOW_RESTART") == 0)
				    {	GameGlobals.g_flowControl.p_RestartLevel();	}
				    
				}
			}
		}
		else // newScreenId empty, so OUT FROM SCREEN ACTION
		{						            			            
			if (m_screen != null)
			{	m_fade -= m_screen.m_fadeSpeed*bb_MControl.g_delta;		}
			else
			{	m_fade -= bb_MControl.g_delta*0.05F;					}  // fade out i overlay black rect

			// At zero the change is finished, and p_OnUpdate stops calling this method.
			if (m_fade <= 0.0F)
			{
				m_fade = 0.0F;
				m_changeScreen = false;
			}
		}

		
		return 0;

	}
	@Override
	public final int p_OnUpdate()
	{
		// Updates are skipped while a freshly prepared screen has not yet been rendered.
		if (m_firstRender == 0)
		{	 // pierwsza klatka nie updatowana
			p_UpdateSystem();

			if (m_firstUpdate != 0) // reset delta after screen change
			{	
				bb_MControl.g_delta = bb_MControl.g_deltaTime.p_Reset();
				m_firstUpdate = 0;
			}		
			if (m_changeScreen) { p_UpdateScreenChanging(); }
			
			// The screen is told whether a change is still in progress, so it can ignore input
			// during the fade.
			if (m_screen != null) 
			{
				if (m_changeScreen)
				{	m_screen.p_Update(true);	}
				else
				{	m_screen.p_Update(false);	}
			}
		}
		return 0;
	}
	public final int p_DrawFade()
	{
		if (m_fade > 0.0F)
		{
			bb_graphics.g_SetColor(0,0,0);
			bb_graphics.g_SetAlpha(m_fade);
			// The rect spans x -1000 to 2024, so it also covers the area outside the 1024-wide
			// virtual display.
			bb_graphics.g_DrawRect(-1000, 0, 1024+1000*2, 768);
			
			if (m_drawWaitText != 0)
			{
				bb_graphics.g_SetColor(255,255,255);
				bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[4]);
				bb_functions.g__DrawText(m_waitText, (int)(1024*0.5F-bb_functions.g__TextWidth(m_waitText)/2.0F), (int)(768*0.5F - bb_functions.g__TextHeight(m_waitText)), 0);
			}								
		}
		return 0;
	}
	@Override
	public final int p_OnRender()
	{ 
	
		m_firstRender = 0;  // pierwsza klatka rysowana
		// Lets a pending screen change at full fade move past its wait on the next update.
		m_wasRender = 1;
		
		bb_MControl.g_deltaRender = bb_MControl.g_deltaTimeRender.p_Update2();
		
		bb_autofit.g_UpdateVirtualDisplay(false, false, bb_MControl.g_deltaRender);
		bb_MControl.g_ResetDraw();
		
		if (m_screen != null)
		{
			if (m_changeScreen)
			{	m_screen.p_Draw(true);	}
			else
			{	m_screen.p_Draw(false);	}
		}
	
		p_DrawFade();
	
		bb_MControl.g_fpsCounter.p_Update2();
	
		if (GameGlobals.g_debugMode != 0) // draw debug info
		{
			bb_graphics.g_PushMatrix();
			bb_graphics.g_Scale(3,3);
			bb_graphics.g_DrawText(String.valueOf(GameGlobals.g_mouse.x)+" "+String.valueOf(GameGlobals.g_mouse.y),10.0F,30.0F,0.0F,0.0F);
			bb_graphics.g_DrawText(String.valueOf(bb_MControl.g_fpsCounter.p_FPS()),10.0F,10.0F,0.0F,0.0F);
			bb_graphics.g_PopMatrix();
		}		
	
		return 0;
	}	
	
	@Override
	public final int p_OnSuspend()
	{
		m_suspendTime = bb_realMillisecs.g_RealMillisecs(); // time when suspend start
		
		
		// The save is skipped only when the main menu is active on its first run.
		if (m_screen == GameGlobals.g_mainMenu && GameGlobals.g_mainMenu.m_firstRun != 0) // first run
		{}
		else
		{	GameGlobals.g_profileManager.saveStatus(1);
		}
	
		return 0;
	}
	@Override
	public final int p_OnResume()
	{
		// Resetting delta keeps the suspended time from becoming one huge update step.
		bb_MControl.g_delta = bb_MControl.g_deltaTime.p_Reset();
		return 0;
	}
	@Override
	public final int p_OnClose()
	{
		// Saves with 0 here, versus 1 on suspend, before ending the app.
		GameGlobals.g_profileManager.saveStatus(0);
		bb_app.g_EndApp();
		return 0;
	}
	
	public final int p_AfterProfileLoad()
	{
		// copy data from profileManager to control
		GameGlobals.g_control.m_globalPlayTime = GameGlobals.g_profileManager.m_lastGlobalPlayTime;
		
		if (GameGlobals.g_profileManager.m_newsletterSigned == 0 && GameGlobals.g_profileManager.m_newsletterDontShow == 0) { bb_newsletterHelper.g_NewsletterHelper().p_CheckSubscriptionStatus(); } // only when user not signed, and NOT dont show resign, CHECK
		// A value of -1 marks an unset timestamp, which is then seeded with the loaded play time.
		if (GameGlobals.g_profileManager.m_newsletterTimestamp == -1) { GameGlobals.g_profileManager.m_newsletterTimestamp = GameGlobals.g_control.m_globalPlayTime; }
		
		// Both ad timers start counting from profile load.
		bb_MCommerce.g_addsTime = bb_app.g_Millisecs();
		bb_MCommerce.g_videoAddTime = bb_app.g_Millisecs();
		
		return 0;
	}
	
	public final int p_Setup()
	{
		c_TTxtFile txt = bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/loading.txt");
		m_waitText = bb_classes.g_readTxtData(txt, 2);
		
		bb_MCommerce.g_InitStore();
		
		return 0;
	}
}
