/*
 * Holds the program's shared game objects (screens, dialog windows, managers, input, sound and
 * particle systems) as static fields, with two entry points that fill them. bbInit resets
 * library-level state such as graphics, audio, input, display modes and async event sources to
 * fixed defaults. It then creates the object for each field here except g_control, and sets
 * layout, scoring, ad-timing and particle constants on other classes. bbMain reseeds the random
 * generator and builds g_control. bbInit must run before bbMain, because bbInit sets g_control
 * back to null and forces the seed to 1234.
 */
package com.galdatix.als2;

class GameGlobals {
	/**
	 * Built only by bbMain; bbInit sets it to null, so it stays null until bbMain has run.
	 */
	static c_TControl g_control;
	/**
	 * Language directory name, set to "en" by bbInit.
	 */
	static String g_langDir;
	static c_TKingdom kingdom;
	static int g_debugMode;
	static c_TMouse g_mouse;
	static c_TCredits g_credits;
	static c_TProfileManager g_profileManager;
	static c_TParticleEngine g_particleEngine;
	static c_TMap g_mapa;
	static c_TSolitaireGame g_solitaireGame;
	static c_TShop g_shop;
	static c_TRateScreen g_rateScreen;
	static c_TLoadingScreen g_loadingScreen;
	static AwardsManager awardsManager;
	static c_TMainMenu g_mainMenu;
	static c_TTutorial g_tutorial;
	static c_TOutro g_outro;
	static c_TFlowControl g_flowControl;
	static c_TAreYouSureWindow g_areYouSureWindow;
	static c_TGlobalSound g_globalSound;
	static c_TEnterTextWindow g_enterTextWindow;
	static c_TInGameMenuWindow g_inGameMenuWindow;
	static c_TProfileSelectWindow g_profileSelectWindow;
	static c_TDeleteProfileWindow g_deleteProfileWindow;
	static c_TRestartLevelWindow g_restartLevelWindow;
	static c_TWaitWindow g_waitWindow;
	static c_TLevelSummaryWindow g_levelSummaryWindow;
	static c_TModeSelectionWindow g_modeSelectionWindow;
	static c_TOptionsWindow g_optionsWindow;
	static c_TContinueWindow g_continueWindow;
	static c_TBuyWildCardWindow g_buyWildCardWindow;
	static c_TBuyGoldWindow g_buyGoldWindow;
	static c_TAwardsScreen g_awardsScreen;
	static c_TNewsletterScreen g_newsletterScreen;
	static InfoWindow infoWindow;
	static c_TCardsSelectorWindow g_cardsSelectorWindow;
	static c_TShowWildCardWindow g_showWildCardWindow;
	static c_TBuyKingdomObjectWindow g_buyKingdomObjectWindow;
	static c_TMarketWindow g_marketWindow;
	static c_TRuletteWindow g_ruletteWindow;
	static c_TBuyScreen g_buyScreen;
	static c_TBuyGoldScreen g_buyGoldScreen;
	static c_TIntro g_intro;
	static int g_cheatsMode;
	static c_TRefreshWindow g_refreshWindow;
	static c_TRewardedVideoQuestionWindow g_rewardedVideoQuestionWindow;
	static c_TRewardedVideoSummaryWindow g_rewardedVideoSummaryWindow;
	static c_TRewardedVideoVirtualWindow g_rewardedVideoVirtualWindow;
	/**
	 * Starts the ad SDK with the given app id and signature. It then reseeds the shared random
	 * generator from real milliseconds, replacing bbInit's fixed seed of 1234 so each run draws
	 * different numbers, and finally constructs the control object. Returns 0.
	 */
	public static int bbMain(){
		BBMonkeyGame.ChartboostInit("YOUR_CHARTBOOST_APP_ID","YOUR_CHARTBOOST_APP_SIGNATURE");
		bb_random.g_Seed=bb_realMillisecs.g_RealMillisecs();
		g_control=new c_TControl().m_TControl_new();
		return 0;
	}
	/**
	 * Resets every engine-level global it touches and constructs the shared objects in a fixed
	 * order. Any constant that a later line derives from, such as the card size, is assigned
	 * before that line. Returns 0.
	 */
	public static int bbInit(){
		bb_app.g__game= BBGame.Game();
		// Fixed seed, so any random draws made while bbInit runs are the same on each run; bbMain
		// replaces it.
		bb_random.g_Seed=1234;
		bb_app.g__app=null;
		bb_app.g__delegate=null;
		g_control=null;
		bb_graphics.g_device=null;
		bb_graphics.g_context=new c_GraphicsContext().m_GraphicsContext_new();
		c_Image.m_DefaultFlags=0;
		bb_audio.g_device=null;
		bb_input.g_device=null;
		bb_app.g__devWidth=0;
		bb_app.g__devHeight=0;
		// An empty array rather than null, so code that loops over display modes sees zero
		// entries.
		bb_app.g__displayModes=new c_DisplayMode[0];
		bb_app.g__desktopMode=null;
		bb_graphics.g_renderDevice=null;
		bb_graphics.g_setColorEnabled=1;
		g_langDir="en";
		c_TNewsletterHelper.m_instance=null;
		c_VirtualDisplay.m_Display=null;
		bb_app.g__updateRate=0;
		c_TDeltaTime.m_DeltaList=null;
		// Three separate delta-time trackers, so updating one does not disturb the others.
		bb_MControl.g_deltaTime=new c_TDeltaTime().m_TDeltaTime_new();
		bb_MControl.g_deltaTimeRender=new c_TDeltaTime().m_TDeltaTime_new();
		bb_MControl.g_fpsCounter=new c_TDeltaTime().m_TDeltaTime_new();
		g_solitaireGame=new c_TSolitaireGame().m_TSolitaireGame_new();
		bb_MControl.g_screens=new c_List7().m_List_new();
		g_mainMenu=new c_TMainMenu().m_TMainMenu_new();
		g_credits=new c_TCredits().m_TCredits_new();
		g_mapa=new c_TMap().m_TMap_new();
		g_loadingScreen=new c_TLoadingScreen().m_TLoadingScreen_new();
		g_buyScreen=new c_TBuyScreen().m_TBuyScreen_new();
		g_buyGoldScreen=new c_TBuyGoldScreen().m_TBuyGoldScreen_new();
		g_rateScreen=new c_TRateScreen().m_TRateScreen_new();
		kingdom=new c_TKingdom().m_TKingdom_new();
		g_shop=new c_TShop().m_TShop_new();
		g_awardsScreen=new c_TAwardsScreen().m_TAwardsScreen_new();
		g_newsletterScreen=new c_TNewsletterScreen().m_TNewsletterScreen_new();
		g_intro=new c_TIntro().m_TIntro_new();
		g_outro=new c_TOutro().m_TOutro_new();
		bb_asyncevent.g__current=null;
		// The async event source stack is created empty here, and no event is current yet.
		bb_asyncevent.g__sources=new c_Stack3().m_Stack_new();
		c_Stack3.m_NIL=null;
		bb_MControl.g_delta=.0f;
		g_mouse=new c_TMouse().m_TMouse_new();
		g_profileManager=new c_TProfileManager().m_TProfileManager_new();
		g_globalSound=new c_TGlobalSound().m_TGlobalSound_new();
		g_particleEngine=new c_TParticleEngine().m_TParticleEngine_new();
		c_Stack4.m_NIL=null;
		g_flowControl=new c_TFlowControl().m_TFlowControl_new();
		bb_MCommerce.g_crypto=new c_TCrypto().m_TCrypto_new();
		Stack5.m_NIL=null;
		c_Stack2.m_NIL=null;
		bb_classes.g__RCM_number=1;
		c_Stack6.m_NIL="";
		bb_classes.g__RCM_string=0;
		g_debugMode=0;
		c_Stack7.m_NIL=null;
		g_tutorial=new c_TTutorial().m_TTutorial_new();
		// The card width and height must be set before MIN_COVERED_CARDS_DISTANCE is derived from
		// them below. With 85 by 123, the diagonal is sqrt(7225 + 15129), about 149.5; adding 50
		// gives 199.5, which the int cast truncates to 199.
		c_TCard.width=85.0f;
		c_TCard.offsetX=0.0f;
		c_TCard.height=123.0f;
		c_TCard.offsetY=0.0f;
		c_TCard.dist=0.0f;
		c_TCardsRandomizer.m_debugMode=0;
		bb_MSolitaireGame.g_MAX_WILD_CARDS=5;
		bb_MSolitaireGame.g_MAX_JOCKERS=2;
		bb_MControl.g_deltaRender=.0f;
		bb_MFontManager.g_rFont=new c_RFont().m_RFont_new();
		bb_functions.g__actFont=null;
		bb_functions.g__standardFont=null;
		bb_functions.g_TEXT_IS_FORMATED=0;
		bb_functions.g_actAlpha=.0f;
		// Starts as an empty array, not null.
		bb_functions.g_actColor=bb_std_lang.emptyFloatArray;
		bb_functions.g__pamSX=1.0f;
		bb_char.g_gradient=0;
		bb_functions.g__pamSY=1.0f;
		bb_graphics.g_countTexSwaps=0;
		bb_graphics.g_lastSurface=null;
		bb_graphics.g_swapsCount=0;
		bb_char.g_scissorStep=.0f;
		bb_char.g_gradientSteps=.0f;
		bb_functions.g_outlineR=0;
		bb_functions.g_outlineG=0;
		bb_functions.g_outlineB=0;
		bb_MGlobalResources.g_rSolitaire=new c_RSolitaire().m_RSolitaire_new();
		g_levelSummaryWindow=new c_TLevelSummaryWindow().m_TLevelSummaryWindow_new();
		// card diagonal plus a margin
		c_TCard.MIN_COVERED_CARDS_DISTANCE=(int)((float)Math.sqrt(c_TCard.width*c_TCard.width+c_TCard.height*c_TCard.height)+50.0f);
		// Blend mode codes: 1 selects light blending and 0 alpha blending wherever these globals
		// are compared.
		bb_classes.g_LIGHTBLEND=1;
		bb_classes.g_ALPHABLEND=0;
		// Tutorial tip text starts at x = 40 and is 984 wide, so lines end at x = 1024.
		TTutorialRegularTip.tipFont=2;
		TTutorialRegularTip.textX=40.0f;
		TTutorialRegularTip.textWidth=984.0f;
		TTutorialRegularTip.lineSpaces=10;
		TTutorialRegularTip.textBorderTop=25;
		TTutorialRegularTip.textBorderBottom=20;
		TTutorialRegularTip.tipY=150.0f;
		bb_MGlobalResources.g_rKingdom=new c_RKingdom().m_RKingdom_new();
		bb_MGlobalResources.g_rShop=new c_RShop().m_RShop_new();
		awardsManager=new AwardsManager().init();
		bb_MGlobalResources.g_rMap=new c_RMap().m_RMap_new();
		bb_MSolitaireGame.g_ONE_STAR=4;
		bb_MSolitaireGame.g_TWO_STARS=2;
		bb_MSolitaireGame.g_THREE_STARS=0;
		// Single shared instances of the particle generator and end-of-emitter callbacks, created
		// once here rather than per effect.
		c_GenerateComboParticle.m_instance=new c_GenerateComboParticle().m_GenerateComboParticle_new();
		c_ComboEmiterOnEnd.m_instance=new c_ComboEmiterOnEnd().m_ComboEmiterOnEnd_new();
		// Both the per-combo multiplier step and the gold bonus are set to 0.10.
		bb_MSolitaireGame.g_MULTIPLER_PER_COMBO=.10f;
		g_buyWildCardWindow=new c_TBuyWildCardWindow().m_TBuyWildCardWindow_new();
		bb_MSolitaireGame.g_GOLD_ADD_BONUS=.10f;
		bb_MParticleEngine.posX=.0f;
		bb_MParticleEngine.posY=.0f;
		bb_MParticleEngine.destX=.0f;
		bb_MParticleEngine.destY=.0f;
		bb_MParticleEngine.midX=.0f;
		bb_MParticleEngine.midY=.0f;
		bb_MParticleEngine.particle=null;
		g_buyKingdomObjectWindow=new c_TBuyKingdomObjectWindow().m_TBuyKingdomObjectWindow_new();
		g_marketWindow=new c_TMarketWindow().m_TMarketWindow_new();
		bb_MParticleEngine.red=0;
		bb_MParticleEngine.green=0;
		bb_MParticleEngine.blue=0;
		bb_MParticleEngine.dist1=.0f;
		g_inGameMenuWindow=new c_TInGameMenuWindow().m_TInGameMenuWindow_new();
		g_cheatsMode=0;
		bb_MSolitaireGame.g_MAX_MULTIPLER2=7.0f;
		bb_MSolitaireGame.g_MAX_MULTIPLER1=5.0f;
		bb_MSolitaireGame.g_COMBO_RANK2=5;
		bb_MSolitaireGame.g_COMBO_RANK1=6;
		// g_PlayLevelMusic rejects any random track id equal to g_lastMusic. Starting at 6
		// therefore means the first level track picked is never music-6.
		bb_MBackgroundManager.g_lastMusic=6;
		bb_MGlobalResources.g_rGlobal=new c_RGlobal().m_RGlobal_new();
		bb_MGlobalResources.g_rCommerce=new c_RCommerce().m_RCommerce_new();
		// The entity list is created empty, with its stack's NIL value set to null on the next
		// line.
		c_TKosturEntity.m_list=new c_Stack8().m_Stack_new();
		c_Stack8.m_NIL=null;
		bb_MCommerce.g_addsTime=-6000000;
		bb_MCommerce.g_addsMinTime=180000;
		g_continueWindow=new c_TContinueWindow().m_TContinueWindow_new();
		g_modeSelectionWindow=new c_TModeSelectionWindow().m_TModeSelectionWindow_new();
		g_optionsWindow=new c_TOptionsWindow().m_TOptionsWindow_new();
		c_Stack9.m_NIL=null;
		bb_MParticleEngine.rot=.0f;
		bb_MParticleEngine.dist2=.0f;
		bb_MParticleEngine.angle=.0f;
		bb_MParticleEngine.shade=0;
		bb_MCommerce.g_videoAddTime=0;
		c_TAngelFont.m_current=null;
		// Fonts are stored by name in this map, and no font is current until one is selected.
		c_TAngelFont.list=new StringMap2().init();
		c_TInGameMenuWindow.ady=-30;
		g_areYouSureWindow=new c_TAreYouSureWindow().m_TAreYouSureWindow_new();
		g_profileSelectWindow=new c_TProfileSelectWindow().m_TProfileSelectWindow_new();
		g_enterTextWindow=new c_TEnterTextWindow().m_TEnterTextWindow_new();
		g_deleteProfileWindow=new c_TDeleteProfileWindow().m_TDeleteProfileWindow_new();
		g_cardsSelectorWindow=new c_TCardsSelectorWindow().m_TCardsSelectorWindow_new();
		g_showWildCardWindow=new c_TShowWildCardWindow().m_TShowWildCardWindow_new();
		g_restartLevelWindow=new c_TRestartLevelWindow().m_TRestartLevelWindow_new();
		g_waitWindow=new c_TWaitWindow().m_TWaitWindow_new();
		infoWindow=new InfoWindow().initInfoWindow();
		g_buyGoldWindow=new c_TBuyGoldWindow().m_TBuyGoldWindow_new();
		g_refreshWindow=new c_TRefreshWindow().m_TRefreshWindow_new();
		g_rewardedVideoQuestionWindow=new c_TRewardedVideoQuestionWindow().m_TRewardedVideoQuestionWindow_new();
		g_rewardedVideoSummaryWindow=new c_TRewardedVideoSummaryWindow().m_TRewardedVideoSummaryWindow_new();
		g_rewardedVideoVirtualWindow=new c_TRewardedVideoVirtualWindow().m_TRewardedVideoVirtualWindow_new();
		g_ruletteWindow=new c_TRuletteWindow().m_TRuletteWindow_new();
		// Allocates 18 Dimension slots, all null at first. The two point arrays start with zero
		// length.
		bb_MKingdom.starDim=new Dimension[18];
		bb_MKingdom.g_points1=new Dimension[0];
		bb_MKingdom.g_points2=new Dimension[0];
		// Both 48-entry int arrays start filled with zeros.
		bb_MKingdom.smokeHx=new int[48];
		bb_MKingdom.smokeHy=new int[48];
		c_TMapCloud.m_gPer=.0f;
		// Product id and consumable lists start as empty arrays and the store as null, so no
		// purchase data exists until these are replaced.
		bb_MCommerce.g_iapProductId=bb_std_lang.emptyStringArray;
		bb_MCommerce.g_store=null;
		bb_MCommerce.g_consumableProducts=bb_std_lang.emptyStringArray;
		c_Stack10.m_NIL=null;
		// Four hide fractions, one per array slot: 0.20, 0.20, 0.10, 0.10.
		c_TElementAnim.m_hidePer=new float[]{.20f,.20f,.10f,.10f};
		bb_MCommerce.g_videoAddMinTime=600000;
		// Shop item layout: items are 444 by 292, starting at (53, 102), with spacing values 20
		// and 15.
		c_TShopItem.m_sx=53.0f;
		c_TShopItem.m_w=444.0f;
		c_TShopItem.m_vs=20.0f;
		c_TShopItem.m_adw=38.0f;
		c_TShopItem.m_sy=102.0f;
		c_TShopItem.m_h=292.0f;
		c_TShopItem.m_hs=15.0f;
		c_TStoryText.m_ratio4_3=0;
		c_TStoryText.m_y=.0f;
		// Story effect, intro and outro resource holders are all built here, each through its own
		// init or new method.
		bb_MStory.g_rStoryEffects=new c_RStoryEffects().m_RStoryEffects_new();
		bb_MStory.rIntro1=new RIntro1().initRIntro1();
		bb_MStory.g_rIntro2=new RIntro2().initRIntro2();
		bb_MStory.g_rIntro3=new RIntro3().initRIntro3();
		bb_MStory.g_rIntro4=new RIntro4().initRIntro4();
		bb_MStory.g_rIntro5=new RIntro5().initRIntro5();
		bb_MStory.g_rOutro1=new c_ROutro1().m_ROutro1_new();
		bb_MStory.g_rOutro2=new c_ROutro2().m_ROutro2_new();
		bb_MStory.g_rOutro3=new c_ROutro3().m_ROutro3_new();
		// Newsletter show times are 20 for the first showing and 10 for the second.
		bb_MCommerce.g_NEWSLETTER_FIRST_SHOW_TIME=20;
		bb_MCommerce.g_NEWSLETTER_SECOND_SHOW_TIME=10;
		c_GenerateMultiplerParticle.m_instance=new c_GenerateMultiplerParticle().m_GenerateMultiplerParticle_new();
		c_MultiplerEmiterOnEnd.m_instance=new c_MultiplerEmiterOnEnd().m_MultiplerEmiterOnEnd_new();
		TTutorialDialogPart.baloonWidth=300;
		TTutorialDialogPart.baloonHeight=150;
		// The second multiplier end callback gets its own shared instance, like the one created
		// just above.
		c_MultiplerEmiterOnEnd2.m_instance=new c_MultiplerEmiterOnEnd2().m_MultiplerEmiterOnEnd2_new();
		return 0;
	}
}
