/*
 * Runs the scrolling level-map screen. Setup reads level and lock definitions from data/map.dat
 * and label prefixes from the language's map.txt, adds two buttons, and fills the decoration lists
 * through SetupEffects. Prepare runs on each entry: it advances the profile after a won level,
 * works out the furthest reachable level, places the level marker and loads the three background
 * images. Update and Draw then run every frame and offset each map object by the slider's m_sty.
 * Free discards the backgrounds that Prepare loaded, so Setup must come first, and every Prepare
 * must run before Draw and be matched by one Free.
 */
package com.galdatix.als2;

/**
 * Overrides the c_TScreen hooks Draw, Update, Prepare, Free and Setup. Every other method is a
 * helper working on the shared lists below, which Setup and SetupEffects fill once. Prepare and
 * Update only change flags and per-level values inside those lists.
 */
class c_TMap extends c_TScreen{
	/**
	 * Holds the two buttons added in Setup, ids 8 and 55. Update reads m_clickedId each frame to
	 * dispatch a click and then clears it, so one click is handled at most once.
	 */
	c_TSimpleGui m_gui;
	/**
	 * Vertical scroller whose m_sty is the map offset passed to every draw and update of map
	 * objects. Prepare can push it to its maximum, and UpdateEffects drives it during the intro
	 * scroll.
	 */
	TAdvancedSlider m_slider;
	/**
	 * Ten-vertex outline created in m_TMap_new; every vertex lies inside the 1024 by 768 screen.
	 */
	c_TPolygon m_polygon;
	/**
	 * Set to 1 by LockShakeCallback; nothing in this class resets it.
	 */
	int m_showLockTutorial;
	/**
	 * One-shot flag: Prepare sets it to 1, and the first CanShowRandomDialog call afterwards
	 * clears it whatever it returns.
	 */
	int m_checkRandomDialog;
	/**
	 * Set by Prepare and cleared by the first DrawBackground call, so the extra draw at the origin
	 * happens once per entry.
	 */
	int m_firstRun;
	/**
	 * Three vertically stacked segments with index 0 at the bottom. Prepare loads them and Free
	 * discards them and sets each slot to null.
	 */
	c_Image[] m_background;
	/**
	 * The decoration lists are filled once by SetupEffects and then only updated and drawn with
	 * the slider offset.
	 */
	c_List32 m_ships;
	c_List33 m_lighthouses;
	c_List34 m_magicStones;
	c_List35 m_towers;
	c_List37 m_stonehenges;
	c_List39 m_clouds;
	/**
	 * Level entries in data-file order. Prepare's marker-side logic compares each level with the
	 * one before it in this list, so the order matters.
	 */
	c_List40 m_levels;
	/**
	 * Lock entries. IsLevelLocked treats a locked entry as blocking its own level and every level
	 * above it.
	 */
	c_List41 m_locks;
	c_TMapMarker m_marker;
	/**
	 * Star total copied from the profile in Prepare and drawn centred near the top-right corner.
	 */
	int m_stars;
	/**
	 * 1 when the current level equals the highest reachable level; DrawStatsAndTexts then draws
	 * one label line instead of two.
	 */
	int m_statMode;
	/**
	 * Display strings built in Prepare as a prefix read from map.txt, a space and a level number.
	 */
	String m_txtActLevel;
	String m_txtMaxLevel;
	/**
	 * Recomputed from scratch at the start of every Update. When it is nonzero, a pending button
	 * click is thrown away before dispatch.
	 */
	int m_guiLock;
	/**
	 * While nonzero, Update skips the slider's own update. Update clears it whenever the left
	 * mouse button is not held, so it cannot outlast a release.
	 */
	int m_lockSlide;
	/**
	 * Nonzero while the intro scroll runs. Update withholds tutorial, GUI, lock, slider and level
	 * updates until UpdateEffects clears it.
	 */
	int m_scrollEffect;
	/**
	 * Delay before the intro scroll starts; it counts down from 1.0 to 0.
	 */
	float m_scrollWait;
	/**
	 * Current and target progress of the intro scroll: 1.0 is the top of the map and 0 the bottom,
	 * after the sine easing in UpdateEffects.
	 */
	float m_scrollPer;
	float m_scrollDPer;
	/**
	 * Pause after the scroll reaches the bottom before the intro ends and input is allowed; it
	 * counts down from 1.0 to 0.
	 */
	float m_tutorialWait;
	/**
	 * Cycles 0 through 7; smoke is emitted only on the updates where it is 0.
	 */
	int m_smokeTime;
	/**
	 * Each element is an {x, y} pair in map coordinates. These are not shifted by the slider here;
	 * the particle engine is drawn with the slider offset.
	 */
	c_List5 m_smokePos;
	/**
	 * Array of {x, y} pairs built at the end of SetupEffects; it is empty before that.
	 */
	int[][] m_waterrefflectionPosArray;
	/**
	 * While nonzero, Update skips slider and level updates but still updates the GUI and the
	 * locks. Prepare and LockShakeCallback reset it to 0.
	 */
	int m_shakeEffect;
	/**
	 * Highest level id the player may open, computed in Prepare. It can be one past the last
	 * passed level, or the current level when the current level state is 4.
	 */
	int m_maxLevelId;
	/**
	 * Prefixes read from entries 3 and 2 of map.txt. Prepare appends the numbers to them.
	 */
	String m__txtMaxLevel;
	String m__txtActLevel;
	/**
	 * Gives every field a zero, empty-string or empty-list default, so Setup and SetupEffects only
	 * ever append. The GUI, slider and polygon stay null until m_TMap_new runs.
	 */
	c_TMap(){
		super();
		m_gui = null;
		m_slider = null;
		m_polygon = null;
		m_showLockTutorial = 0;
		m_checkRandomDialog = 0;
		m_firstRun = 0;
		// The fixed length 3 matches the 0..2 loops in Prepare and Free.
		m_background = new c_Image[3];
		m_ships = (new c_List32()).m_List_new();
		m_lighthouses = (new c_List33()).m_List_new();
		m_magicStones = (new c_List34()).m_List_new();
		m_towers = (new c_List35()).m_List_new();
		m_stonehenges = (new c_List37()).m_List_new();
		m_clouds = (new c_List39()).m_List_new();
		m_levels = (new c_List40()).m_List_new();
		m_locks = (new c_List41()).m_List_new();
		m_marker = (new c_TMapMarker()).m_TMapMarker_new();
		m_stars = 0;
		m_statMode = 0;
		m_txtActLevel = "";
		m_txtMaxLevel = "";
		m_guiLock = 0;
		m_lockSlide = 0;
		m_scrollEffect = 0;
		m_scrollWait = .0f;
		m_scrollPer = .0f;
		m_scrollDPer = .0f;
		m_tutorialWait = .0f;
		m_smokeTime = 0;
		m_smokePos = (new c_List5()).m_List_new();
		// Starts as a zero-length array rather than null, so reading its length before
		// SetupEffects is possible.
		m_waterrefflectionPosArray = new int[][] {  };
		m_shakeEffect = 0;
		m_maxLevelId = 0;
		m__txtMaxLevel = "";
		m__txtActLevel = "";
	}
	/**
	 * Second-stage initialiser that returns this for chaining. It must run before Setup, because
	 * Setup adds buttons to m_gui, and SetupEffects reads a slider offset.
	 */
	public final c_TMap m_TMap_new(){
		super.m_TScreen_new();
		// Screens are addressed by id string, as in Update's switch to "KINGDOM", so this id is
		// how other code selects the map.
		this.m_id = "MAP";
		this.m_gui = (new c_TSimpleGui()).m_TSimpleGui_new();
		// The slider covers the full 1024 by 768 screen area starting at the origin.
		this.m_slider = (new TAdvancedSlider()).init(0,0,1024,768,5610);
		// The array is read as consecutive x, y pairs: (0,91), (302,84), (336,0), (841,0),
		// (845,96), (1024,97), (1024,673), (927,678), (929,768) and (0,768).
		this.m_polygon = (new c_TPolygon()).m_TPolygon_new(new int[]{0,91,302,84,336,0,841,0,845,96,1024,97,1024,673,927,678,929,768,0,768});
		return this;
	}
	/**
	 * Returns 1 at most once per Prepare, and only if the profile's m_randomMapDialog list
	 * contains the current level id. For example, with {5, 12} and current level 12, the entry
	 * becomes {5, -1} and the call returns 1; a second call returns 0 because the flag was
	 * cleared.
	 */
	public final int p_CanShowRandomDialog(){
		if(this.m_checkRandomDialog!=0){
			// The flag is cleared before the search, so a call that finds no match also uses up
			// the chance for this visit.
			this.m_checkRandomDialog = 0;
			// The loop runs from 0 to length minus 1, so an empty list falls straight through to
			// return 0.
			for(int t_i=0;t_i<=bb_std_lang.length(GameGlobals.g_profileManager.m_profile.m_randomMapDialog)-1;t_i=t_i+1){
				if(GameGlobals.g_profileManager.m_profile.m_randomMapDialog[t_i]==GameGlobals.g_profileManager.m_profile.m_actLevelId){
					// Overwriting the matched id with -1 consumes the entry, so the same level
					// cannot trigger the dialog again on a later visit.
					GameGlobals.g_profileManager.m_profile.m_randomMapDialog[t_i] = -1;
					return 1;
				}
			}
			return 0;
		}else{
			return 0;
		}
	}
	/**
	 * Draws the three background segments stacked upward from the screen bottom and shifted by the
	 * slider offset. On the first call after Prepare, it also draws each image once at the origin.
	 */
	public final int p_DrawBackground(){
		if(this.m_firstRun!=0){
			this.m_firstRun = 0;
			// Prepare set each image's handle to its bottom-left corner. Drawn at y 0, each image
			// therefore extends upward from the top edge of the screen.
			c_Image[] t_images=this.m_background;
			int t_index=0;
			while(t_index<bb_std_lang.length(t_images)){
				c_Image t_temp=t_images[t_index];
				t_index=t_index+1;
				bb_graphics.g_DrawImage(t_temp,0.0f,0.0f,0);
			}
		}
		// background segments are stacked upwards, 2048 px apart, and scrolled by the slider
		int t_i=-1;
		// Always 0 in this method, so it adds nothing to the y position.
		int t_ad=0;
		c_Image[] t_segments=this.m_background;
		int t_segmentIndex=0;
		while(t_segmentIndex<bb_std_lang.length(t_segments)){
			c_Image t_temp2=t_segments[t_segmentIndex];
			t_segmentIndex=t_segmentIndex+1;
			// Starts at -1 and is raised before use, so the first segment gets index 0.
			t_i=t_i+1;
			// Each segment's bottom edge is placed at 768 - i*2048 + m_sty and drawn at scale x 1,
			// y 2. With m_sty 0, the bottoms sit at 768, -1280 and -3328, so only segment 0 is on
			// screen. With m_sty 2048, segment 1's bottom reaches 768.
			bb_graphics.g_DrawImage2(t_temp2,0.0f,(float)(768-t_i*2048)+this.m_slider.m_sty+(float)t_ad,0.0f,1.0f,2.0f,0);
		}
		return 0;
	}
	/**
	 * Returns 1 while any lock has its unlock effect switched on and the effect has not finished.
	 * Update uses this to lock the GUI so a click cannot interrupt the animation.
	 */
	public final int p_AnyLockEffectActive(){
		c_Enumerator41 t_lockIt=this.m_locks.p_ObjectEnumerator();
		while(t_lockIt.p_HasNext()){
			c_TMapLock t_temp=t_lockIt.p_NextObject();
			if(t_temp.m_showUnlockEffect!=0 && t_temp.p_UnlockEffectFinished()==0){
				return 1;
			}
		}
		return 0;
	}
	/**
	 * Linear search of the level list by id that returns the first match, or null. Prepare
	 * dereferences the result for the bounce level directly, which relies on that id being present
	 * in map.dat.
	 */
	public final c_TMapLevel p_GetMapLevelById(int t_id){
		c_Enumerator39 t_levelIt=this.m_levels.p_ObjectEnumerator();
		while(t_levelIt.p_HasNext()){
			c_TMapLevel t_temp=t_levelIt.p_NextObject();
			if(t_temp.m_id==t_id){
				return t_temp;
			}
		}
		return null;
	}
	/**
	 * Draws the HUD numbers: the star count centred on x 954, then one or two level labels centred
	 * on x 198. The font and colour are left set to white at the end.
	 */
	public final int p_DrawStatsAndTexts(){
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[5]);
		bb_graphics.g_SetColor(136.0f,111.0f,8.0f);
		// The first copy is drawn 1 px right and 1 px lower in a darker colour, giving a drop
		// shadow. For a text width of 30, x = (int)(954 - 15 + 1) = 940, and the bright copy then
		// goes at 939, y 34.
		bb_functions.g__DrawText(String.valueOf(this.m_stars),(int)(954.0f-bb_functions.g__TextWidth(String.valueOf(this.m_stars))/2.0f+1.0f),35,0);
		bb_graphics.g_SetColor(231.0f,209.0f,84.0f);
		bb_functions.g__DrawText(String.valueOf(this.m_stars),(int)(954.0f-bb_functions.g__TextWidth(String.valueOf(this.m_stars))/2.0f),34,0);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		// In stat mode the current level is also the maximum, so only the current-level label is
		// drawn, vertically centred at y 32. Otherwise the current-level label goes at y 21 and
		// the max-level label below it at y 42 in a darker colour.
		if(this.m_statMode!=0){
			bb_graphics.g_SetColor(238.0f,204.0f,139.0f);
			bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[1]);
			bb_functions.g__DrawText(this.m_txtActLevel,(int)(198.0f-bb_functions.g__TextWidth(this.m_txtActLevel)/2.0f),32,0);
		}else{
			bb_graphics.g_SetColor(238.0f,204.0f,139.0f);
			bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[1]);
			bb_functions.g__DrawText(this.m_txtActLevel,(int)(198.0f-bb_functions.g__TextWidth(this.m_txtActLevel)/2.0f),21,0);
			bb_graphics.g_SetColor(161.0f,108.0f,54.0f);
			bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[1]);
			bb_functions.g__DrawText(this.m_txtMaxLevel,(int)(198.0f-bb_functions.g__TextWidth(this.m_txtMaxLevel)/2.0f),42,0);
		}
		// Resets the colour to white so that later images in Draw are not tinted.
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	/**
	 * Paints one frame in back-to-front layers. Background, particles and map objects are shifted
	 * by the slider offset; then come the fixed HUD panel, the texts, GUI, tutorial, bars and
	 * awards. The t_fadeing flag is passed only to the level icons.
	 */
	@Override
	public final int p_Draw(boolean t_fadeing){
		this.p_DrawBackground();
		// Particles, including the smoke from UpdateEffects, are drawn right after the background.
		// Ships, buildings and clouds therefore cover them.
		GameGlobals.g_particleEngine.p_DrawST(this.m_slider.m_sty,0);
		c_Enumerator31 t_shipIt=this.m_ships.p_ObjectEnumerator();
		while(t_shipIt.p_HasNext()){
			c_TMapShip t_temp=t_shipIt.p_NextObject();
			t_temp.p_Draw3(this.m_slider.m_sty);
		}
		c_Enumerator32 t_lighthouseIt=this.m_lighthouses.p_ObjectEnumerator();
		while(t_lighthouseIt.p_HasNext()){
			c_TMapLighthouse t_temp2=t_lighthouseIt.p_NextObject();
			// Lighthouses and paths take the offset as an int, so the fractional part of m_sty is
			// dropped for them while other objects get the float value.
			t_temp2.p_Draw4((int)this.m_slider.m_sty);
		}
		c_Enumerator33 t_stoneIt=this.m_magicStones.p_ObjectEnumerator();
		while(t_stoneIt.p_HasNext()){
			c_TMagicStone t_temp3=t_stoneIt.p_NextObject();
			t_temp3.p_Draw3(this.m_slider.m_sty);
		}
		c_Enumerator34 t_towerIt=this.m_towers.p_ObjectEnumerator();
		while(t_towerIt.p_HasNext()){
			c_TMapTower t_temp4=t_towerIt.p_NextObject();
			t_temp4.p_Draw3(this.m_slider.m_sty);
		}
		c_Enumerator36 t_stonehengeIt=this.m_stonehenges.p_ObjectEnumerator();
		while(t_stonehengeIt.p_HasNext()){
			c_TStonehenge t_temp5=t_stonehengeIt.p_NextObject();
			t_temp5.p_Draw3(this.m_slider.m_sty);
		}
		c_Enumerator38 t_cloudIt=this.m_clouds.p_ObjectEnumerator();
		while(t_cloudIt.p_HasNext()){
			c_TMapCloud t_temp6=t_cloudIt.p_NextObject();
			t_temp6.p_Draw3(this.m_slider.m_sty);
		}
		// Three separate passes over the levels: all paths, then all icons, then all markers. A
		// later level's path can never cover an earlier icon, and markers stay above every icon.
		c_Enumerator39 t_pathIt=this.m_levels.p_ObjectEnumerator();
		while(t_pathIt.p_HasNext()){
			c_TMapLevel t_temp7=t_pathIt.p_NextObject();
			t_temp7.p_DrawPath((int)this.m_slider.m_sty);
		}
		c_Enumerator39 t_levelIt=this.m_levels.p_ObjectEnumerator();
		while(t_levelIt.p_HasNext()){
			c_TMapLevel t_temp8=t_levelIt.p_NextObject();
			t_temp8.p_Draw6(this.m_slider.m_sty,t_fadeing);
		}
		c_Enumerator39 t_markerIt=this.m_levels.p_ObjectEnumerator();
		while(t_markerIt.p_HasNext()){
			c_TMapLevel t_temp9=t_markerIt.p_NextObject();
			t_temp9.p_DrawMarker(this.m_slider.m_sty);
		}
		// Locks are drawn after every level pass so that a lock sits on top of the level it
		// blocks.
		c_Enumerator41 t_lockIt=this.m_locks.p_ObjectEnumerator();
		while(t_lockIt.p_HasNext()){
			c_TMapLock t_temp10=t_lockIt.p_NextObject();
			t_temp10.p_Draw3(this.m_slider.m_sty);
		}
		// The panel and star counter take no slider offset and stay fixed while the map scrolls.
		// The panel is drawn 7 px above the screen top.
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_panel,0.0f,-7.0f,0);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_starsCounter,1014.0f,10.0f,0);
		this.p_DrawStatsAndTexts();
		this.m_gui.p_Draw2();
		GameGlobals.g_tutorial.p_Draw2();
		this.p_DrawBars();
		GameGlobals.awardsManager.draw();
		return 0;
	}
	/**
	 * Returns 1 while any level's marker progress is strictly between 0 and 1, which means its
	 * marker animation is still running. Exactly 0 or exactly 1 counts as idle.
	 */
	public final int p_AnyLevelEffectActive(){
		c_Enumerator39 t_levelIt=this.m_levels.p_ObjectEnumerator();
		while(t_levelIt.p_HasNext()){
			c_TMapLevel t_temp=t_levelIt.p_NextObject();
			if(t_temp.m_markerPer!=.0f && t_temp.m_markerPer!=1.0f){
				return 1;
			}
		}
		return 0;
	}
	/**
	 * Advances the one-time intro scroll and emits smoke. Update calls it every frame, even while
	 * fading or while a tutorial tip is shown.
	 */
	public final int p_UpdateEffects(){
		if(this.m_scrollEffect!=0){
			// The start delay counts down with a step derived from 1500 and 60. The scroll itself
			// does not move until the delay reaches exactly 0.
			this.m_scrollWait = bb_functions.g_UpdatePer(this.m_scrollWait,.0f,bb_functions.g_TimeToPerStep(1500,60.0f),-1.0f);
			if(this.m_scrollWait==0.0f){
				// Moves scroll progress toward its target of 0 at 0.002 per update, so going from
				// 1.0 to 0 takes 500 updates.
				this.m_scrollPer = bb_functions.g_UpdatePer(this.m_scrollPer,this.m_scrollDPer,0.002f,-1.0f);
			}
			// sine ease-in-out of the scroll position
			this.m_slider.p_SetPerPosition(((float)Math.sin((180.0f*this.m_scrollPer-90.0f)*bb_std_lang.D2R)+1.0f)*0.5f);
			// The post-scroll pause only counts down once the scroll has reached the bottom. The
			// intro ends when that pause reaches 0, and Update then starts accepting input again.
			if(this.m_scrollPer==0.0f){
				this.m_tutorialWait = bb_functions.g_UpdatePer(this.m_tutorialWait,.0f,bb_functions.g_TimeToPerStep(1000,60.0f),-1.0f);
			}
			if(this.m_tutorialWait==0.0f){
				this.m_scrollEffect = 0;
			}
		}
		// smoke is emitted once every 8 updates
		if(this.m_smokeTime==0){
			// Every position is emitted in the same update, so all chimneys puff together on
			// updates 0, 8, 16 and so on.
			c_Enumerator3 t_smokeIt=this.m_smokePos.p_ObjectEnumerator();
			while(t_smokeIt.p_HasNext()){
				int[] t_temp=t_smokeIt.p_NextObject();
				float t_xx=(float)(t_temp[0]);
				float t_yy=(float)(t_temp[1]);
				bb_MParticleEngine.g_GenerateSmokeParticle(t_xx,t_yy);
			}
		}
		// The counter wraps from 8 back to 0, so it stays in 0..7 and smoke is emitted on one
		// update in eight.
		this.m_smokeTime += 1;
		if(this.m_smokeTime==8){
			this.m_smokeTime = 0;
		}
		return 0;
	}
	/**
	 * Sets marker target progress to 0 on every level with the given id (there is no early exit,
	 * so duplicates are all affected). It then ends the shake state and raises the lock-tutorial
	 * flag.
	 */
	public final int p_LockShakeCallback(int t_levelId){
		c_Enumerator39 t_levelIt=this.m_levels.p_ObjectEnumerator();
		while(t_levelIt.p_HasNext()){
			c_TMapLevel t_temp=t_levelIt.p_NextObject();
			if(t_temp.m_id==t_levelId){
				t_temp.m_markerDPer = .0f;
			}
		}
		this.m_shakeEffect = 0;
		this.m_showLockTutorial = 1;
		return 0;
	}
	/**
	 * For the first lock guarding exactly this level, it starts the shake and shows the tooltip,
	 * then returns without calling the callback. When no lock matches, it runs LockShakeCallback
	 * immediately so the marker and flags still reset.
	 */
	public final int p_ShakeLock(int t_levelId){
		c_Enumerator41 t_lockIt=this.m_locks.p_ObjectEnumerator();
		while(t_lockIt.p_HasNext()){
			c_TMapLock t_temp=t_lockIt.p_NextObject();
			if(t_temp.m_level==t_levelId){
				t_temp.p_Shake2();
				t_temp.p_ShowToolTip();
				return 0;
			}
		}
		this.p_LockShakeCallback(t_levelId);
		return 0;
	}
	/**
	 * Per-frame logic in four stages: derive the GUI lock, update decorations and effects
	 * unconditionally, then run the tutorial, GUI, locks, slider and levels only when allowed, and
	 * finally dispatch button clicks. Clicks are dispatched only when neither the intro scroll, a
	 * fade, a tutorial tip nor a shake is active.
	 */
	@Override
	public final int p_Update(boolean t_fadeing){
		// Starts unlocked each frame. Any of the three conditions below sets the lock, so the lock
		// only lasts while its cause is still present.
		this.m_guiLock = 0;
		if(this.p_AnyLockEffectActive()!=0){
			this.m_guiLock = 1;
		}
		// A marker animation locks the GUI only while GUI item 8 (the play button) is inactive.
		// With the button active, a click can go through mid-animation.
		if(this.p_AnyLevelEffectActive()!=0 && this.m_gui.p_GetItem(8).m_active==0){
			this.m_guiLock = 1;
		}
		if(GameGlobals.g_tutorial.m_actTip!=null){
			this.m_guiLock = 1;
		}
		// Releasing the left button always frees the slider again, whatever set m_lockSlide.
		if(GameGlobals.g_mouse.m_leftHolded==0){
			this.m_lockSlide = 0;
		}
		// Decorations animate every frame regardless of scroll, fade or tutorial state. Each
		// receives the current slider offset to place itself.
		c_Enumerator38 t_cloudIt=this.m_clouds.p_ObjectEnumerator();
		while(t_cloudIt.p_HasNext()){
			c_TMapCloud t_temp=t_cloudIt.p_NextObject();
			t_temp.p_Update4(this.m_slider.m_sty);
		}
		c_Enumerator36 t_stonehengeIt=this.m_stonehenges.p_ObjectEnumerator();
		while(t_stonehengeIt.p_HasNext()){
			c_TStonehenge t_temp2=t_stonehengeIt.p_NextObject();
			t_temp2.p_Update4(this.m_slider.m_sty);
		}
		c_Enumerator33 t_stoneIt=this.m_magicStones.p_ObjectEnumerator();
		while(t_stoneIt.p_HasNext()){
			c_TMagicStone t_temp3=t_stoneIt.p_NextObject();
			t_temp3.p_Update4(this.m_slider.m_sty);
		}
		c_Enumerator34 t_towerIt=this.m_towers.p_ObjectEnumerator();
		while(t_towerIt.p_HasNext()){
			c_TMapTower t_temp4=t_towerIt.p_NextObject();
			t_temp4.p_Update4(this.m_slider.m_sty);
		}
		c_Enumerator32 t_lighthouseIt=this.m_lighthouses.p_ObjectEnumerator();
		while(t_lighthouseIt.p_HasNext()){
			c_TMapLighthouse t_temp5=t_lighthouseIt.p_NextObject();
			t_temp5.p_Update5((int)this.m_slider.m_sty);
		}
		c_Enumerator31 t_shipIt=this.m_ships.p_ObjectEnumerator();
		while(t_shipIt.p_HasNext()){
			c_TMapShip t_temp6=t_shipIt.p_NextObject();
			t_temp6.p_Update4(this.m_slider.m_sty);
		}
		this.p_UpdateEffects();
		GameGlobals.g_particleEngine.p_Update2();
		GameGlobals.awardsManager.update();
		// Interactive updates are skipped during the intro scroll and while the screen fades, so
		// clicks and drags cannot act on a moving or half-visible map.
		if(this.m_scrollEffect==0 && t_fadeing==false){
			// The tutorial is updated before the GUI. A tip it opens this frame already blocks
			// input below in the same frame.
			GameGlobals.g_tutorial.p_Update3(GameGlobals.g_profileManager.m_profile.m_actLevelId,0);
			// While a tutorial tip is shown, the GUI, locks, slider and levels are not updated at
			// all, so input goes only to the tip.
			if(GameGlobals.g_tutorial.m_actTip==null){
				this.m_gui.p_Update2();
				c_Enumerator41 t_lockIt=this.m_locks.p_ObjectEnumerator();
				while(t_lockIt.p_HasNext()){
					c_TMapLock t_temp7=t_lockIt.p_NextObject();
					t_temp7.p_Update7(this.m_slider.m_sty,t_fadeing);
				}
				// During a lock shake the slider and levels stay frozen, but the GUI and locks
				// above still update and the shake can play out.
				if(this.m_shakeEffect==0){
					if(this.m_lockSlide==0){
						this.m_slider.p_Update2();
					}
					c_Enumerator39 t_levelIt=this.m_levels.p_ObjectEnumerator();
					while(t_levelIt.p_HasNext()){
						c_TMapLevel t_temp8=t_levelIt.p_NextObject();
						t_temp8.p_Update7(this.m_slider.m_sty,t_fadeing);
						// Any level reporting m_over sets the slider's lock to 1. Nothing in this
						// method sets it back.
						if(t_temp8.m_over!=0){
							this.m_slider.lock = 1;
						}
					}
					// When the GUI is locked, the click is cleared before it is read, so
					// t_clickedId below is 0 and nothing is dispatched.
					if(this.m_gui.m_clickedId!=0 && this.m_guiLock!=0){
						this.m_gui.p_Clear();
					}
					int t_clickedId=this.m_gui.m_clickedId;
					// Id 55 switches to the "KINGDOM" screen. Id 8 starts the current level, with
					// a second argument of 1 when the profile's level state is 4 and 0 otherwise.
					if(t_clickedId==55){
						GameGlobals.g_control.p_SetScreen("KINGDOM",0);
					}else{
						if(t_clickedId==8){
							if(GameGlobals.g_profileManager.m_profile.m_actLevelState==4){
								GameGlobals.g_flowControl.p_StartLevel(GameGlobals.g_profileManager.m_profile.m_actLevelId,1,0);
							}else{
								GameGlobals.g_flowControl.p_StartLevel(GameGlobals.g_profileManager.m_profile.m_actLevelId,0,0);
							}
						}
					}
					// The click is cleared after dispatch so the same id is not acted on again
					// next frame.
					if(this.m_gui.m_clickedId!=0){
						this.m_gui.p_Clear();
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Returns 1 if any still-locked lock has a level at or below the given id, so a lock blocks
	 * its own level and every level above it. For example, with lock 20 locked and lock 40 open,
	 * id 25 gives 1 and id 15 gives 0.
	 */
	public final int p_IsLevelLocked(int t_levelId){
		c_Enumerator41 t_lockIt=this.m_locks.p_ObjectEnumerator();
		while(t_lockIt.p_HasNext()){
			c_TMapLock t_temp=t_lockIt.p_NextObject();
			if(t_temp.m_locked!=0 && t_temp.m_level<=t_levelId){
				return 1;
			}
		}
		return 0;
	}
	/**
	 * Rebuilds the map state from the profile each time the screen is entered. It advances past a
	 * won level, computes m_maxLevelId, sets each level's flags and marker, builds the labels,
	 * loads the backgrounds and resets the shared tutorial, awards, windows and particles.
	 */
	@Override
	public final int p_Prepare(){
		this.m_firstRun = 1;
		this.m_scrollEffect = 0;
		// The intro scroll runs only once per profile. The profile flag is set at once, so later
		// entries skip it. The slider is pushed to its maximum, and the easing in UpdateEffects
		// then carries the view back down.
		if(GameGlobals.g_profileManager.m_profile.m_mapScrollEffect==0){
			GameGlobals.g_profileManager.m_profile.m_mapScrollEffect = 1;
			this.m_scrollEffect = 1;
			this.m_scrollPer = 1.0f;
			this.m_scrollDPer = .0f;
			this.m_scrollWait = 1.0f;
			this.m_tutorialWait = 1.0f;
			this.m_slider.p_SetMax();
		}
		this.m_shakeEffect = 0;
		// The star count is taken from the profile before the locks prepare; it is drawn as-is
		// until the next Prepare.
		this.m_stars = GameGlobals.g_profileManager.m_profile.p_Stars();
		// Locks must be prepared before IsLevelLocked is used below, so the unlock checks see
		// their current state.
		c_Enumerator41 t_lockIt=this.m_locks.p_ObjectEnumerator();
		while(t_lockIt.p_HasNext()){
			c_TMapLock t_temp=t_lockIt.p_NextObject();
			t_temp.p_Prepare();
		}
		// Keeps the level id from before any advance. Comparing it with the id afterwards shows
		// whether this call moved the player forward.
		int t_lastLevelId=GameGlobals.g_profileManager.m_profile.m_actLevelId;
		int t_markerBounceLevel=0;
		// after a won level move on to the next one, unless a lock blocks it
		if(GameGlobals.g_profileManager.m_profile.m_actLevelState==1 && GameGlobals.g_profileManager.m_profile.m_actLevelId<300){
			// State 2 marks the win as handled, so a second entry to the map does not advance
			// again. Level 300 is excluded because there is no level 301 to move to.
			GameGlobals.g_profileManager.m_profile.m_actLevelState = 2;
			// If the next level is open, the current id moves to it. Otherwise the id stays, and
			// the next level is remembered for a bounce marker. For example, after winning level
			// 19 with lock 20 locked, the id stays 19 and the bounce level is 20.
			if(this.p_IsLevelLocked(GameGlobals.g_profileManager.m_profile.m_actLevelId+1)==0){
				GameGlobals.g_profileManager.m_profile.m_actLevelId = GameGlobals.g_profileManager.m_profile.m_actLevelId+1;
			}else{
				t_markerBounceLevel = GameGlobals.g_profileManager.m_profile.m_actLevelId+1;
			}
			// The advance is saved at once, so it persists even if the game stops before the next
			// level is played.
			GameGlobals.g_profileManager.saveStatus(0);
		}
		this.m_maxLevelId = 0;
		// Scans levelStat indexes 1 to 300 in order, so the last passed index wins. Passed levels
		// 1 to 12 give 12, and gaps below the highest passed level do not matter.
		for(int t_i=1;t_i<=300;t_i=t_i+1){
			if(GameGlobals.g_profileManager.m_profile.m_levelStat[t_i].m_passed!=0){
				this.m_maxLevelId = t_i;
			}
		}
		// One more level becomes reachable unless it is locked or the cap of 300 is reached.
		// Passed up to 12 with no lock at or below 13 gives 13.
		if(this.m_maxLevelId<300 && this.p_IsLevelLocked(this.m_maxLevelId+1)==0){
			this.m_maxLevelId+=1;
		}
		// A level in state 4 above the computed maximum raises the maximum to that level, so it
		// still shows as reachable.
		if(GameGlobals.g_profileManager.m_profile.m_actLevelState==4 && this.m_maxLevelId<GameGlobals.g_profileManager.m_profile.m_actLevelId){
			this.m_maxLevelId = GameGlobals.g_profileManager.m_profile.m_actLevelId;
		}
		// Holds the previous level's x position in list order. It starts at 0, but level 1 is
		// handled before any comparison.
		int t_lx=0;
		c_Enumerator39 t_levelIt=this.m_levels.p_ObjectEnumerator();
		while(t_levelIt.p_HasNext()){
			c_TMapLevel t_temp2=t_levelIt.p_NextObject();
			// Level Prepare runs first, and the flags below are then set on top of whatever it
			// reset.
			t_temp2.p_Prepare();
			// levelStat is indexed by level id, so every id in map.dat must be a valid index of
			// that array.
			if(GameGlobals.g_profileManager.m_profile.m_levelStat[t_temp2.m_id].m_passed!=0){
				t_temp2.m_passed = 1;
			}
			if(t_temp2.m_id<=this.m_maxLevelId){
				t_temp2.m_available = 1;
			}
			// Levels up to the maximum get their dotted path fully drawn, with both current and
			// target progress at 1.0.
			if(t_temp2.m_id<=this.m_maxLevelId){
				t_temp2.m_dotsPer = 1.0f;
				t_temp2.m_dotsDPer = 1.0f;
			}
			// The level just reached in this call, which is also the new maximum, starts its path
			// dots at 0 while the target stays 1. The path then animates in instead of appearing
			// at once.
			if(t_temp2.m_id==GameGlobals.g_profileManager.m_profile.m_actLevelId && t_temp2.m_id==this.m_maxLevelId && t_lastLevelId<GameGlobals.g_profileManager.m_profile.m_actLevelId){
				t_temp2.m_dotsPer = .0f;
			}
			// The marker shows on the current level unless a bounce is pending. In that case the
			// current level gets no marker, and the bounce level is flagged below.
			if(t_temp2.m_id==GameGlobals.g_profileManager.m_profile.m_actLevelId && t_markerBounceLevel==0){
				t_temp2.m_showMarker = 1;
				t_temp2.m_markerPer = 1.0f;
			}
			// After an advance, the marker's progress starts at 0 so it animates onto the new
			// level. Without an advance, it stays at 1 and appears immediately.
			if(t_temp2.m_id==GameGlobals.g_profileManager.m_profile.m_actLevelId && t_lastLevelId<GameGlobals.g_profileManager.m_profile.m_actLevelId && t_markerBounceLevel==0){
				t_temp2.m_markerPer = .0f;
			}
			// Side 1 is used for level 1, or when this level lies further right than the previous
			// level in the list. For example, previous x 400 and this x 520 give side 1; previous
			// x 600 and this x 520 give side 0.
			if(t_temp2.m_showMarker!=0 || t_temp2.m_id==t_markerBounceLevel){
				if(t_temp2.m_id==1){
					t_temp2.m_markerSide = 1;
				}else{
					if(t_temp2.m_sx>(float)(t_lx)){
						t_temp2.m_markerSide = 1;
					}else{
						t_temp2.m_markerSide = 0;
					}
				}
			}
			// Updated for every level, marked or not, so each comparison uses the level
			// immediately before it in the list.
			t_lx = (int)t_temp2.m_sx;
		}
		// The bounce flag goes on the blocked next level, which is why GetMapLevelById must find
		// that id.
		if(t_markerBounceLevel!=0){
			this.p_GetMapLevelById(t_markerBounceLevel).m_showMarkerBounce = 1;
		}
		// Button 8 is given state (0,0) while a bounce is pending and (1,1) otherwise.
		if(t_markerBounceLevel!=0){
			this.m_gui.p_GetItem(8).p_SetState(0,0);
		}else{
			this.m_gui.p_GetItem(8).p_SetState(1,1);
		}
		// For example, a prefix of "Max" and a maximum of 13 gives "Max 13".
		this.m_txtMaxLevel = this.m__txtMaxLevel+" "+String.valueOf(this.m_maxLevelId);
		this.m_txtActLevel = this.m__txtActLevel+" "+String.valueOf(GameGlobals.g_profileManager.m_profile.m_actLevelId);
		// When the player stands on the furthest reachable level, both labels would show the same
		// number, so stat mode draws just one.
		if(GameGlobals.g_profileManager.m_profile.m_actLevelId==this.m_maxLevelId){
			this.m_statMode = 1;
		}else{
			this.m_statMode = 0;
		}
		for(int t_i2=0;t_i2<=2;t_i2=t_i2+1){
			// Files are named with a 1-based suffix, so index 0 loads map_android_1.jpg. They are
			// loaded on every Prepare and released in Free, which must follow before the next
			// Prepare.
			this.m_background[t_i2] = bb_graphics.g_LoadImage("gfx/backgrounds/map_android_"+String.valueOf(t_i2+1)+".jpg",1,c_Image.m_DefaultFlags);
			// Putting the handle at the bottom-left corner makes the y coordinate in
			// DrawBackground the bottom edge of each segment.
			this.m_background[t_i2].p_SetHandle(0.0f,(float)(this.m_background[t_i2].p_Height()));
		}
		// Arms the one-shot random-dialog check for this visit.
		this.m_checkRandomDialog = 1;
		// Shared systems are cleared so nothing from the previous screen carries over. This
		// includes particles, so old smoke does not appear on the map.
		GameGlobals.g_tutorial.p_Clear();
		GameGlobals.awardsManager.clear();
		this.p_RemoveAllWindows();
		GameGlobals.g_particleEngine.p_Clear();
		GameGlobals.g_globalSound.p_PlayMyMusic("music-kingdom");
		return 0;
	}
	/**
	 * Clears the tutorial and releases the three backgrounds, setting each slot to null. It
	 * expects Prepare to have loaded all three, since every slot is dereferenced.
	 */
	@Override
	public final int p_Free(){
		GameGlobals.g_tutorial.p_Clear();
		for(int t_i=0;t_i<=2;t_i=t_i+1){
			this.m_background[t_i].p_Discard();
			this.m_background[t_i] = null;
		}
		return 0;
	}
	/**
	 * Places every fixed decoration in map coordinates: towers, stones, stonehenges, a lighthouse,
	 * three path-following ships, pairs of clouds, smoke sources and the reflection points.
	 * Negative y values lie above the first screen; all of them stay within the three-segment
	 * span, whose top is at -3328 - 2048 = -5376.
	 */
	public final int p_SetupEffects(){
		// Towers read the slider offset through the global g_mapa rather than this.m_slider, so
		// that global must point to a map with its slider created before Setup runs.
		this.m_towers.p_AddLast35((new c_TMapTower()).m_TMapTower_new(767,138,0,GameGlobals.g_mapa.m_slider.m_sty));
		this.m_towers.p_AddLast35((new c_TMapTower()).m_TMapTower_new(523,-753,1,GameGlobals.g_mapa.m_slider.m_sty));
		this.m_towers.p_AddLast35((new c_TMapTower()).m_TMapTower_new(64,-1419,0,GameGlobals.g_mapa.m_slider.m_sty));
		this.m_towers.p_AddLast35((new c_TMapTower()).m_TMapTower_new(591,-2865,1,GameGlobals.g_mapa.m_slider.m_sty));
		this.m_towers.p_AddLast35((new c_TMapTower()).m_TMapTower_new(800,-4708,0,GameGlobals.g_mapa.m_slider.m_sty));
		// The six stones take only a position and no slider value, unlike towers and stonehenges.
		this.m_magicStones.p_AddLast34((new c_TMagicStone()).m_TMagicStone_new(729,667));
		this.m_magicStones.p_AddLast34((new c_TMagicStone()).m_TMagicStone_new(201,243));
		this.m_magicStones.p_AddLast34((new c_TMagicStone()).m_TMagicStone_new(679,-561));
		this.m_magicStones.p_AddLast34((new c_TMagicStone()).m_TMagicStone_new(194,-1531));
		this.m_magicStones.p_AddLast34((new c_TMagicStone()).m_TMagicStone_new(832,-3088));
		this.m_magicStones.p_AddLast34((new c_TMagicStone()).m_TMagicStone_new(605,-4123));
		this.m_stonehenges.p_AddLast37((new c_TStonehenge()).m_TStonehenge_new(331,-116,GameGlobals.g_mapa.m_slider.m_sty));
		this.m_stonehenges.p_AddLast37((new c_TStonehenge()).m_TStonehenge_new(676,-1192,GameGlobals.g_mapa.m_slider.m_sty));
		this.m_stonehenges.p_AddLast37((new c_TStonehenge()).m_TStonehenge_new(680,-1980,GameGlobals.g_mapa.m_slider.m_sty));
		this.m_stonehenges.p_AddLast37((new c_TStonehenge()).m_TStonehenge_new(228,-3594,GameGlobals.g_mapa.m_slider.m_sty));
		this.m_stonehenges.p_AddLast37((new c_TStonehenge()).m_TStonehenge_new(105,-4404,GameGlobals.g_mapa.m_slider.m_sty));
		// A single lighthouse with an extra rate argument of 0.002.
		this.m_lighthouses.p_AddLast33((new c_TMapLighthouse()).m_TMapLighthouse_new(34,-2490,0.002f));
		// Each ship gets an ordered list of x, y and a third integer, then a speed, and only then
		// Prepare. Prepare runs after the path is complete.
		c_TMapShip t_ship=(new c_TMapShip()).m_TMapShip_new();
		t_ship.m_path.p_AddPoint(698,-4552,6);
		t_ship.m_path.p_AddPoint(603,-4552,7);
		t_ship.m_path.p_AddPoint(592,-4563,6);
		t_ship.m_path.p_AddPoint(557,-4564,5);
		t_ship.m_path.p_AddPoint(550,-4556,4);
		t_ship.m_path.p_AddPoint(549,-4545,3);
		t_ship.m_path.p_AddPoint(576,-4518,2);
		t_ship.m_path.p_AddPoint(615,-4518,3);
		t_ship.m_path.p_AddPoint(650,-4483,2);
		t_ship.m_path.p_AddPoint(689,-4482,3);
		t_ship.m_path.p_AddPoint(710,-4462,2);
		t_ship.m_path.p_AddPoint(754,-4461,1);
		t_ship.m_path.p_AddPoint(779,-4486,0);
		t_ship.m_path.p_AddPoint(778,-4495,7);
		t_ship.m_path.p_AddPoint(748,-4525,6);
		t_ship.m_path.p_AddPoint(714,-4526,7);
		t_ship.m_path.p_AddPoint(706,-4532,0);
		t_ship.m_path.p_AddPoint(706,-4542,7);
		// The first ship has 18 points and speed 0.0005, the second 14 points and 0.0001, the
		// third 7 points and 0.0007.
		t_ship.m_speed = 0.0005f;
		t_ship.p_Prepare();
		this.m_ships.p_AddLast32(t_ship);
		// The variable is reused for the next ship. The first ship is already in m_ships, so
		// replacing the reference does not lose it.
		t_ship = (new c_TMapShip()).m_TMapShip_new();
		t_ship.m_path.p_AddPoint(203,-2342,2);
		t_ship.m_path.p_AddPoint(685,-2341,1);
		t_ship.m_path.p_AddPoint(701,-2358,2);
		t_ship.m_path.p_AddPoint(812,-2358,3);
		t_ship.m_path.p_AddPoint(825,-2344,2);
		t_ship.m_path.p_AddPoint(839,-2345,1);
		t_ship.m_path.p_AddPoint(849,-2353,0);
		t_ship.m_path.p_AddPoint(849,-2364,7);
		t_ship.m_path.p_AddPoint(842,-2370,6);
		t_ship.m_path.p_AddPoint(824,-2371,5);
		t_ship.m_path.p_AddPoint(819,-2367,6);
		t_ship.m_path.p_AddPoint(202,-2372,5);
		t_ship.m_path.p_AddPoint(183,-2364,4);
		t_ship.m_path.p_AddPoint(184,-2354,3);
		t_ship.m_speed = 0.0001f;
		t_ship.p_Prepare();
		this.m_ships.p_AddLast32(t_ship);
		t_ship = (new c_TMapShip()).m_TMapShip_new();
		t_ship.m_path.p_AddPoint(39,613,1);
		t_ship.m_path.p_AddPoint(62,592,0);
		t_ship.m_path.p_AddPoint(63,574,7);
		t_ship.m_path.p_AddPoint(56,564,6);
		// This path goes into negative x, so the ship partly leaves the left screen edge.
		t_ship.m_path.p_AddPoint(-22,565,5);
		t_ship.m_path.p_AddPoint(-44,584,4);
		t_ship.m_path.p_AddPoint(-17,616,2);
		t_ship.m_speed = 0.0007f;
		t_ship.p_Prepare();
		this.m_ships.p_AddLast32(t_ship);
		// every cloud gets a companion a bit lower, half a cycle out of phase
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(298.0f,-1.0f,-1.0f));
		// p_Last must be read right after the base cloud is appended and before its companion,
		// otherwise the companion would copy itself or the previous pair.
		c_TMapCloud t_temp=this.m_clouds.p_Last();
		// The companion's phase is shifted by exactly half while staying in the 0 to 1 range: 0.7
		// becomes 0.2, and 0.3 becomes 0.8. Its y is 20 to 40 below the base cloud, and it keeps
		// the same m_sPer.
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		// The same block repeats for 34 base clouds, giving 68 clouds in all. Each repetition
		// follows the same Last-then-companion order.
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(458.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(332.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(133.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-392.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-922.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-1171.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-1362.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-1578.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-1731.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-2091.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-2540.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-2918.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-3275.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-3465.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-4008.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-4230.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-4786.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		// Base y values are not sorted. List order only sets the order in which clouds are updated
		// and drawn, so a later cloud covers an earlier one where they overlap.
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-65.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-1882.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-4463.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-4803.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-398.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-933.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-1141.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-1571.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-1871.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-2542.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-2869.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-3261.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-4015.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-4193.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-4415.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(-4820.0f,-1.0f,-1.0f));
		t_temp = this.m_clouds.p_Last();
		if(t_temp.m_per>=0.5f){
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per-0.5f));
		}else{
			this.m_clouds.p_AddLast39((new c_TMapCloud()).m_TMapCloud_new(t_temp.m_y+bb_random.g_Rnd2(20.0f,40.0f),t_temp.m_sPer,t_temp.m_per+0.5f));
		}
		// 21 smoke sources. UpdateEffects emits one particle at each of them every eighth update,
		// so adding entries adds particles in the same burst.
		this.m_smokePos.p_AddLast5(new int[]{182,696});
		this.m_smokePos.p_AddLast5(new int[]{79,691});
		this.m_smokePos.p_AddLast5(new int[]{440,394});
		this.m_smokePos.p_AddLast5(new int[]{662,29});
		this.m_smokePos.p_AddLast5(new int[]{550,-149});
		this.m_smokePos.p_AddLast5(new int[]{501,-170});
		this.m_smokePos.p_AddLast5(new int[]{464,-311});
		this.m_smokePos.p_AddLast5(new int[]{880,-975});
		this.m_smokePos.p_AddLast5(new int[]{831,-997});
		this.m_smokePos.p_AddLast5(new int[]{556,-1413});
		this.m_smokePos.p_AddLast5(new int[]{492,-1450});
		this.m_smokePos.p_AddLast5(new int[]{696,-1818});
		this.m_smokePos.p_AddLast5(new int[]{289,-2171});
		this.m_smokePos.p_AddLast5(new int[]{241,-2193});
		this.m_smokePos.p_AddLast5(new int[]{903,-2732});
		this.m_smokePos.p_AddLast5(new int[]{612,-3211});
		this.m_smokePos.p_AddLast5(new int[]{344,-3712});
		this.m_smokePos.p_AddLast5(new int[]{455,-3923});
		this.m_smokePos.p_AddLast5(new int[]{226,-4599});
		this.m_smokePos.p_AddLast5(new int[]{185,-4574});
		this.m_smokePos.p_AddLast5(new int[]{110,-4599});
		// Reflection points are first collected in a temporary list, then converted once at the
		// end, so the field holds a plain array of {x, y} pairs.
		c_List5 t_waterrefflectionPos=(new c_List5()).m_List_new();
		// The list keeps insertion order, which need not follow position. Points near each other
		// on the map appear in no particular sequence.
		t_waterrefflectionPos.p_AddLast5(new int[]{12,621});
		t_waterrefflectionPos.p_AddLast5(new int[]{24,620});
		t_waterrefflectionPos.p_AddLast5(new int[]{39,615});
		t_waterrefflectionPos.p_AddLast5(new int[]{51,607});
		t_waterrefflectionPos.p_AddLast5(new int[]{66,593});
		t_waterrefflectionPos.p_AddLast5(new int[]{51,599});
		t_waterrefflectionPos.p_AddLast5(new int[]{39,608});
		t_waterrefflectionPos.p_AddLast5(new int[]{22,611});
		t_waterrefflectionPos.p_AddLast5(new int[]{15,607});
		t_waterrefflectionPos.p_AddLast5(new int[]{28,607});
		t_waterrefflectionPos.p_AddLast5(new int[]{7,603});
		t_waterrefflectionPos.p_AddLast5(new int[]{7,591});
		t_waterrefflectionPos.p_AddLast5(new int[]{6,579});
		t_waterrefflectionPos.p_AddLast5(new int[]{11,571});
		t_waterrefflectionPos.p_AddLast5(new int[]{27,567});
		t_waterrefflectionPos.p_AddLast5(new int[]{31,571});
		t_waterrefflectionPos.p_AddLast5(new int[]{49,571});
		t_waterrefflectionPos.p_AddLast5(new int[]{58,575});
		t_waterrefflectionPos.p_AddLast5(new int[]{59,580});
		t_waterrefflectionPos.p_AddLast5(new int[]{71,573});
		t_waterrefflectionPos.p_AddLast5(new int[]{84,575});
		t_waterrefflectionPos.p_AddLast5(new int[]{92,579});
		t_waterrefflectionPos.p_AddLast5(new int[]{87,594});
		t_waterrefflectionPos.p_AddLast5(new int[]{78,586});
		t_waterrefflectionPos.p_AddLast5(new int[]{1,586});
		t_waterrefflectionPos.p_AddLast5(new int[]{56,587});
		t_waterrefflectionPos.p_AddLast5(new int[]{95,585});
		t_waterrefflectionPos.p_AddLast5(new int[]{109,575});
		t_waterrefflectionPos.p_AddLast5(new int[]{4,569});
		t_waterrefflectionPos.p_AddLast5(new int[]{562,760});
		t_waterrefflectionPos.p_AddLast5(new int[]{571,748});
		t_waterrefflectionPos.p_AddLast5(new int[]{581,758});
		t_waterrefflectionPos.p_AddLast5(new int[]{590,762});
		t_waterrefflectionPos.p_AddLast5(new int[]{591,752});
		t_waterrefflectionPos.p_AddLast5(new int[]{635,732});
		t_waterrefflectionPos.p_AddLast5(new int[]{632,723});
		t_waterrefflectionPos.p_AddLast5(new int[]{657,715});
		t_waterrefflectionPos.p_AddLast5(new int[]{665,717});
		t_waterrefflectionPos.p_AddLast5(new int[]{641,718});
		t_waterrefflectionPos.p_AddLast5(new int[]{654,728});
		t_waterrefflectionPos.p_AddLast5(new int[]{686,722});
		t_waterrefflectionPos.p_AddLast5(new int[]{1,719});
		t_waterrefflectionPos.p_AddLast5(new int[]{712,726});
		t_waterrefflectionPos.p_AddLast5(new int[]{741,737});
		t_waterrefflectionPos.p_AddLast5(new int[]{760,741});
		t_waterrefflectionPos.p_AddLast5(new int[]{752,748});
		t_waterrefflectionPos.p_AddLast5(new int[]{755,759});
		t_waterrefflectionPos.p_AddLast5(new int[]{770,749});
		t_waterrefflectionPos.p_AddLast5(new int[]{792,760});
		t_waterrefflectionPos.p_AddLast5(new int[]{820,761});
		t_waterrefflectionPos.p_AddLast5(new int[]{835,761});
		t_waterrefflectionPos.p_AddLast5(new int[]{843,763});
		t_waterrefflectionPos.p_AddLast5(new int[]{863,763});
		t_waterrefflectionPos.p_AddLast5(new int[]{903,767});
		t_waterrefflectionPos.p_AddLast5(new int[]{915,765});
		t_waterrefflectionPos.p_AddLast5(new int[]{920,759});
		t_waterrefflectionPos.p_AddLast5(new int[]{933,760});
		t_waterrefflectionPos.p_AddLast5(new int[]{349,507});
		t_waterrefflectionPos.p_AddLast5(new int[]{366,519});
		t_waterrefflectionPos.p_AddLast5(new int[]{380,534});
		t_waterrefflectionPos.p_AddLast5(new int[]{398,549});
		t_waterrefflectionPos.p_AddLast5(new int[]{413,559});
		t_waterrefflectionPos.p_AddLast5(new int[]{428,569});
		t_waterrefflectionPos.p_AddLast5(new int[]{445,580});
		t_waterrefflectionPos.p_AddLast5(new int[]{472,602});
		t_waterrefflectionPos.p_AddLast5(new int[]{484,612});
		t_waterrefflectionPos.p_AddLast5(new int[]{487,627});
		t_waterrefflectionPos.p_AddLast5(new int[]{495,635});
		t_waterrefflectionPos.p_AddLast5(new int[]{497,652});
		t_waterrefflectionPos.p_AddLast5(new int[]{507,668});
		t_waterrefflectionPos.p_AddLast5(new int[]{518,684});
		t_waterrefflectionPos.p_AddLast5(new int[]{526,694});
		t_waterrefflectionPos.p_AddLast5(new int[]{545,706});
		t_waterrefflectionPos.p_AddLast5(new int[]{556,715});
		t_waterrefflectionPos.p_AddLast5(new int[]{534,701});
		t_waterrefflectionPos.p_AddLast5(new int[]{772,723});
		t_waterrefflectionPos.p_AddLast5(new int[]{800,708});
		t_waterrefflectionPos.p_AddLast5(new int[]{821,696});
		t_waterrefflectionPos.p_AddLast5(new int[]{836,694});
		t_waterrefflectionPos.p_AddLast5(new int[]{841,684});
		t_waterrefflectionPos.p_AddLast5(new int[]{852,681});
		t_waterrefflectionPos.p_AddLast5(new int[]{866,672});
		t_waterrefflectionPos.p_AddLast5(new int[]{878,660});
		t_waterrefflectionPos.p_AddLast5(new int[]{907,640});
		t_waterrefflectionPos.p_AddLast5(new int[]{930,622});
		t_waterrefflectionPos.p_AddLast5(new int[]{950,603});
		t_waterrefflectionPos.p_AddLast5(new int[]{963,581});
		t_waterrefflectionPos.p_AddLast5(new int[]{967,571});
		t_waterrefflectionPos.p_AddLast5(new int[]{1016,534});
		t_waterrefflectionPos.p_AddLast5(new int[]{1001,544});
		t_waterrefflectionPos.p_AddLast5(new int[]{987,556});
		t_waterrefflectionPos.p_AddLast5(new int[]{883,406});
		t_waterrefflectionPos.p_AddLast5(new int[]{888,412});
		t_waterrefflectionPos.p_AddLast5(new int[]{903,418});
		t_waterrefflectionPos.p_AddLast5(new int[]{920,420});
		t_waterrefflectionPos.p_AddLast5(new int[]{923,411});
		t_waterrefflectionPos.p_AddLast5(new int[]{902,404});
		t_waterrefflectionPos.p_AddLast5(new int[]{905,399});
		t_waterrefflectionPos.p_AddLast5(new int[]{916,413});
		t_waterrefflectionPos.p_AddLast5(new int[]{891,417});
		t_waterrefflectionPos.p_AddLast5(new int[]{881,418});
		t_waterrefflectionPos.p_AddLast5(new int[]{907,428});
		t_waterrefflectionPos.p_AddLast5(new int[]{923,443});
		t_waterrefflectionPos.p_AddLast5(new int[]{918,429});
		t_waterrefflectionPos.p_AddLast5(new int[]{924,428});
		t_waterrefflectionPos.p_AddLast5(new int[]{898,431});
		t_waterrefflectionPos.p_AddLast5(new int[]{888,443});
		t_waterrefflectionPos.p_AddLast5(new int[]{895,462});
		t_waterrefflectionPos.p_AddLast5(new int[]{891,472});
		t_waterrefflectionPos.p_AddLast5(new int[]{900,485});
		t_waterrefflectionPos.p_AddLast5(new int[]{913,501});
		t_waterrefflectionPos.p_AddLast5(new int[]{918,510});
		t_waterrefflectionPos.p_AddLast5(new int[]{928,526});
		t_waterrefflectionPos.p_AddLast5(new int[]{937,543});
		t_waterrefflectionPos.p_AddLast5(new int[]{948,558});
		t_waterrefflectionPos.p_AddLast5(new int[]{961,568});
		t_waterrefflectionPos.p_AddLast5(new int[]{748,41});
		t_waterrefflectionPos.p_AddLast5(new int[]{738,46});
		t_waterrefflectionPos.p_AddLast5(new int[]{745,54});
		t_waterrefflectionPos.p_AddLast5(new int[]{760,52});
		t_waterrefflectionPos.p_AddLast5(new int[]{763,48});
		t_waterrefflectionPos.p_AddLast5(new int[]{778,57});
		t_waterrefflectionPos.p_AddLast5(new int[]{792,51});
		t_waterrefflectionPos.p_AddLast5(new int[]{773,43});
		t_waterrefflectionPos.p_AddLast5(new int[]{760,35});
		t_waterrefflectionPos.p_AddLast5(new int[]{753,48});
		t_waterrefflectionPos.p_AddLast5(new int[]{811,65});
		t_waterrefflectionPos.p_AddLast5(new int[]{814,46});
		t_waterrefflectionPos.p_AddLast5(new int[]{805,56});
		t_waterrefflectionPos.p_AddLast5(new int[]{832,74});
		t_waterrefflectionPos.p_AddLast5(new int[]{839,77});
		t_waterrefflectionPos.p_AddLast5(new int[]{827,62});
		t_waterrefflectionPos.p_AddLast5(new int[]{849,70});
		t_waterrefflectionPos.p_AddLast5(new int[]{861,80});
		t_waterrefflectionPos.p_AddLast5(new int[]{853,84});
		t_waterrefflectionPos.p_AddLast5(new int[]{872,91});
		t_waterrefflectionPos.p_AddLast5(new int[]{875,81});
		t_waterrefflectionPos.p_AddLast5(new int[]{884,89});
		t_waterrefflectionPos.p_AddLast5(new int[]{897,101});
		t_waterrefflectionPos.p_AddLast5(new int[]{914,118});
		t_waterrefflectionPos.p_AddLast5(new int[]{937,135});
		t_waterrefflectionPos.p_AddLast5(new int[]{944,141});
		t_waterrefflectionPos.p_AddLast5(new int[]{982,180});
		t_waterrefflectionPos.p_AddLast5(new int[]{993,194});
		t_waterrefflectionPos.p_AddLast5(new int[]{997,204});
		t_waterrefflectionPos.p_AddLast5(new int[]{999,224});
		t_waterrefflectionPos.p_AddLast5(new int[]{997,240});
		t_waterrefflectionPos.p_AddLast5(new int[]{994,250});
		t_waterrefflectionPos.p_AddLast5(new int[]{976,264});
		t_waterrefflectionPos.p_AddLast5(new int[]{954,271});
		t_waterrefflectionPos.p_AddLast5(new int[]{937,271});
		t_waterrefflectionPos.p_AddLast5(new int[]{923,274});
		t_waterrefflectionPos.p_AddLast5(new int[]{902,307});
		t_waterrefflectionPos.p_AddLast5(new int[]{904,320});
		t_waterrefflectionPos.p_AddLast5(new int[]{913,337});
		t_waterrefflectionPos.p_AddLast5(new int[]{925,355});
		t_waterrefflectionPos.p_AddLast5(new int[]{926,369});
		t_waterrefflectionPos.p_AddLast5(new int[]{925,383});
		// From here the points move onto the upper map area. The y values run from -175 up to
		// -4564, and are only on screen once the slider has scrolled there.
		t_waterrefflectionPos.p_AddLast5(new int[]{687,-175});
		t_waterrefflectionPos.p_AddLast5(new int[]{698,-176});
		t_waterrefflectionPos.p_AddLast5(new int[]{707,-178});
		t_waterrefflectionPos.p_AddLast5(new int[]{716,-180});
		t_waterrefflectionPos.p_AddLast5(new int[]{725,-177});
		t_waterrefflectionPos.p_AddLast5(new int[]{731,-183});
		t_waterrefflectionPos.p_AddLast5(new int[]{731,-184});
		t_waterrefflectionPos.p_AddLast5(new int[]{754,-188});
		t_waterrefflectionPos.p_AddLast5(new int[]{742,-180});
		t_waterrefflectionPos.p_AddLast5(new int[]{769,-183});
		t_waterrefflectionPos.p_AddLast5(new int[]{772,-174});
		t_waterrefflectionPos.p_AddLast5(new int[]{785,-170});
		t_waterrefflectionPos.p_AddLast5(new int[]{792,-185});
		t_waterrefflectionPos.p_AddLast5(new int[]{815,-174});
		t_waterrefflectionPos.p_AddLast5(new int[]{804,-176});
		t_waterrefflectionPos.p_AddLast5(new int[]{792,-176});
		t_waterrefflectionPos.p_AddLast5(new int[]{848,-186});
		t_waterrefflectionPos.p_AddLast5(new int[]{864,-193});
		t_waterrefflectionPos.p_AddLast5(new int[]{882,-200});
		t_waterrefflectionPos.p_AddLast5(new int[]{913,-238});
		t_waterrefflectionPos.p_AddLast5(new int[]{908,-255});
		t_waterrefflectionPos.p_AddLast5(new int[]{909,-264});
		t_waterrefflectionPos.p_AddLast5(new int[]{920,-284});
		t_waterrefflectionPos.p_AddLast5(new int[]{908,-281});
		t_waterrefflectionPos.p_AddLast5(new int[]{907,-290});
		t_waterrefflectionPos.p_AddLast5(new int[]{915,-306});
		t_waterrefflectionPos.p_AddLast5(new int[]{903,-310});
		t_waterrefflectionPos.p_AddLast5(new int[]{890,-312});
		t_waterrefflectionPos.p_AddLast5(new int[]{864,-311});
		t_waterrefflectionPos.p_AddLast5(new int[]{869,-308});
		t_waterrefflectionPos.p_AddLast5(new int[]{876,-307});
		t_waterrefflectionPos.p_AddLast5(new int[]{878,-317});
		t_waterrefflectionPos.p_AddLast5(new int[]{908,-317});
		t_waterrefflectionPos.p_AddLast5(new int[]{930,-312});
		t_waterrefflectionPos.p_AddLast5(new int[]{925,-305});
		t_waterrefflectionPos.p_AddLast5(new int[]{940,-298});
		t_waterrefflectionPos.p_AddLast5(new int[]{944,-305});
		t_waterrefflectionPos.p_AddLast5(new int[]{958,-309});
		t_waterrefflectionPos.p_AddLast5(new int[]{804,-665});
		t_waterrefflectionPos.p_AddLast5(new int[]{819,-665});
		t_waterrefflectionPos.p_AddLast5(new int[]{831,-671});
		t_waterrefflectionPos.p_AddLast5(new int[]{833,-659});
		t_waterrefflectionPos.p_AddLast5(new int[]{851,-649});
		t_waterrefflectionPos.p_AddLast5(new int[]{860,-658});
		t_waterrefflectionPos.p_AddLast5(new int[]{849,-668});
		t_waterrefflectionPos.p_AddLast5(new int[]{848,-665});
		t_waterrefflectionPos.p_AddLast5(new int[]{867,-670});
		t_waterrefflectionPos.p_AddLast5(new int[]{879,-663});
		t_waterrefflectionPos.p_AddLast5(new int[]{896,-643});
		t_waterrefflectionPos.p_AddLast5(new int[]{870,-647});
		t_waterrefflectionPos.p_AddLast5(new int[]{881,-639});
		t_waterrefflectionPos.p_AddLast5(new int[]{897,-624});
		t_waterrefflectionPos.p_AddLast5(new int[]{917,-614});
		t_waterrefflectionPos.p_AddLast5(new int[]{930,-614});
		t_waterrefflectionPos.p_AddLast5(new int[]{924,-629});
		t_waterrefflectionPos.p_AddLast5(new int[]{911,-629});
		t_waterrefflectionPos.p_AddLast5(new int[]{909,-648});
		t_waterrefflectionPos.p_AddLast5(new int[]{890,-653});
		t_waterrefflectionPos.p_AddLast5(new int[]{928,-643});
		t_waterrefflectionPos.p_AddLast5(new int[]{941,-633});
		t_waterrefflectionPos.p_AddLast5(new int[]{944,-614});
		t_waterrefflectionPos.p_AddLast5(new int[]{951,-605});
		t_waterrefflectionPos.p_AddLast5(new int[]{938,-603});
		t_waterrefflectionPos.p_AddLast5(new int[]{878,-630});
		t_waterrefflectionPos.p_AddLast5(new int[]{9,-810});
		t_waterrefflectionPos.p_AddLast5(new int[]{2,-797});
		t_waterrefflectionPos.p_AddLast5(new int[]{8,-779});
		t_waterrefflectionPos.p_AddLast5(new int[]{16,-778});
		t_waterrefflectionPos.p_AddLast5(new int[]{33,-794});
		t_waterrefflectionPos.p_AddLast5(new int[]{27,-804});
		t_waterrefflectionPos.p_AddLast5(new int[]{66,-792});
		t_waterrefflectionPos.p_AddLast5(new int[]{19,-790});
		t_waterrefflectionPos.p_AddLast5(new int[]{70,-812});
		t_waterrefflectionPos.p_AddLast5(new int[]{49,-806});
		t_waterrefflectionPos.p_AddLast5(new int[]{52,-788});
		t_waterrefflectionPos.p_AddLast5(new int[]{91,-802});
		t_waterrefflectionPos.p_AddLast5(new int[]{90,-812});
		t_waterrefflectionPos.p_AddLast5(new int[]{125,-805});
		t_waterrefflectionPos.p_AddLast5(new int[]{135,-810});
		t_waterrefflectionPos.p_AddLast5(new int[]{108,-805});
		t_waterrefflectionPos.p_AddLast5(new int[]{113,-814});
		t_waterrefflectionPos.p_AddLast5(new int[]{56,-819});
		t_waterrefflectionPos.p_AddLast5(new int[]{31,-817});
		t_waterrefflectionPos.p_AddLast5(new int[]{275,-838});
		t_waterrefflectionPos.p_AddLast5(new int[]{248,-828});
		t_waterrefflectionPos.p_AddLast5(new int[]{243,-834});
		t_waterrefflectionPos.p_AddLast5(new int[]{251,-843});
		t_waterrefflectionPos.p_AddLast5(new int[]{275,-819});
		t_waterrefflectionPos.p_AddLast5(new int[]{307,-838});
		t_waterrefflectionPos.p_AddLast5(new int[]{292,-827});
		t_waterrefflectionPos.p_AddLast5(new int[]{279,-824});
		t_waterrefflectionPos.p_AddLast5(new int[]{256,-831});
		t_waterrefflectionPos.p_AddLast5(new int[]{270,-843});
		t_waterrefflectionPos.p_AddLast5(new int[]{249,-818});
		t_waterrefflectionPos.p_AddLast5(new int[]{226,-828});
		t_waterrefflectionPos.p_AddLast5(new int[]{217,-827});
		t_waterrefflectionPos.p_AddLast5(new int[]{200,-827});
		t_waterrefflectionPos.p_AddLast5(new int[]{185,-822});
		t_waterrefflectionPos.p_AddLast5(new int[]{156,-815});
		t_waterrefflectionPos.p_AddLast5(new int[]{156,-820});
		t_waterrefflectionPos.p_AddLast5(new int[]{174,-819});
		t_waterrefflectionPos.p_AddLast5(new int[]{292,-837});
		t_waterrefflectionPos.p_AddLast5(new int[]{307,-827});
		t_waterrefflectionPos.p_AddLast5(new int[]{10,-984});
		t_waterrefflectionPos.p_AddLast5(new int[]{29,-977});
		t_waterrefflectionPos.p_AddLast5(new int[]{69,-969});
		t_waterrefflectionPos.p_AddLast5(new int[]{97,-963});
		t_waterrefflectionPos.p_AddLast5(new int[]{150,-951});
		t_waterrefflectionPos.p_AddLast5(new int[]{161,-948});
		t_waterrefflectionPos.p_AddLast5(new int[]{181,-930});
		t_waterrefflectionPos.p_AddLast5(new int[]{196,-920});
		t_waterrefflectionPos.p_AddLast5(new int[]{204,-914});
		t_waterrefflectionPos.p_AddLast5(new int[]{207,-901});
		t_waterrefflectionPos.p_AddLast5(new int[]{219,-886});
		t_waterrefflectionPos.p_AddLast5(new int[]{234,-873});
		t_waterrefflectionPos.p_AddLast5(new int[]{251,-855});
		t_waterrefflectionPos.p_AddLast5(new int[]{221,-836});
		t_waterrefflectionPos.p_AddLast5(new int[]{374,-1409});
		t_waterrefflectionPos.p_AddLast5(new int[]{391,-1398});
		t_waterrefflectionPos.p_AddLast5(new int[]{407,-1402});
		t_waterrefflectionPos.p_AddLast5(new int[]{411,-1409});
		t_waterrefflectionPos.p_AddLast5(new int[]{418,-1421});
		t_waterrefflectionPos.p_AddLast5(new int[]{391,-1424});
		t_waterrefflectionPos.p_AddLast5(new int[]{374,-1423});
		t_waterrefflectionPos.p_AddLast5(new int[]{401,-1411});
		t_waterrefflectionPos.p_AddLast5(new int[]{388,-1416});
		t_waterrefflectionPos.p_AddLast5(new int[]{403,-1421});
		t_waterrefflectionPos.p_AddLast5(new int[]{384,-1426});
		t_waterrefflectionPos.p_AddLast5(new int[]{389,-1407});
		t_waterrefflectionPos.p_AddLast5(new int[]{379,-1399});
		t_waterrefflectionPos.p_AddLast5(new int[]{393,-2189});
		t_waterrefflectionPos.p_AddLast5(new int[]{398,-2184});
		t_waterrefflectionPos.p_AddLast5(new int[]{410,-2194});
		t_waterrefflectionPos.p_AddLast5(new int[]{406,-2186});
		t_waterrefflectionPos.p_AddLast5(new int[]{420,-2191});
		t_waterrefflectionPos.p_AddLast5(new int[]{435,-2184});
		t_waterrefflectionPos.p_AddLast5(new int[]{445,-2191});
		t_waterrefflectionPos.p_AddLast5(new int[]{450,-2181});
		t_waterrefflectionPos.p_AddLast5(new int[]{454,-2178});
		t_waterrefflectionPos.p_AddLast5(new int[]{470,-2182});
		t_waterrefflectionPos.p_AddLast5(new int[]{475,-2179});
		t_waterrefflectionPos.p_AddLast5(new int[]{486,-2185});
		t_waterrefflectionPos.p_AddLast5(new int[]{899,-2142});
		t_waterrefflectionPos.p_AddLast5(new int[]{887,-2138});
		t_waterrefflectionPos.p_AddLast5(new int[]{871,-2136});
		t_waterrefflectionPos.p_AddLast5(new int[]{903,-2127});
		t_waterrefflectionPos.p_AddLast5(new int[]{859,-2118});
		t_waterrefflectionPos.p_AddLast5(new int[]{877,-2124});
		t_waterrefflectionPos.p_AddLast5(new int[]{895,-2112});
		t_waterrefflectionPos.p_AddLast5(new int[]{874,-2107});
		t_waterrefflectionPos.p_AddLast5(new int[]{856,-2124});
		t_waterrefflectionPos.p_AddLast5(new int[]{918,-2102});
		t_waterrefflectionPos.p_AddLast5(new int[]{930,-2107});
		t_waterrefflectionPos.p_AddLast5(new int[]{957,-2111});
		t_waterrefflectionPos.p_AddLast5(new int[]{966,-2105});
		t_waterrefflectionPos.p_AddLast5(new int[]{977,-2117});
		t_waterrefflectionPos.p_AddLast5(new int[]{976,-2127});
		t_waterrefflectionPos.p_AddLast5(new int[]{983,-2134});
		t_waterrefflectionPos.p_AddLast5(new int[]{1001,-2128});
		t_waterrefflectionPos.p_AddLast5(new int[]{1014,-2139});
		t_waterrefflectionPos.p_AddLast5(new int[]{994,-2123});
		t_waterrefflectionPos.p_AddLast5(new int[]{999,-2144});
		t_waterrefflectionPos.p_AddLast5(new int[]{983,-2147});
		t_waterrefflectionPos.p_AddLast5(new int[]{974,-2139});
		t_waterrefflectionPos.p_AddLast5(new int[]{964,-2150});
		t_waterrefflectionPos.p_AddLast5(new int[]{955,-2149});
		t_waterrefflectionPos.p_AddLast5(new int[]{942,-2153});
		t_waterrefflectionPos.p_AddLast5(new int[]{919,-2149});
		t_waterrefflectionPos.p_AddLast5(new int[]{913,-2140});
		t_waterrefflectionPos.p_AddLast5(new int[]{895,-2129});
		t_waterrefflectionPos.p_AddLast5(new int[]{893,-2147});
		t_waterrefflectionPos.p_AddLast5(new int[]{911,-2108});
		t_waterrefflectionPos.p_AddLast5(new int[]{871,-2114});
		t_waterrefflectionPos.p_AddLast5(new int[]{805,-2184});
		t_waterrefflectionPos.p_AddLast5(new int[]{820,-2167});
		t_waterrefflectionPos.p_AddLast5(new int[]{844,-2149});
		// A dense run of points spans roughly y -2217 to -2462 across almost the full width.
		t_waterrefflectionPos.p_AddLast5(new int[]{200,-2238});
		t_waterrefflectionPos.p_AddLast5(new int[]{199,-2227});
		t_waterrefflectionPos.p_AddLast5(new int[]{211,-2234});
		t_waterrefflectionPos.p_AddLast5(new int[]{236,-2234});
		t_waterrefflectionPos.p_AddLast5(new int[]{240,-2237});
		t_waterrefflectionPos.p_AddLast5(new int[]{257,-2244});
		t_waterrefflectionPos.p_AddLast5(new int[]{231,-2243});
		t_waterrefflectionPos.p_AddLast5(new int[]{248,-2233});
		t_waterrefflectionPos.p_AddLast5(new int[]{243,-2245});
		t_waterrefflectionPos.p_AddLast5(new int[]{224,-2235});
		t_waterrefflectionPos.p_AddLast5(new int[]{342,-2259});
		t_waterrefflectionPos.p_AddLast5(new int[]{349,-2260});
		t_waterrefflectionPos.p_AddLast5(new int[]{332,-2265});
		t_waterrefflectionPos.p_AddLast5(new int[]{401,-2258});
		t_waterrefflectionPos.p_AddLast5(new int[]{431,-2252});
		t_waterrefflectionPos.p_AddLast5(new int[]{448,-2257});
		t_waterrefflectionPos.p_AddLast5(new int[]{462,-2259});
		t_waterrefflectionPos.p_AddLast5(new int[]{502,-2258});
		t_waterrefflectionPos.p_AddLast5(new int[]{520,-2255});
		t_waterrefflectionPos.p_AddLast5(new int[]{524,-2251});
		t_waterrefflectionPos.p_AddLast5(new int[]{476,-2246});
		t_waterrefflectionPos.p_AddLast5(new int[]{466,-2246});
		t_waterrefflectionPos.p_AddLast5(new int[]{486,-2243});
		t_waterrefflectionPos.p_AddLast5(new int[]{483,-2258});
		t_waterrefflectionPos.p_AddLast5(new int[]{504,-2242});
		t_waterrefflectionPos.p_AddLast5(new int[]{531,-2243});
		t_waterrefflectionPos.p_AddLast5(new int[]{539,-2243});
		t_waterrefflectionPos.p_AddLast5(new int[]{550,-2252});
		t_waterrefflectionPos.p_AddLast5(new int[]{544,-2232});
		t_waterrefflectionPos.p_AddLast5(new int[]{516,-2240});
		t_waterrefflectionPos.p_AddLast5(new int[]{537,-2257});
		t_waterrefflectionPos.p_AddLast5(new int[]{569,-2245});
		t_waterrefflectionPos.p_AddLast5(new int[]{555,-2227});
		t_waterrefflectionPos.p_AddLast5(new int[]{541,-2217});
		t_waterrefflectionPos.p_AddLast5(new int[]{598,-2271});
		t_waterrefflectionPos.p_AddLast5(new int[]{595,-2249});
		t_waterrefflectionPos.p_AddLast5(new int[]{603,-2244});
		t_waterrefflectionPos.p_AddLast5(new int[]{629,-2247});
		t_waterrefflectionPos.p_AddLast5(new int[]{641,-2264});
		t_waterrefflectionPos.p_AddLast5(new int[]{636,-2273});
		t_waterrefflectionPos.p_AddLast5(new int[]{614,-2253});
		t_waterrefflectionPos.p_AddLast5(new int[]{659,-2244});
		t_waterrefflectionPos.p_AddLast5(new int[]{645,-2237});
		t_waterrefflectionPos.p_AddLast5(new int[]{640,-2233});
		t_waterrefflectionPos.p_AddLast5(new int[]{663,-2230});
		t_waterrefflectionPos.p_AddLast5(new int[]{677,-2235});
		t_waterrefflectionPos.p_AddLast5(new int[]{679,-2246});
		t_waterrefflectionPos.p_AddLast5(new int[]{669,-2256});
		t_waterrefflectionPos.p_AddLast5(new int[]{583,-2241});
		t_waterrefflectionPos.p_AddLast5(new int[]{701,-2249});
		t_waterrefflectionPos.p_AddLast5(new int[]{733,-2241});
		t_waterrefflectionPos.p_AddLast5(new int[]{755,-2233});
		t_waterrefflectionPos.p_AddLast5(new int[]{803,-2228});
		t_waterrefflectionPos.p_AddLast5(new int[]{813,-2227});
		t_waterrefflectionPos.p_AddLast5(new int[]{777,-2217});
		t_waterrefflectionPos.p_AddLast5(new int[]{777,-2232});
		t_waterrefflectionPos.p_AddLast5(new int[]{773,-2237});
		t_waterrefflectionPos.p_AddLast5(new int[]{712,-2238});
		t_waterrefflectionPos.p_AddLast5(new int[]{802,-2242});
		t_waterrefflectionPos.p_AddLast5(new int[]{809,-2253});
		t_waterrefflectionPos.p_AddLast5(new int[]{848,-2241});
		t_waterrefflectionPos.p_AddLast5(new int[]{836,-2227});
		t_waterrefflectionPos.p_AddLast5(new int[]{831,-2224});
		t_waterrefflectionPos.p_AddLast5(new int[]{833,-2244});
		t_waterrefflectionPos.p_AddLast5(new int[]{871,-2235});
		t_waterrefflectionPos.p_AddLast5(new int[]{866,-2224});
		t_waterrefflectionPos.p_AddLast5(new int[]{858,-2224});
		t_waterrefflectionPos.p_AddLast5(new int[]{891,-2230});
		t_waterrefflectionPos.p_AddLast5(new int[]{891,-2238});
		t_waterrefflectionPos.p_AddLast5(new int[]{893,-2248});
		t_waterrefflectionPos.p_AddLast5(new int[]{909,-2253});
		t_waterrefflectionPos.p_AddLast5(new int[]{920,-2252});
		t_waterrefflectionPos.p_AddLast5(new int[]{962,-2258});
		t_waterrefflectionPos.p_AddLast5(new int[]{967,-2259});
		t_waterrefflectionPos.p_AddLast5(new int[]{968,-2244});
		t_waterrefflectionPos.p_AddLast5(new int[]{948,-2261});
		t_waterrefflectionPos.p_AddLast5(new int[]{981,-2277});
		t_waterrefflectionPos.p_AddLast5(new int[]{983,-2275});
		t_waterrefflectionPos.p_AddLast5(new int[]{967,-2266});
		t_waterrefflectionPos.p_AddLast5(new int[]{1000,-2266});
		t_waterrefflectionPos.p_AddLast5(new int[]{1004,-2264});
		t_waterrefflectionPos.p_AddLast5(new int[]{1013,-2275});
		t_waterrefflectionPos.p_AddLast5(new int[]{1010,-2293});
		t_waterrefflectionPos.p_AddLast5(new int[]{998,-2305});
		t_waterrefflectionPos.p_AddLast5(new int[]{1011,-2321});
		t_waterrefflectionPos.p_AddLast5(new int[]{1015,-2330});
		t_waterrefflectionPos.p_AddLast5(new int[]{995,-2288});
		t_waterrefflectionPos.p_AddLast5(new int[]{952,-2442});
		t_waterrefflectionPos.p_AddLast5(new int[]{974,-2435});
		t_waterrefflectionPos.p_AddLast5(new int[]{998,-2431});
		t_waterrefflectionPos.p_AddLast5(new int[]{1009,-2423});
		t_waterrefflectionPos.p_AddLast5(new int[]{1017,-2399});
		t_waterrefflectionPos.p_AddLast5(new int[]{982,-2415});
		t_waterrefflectionPos.p_AddLast5(new int[]{960,-2425});
		t_waterrefflectionPos.p_AddLast5(new int[]{982,-2422});
		t_waterrefflectionPos.p_AddLast5(new int[]{999,-2398});
		t_waterrefflectionPos.p_AddLast5(new int[]{1005,-2393});
		t_waterrefflectionPos.p_AddLast5(new int[]{1018,-2368});
		t_waterrefflectionPos.p_AddLast5(new int[]{1004,-2412});
		t_waterrefflectionPos.p_AddLast5(new int[]{1014,-2430});
		t_waterrefflectionPos.p_AddLast5(new int[]{894,-2441});
		t_waterrefflectionPos.p_AddLast5(new int[]{852,-2447});
		t_waterrefflectionPos.p_AddLast5(new int[]{836,-2452});
		t_waterrefflectionPos.p_AddLast5(new int[]{795,-2454});
		t_waterrefflectionPos.p_AddLast5(new int[]{754,-2458});
		t_waterrefflectionPos.p_AddLast5(new int[]{739,-2460});
		t_waterrefflectionPos.p_AddLast5(new int[]{697,-2450});
		t_waterrefflectionPos.p_AddLast5(new int[]{740,-2462});
		t_waterrefflectionPos.p_AddLast5(new int[]{752,-2451});
		t_waterrefflectionPos.p_AddLast5(new int[]{781,-2446});
		t_waterrefflectionPos.p_AddLast5(new int[]{780,-2460});
		t_waterrefflectionPos.p_AddLast5(new int[]{768,-2462});
		t_waterrefflectionPos.p_AddLast5(new int[]{809,-2444});
		t_waterrefflectionPos.p_AddLast5(new int[]{827,-2456});
		t_waterrefflectionPos.p_AddLast5(new int[]{841,-2443});
		t_waterrefflectionPos.p_AddLast5(new int[]{856,-2438});
		t_waterrefflectionPos.p_AddLast5(new int[]{877,-2446});
		t_waterrefflectionPos.p_AddLast5(new int[]{923,-2454});
		t_waterrefflectionPos.p_AddLast5(new int[]{932,-2448});
		t_waterrefflectionPos.p_AddLast5(new int[]{918,-2433});
		t_waterrefflectionPos.p_AddLast5(new int[]{906,-2448});
		t_waterrefflectionPos.p_AddLast5(new int[]{401,-2446});
		t_waterrefflectionPos.p_AddLast5(new int[]{413,-2439});
		t_waterrefflectionPos.p_AddLast5(new int[]{426,-2439});
		t_waterrefflectionPos.p_AddLast5(new int[]{427,-2441});
		t_waterrefflectionPos.p_AddLast5(new int[]{449,-2442});
		t_waterrefflectionPos.p_AddLast5(new int[]{448,-2448});
		t_waterrefflectionPos.p_AddLast5(new int[]{466,-2436});
		t_waterrefflectionPos.p_AddLast5(new int[]{483,-2446});
		t_waterrefflectionPos.p_AddLast5(new int[]{491,-2453});
		t_waterrefflectionPos.p_AddLast5(new int[]{480,-2459});
		t_waterrefflectionPos.p_AddLast5(new int[]{521,-2447});
		t_waterrefflectionPos.p_AddLast5(new int[]{480,-2444});
		t_waterrefflectionPos.p_AddLast5(new int[]{505,-2440});
		t_waterrefflectionPos.p_AddLast5(new int[]{519,-2435});
		t_waterrefflectionPos.p_AddLast5(new int[]{543,-2448});
		t_waterrefflectionPos.p_AddLast5(new int[]{566,-2453});
		t_waterrefflectionPos.p_AddLast5(new int[]{555,-2449});
		t_waterrefflectionPos.p_AddLast5(new int[]{518,-2453});
		t_waterrefflectionPos.p_AddLast5(new int[]{96,-2453});
		t_waterrefflectionPos.p_AddLast5(new int[]{92,-2459});
		t_waterrefflectionPos.p_AddLast5(new int[]{80,-2443});
		t_waterrefflectionPos.p_AddLast5(new int[]{92,-2420});
		t_waterrefflectionPos.p_AddLast5(new int[]{100,-2413});
		t_waterrefflectionPos.p_AddLast5(new int[]{93,-2436});
		t_waterrefflectionPos.p_AddLast5(new int[]{54,-2449});
		t_waterrefflectionPos.p_AddLast5(new int[]{26,-2444});
		t_waterrefflectionPos.p_AddLast5(new int[]{12,-2443});
		t_waterrefflectionPos.p_AddLast5(new int[]{2,-2441});
		t_waterrefflectionPos.p_AddLast5(new int[]{9,-2403});
		t_waterrefflectionPos.p_AddLast5(new int[]{4,-2434});
		t_waterrefflectionPos.p_AddLast5(new int[]{10,-2434});
		t_waterrefflectionPos.p_AddLast5(new int[]{18,-2351});
		t_waterrefflectionPos.p_AddLast5(new int[]{82,-2345});
		t_waterrefflectionPos.p_AddLast5(new int[]{135,-2355});
		t_waterrefflectionPos.p_AddLast5(new int[]{131,-2362});
		t_waterrefflectionPos.p_AddLast5(new int[]{66,-2362});
		t_waterrefflectionPos.p_AddLast5(new int[]{44,-2348});
		t_waterrefflectionPos.p_AddLast5(new int[]{125,-2379});
		t_waterrefflectionPos.p_AddLast5(new int[]{91,-2386});
		t_waterrefflectionPos.p_AddLast5(new int[]{85,-2376});
		t_waterrefflectionPos.p_AddLast5(new int[]{105,-2328});
		t_waterrefflectionPos.p_AddLast5(new int[]{118,-2304});
		t_waterrefflectionPos.p_AddLast5(new int[]{115,-2296});
		t_waterrefflectionPos.p_AddLast5(new int[]{103,-2285});
		t_waterrefflectionPos.p_AddLast5(new int[]{97,-2274});
		t_waterrefflectionPos.p_AddLast5(new int[]{6,-2233});
		t_waterrefflectionPos.p_AddLast5(new int[]{27,-2236});
		t_waterrefflectionPos.p_AddLast5(new int[]{51,-2245});
		t_waterrefflectionPos.p_AddLast5(new int[]{59,-2241});
		t_waterrefflectionPos.p_AddLast5(new int[]{65,-2253});
		t_waterrefflectionPos.p_AddLast5(new int[]{74,-2257});
		t_waterrefflectionPos.p_AddLast5(new int[]{91,-2268});
		t_waterrefflectionPos.p_AddLast5(new int[]{98,-2297});
		t_waterrefflectionPos.p_AddLast5(new int[]{95,-2308});
		t_waterrefflectionPos.p_AddLast5(new int[]{80,-2321});
		t_waterrefflectionPos.p_AddLast5(new int[]{76,-2329});
		t_waterrefflectionPos.p_AddLast5(new int[]{48,-2332});
		t_waterrefflectionPos.p_AddLast5(new int[]{25,-2334});
		t_waterrefflectionPos.p_AddLast5(new int[]{9,-2326});
		t_waterrefflectionPos.p_AddLast5(new int[]{10,-2368});
		t_waterrefflectionPos.p_AddLast5(new int[]{9,-2389});
		t_waterrefflectionPos.p_AddLast5(new int[]{36,-2369});
		t_waterrefflectionPos.p_AddLast5(new int[]{96,-2350});
		t_waterrefflectionPos.p_AddLast5(new int[]{136,-2327});
		t_waterrefflectionPos.p_AddLast5(new int[]{135,-2309});
		t_waterrefflectionPos.p_AddLast5(new int[]{125,-2298});
		t_waterrefflectionPos.p_AddLast5(new int[]{128,-2339});
		t_waterrefflectionPos.p_AddLast5(new int[]{162,-2347});
		t_waterrefflectionPos.p_AddLast5(new int[]{204,-2355});
		t_waterrefflectionPos.p_AddLast5(new int[]{247,-2348});
		t_waterrefflectionPos.p_AddLast5(new int[]{282,-2347});
		t_waterrefflectionPos.p_AddLast5(new int[]{332,-2345});
		t_waterrefflectionPos.p_AddLast5(new int[]{360,-2344});
		t_waterrefflectionPos.p_AddLast5(new int[]{310,-2325});
		t_waterrefflectionPos.p_AddLast5(new int[]{285,-2331});
		t_waterrefflectionPos.p_AddLast5(new int[]{263,-2334});
		t_waterrefflectionPos.p_AddLast5(new int[]{225,-2336});
		t_waterrefflectionPos.p_AddLast5(new int[]{207,-2338});
		t_waterrefflectionPos.p_AddLast5(new int[]{179,-2339});
		t_waterrefflectionPos.p_AddLast5(new int[]{166,-2331});
		t_waterrefflectionPos.p_AddLast5(new int[]{152,-2321});
		t_waterrefflectionPos.p_AddLast5(new int[]{167,-2313});
		t_waterrefflectionPos.p_AddLast5(new int[]{192,-2324});
		t_waterrefflectionPos.p_AddLast5(new int[]{179,-2364});
		t_waterrefflectionPos.p_AddLast5(new int[]{162,-2372});
		t_waterrefflectionPos.p_AddLast5(new int[]{149,-2384});
		t_waterrefflectionPos.p_AddLast5(new int[]{131,-2395});
		t_waterrefflectionPos.p_AddLast5(new int[]{106,-2399});
		t_waterrefflectionPos.p_AddLast5(new int[]{103,-2389});
		t_waterrefflectionPos.p_AddLast5(new int[]{214,-2365});
		t_waterrefflectionPos.p_AddLast5(new int[]{264,-2363});
		t_waterrefflectionPos.p_AddLast5(new int[]{273,-2365});
		t_waterrefflectionPos.p_AddLast5(new int[]{291,-2370});
		t_waterrefflectionPos.p_AddLast5(new int[]{227,-2361});
		t_waterrefflectionPos.p_AddLast5(new int[]{313,-2358});
		t_waterrefflectionPos.p_AddLast5(new int[]{336,-2360});
		t_waterrefflectionPos.p_AddLast5(new int[]{352,-2362});
		t_waterrefflectionPos.p_AddLast5(new int[]{364,-2377});
		t_waterrefflectionPos.p_AddLast5(new int[]{368,-2371});
		t_waterrefflectionPos.p_AddLast5(new int[]{328,-2351});
		t_waterrefflectionPos.p_AddLast5(new int[]{344,-2323});
		t_waterrefflectionPos.p_AddLast5(new int[]{366,-2333});
		t_waterrefflectionPos.p_AddLast5(new int[]{384,-2339});
		t_waterrefflectionPos.p_AddLast5(new int[]{388,-2334});
		t_waterrefflectionPos.p_AddLast5(new int[]{398,-2320});
		t_waterrefflectionPos.p_AddLast5(new int[]{410,-2333});
		t_waterrefflectionPos.p_AddLast5(new int[]{385,-2354});
		t_waterrefflectionPos.p_AddLast5(new int[]{393,-2373});
		t_waterrefflectionPos.p_AddLast5(new int[]{399,-2375});
		t_waterrefflectionPos.p_AddLast5(new int[]{408,-2396});
		t_waterrefflectionPos.p_AddLast5(new int[]{416,-2396});
		t_waterrefflectionPos.p_AddLast5(new int[]{433,-2395});
		t_waterrefflectionPos.p_AddLast5(new int[]{443,-2397});
		t_waterrefflectionPos.p_AddLast5(new int[]{426,-2405});
		t_waterrefflectionPos.p_AddLast5(new int[]{456,-2373});
		t_waterrefflectionPos.p_AddLast5(new int[]{492,-2350});
		t_waterrefflectionPos.p_AddLast5(new int[]{512,-2346});
		t_waterrefflectionPos.p_AddLast5(new int[]{521,-2356});
		t_waterrefflectionPos.p_AddLast5(new int[]{500,-2375});
		t_waterrefflectionPos.p_AddLast5(new int[]{490,-2399});
		t_waterrefflectionPos.p_AddLast5(new int[]{473,-2381});
		t_waterrefflectionPos.p_AddLast5(new int[]{468,-2385});
		t_waterrefflectionPos.p_AddLast5(new int[]{457,-2328});
		t_waterrefflectionPos.p_AddLast5(new int[]{428,-2340});
		t_waterrefflectionPos.p_AddLast5(new int[]{418,-2359});
		t_waterrefflectionPos.p_AddLast5(new int[]{441,-2362});
		t_waterrefflectionPos.p_AddLast5(new int[]{441,-2347});
		t_waterrefflectionPos.p_AddLast5(new int[]{440,-2323});
		t_waterrefflectionPos.p_AddLast5(new int[]{573,-2366});
		t_waterrefflectionPos.p_AddLast5(new int[]{617,-2366});
		t_waterrefflectionPos.p_AddLast5(new int[]{631,-2363});
		t_waterrefflectionPos.p_AddLast5(new int[]{628,-2380});
		t_waterrefflectionPos.p_AddLast5(new int[]{550,-2376});
		t_waterrefflectionPos.p_AddLast5(new int[]{537,-2390});
		t_waterrefflectionPos.p_AddLast5(new int[]{534,-2319});
		t_waterrefflectionPos.p_AddLast5(new int[]{497,-2326});
		t_waterrefflectionPos.p_AddLast5(new int[]{516,-2318});
		t_waterrefflectionPos.p_AddLast5(new int[]{561,-2337});
		t_waterrefflectionPos.p_AddLast5(new int[]{541,-2353});
		t_waterrefflectionPos.p_AddLast5(new int[]{590,-2332});
		t_waterrefflectionPos.p_AddLast5(new int[]{616,-2315});
		t_waterrefflectionPos.p_AddLast5(new int[]{642,-2312});
		t_waterrefflectionPos.p_AddLast5(new int[]{647,-2325});
		t_waterrefflectionPos.p_AddLast5(new int[]{625,-2328});
		t_waterrefflectionPos.p_AddLast5(new int[]{604,-2332});
		t_waterrefflectionPos.p_AddLast5(new int[]{602,-2367});
		t_waterrefflectionPos.p_AddLast5(new int[]{599,-2379});
		t_waterrefflectionPos.p_AddLast5(new int[]{672,-2340});
		t_waterrefflectionPos.p_AddLast5(new int[]{689,-2358});
		t_waterrefflectionPos.p_AddLast5(new int[]{646,-2357});
		t_waterrefflectionPos.p_AddLast5(new int[]{640,-2354});
		t_waterrefflectionPos.p_AddLast5(new int[]{665,-2370});
		t_waterrefflectionPos.p_AddLast5(new int[]{702,-2379});
		t_waterrefflectionPos.p_AddLast5(new int[]{726,-2374});
		t_waterrefflectionPos.p_AddLast5(new int[]{730,-2371});
		t_waterrefflectionPos.p_AddLast5(new int[]{709,-2358});
		t_waterrefflectionPos.p_AddLast5(new int[]{708,-2340});
		t_waterrefflectionPos.p_AddLast5(new int[]{743,-2358});
		t_waterrefflectionPos.p_AddLast5(new int[]{760,-2365});
		t_waterrefflectionPos.p_AddLast5(new int[]{763,-2357});
		t_waterrefflectionPos.p_AddLast5(new int[]{751,-2381});
		t_waterrefflectionPos.p_AddLast5(new int[]{791,-2382});
		t_waterrefflectionPos.p_AddLast5(new int[]{807,-2379});
		t_waterrefflectionPos.p_AddLast5(new int[]{829,-2374});
		t_waterrefflectionPos.p_AddLast5(new int[]{847,-2369});
		t_waterrefflectionPos.p_AddLast5(new int[]{887,-2374});
		t_waterrefflectionPos.p_AddLast5(new int[]{903,-2351});
		t_waterrefflectionPos.p_AddLast5(new int[]{878,-2349});
		t_waterrefflectionPos.p_AddLast5(new int[]{851,-2356});
		t_waterrefflectionPos.p_AddLast5(new int[]{804,-2364});
		t_waterrefflectionPos.p_AddLast5(new int[]{785,-2361});
		t_waterrefflectionPos.p_AddLast5(new int[]{804,-2339});
		t_waterrefflectionPos.p_AddLast5(new int[]{835,-2354});
		t_waterrefflectionPos.p_AddLast5(new int[]{827,-2356});
		t_waterrefflectionPos.p_AddLast5(new int[]{827,-2346});
		t_waterrefflectionPos.p_AddLast5(new int[]{842,-2340});
		t_waterrefflectionPos.p_AddLast5(new int[]{873,-2339});
		t_waterrefflectionPos.p_AddLast5(new int[]{884,-2335});
		t_waterrefflectionPos.p_AddLast5(new int[]{899,-2347});
		t_waterrefflectionPos.p_AddLast5(new int[]{863,-2357});
		t_waterrefflectionPos.p_AddLast5(new int[]{846,-2373});
		t_waterrefflectionPos.p_AddLast5(new int[]{819,-2387});
		t_waterrefflectionPos.p_AddLast5(new int[]{813,-2338});
		t_waterrefflectionPos.p_AddLast5(new int[]{769,-2339});
		t_waterrefflectionPos.p_AddLast5(new int[]{803,-2353});
		t_waterrefflectionPos.p_AddLast5(new int[]{891,-2357});
		t_waterrefflectionPos.p_AddLast5(new int[]{658,-2339});
		t_waterrefflectionPos.p_AddLast5(new int[]{811,-2495});
		t_waterrefflectionPos.p_AddLast5(new int[]{828,-2502});
		t_waterrefflectionPos.p_AddLast5(new int[]{838,-2502});
		t_waterrefflectionPos.p_AddLast5(new int[]{852,-2511});
		t_waterrefflectionPos.p_AddLast5(new int[]{859,-2517});
		t_waterrefflectionPos.p_AddLast5(new int[]{867,-2526});
		t_waterrefflectionPos.p_AddLast5(new int[]{906,-2553});
		t_waterrefflectionPos.p_AddLast5(new int[]{929,-2570});
		t_waterrefflectionPos.p_AddLast5(new int[]{949,-2588});
		t_waterrefflectionPos.p_AddLast5(new int[]{964,-2612});
		t_waterrefflectionPos.p_AddLast5(new int[]{994,-2908});
		t_waterrefflectionPos.p_AddLast5(new int[]{990,-2899});
		t_waterrefflectionPos.p_AddLast5(new int[]{981,-2895});
		t_waterrefflectionPos.p_AddLast5(new int[]{945,-2843});
		t_waterrefflectionPos.p_AddLast5(new int[]{921,-2844});
		t_waterrefflectionPos.p_AddLast5(new int[]{914,-2848});
		t_waterrefflectionPos.p_AddLast5(new int[]{925,-2853});
		t_waterrefflectionPos.p_AddLast5(new int[]{949,-2854});
		t_waterrefflectionPos.p_AddLast5(new int[]{963,-2842});
		t_waterrefflectionPos.p_AddLast5(new int[]{932,-2838});
		t_waterrefflectionPos.p_AddLast5(new int[]{937,-2847});
		t_waterrefflectionPos.p_AddLast5(new int[]{962,-2831});
		t_waterrefflectionPos.p_AddLast5(new int[]{300,-2966});
		t_waterrefflectionPos.p_AddLast5(new int[]{328,-2964});
		t_waterrefflectionPos.p_AddLast5(new int[]{365,-2961});
		t_waterrefflectionPos.p_AddLast5(new int[]{388,-2960});
		t_waterrefflectionPos.p_AddLast5(new int[]{415,-2955});
		t_waterrefflectionPos.p_AddLast5(new int[]{437,-2946});
		t_waterrefflectionPos.p_AddLast5(new int[]{449,-2943});
		t_waterrefflectionPos.p_AddLast5(new int[]{484,-2935});
		t_waterrefflectionPos.p_AddLast5(new int[]{554,-2921});
		t_waterrefflectionPos.p_AddLast5(new int[]{568,-2923});
		t_waterrefflectionPos.p_AddLast5(new int[]{580,-2919});
		t_waterrefflectionPos.p_AddLast5(new int[]{592,-2915});
		t_waterrefflectionPos.p_AddLast5(new int[]{604,-2907});
		t_waterrefflectionPos.p_AddLast5(new int[]{623,-2905});
		t_waterrefflectionPos.p_AddLast5(new int[]{615,-2906});
		t_waterrefflectionPos.p_AddLast5(new int[]{729,-2891});
		t_waterrefflectionPos.p_AddLast5(new int[]{738,-2891});
		t_waterrefflectionPos.p_AddLast5(new int[]{758,-2886});
		t_waterrefflectionPos.p_AddLast5(new int[]{780,-2873});
		t_waterrefflectionPos.p_AddLast5(new int[]{795,-2869});
		t_waterrefflectionPos.p_AddLast5(new int[]{817,-2861});
		t_waterrefflectionPos.p_AddLast5(new int[]{838,-2854});
		t_waterrefflectionPos.p_AddLast5(new int[]{854,-2847});
		t_waterrefflectionPos.p_AddLast5(new int[]{881,-2847});
		t_waterrefflectionPos.p_AddLast5(new int[]{710,-3637});
		t_waterrefflectionPos.p_AddLast5(new int[]{684,-3633});
		t_waterrefflectionPos.p_AddLast5(new int[]{677,-3628});
		t_waterrefflectionPos.p_AddLast5(new int[]{681,-3621});
		t_waterrefflectionPos.p_AddLast5(new int[]{701,-3613});
		t_waterrefflectionPos.p_AddLast5(new int[]{744,-3619});
		t_waterrefflectionPos.p_AddLast5(new int[]{758,-3623});
		t_waterrefflectionPos.p_AddLast5(new int[]{740,-3630});
		t_waterrefflectionPos.p_AddLast5(new int[]{722,-3625});
		t_waterrefflectionPos.p_AddLast5(new int[]{707,-3625});
		t_waterrefflectionPos.p_AddLast5(new int[]{692,-3626});
		t_waterrefflectionPos.p_AddLast5(new int[]{694,-3647});
		t_waterrefflectionPos.p_AddLast5(new int[]{723,-3611});
		t_waterrefflectionPos.p_AddLast5(new int[]{742,-3615});
		t_waterrefflectionPos.p_AddLast5(new int[]{684,-3613});
		t_waterrefflectionPos.p_AddLast5(new int[]{685,-3660});
		t_waterrefflectionPos.p_AddLast5(new int[]{673,-3669});
		t_waterrefflectionPos.p_AddLast5(new int[]{662,-3676});
		t_waterrefflectionPos.p_AddLast5(new int[]{646,-3708});
		t_waterrefflectionPos.p_AddLast5(new int[]{635,-3713});
		t_waterrefflectionPos.p_AddLast5(new int[]{625,-3723});
		t_waterrefflectionPos.p_AddLast5(new int[]{599,-3739});
		t_waterrefflectionPos.p_AddLast5(new int[]{589,-3743});
		t_waterrefflectionPos.p_AddLast5(new int[]{520,-3762});
		t_waterrefflectionPos.p_AddLast5(new int[]{501,-3770});
		t_waterrefflectionPos.p_AddLast5(new int[]{476,-3790});
		t_waterrefflectionPos.p_AddLast5(new int[]{445,-3808});
		t_waterrefflectionPos.p_AddLast5(new int[]{415,-3823});
		t_waterrefflectionPos.p_AddLast5(new int[]{396,-3841});
		t_waterrefflectionPos.p_AddLast5(new int[]{379,-3851});
		t_waterrefflectionPos.p_AddLast5(new int[]{56,-4047});
		t_waterrefflectionPos.p_AddLast5(new int[]{83,-4041});
		t_waterrefflectionPos.p_AddLast5(new int[]{98,-4039});
		t_waterrefflectionPos.p_AddLast5(new int[]{152,-4026});
		t_waterrefflectionPos.p_AddLast5(new int[]{188,-4000});
		t_waterrefflectionPos.p_AddLast5(new int[]{201,-3990});
		t_waterrefflectionPos.p_AddLast5(new int[]{216,-3969});
		t_waterrefflectionPos.p_AddLast5(new int[]{229,-3951});
		t_waterrefflectionPos.p_AddLast5(new int[]{246,-3940});
		t_waterrefflectionPos.p_AddLast5(new int[]{276,-3916});
		t_waterrefflectionPos.p_AddLast5(new int[]{315,-3889});
		t_waterrefflectionPos.p_AddLast5(new int[]{340,-3879});
		// The last run clusters around y -4440 to -4564, which overlaps the first ship's path.
		t_waterrefflectionPos.p_AddLast5(new int[]{535,-4559});
		t_waterrefflectionPos.p_AddLast5(new int[]{583,-4533});
		t_waterrefflectionPos.p_AddLast5(new int[]{651,-4502});
		t_waterrefflectionPos.p_AddLast5(new int[]{725,-4476});
		t_waterrefflectionPos.p_AddLast5(new int[]{758,-4468});
		t_waterrefflectionPos.p_AddLast5(new int[]{745,-4494});
		t_waterrefflectionPos.p_AddLast5(new int[]{733,-4503});
		t_waterrefflectionPos.p_AddLast5(new int[]{701,-4516});
		t_waterrefflectionPos.p_AddLast5(new int[]{657,-4533});
		t_waterrefflectionPos.p_AddLast5(new int[]{610,-4523});
		t_waterrefflectionPos.p_AddLast5(new int[]{728,-4473});
		t_waterrefflectionPos.p_AddLast5(new int[]{740,-4473});
		t_waterrefflectionPos.p_AddLast5(new int[]{693,-4481});
		t_waterrefflectionPos.p_AddLast5(new int[]{679,-4506});
		t_waterrefflectionPos.p_AddLast5(new int[]{705,-4494});
		t_waterrefflectionPos.p_AddLast5(new int[]{665,-4478});
		t_waterrefflectionPos.p_AddLast5(new int[]{660,-4476});
		t_waterrefflectionPos.p_AddLast5(new int[]{647,-4471});
		t_waterrefflectionPos.p_AddLast5(new int[]{627,-4476});
		t_waterrefflectionPos.p_AddLast5(new int[]{558,-4520});
		t_waterrefflectionPos.p_AddLast5(new int[]{563,-4519});
		t_waterrefflectionPos.p_AddLast5(new int[]{597,-4502});
		t_waterrefflectionPos.p_AddLast5(new int[]{620,-4503});
		t_waterrefflectionPos.p_AddLast5(new int[]{644,-4508});
		t_waterrefflectionPos.p_AddLast5(new int[]{637,-4538});
		t_waterrefflectionPos.p_AddLast5(new int[]{592,-4540});
		t_waterrefflectionPos.p_AddLast5(new int[]{580,-4554});
		t_waterrefflectionPos.p_AddLast5(new int[]{560,-4560});
		t_waterrefflectionPos.p_AddLast5(new int[]{578,-4564});
		t_waterrefflectionPos.p_AddLast5(new int[]{637,-4560});
		t_waterrefflectionPos.p_AddLast5(new int[]{693,-4542});
		t_waterrefflectionPos.p_AddLast5(new int[]{655,-4541});
		t_waterrefflectionPos.p_AddLast5(new int[]{733,-4541});
		t_waterrefflectionPos.p_AddLast5(new int[]{733,-4534});
		t_waterrefflectionPos.p_AddLast5(new int[]{724,-4529});
		t_waterrefflectionPos.p_AddLast5(new int[]{776,-4507});
		t_waterrefflectionPos.p_AddLast5(new int[]{788,-4473});
		t_waterrefflectionPos.p_AddLast5(new int[]{801,-4462});
		t_waterrefflectionPos.p_AddLast5(new int[]{801,-4458});
		t_waterrefflectionPos.p_AddLast5(new int[]{781,-4452});
		t_waterrefflectionPos.p_AddLast5(new int[]{755,-4453});
		t_waterrefflectionPos.p_AddLast5(new int[]{748,-4449});
		t_waterrefflectionPos.p_AddLast5(new int[]{709,-4449});
		t_waterrefflectionPos.p_AddLast5(new int[]{694,-4453});
		t_waterrefflectionPos.p_AddLast5(new int[]{764,-4490});
		t_waterrefflectionPos.p_AddLast5(new int[]{767,-4498});
		t_waterrefflectionPos.p_AddLast5(new int[]{790,-4479});
		t_waterrefflectionPos.p_AddLast5(new int[]{728,-4521});
		t_waterrefflectionPos.p_AddLast5(new int[]{701,-4540});
		t_waterrefflectionPos.p_AddLast5(new int[]{697,-4554});
		t_waterrefflectionPos.p_AddLast5(new int[]{665,-4556});
		t_waterrefflectionPos.p_AddLast5(new int[]{681,-4542});
		t_waterrefflectionPos.p_AddLast5(new int[]{685,-4527});
		t_waterrefflectionPos.p_AddLast5(new int[]{674,-4493});
		t_waterrefflectionPos.p_AddLast5(new int[]{697,-4474});
		t_waterrefflectionPos.p_AddLast5(new int[]{750,-4450});
		t_waterrefflectionPos.p_AddLast5(new int[]{736,-4446});
		t_waterrefflectionPos.p_AddLast5(new int[]{748,-4440});
		t_waterrefflectionPos.p_AddLast5(new int[]{809,-4443});
		t_waterrefflectionPos.p_AddLast5(new int[]{626,-4552});
		t_waterrefflectionPos.p_AddLast5(new int[]{617,-4559});
		t_waterrefflectionPos.p_AddLast5(new int[]{605,-4557});
		t_waterrefflectionPos.p_AddLast5(new int[]{598,-4540});
		t_waterrefflectionPos.p_AddLast5(new int[]{541,-4542});
		t_waterrefflectionPos.p_AddLast5(new int[]{548,-4554});
		t_waterrefflectionPos.p_AddLast5(new int[]{568,-4538});
		t_waterrefflectionPos.p_AddLast5(new int[]{608,-4507});
		t_waterrefflectionPos.p_AddLast5(new int[]{640,-4525});
		t_waterrefflectionPos.p_AddLast5(new int[]{628,-4519});
		// Replaces the empty array set in the constructor. Anything reading
		// m_waterrefflectionPosArray sees 799 pairs after this, and zero before SetupEffects.
		this.m_waterrefflectionPosArray = t_waterrefflectionPos.p_ToArray();
		return 0;
	}
	/**
	 * One-time construction of map content. It reads labels and level and lock definitions from
	 * files, adds the two buttons and then calls SetupEffects. It must run after m_TMap_new and
	 * before the first Prepare, which relies on the level and lock lists.
	 */
	@Override
	public final int p_Setup(){
		// The language folder comes from GameGlobals.g_langDir, so each language has its own
		// map.txt.
		c_TTxtFile t_txtFile=bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/map.txt");
		// Entry 2 becomes the current-level prefix and entry 3 the max-level prefix. Prepare
		// appends a space and a number to each.
		this.m__txtActLevel = bb_classes.g_readTxtData(t_txtFile,2);
		this.m__txtMaxLevel = bb_classes.g_readTxtData(t_txtFile,3);
		c_TRCMFile t_file=bb_classes.g_loadRCMFile("data/map.dat",0);
		// The count key is read as a float, and the int loop index is compared against it. A count
		// of 0 or a missing key that reads as 0 adds no levels.
		for(int t_i=1;t_i<=t_file.p_getFloat("map::levels::i",0,0);t_i=t_i+1){
			// Each level's keys are built from its 1-based index, for example
			// map::levels::level3::id. Index 0 and 1 of dim become two int arguments, and index 0
			// and 1 of bezier are passed as floats.
			this.m_levels.p_AddLast40((new c_TMapLevel()).m_TMapLevel_new((int)t_file.p_getFloat("map::levels::level"+String.valueOf(t_i)+"::id",0,0),(int)t_file.p_getFloat("map::levels::level"+String.valueOf(t_i)+"::dim",0,0),(int)t_file.p_getFloat("map::levels::level"+String.valueOf(t_i)+"::dim",1,0),t_file.p_getFloat("map::levels::level"+String.valueOf(t_i)+"::bezier",0,0),t_file.p_getFloat("map::levels::level"+String.valueOf(t_i)+"::bezier",1,0)));
		}
		for(int t_i2=1;t_i2<=t_file.p_getFloat("map::locks::i",0,0);t_i2=t_i2+1){
			// The 1-based lock index is passed as the lock's first argument, followed by its
			// guarded level, its star count and two dim values. IsLevelLocked later compares the
			// guarded level with level ids.
			this.m_locks.p_AddLast41((new c_TMapLock()).m_TMapLock_new(t_i2,(int)t_file.p_getFloat("map::locks::lock"+String.valueOf(t_i2)+"::level",0,0),(int)t_file.p_getFloat("map::locks::lock"+String.valueOf(t_i2)+"::stars",0,0),(int)t_file.p_getFloat("map::locks::lock"+String.valueOf(t_i2)+"::dim",0,0),(int)t_file.p_getFloat("map::locks::lock"+String.valueOf(t_i2)+"::dim",1,0)));
		}
		// Button 8 sits near the bottom-right corner at (975,725) and button 55 near the top-left
		// at (47,45). Update dispatches clicks by these ids, and Prepare looks up item 8.
		this.m_gui.p_Add((new c_TSimpleButton()).m_TSimpleButton_new(8,975,725,"",bb_MGlobalResources.g_rMap,0,1,0.4f,0.1f,null,-1,0.0f,0.0f,3,0,0));
		this.m_gui.p_Add((new c_TSimpleButton()).m_TSimpleButton_new(55,47,45,"",bb_MGlobalResources.g_rMap,1,1,0.4f,0.1f,null,-1,0.0f,0.0f,3,0,0));
		// Decorations are added last, after the buttons and level data, and are not re-added by
		// Prepare, so Setup must run only once per map.
		this.p_SetupEffects();
		return 0;
	}
}
