/*
 * Holds the level table read from data/stages.dat and routes the player into a level or another
 * screen, updating and saving the shared profile on the way. p_Load2 must fill m_levels before
 * p_StartLevel can find a level. p_ContinueGame and p_RestartLevel both end in p_StartLevel, which
 * may divert to a buy or rate screen instead of loading.
 */
package com.galdatix.als2;

class c_TFlowControl extends c_Resources
{
	c_List20 m_levels;
	public c_TFlowControl() {
		m_levels=(new c_List20()).m_List_new();
	}
	public final c_TFlowControl m_TFlowControl_new() {
		super.m_Resources_new();
		return this;
	}
	/**
	 * Linear scan that returns the first level with a matching id, or null; ids run from 1 up to
	 * the count read by p_Load2.
	 */
	public final c_TLevel p_GetLevelById(int t_id) {
		c_Enumerator11 t_=m_levels.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TLevel t_level=t_.p_NextObject();
			if(t_level.m_id==t_id){
				return t_level;
			}
		}
		return null;
	}
	@Override
	public final int p_Free(){return 0;}
	/**
	 * A loadState of 0 marks the level as freshly started (state 2). A nonzero value is passed to
	 * p_LoadLevel, and afterwards solitaireLevelData.p_Set3 is called.
	 */
	public final int p_StartLevel(int t_id,int t_loadState,int t_restart) {
		GameGlobals.g_profileManager.m_profile.m_actLevelId=t_id;
		if(t_loadState==0){
			GameGlobals.g_profileManager.m_profile.m_actLevelState=2;
		}
		// Levels above 24 need the purchase; without it the buy screen is shown and nothing is
		// loaded in this call.
		if(bb_MCommerce.g_IsProductPurchased()==0 && t_id>24){
			GameGlobals.g_buyScreen.initFromGame=1;
			GameGlobals.g_control.p_SetScreen("BUY_SCREEN",0);
			GameGlobals.g_profileManager.saveStatus(0);
		}else{
			// While the game is unrated, the rate screen interrupts at most twice: past level 50,
			// then past level 80. m_rateScreenShowCount keeps each prompt from repeating, and the
			// level is not loaded when a prompt shows.
			if(GameGlobals.g_profileManager.m_gameWasRated==0 && t_id>50 && GameGlobals.g_profileManager.m_rateScreenShowCount<1){
				GameGlobals.g_rateScreen.m_initFromGame=1;
				GameGlobals.g_control.p_SetScreen("RATE_SCREEN",0);
				GameGlobals.g_profileManager.m_rateScreenShowCount=1;
				GameGlobals.g_profileManager.saveStatus(0);
			}else{
				if(GameGlobals.g_profileManager.m_gameWasRated==0 && t_id>80 && GameGlobals.g_profileManager.m_rateScreenShowCount<2){
					GameGlobals.g_rateScreen.m_initFromGame=1;
					GameGlobals.g_control.p_SetScreen("RATE_SCREEN",0);
					GameGlobals.g_profileManager.m_rateScreenShowCount=2;
					GameGlobals.g_profileManager.saveStatus(0);
				}else{
					c_TLevel t_level=p_GetLevelById(t_id);
					if(t_level==null){
						bb_std_lang.error("Cant load level "+String.valueOf(t_id));
					}
					if(GameGlobals.g_debugMode!=0){
						bb_std_lang.print("Load level: "+t_level.m_url);
					}
					GameGlobals.g_solitaireGame.p_ClearAll();
					GameGlobals.g_solitaireGame.p_LoadLevel(t_level,t_loadState);
					if(t_loadState!=0){
						GameGlobals.g_profileManager.m_profile.m_solitaireLevelData.p_Set3();
					}
					GameGlobals.g_control.p_SetScreen("SOLITAIRE_GAME",0);
				}
			}
		}
		return 0;
	}
	public final int p_RestartLevel() {
		// Restarts only when no screen is set; otherwise the call does nothing.
		if(GameGlobals.g_control.m_screen==null){
			p_StartLevel(GameGlobals.g_profileManager.m_profile.m_actLevelId,0,1);
		}
		return 0;
	}
	public final int p_NewQuest(int t_gameMode) {
		GameGlobals.g_profileManager.m_profile.p_Clear();
		GameGlobals.g_profileManager.m_profile.m_actLevelId=0;
		GameGlobals.g_profileManager.m_profile.m_actLevelState=2;
		GameGlobals.g_profileManager.m_profile.m_gameMode=t_gameMode;
		GameGlobals.g_profileManager.saveStatus(0);
		GameGlobals.g_control.p_SetScreen("INTRO",0);
		return 0;
	}
	@Override
	public final int p_Load2(){
		c_TRCMFile t_file=bb_classes.g_loadRCMFile("data/stages.dat",0);
		int t_c=(int)(t_file.p_getFloat("stages::stage1::levels::i",0,0));
		for(int t_i=1;t_i<=t_c;t_i=t_i+1){
			c_TLevel t_temp=(new c_TLevel()).m_TLevel_new();
			t_temp.m_id=t_i;
			t_temp.m_url=t_file.p_getString("stages::stage1::levels::level"+String.valueOf(t_i),0);
			// Part 1 of each level entry must be an integer background index, or parseInt throws.
			t_temp.m_background=Integer.parseInt(t_file.p_getString("stages::stage1::levels::level"+String.valueOf(t_i),1).trim());
			m_levels.p_AddLast20(t_temp);
		}
		return 0;
	}
	public final int p_ContinueGame(int t_forceLevel) {
		GameGlobals.g_profileManager.p_LoadStatus("");
		// State 2 starts fresh or opens KINGDOM, 1 opens KINGDOM, and 4 starts the level with
		// loadState 1; any other value changes nothing.
		int t_1=GameGlobals.g_profileManager.m_profile.m_actLevelState;
		if(t_1==2){
			if(t_forceLevel!=0){
				p_StartLevel(GameGlobals.g_profileManager.m_profile.m_actLevelId,0,0);
			}else{
				GameGlobals.g_control.p_SetScreen("KINGDOM",0);
			}
		}else{
			if(t_1==1){
				GameGlobals.g_control.p_SetScreen("KINGDOM",0);
			}else{
				if(t_1==4){
					p_StartLevel(GameGlobals.g_profileManager.m_profile.m_actLevelId,1,0);
				}
			}
		}
		return 0;
	}
}
