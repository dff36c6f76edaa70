/*
 * Runs the main menu screen. p_Setup builds the localized buttons once; p_Prepare resets per-visit
 * state, loads the background and pre-runs the effects; p_Update sends button clicks to windows or
 * other screens; and p_Draw layers the background, figure art and effects under the GUI. p_Free
 * ends a visit by discarding the background and clearing the shared c_TKosturEntity list.
 * m_firstRun and m_addsChecked link these phases, so the interstitial check runs at most once per
 * visit and never on the first visit. Every drawn layer and spawned effect path is placed relative
 * to the anchor m_hx, m_hy.
 */
package com.galdatix.als2;

class c_TMainMenu extends c_TScreen{
	c_TSimpleGui m_gui;
	/**
	 * m_cardPer is the card's animation phase and m_cardDPer is the end it is heading for. p_Draw
	 * flips the target between 0 and 1 whenever the phase lands exactly on an end.
	 */
	float m_cardPer,m_cardDPer;
	/**
	 * Spawn counters for p_CreateEntities, cycling through 1..10 and 1..20. Each wrap spawns one
	 * batch of effect entities.
	 */
	int m_frame;
	int m_frame2;
	/**
	 * Starts at 1 and is cleared only in p_Free, so p_CheckAdds cannot show an interstitial before
	 * the first visit has ended.
	 */
	int m_firstRun;
	/**
	 * Stays set until the first p_Draw, so the global texture prerender runs once for this
	 * instance and not on every visit.
	 */
	int m_firstRender;
	c_Image m_background;
	/**
	 * Anchor for the figure, card, glow layers and every spawned entity path. Changing these two
	 * moves the whole group together.
	 */
	float m_hx,m_hy;
	/**
	 * Reset in p_Prepare and set by p_CheckAdds, which limits the ad check to one per visit.
	 */
	int m_addsChecked;
	int m_wcisnietoT;
	int m_wcisnietoF;
	int m_lastLogoTapTime;
	int m_logoTap;
	String[] m_text;
	public c_TMainMenu(){
		super();
		m_gui=null;
		m_cardPer=.0f;
		m_cardDPer=.0f;
		m_frame=0;
		m_frame2=0;
		m_firstRun=1;
		m_firstRender=1;
		m_background=null;
		m_hx=235.0f;
		m_hy=265.0f;
		m_addsChecked=0;
		m_wcisnietoT=0;
		m_wcisnietoF=0;
		m_lastLogoTapTime=0;
		m_logoTap=0;
		m_text=bb_std_lang.stringArray(7);
	}
	/**
	 * Second-stage initialiser. The constructor only zeroes fields. This method sets m_id, which
	 * p_Update also writes into back-screen fields. It also creates the GUI and starts the card
	 * heading towards 1.
	 */
	public final c_TMainMenu m_TMainMenu_new(){
		super.m_TScreen_new();
		m_id="MAIN_MENU";
		m_gui=(new c_TSimpleGui()).m_TSimpleGui_new();
		m_cardPer=.0f;
		m_cardDPer=1.0f;
		m_frame=1;
		m_frame2=1;
		return this;
	}
	@Override
	public final int p_Draw(boolean fadeing){
		float t_sh=0.0f;
		// Runs only once, on the first frame this screen is drawn.
		if(m_firstRender!=0){
			bb_MControl.g_PrerenderTextures();
			m_firstRender=0;
		}
		bb_graphics.g_DrawImage(m_background,0.0f,0.0f,0);
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetBlend(bb_classes.g_ALPHABLEND);
		t_sh=25.0f;
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_logo,t_sh,25.0f,0);
		// The phase moves toward its target through g_UpdatePer. Flipping the target on exact 0
		// and 1 keeps the card swinging back and forth, provided g_UpdatePer lands on those exact
		// values.
		m_cardPer=bb_functions.g_UpdatePer(m_cardPer,m_cardDPer,0.01f,-1);
		if(m_cardPer==0.0f){
			m_cardDPer=1.0f;
		}
		if(m_cardPer==1.0f){
			m_cardDPer=0.0f;
		}
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_druid,m_hx,m_hy,0);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_kostur,m_hx+135.0f,m_hy-26.0f,0);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_kosturFx,m_hx+202.0f,m_hy-175.0f,0);
		// The card's vertical bob: y = m_hy+55 - 10*(1+sin(phase*180-90 degrees))/2. At phase 0,
		// sin(-90)=-1 gives y=320 with the default anchor. At phase 0.5 it gives 315. At phase 1
		// it gives 310.
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_card,m_hx+28.0f,m_hy+55.0f-10.0f*((1.0f+(float)Math.sin(((m_cardPer*180.0f-90.0f)*bb_std_lang.D2R)))*0.5f),0);
		bb_graphics.g_SetAlpha(0.75f);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_dlonFx,m_hx-53.0f,m_hy-59.0f,0);
		bb_graphics.g_SetAlpha(1.0f);
		c_TKosturEntity.m_DrawAll();
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		// Second pass with additive blending at low alpha brightens the two glow images already
		// drawn above, on top of the entities.
		bb_graphics.g_SetBlend(bb_classes.g_LIGHTBLEND);
		bb_graphics.g_SetAlpha(0.1f);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_kosturFx,m_hx+202.0f,m_hy-175.0f,0);
		bb_graphics.g_SetAlpha(0.05f);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_dlonFx,m_hx-53.0f,m_hy-59.0f,0);
		// Restores alpha blending and full opacity before the GUI, bars and windows draw. Without
		// this they would render additively at 5% alpha.
		bb_graphics.g_SetBlend(bb_classes.g_ALPHABLEND);
		bb_graphics.g_SetAlpha(1.0f);
		m_gui.p_Draw2();
		p_DrawBars();
		p_DrawWindows();
		return 0;
	}
	public final int p_CheckAdds(){
		if(m_addsChecked==0){
			// The flag is set before the checks, so a skipped or refused ad still uses up this
			// visit's check.
			m_addsChecked=1;
			// Shows only when the product is not purchased and this is not the first visit.
			if(bb_MCommerce.g_IsProductPurchased()==0 && m_firstRun==0){
				// If the last interstitial was stamped at time t, another is shown only once at
				// least g_addsMinTime milliseconds have passed since t. The new show time is
				// stored in the shared g_addsTime.
				if(bb_app.g_Millisecs()-bb_MCommerce.g_addsTime<bb_MCommerce.g_addsMinTime){
					bb_std_lang.print("Too erly to show Adds");
				}else{
					BBMonkeyGame.ChartboostShowInterstitial();
					bb_MCommerce.g_addsTime=bb_app.g_Millisecs();
				}
			}
		}
		return 0;
	}
	public final int p_CreateEntities(){
		// Counts from 1 to 11 and then resets, so a batch spawns on every 10th call. For example,
		// a counter at 10 becomes 11, spawns, and is set back to 1.
		m_frame+=1;
		if(m_frame>10){
			m_frame=1;
			float t_sx=0.0f;
			// One vertical jitter is shared by the two paths that follow, so they shift together.
			// A fresh value is drawn for the third path.
			t_sx=bb_random.g_Rnd2(-3.0f,3.0f);
			// Each array is a flat x,y point list relative to the anchor. With the default anchor
			// (235,265), the first point is 235+515-240=510 and 265+231-238=258, before jitter is
			// added.
			c_TKosturEntity.m_Create(new float[]{m_hx+515.0f-240.0f,m_hy+231.0f-238.0f+t_sx,m_hx+530.0f-240.0f,m_hy+213.0f-238.0f+t_sx,m_hx+546.0f-240.0f,m_hy+207.0f-238.0f+t_sx,m_hx+546.0f-240.0f,m_hy+207.0f-238.0f+t_sx,m_hx+575.0f-240.0f,m_hy+190.0f-238.0f+t_sx,m_hx+560.0f-240.0f,m_hy+168.0f-238.0f+t_sx,m_hx+560.0f-240.0f,m_hy+168.0f-238.0f+t_sx,m_hx+550.0f-240.0f,m_hy+140.0f-238.0f+t_sx,m_hx+547.0f-240.0f,m_hy+129.0f-238.0f+t_sx,m_hx+547.0f-240.0f,m_hy+129.0f-238.0f+t_sx,m_hx+550.0f-240.0f,m_hy+100.0f-238.0f+t_sx,m_hx+576.0f-240.0f,m_hy+100.0f-238.0f+t_sx},bb_random.g_Rnd2(0.2f,0.3f),bb_random.g_Rnd2(0.2f,0.4f),141,254,255,0.01f,2,0.0017f);
			c_TKosturEntity.m_Create(new float[]{m_hx+517.0f-240.0f,m_hy+228.0f-238.0f+t_sx,m_hx+550.0f-240.0f,m_hy+180.0f-238.0f+t_sx,m_hx+569.0f-240.0f,m_hy+166.0f-238.0f+t_sx,m_hx+569.0f-240.0f,m_hy+166.0f-238.0f+t_sx,m_hx+580.0f-240.0f,m_hy+130.0f-238.0f+t_sx,m_hx+540.0f-240.0f,m_hy+116.0f-238.0f+t_sx},bb_random.g_Rnd2(0.2f,0.3f),bb_random.g_Rnd2(0.2f,0.4f),141,254,255,0.005f,1,0.002f);
			t_sx=bb_random.g_Rnd2(-2.0f,2.0f);
			c_TKosturEntity.m_Create(new float[]{m_hx+482.0f-240.0f,m_hy+249.0f-238.0f+t_sx,m_hx+490.0f-240.0f,m_hy+205.0f-238.0f+t_sx,m_hx+538.0f-240.0f,m_hy+182.0f-238.0f+t_sx},bb_random.g_Rnd2(0.15f,0.25f),bb_random.g_Rnd2(0.2f,0.4f),141,254,255,0.0035f,0,0.00085f);
		}
		m_frame2+=1;
		// Second batch spawns every 20th call, using the same reset scheme as m_frame.
		if(m_frame2>20){
			m_frame2=1;
			// The jitter is kept in the static bb_MParticleEngine.red, so any other code that
			// reads that field sees this value. The int cast truncates toward zero; for example,
			// -1.7 becomes -1.
			bb_MParticleEngine.red=(int)(bb_random.g_Rnd2(-2.0f,2.0f));
			// These offsets subtract the default anchor (235,265). With that anchor,
			// 235+239-235=239 and 265+345-265=345, so the literals are absolute screen coordinates
			// shifted by any anchor change.
			c_TKosturEntity.m_Create(new float[]{m_hx+239.0f-235.0f,m_hy+345.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+223.0f-235.0f,m_hy+329.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+237.0f-235.0f,m_hy+316.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+237.0f-235.0f,m_hy+316.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+252.0f-235.0f,m_hy+289.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+240.0f-235.0f,m_hy+268.0f-265.0f+(float)bb_MParticleEngine.red},bb_random.g_Rnd2(0.2f,0.3f),bb_random.g_Rnd2(0.2f,0.4f),141,254,255,0.0075f,1,0.001f);
			c_TKosturEntity.m_Create(new float[]{m_hx+257.0f-235.0f,m_hy+355.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+265.0f-235.0f,m_hy+342.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+248.0f-235.0f,m_hy+337.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+248.0f-235.0f,m_hy+337.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+221.0f-235.0f,m_hy+324.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+248.0f-235.0f,m_hy+306.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+248.0f-235.0f,m_hy+306.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+283.0f-235.0f,m_hy+256.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+245.0f-235.0f,m_hy+245.0f-265.0f+(float)bb_MParticleEngine.red},bb_random.g_Rnd2(0.2f,0.3f),bb_random.g_Rnd2(0.2f,0.4f),141,254,255,0.0075f,2,0.0008f);
			c_TKosturEntity.m_Create(new float[]{m_hx+261.0f-235.0f,m_hy+358.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+264.0f-235.0f,m_hy+342.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+273.0f-235.0f,m_hy+345.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+272.0f-235.0f,m_hy+345.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+293.0f-235.0f,m_hy+338.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+278.0f-235.0f,m_hy+320.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+278.0f-235.0f,m_hy+320.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+280.0f-235.0f,m_hy+307.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+268.0f-235.0f,m_hy+303.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+268.0f-235.0f,m_hy+302.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+259.0f-235.0f,m_hy+294.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+271.0f-235.0f,m_hy+282.0f-265.0f+(float)bb_MParticleEngine.red},bb_random.g_Rnd2(0.2f,0.3f),bb_random.g_Rnd2(0.2f,0.4f),141,254,255,0.0075f,3,0.001f);
			c_TKosturEntity.m_Create(new float[]{m_hx+266.0f-235.0f,m_hy+355.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+296.0f-235.0f,m_hy+342.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+294.0f-235.0f,m_hy+319.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+294.0f-235.0f,m_hy+319.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+299.0f-235.0f,m_hy+311.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+285.0f-235.0f,m_hy+278.0f-265.0f+(float)bb_MParticleEngine.red},bb_random.g_Rnd2(0.2f,0.3f),bb_random.g_Rnd2(0.2f,0.4f),141,254,255,0.0075f,1,0.001f);
			c_TKosturEntity.m_Create(new float[]{m_hx+293.0f-235.0f,m_hy+308.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+305.0f-235.0f,m_hy+291.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+299.0f-235.0f,m_hy+284.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+299.0f-235.0f,m_hy+284.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+297.0f-235.0f,m_hy+274.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+302.0f-235.0f,m_hy+263.0f-265.0f+(float)bb_MParticleEngine.red},bb_random.g_Rnd2(0.2f,0.3f),bb_random.g_Rnd2(0.2f,0.4f),141,254,255,0.0075f,1,0.001f);
			c_TKosturEntity.m_Create(new float[]{m_hx+233.0f-235.0f,m_hy+348.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+212.0f-235.0f,m_hy+336.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+216.0f-235.0f,m_hy+317.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+216.0f-235.0f,m_hy+317.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+225.0f-235.0f,m_hy+302.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+228.0f-235.0f,m_hy+281.0f-265.0f+(float)bb_MParticleEngine.red},bb_random.g_Rnd2(0.2f,0.3f),bb_random.g_Rnd2(0.2f,0.4f),141,254,255,0.0075f,1,0.001f);
			c_TKosturEntity.m_Create(new float[]{m_hx+266.0f-235.0f,m_hy+345.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+260.0f-235.0f,m_hy+333.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+265.0f-235.0f,m_hy+329.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+265.0f-235.0f,m_hy+239.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+272.0f-235.0f,m_hy+239.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+264.0f-235.0f,m_hy+311.0f-265.0f+(float)bb_MParticleEngine.red},bb_random.g_Rnd2(0.2f,0.3f),bb_random.g_Rnd2(0.2f,0.4f),141,254,255,0.0075f,1,0.001f);
			c_TKosturEntity.m_Create(new float[]{m_hx+266.0f-235.0f,m_hy+344.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+246.0f-235.0f,m_hy+329.0f-265.0f+(float)bb_MParticleEngine.red,m_hx+259.0f-235.0f,m_hy+307.0f-265.0f+(float)bb_MParticleEngine.red},bb_random.g_Rnd2(0.2f,0.3f),bb_random.g_Rnd2(0.2f,0.4f),141,254,255,0.0075f,0,0.001f);
		}
		return 0;
	}
	public final int p_UpdateEffects(){
		p_CreateEntities();
		return 0;
	}
	@Override
	public final int p_Update(boolean fadeing){
		// Nothing runs while the screen is fading, including ads, windows, effects and input.
		if(!fadeing){
			p_CheckAdds();
			p_UpdateWindows();
			p_UpdateEffects();
			c_TKosturEntity.m_UpdateAll();
			// While any window is open, the GUI is cleared instead of updated, so menu buttons
			// ignore clicks made under a window.
			if(p_WindowsCount()!=0){
				m_gui.p_Clear();
			}else{
				m_gui.p_Update2();
			}
			switch(m_gui.m_clickedId){
				case 8:
					BBMonkeyGame.FlurryLogEvent("main menu - play tapped");
					// A nonzero current level id means saved progress exists, so the continue
					// window is offered. Otherwise the mode selection window opens.
					if(GameGlobals.g_profileManager.m_profile.m_actLevelId!=0){
						p_AddWindow(GameGlobals.g_continueWindow);
					}else{
						p_AddWindow(GameGlobals.g_modeSelectionWindow);
					}
					break;
				case 9:
					BBMonkeyGame.FlurryLogEvent("main menu - options tapped");
					p_AddWindow(GameGlobals.g_optionsWindow);
					break;
				case 10:
					BBMonkeyGame.FlurryLogEvent("main menu - awards tapped");
					// Tells the awards screen which screen to return to.
					GameGlobals.g_awardsScreen.screenId="MAIN_MENU";
					GameGlobals.g_control.p_SetScreen("AWARDS_SCREEN",0);
					break;
				case 26:
					BBMonkeyGame.FlurryLogEvent("main menu - buy now tapped");
					GameGlobals.g_buyScreen.initFromGame=0;
					GameGlobals.g_control.p_SetScreen("BUY_SCREEN",0);
					break;
				case 28:
					BBMonkeyGame.FlurryLogEvent("main menu - more games tapped");
					BBMonkeyGame.ChartboostShowMoreApps();
					break;
			}
			// Clearing the clicked id after dispatch makes each click act only once.
			if(m_gui.m_clickedId!=0){
				m_gui.p_Clear();
			}
			// Debug shortcuts, only active in cheats mode
			if(GameGlobals.g_cheatsMode!=0){
				if(bb_input.g_KeyHit(32)!=0){
					GameGlobals.g_control.p_SetScreen("SHOP",0);
					GameGlobals.g_buyGoldScreen.backScreen=m_id;
				}
				if(bb_input.g_KeyHit(73)!=0){
					GameGlobals.g_control.p_SetScreen("INTRO",0);
					GameGlobals.g_buyGoldScreen.backScreen=m_id;
				}
				if(bb_input.g_KeyHit(79)!=0){
					GameGlobals.g_control.p_SetScreen("OUTRO",0);
					GameGlobals.g_buyGoldScreen.backScreen=m_id;
				}
				// A left press inside the 50x50 top-left corner fills the profile: level 99
				// becomes current and every level from 1 to 99 is marked passed with 3 stars.
				if(GameGlobals.g_mouse.m_leftPressed!=0 && GameGlobals.g_mouse.x<50 && GameGlobals.g_mouse.y<50){
					bb_std_lang.print("MMCHEAT");
					GameGlobals.g_flowControl.p_NewQuest(0);
					GameGlobals.g_profileManager.m_profile.m_actLevelId=99;
					GameGlobals.g_profileManager.m_profile.m_actLevelState=1;
					for(int t_i=1;t_i<=99;t_i=t_i+1){
						GameGlobals.g_profileManager.m_profile.m_levelStat[t_i].m_passed=1;
						GameGlobals.g_profileManager.m_profile.m_levelStat[t_i].m_stars=3;
						// p_AddResource2(10,100,100) is called five times for each level.
						for(int t_j=1;t_j<=5;t_j=t_j+1){
							GameGlobals.g_profileManager.m_profile.m_levelStat[t_i].p_AddResource2(10,100,100);
						}
					}
					// Each tutorial tip id is appended to the profile's seen list, so the tips no
					// longer trigger.
					c_Enumerator26 t_tipEnumerator=GameGlobals.g_tutorial.m_tips.p_ObjectEnumerator();
					while(t_tipEnumerator.p_HasNext()){
						c_TTutorialTip t_tip=t_tipEnumerator.p_NextObject();
						GameGlobals.g_profileManager.m_profile.m_tutorialTips.p_AddLast19(t_tip.m_id);
					}
					GameGlobals.g_profileManager.m_profile.m_mapScrollEffect=1;
					// The profile is saved before switching to the map, so the filled state
					// persists.
					GameGlobals.g_profileManager.saveStatus(0);
					GameGlobals.g_control.p_SetScreen("MAP",0);
				}
				// Key code 78, or a left press in the bottom-left strip (x<50, y>650), sets the
				// newsletter display count to 3 and opens the newsletter screen.
				if((bb_input.g_KeyHit(78)!=0) || (GameGlobals.g_mouse.m_leftPressed!=0 && GameGlobals.g_mouse.x<50 && GameGlobals.g_mouse.y>650)){
					GameGlobals.g_profileManager.m_newsletterDisplayCount=3;
					GameGlobals.g_control.p_SetScreen("NEWSLETTER_SCREEN",0);
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_Prepare(){
		// Runs on each visit. It clears leftover clicks and windows and resets the per-visit flags
		// before the screen is shown.
		m_gui.p_Clear();
		p_RemoveAllWindows();
		m_addsChecked=0;
		m_wcisnietoT=0;
		m_wcisnietoF=0;
		m_lastLogoTapTime=bb_app.g_Millisecs();
		m_logoTap=0;
		// Button 26 must already exist from p_Setup. It gets state 0 when the product is purchased
		// and state 1 otherwise.
		if(bb_MCommerce.g_IsProductPurchased()!=0){
			m_gui.p_GetItem(26).p_SetState(0,0);
		}else{
			m_gui.p_GetItem(26).p_SetState(1,1);
		}
		// This image is owned by the visit: it is loaded here and discarded in p_Free. p_Draw
		// therefore relies on p_Prepare having run first.
		m_background=bb_graphics.g_LoadImage("gfx/backgrounds/mainMenu.jpg",1,c_Image.m_DefaultFlags);
		// Pre-runs 401 spawn and update steps, about 40 of the first batches and 20 of the second,
		// so the effects are already in motion on the first drawn frame.
		for(int t_i=0;t_i<=400;t_i=t_i+1){
			p_CreateEntities();
			c_TKosturEntity.m_UpdateAll();
		}
		GameGlobals.g_globalSound.p_PlayMyMusic("music-7");
		return 0;
	}
	@Override
	public final int p_Free(){
		// Clearing m_firstRun here allows interstitials on later visits. The profile's own
		// first-run flag is set to 1 at the same time.
		m_firstRun=0;
		GameGlobals.g_profileManager.m_firstRun=1;
		// The entity list is static and shared, so it is emptied here to stop effects carrying
		// over to other screens.
		c_TKosturEntity.m_Clear();
		m_background.p_Discard();
		m_background=null;
		return 0;
	}
	@Override
	public final int p_Setup(){
		// Builds the GUI once. It has to run before p_Prepare, which looks up button 26. The text
		// file path depends on the current language folder.
		c_TTxtFile t_txt=bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/mainMenu.txt");
		// Text entries 15 to 21 fill m_text[0..6] in order. The buttons below take their labels
		// from entries 4, 5, 12, 13 and 7.
		m_text[0]=bb_classes.g_readTxtData(t_txt,15);
		m_text[1]=bb_classes.g_readTxtData(t_txt,16);
		m_text[2]=bb_classes.g_readTxtData(t_txt,17);
		m_text[3]=bb_classes.g_readTxtData(t_txt,18);
		m_text[4]=bb_classes.g_readTxtData(t_txt,19);
		m_text[5]=bb_classes.g_readTxtData(t_txt,20);
		m_text[6]=bb_classes.g_readTxtData(t_txt,21);
		m_gui.p_Add(((new c_TSimpleButton()).m_TSimpleButton_new(8,767,328,bb_classes.g_readTxtData(t_txt,4),bb_MGlobalResources.g_rMap,2,1,0.4f,0.1f,(new c_TColor()).m_TColor_new(251,248,171),4,0.0f,0.0f,3,1,0)));
		m_gui.p_Add(((new c_TSimpleButton()).m_TSimpleButton_new(9,767,456,bb_classes.g_readTxtData(t_txt,5),bb_MGlobalResources.g_rMap,3,1,0.4f,0.1f,(new c_TColor()).m_TColor_new(68,47,28),3,0.0f,0.0f,3,0,0)));
		m_gui.p_Add(((new c_TSimpleButton()).m_TSimpleButton_new(28,767,670,bb_classes.g_readTxtData(t_txt,12),bb_MGlobalResources.g_rMap,3,1,0.4f,0.1f,(new c_TColor()).m_TColor_new(68,47,28),3,0.0f,0.0f,3,0,0)));
		m_gui.p_Add(((new c_TSimpleButton()).m_TSimpleButton_new(26,179,661,bb_classes.g_readTxtData(t_txt,13),bb_MGlobalResources.g_rMap,4,1,0.4f,0.1f,(new c_TColor()).m_TColor_new(66,54,48),3,0.0f,0.0f,3,1,0)));
		// Item 26 is cast back to c_TSimpleButton to set its text outline color, which the
		// constructor call above does not take.
		bb_std_lang.as(c_TSimpleButton.class,m_gui.p_GetItem(26)).p_SetTextOutlineColor(255,242,222);
		String t_langDir=GameGlobals.g_langDir;
		// The two button 10 variants differ only in the argument after the color: 2 for the "de"
		// language folder and 3 otherwise.
		if(t_langDir.compareTo("de")==0){
			m_gui.p_Add(((new c_TSimpleButton()).m_TSimpleButton_new(10,767,563,bb_classes.g_readTxtData(t_txt,7),bb_MGlobalResources.g_rMap,3,1,0.4f,0.1f,(new c_TColor()).m_TColor_new(68,47,28),2,0.0f,0.0f,3,0,0)));
		}else{
			m_gui.p_Add(((new c_TSimpleButton()).m_TSimpleButton_new(10,767,563,bb_classes.g_readTxtData(t_txt,7),bb_MGlobalResources.g_rMap,3,1,0.4f,0.1f,(new c_TColor()).m_TColor_new(68,47,28),3,0.0f,0.0f,3,0,0)));
		}
		return 0;
	}
}
