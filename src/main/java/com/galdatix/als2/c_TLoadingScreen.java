/*
 * Spreads the game's start-up loading over many frames and draws a progress bar while it runs.
 * p_Prepare loads a random background and the map resources that p_Draw needs for the logo,
 * gradients and bar. Each p_Draw call sets m_render, and each p_Update that sees it runs the next
 * numbered loading stage, sets m_per for the bar and clears m_render, so stages and redraws take
 * turns. The last state passes control to another screen through g_control.p_SetScreen.
 */
package com.galdatix.als2;

class c_TLoadingScreen extends c_TScreen{
	/**
	 * Set to 1 by each p_Draw and cleared by p_Update after a stage, so a stage runs only after a
	 * frame has been drawn since the previous stage.
	 */
	int m_render;
	c_Image m_background;
	/**
	 * Vertical offset factor for the background; p_Prepare sets it to 0, which makes the offset
	 * term in p_Draw zero.
	 */
	float m_backgroundHandle;
	float m_backgroundScale;
	float m_alpha;
	/**
	 * Fraction of stages done (state/10), which p_Draw uses to size the clipped progress bar.
	 */
	float m_per;
	/**
	 * Next loading stage to run, from 1 up to 11; 11 is never advanced.
	 */
	int m_state;
	public final c_TLoadingScreen m_TLoadingScreen_new(){
		super.m_TScreen_new();
		// Fixed id string, built one char at a time after the base setup.
		this.m_id=String.valueOf((char)(76))+String.valueOf((char)(79))+String.valueOf((char)(65))+String.valueOf((char)(68))+String.valueOf((char)(73))+String.valueOf((char)(78))+String.valueOf((char)(71))+String.valueOf((char)(95))+String.valueOf((char)(83))+String.valueOf((char)(67))+String.valueOf((char)(82))+String.valueOf((char)(69))+String.valueOf((char)(69))+String.valueOf((char)(78));
		return this;
	}
	public c_TLoadingScreen(){
		this.m_render=0;
		this.m_background=null;
		this.m_backgroundHandle=0.0f;
		this.m_backgroundScale=0.0f;
		this.m_alpha=1.0f;
		this.m_per=0.0f;
		this.m_state=1;
	}
	@Override
	public final int p_Draw(boolean t_fading){
		this.m_render=1;
		// The background is mid-handled in p_Prepare, so drawing at 512,384 centres it; with
		// m_backgroundHandle at 0 the y term adds nothing at any scale.
		bb_graphics.g_DrawImage2(this.m_background,512.0f,384.0f+this.m_backgroundHandle*(this.m_backgroundScale-1.0f),0.0f,this.m_backgroundScale,this.m_backgroundScale,0);
		// Subtracts half the logo's width and height to centre it on 512,384.
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_logo,512-bb_MGlobalResources.g_rMap.m_logo.p_Width()/2,384-bb_MGlobalResources.g_rMap.m_logo.p_Height()/2,0);
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		bb_graphics.g_SetAlpha(this.m_alpha);
		// Black gradient strips above and below the centre; the -1 y scale mirrors the upper strip
		// against the lower one at 584.
		bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rMap.m_gradient,-550.0f,184.0f,0.0f,212.400f,-1.0f,0);
		bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rMap.m_gradient,-550.0f,584.0f,0.0f,212.400f,1.0f,0);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(0.3f*this.m_alpha);
		// The whole bar is first drawn at 30% of m_alpha as the empty track, then drawn again at
		// full m_alpha under the scissor below.
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_progressBar,512.0f,700.0f,0);
		bb_graphics.g_SetAlpha(this.m_alpha);
		// Clip the full bar to the loaded fraction
		bb_autofit.g__SetScissor(0.0f,0.0f,512.0f-(float)(bb_MGlobalResources.g_rMap.m_progressBar.p_Width())*(0.5f-this.m_per),768.0f);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_progressBar,512.0f,700.0f,0);
		// Reset so that later drawing is not clipped to the bar.
		bb_autofit.g__ResetScissor();
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
	@Override
	public final int p_Setup(){
		return 0;
	}
	@Override
	public final int p_Update(boolean t_fading){
		// One loading stage per rendered frame, so the progress bar can redraw in between
		if(!t_fading && this.m_render!=0){
			// Stage order: profile, fonts, resource groups, flow/tutorial/awards, window and
			// screen setup, sound, then the screen switch; the setups in stage 9 run after
			// resource stages 3 to 7.
			if(this.m_state==1){
				GameGlobals.g_profileManager.p_LoadStatus("");
				GameGlobals.g_control.p_AfterProfileLoad();
			}else{
				if(this.m_state==2){
					bb_MFontManager.g_rFont.p_Load2();
				}else{
					if(this.m_state==3){
						bb_MGlobalResources.g_rGlobal.p_Load2();
					}else{
						if(this.m_state==4){
							bb_MGlobalResources.g_rSolitaire.p_Load2();
						}else{
							if(this.m_state==5){
								bb_MGlobalResources.g_rKingdom.p_Load2();
							}else{
								if(this.m_state==6){
									bb_MGlobalResources.g_rCommerce.p_Load2();
								}else{
									if(this.m_state==7){
										bb_MGlobalResources.g_rShop.p_Load2();
									}else{
										if(this.m_state==8){
											GameGlobals.g_flowControl.p_Load2();
											GameGlobals.g_tutorial.p_Load2();
											GameGlobals.awardsManager.setup();
										}else{
											if(this.m_state==9){
												GameGlobals.g_inGameMenuWindow.p_Setup();
												GameGlobals.g_optionsWindow.p_Setup();
												GameGlobals.g_levelSummaryWindow.p_Setup();
												GameGlobals.g_modeSelectionWindow.p_Setup();
												GameGlobals.g_continueWindow.p_Setup();
												GameGlobals.g_areYouSureWindow.p_Setup();
												GameGlobals.g_profileSelectWindow.p_Setup();
												GameGlobals.g_enterTextWindow.p_Setup();
												GameGlobals.g_deleteProfileWindow.p_Setup();
												GameGlobals.g_buyKingdomObjectWindow.p_Setup();
												GameGlobals.g_marketWindow.p_Setup();
												GameGlobals.g_cardsSelectorWindow.p_Setup();
												GameGlobals.g_buyWildCardWindow.p_Setup();
												GameGlobals.g_showWildCardWindow.p_Setup();
												GameGlobals.g_restartLevelWindow.p_Setup();
												GameGlobals.g_waitWindow.p_Setup();
												GameGlobals.infoWindow.p_Setup();
												GameGlobals.g_buyGoldWindow.p_Setup();
												GameGlobals.g_refreshWindow.p_Setup();
												GameGlobals.g_rewardedVideoQuestionWindow.p_Setup();
												GameGlobals.g_rewardedVideoSummaryWindow.p_Setup();
												GameGlobals.g_rewardedVideoVirtualWindow.p_Setup();
												GameGlobals.g_ruletteWindow.p_Setup();
												GameGlobals.g_solitaireGame.p_Setup();
												GameGlobals.g_mainMenu.p_Setup();
												GameGlobals.kingdom.p_Setup();
												GameGlobals.g_shop.p_Setup();
												GameGlobals.g_credits.p_Setup();
												GameGlobals.g_mapa.p_Setup();
												GameGlobals.g_awardsScreen.p_Setup();
												GameGlobals.g_buyScreen.p_Setup();
												GameGlobals.g_buyGoldScreen.p_Setup();
												GameGlobals.g_rateScreen.p_Setup();
												GameGlobals.g_newsletterScreen.p_Setup();
												GameGlobals.g_intro.p_Setup();
												GameGlobals.g_outro.p_Setup();
												GameGlobals.g_control.p_Setup();
											}else{
												if(this.m_state==10){
													GameGlobals.g_globalSound.p_Load2();
												}else{
													// Reached when m_state is 11 or more; passes the
													// fixed screen name and 1 to p_SetScreen.
													GameGlobals.g_control.p_SetScreen(String.valueOf((char)(77))+String.valueOf((char)(65))+String.valueOf((char)(73))+String.valueOf((char)(78))+String.valueOf((char)(95))+String.valueOf((char)(77))+String.valueOf((char)(69))+String.valueOf((char)(78))+String.valueOf((char)(85)),1);
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Computed from the stage just run, before the increment: after stage 5 m_per is 0.5,
			// and in state 11 it is 1.1, which puts the clip edge past the bar's right end.
			this.m_per=(float)(this.m_state)/10.0f;
			// Clearing m_render makes the next stage wait for another p_Draw; once m_state is 11
			// neither field changes, so the screen-switch branch runs on each later update that is
			// not fading.
			if(this.m_state<11){
				this.m_state+=1;
				this.m_render=0;
			}
		}
		return 0;
	}
	@Override
	public final int p_Free(){
		// Needs a prior p_Prepare, because m_background is given an image only there.
		this.m_background.p_Discard();
		this.m_background=null;
		return 0;
	}
	@Override
	public final int p_Prepare(){
		// The file path includes a random number from 1 to 20 from g_RandInt, so each preparation
		// may show a different background.
		this.m_background=bb_graphics.g_LoadImage(String.valueOf((char)(103))+String.valueOf((char)(102))+String.valueOf((char)(120))+String.valueOf((char)(47))+String.valueOf((char)(98))+String.valueOf((char)(97))+String.valueOf((char)(99))+String.valueOf((char)(107))+String.valueOf((char)(103))+String.valueOf((char)(114))+String.valueOf((char)(111))+String.valueOf((char)(117))+String.valueOf((char)(110))+String.valueOf((char)(100))+String.valueOf((char)(115))+String.valueOf((char)(47))+String.valueOf((char)(98))+String.valueOf((char)(97))+String.valueOf((char)(99))+String.valueOf((char)(107))+String.valueOf((char)(103))+String.valueOf((char)(114))+String.valueOf((char)(111))+String.valueOf((char)(117))+String.valueOf((char)(110))+String.valueOf((char)(100))+String.valueOf((char)(95))+String.valueOf(bb_functions.g_RandInt(1,20))+String.valueOf((char)(46))+String.valueOf((char)(106))+String.valueOf((char)(112))+String.valueOf((char)(103)),1,c_Image.m_DefaultFlags);
		bb_functions.g_MidHandleImage(this.m_background);
		// g_rMap is loaded here because p_Draw reads its logo, gradient and progressBar images.
		bb_MGlobalResources.g_rMap.p_Load2();
		// Scales the background to cover the device width and never below 1: device width 1536,
		// image width 1024 and DisplayHR 1 give 1.5, while 800 would give about 0.78, which is
		// raised to 1.
		this.m_backgroundScale=bb_app.g_DeviceWidth()/((float)(this.m_background.p_Width())*bb_autofit.g_DisplayHR());
		if(this.m_backgroundScale<1.0f){
			this.m_backgroundScale=1.0f;
		}
		this.m_backgroundHandle=0.0f;
		return 0;
	}
}
