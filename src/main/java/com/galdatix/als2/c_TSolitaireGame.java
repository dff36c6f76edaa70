/*
 * Main solitaire play screen. It owns the board, deck, wild card fan, multiplier medallion, undo
 * controller, finisher, captions and resource generators, and runs a level from its begin effects
 * to the summary. A level is entered through p_ClearAll, p_LoadLevel and then p_Prepare; update
 * then drives a state machine in which state 1 waits for begin effects and applies shop bonuses, 2
 * is play, 3 waits for the finishing animations, 6 is set when a menu opens, and 7 shows the
 * summary. Combos, collected cards, stars and generated resources build up in fields during play.
 * updateProfileStats adds them to the active profile only once, on entering state 7. Input is
 * gated by three lock flags that updateState recomputes every frame.
 */
package com.galdatix.als2;

class c_TSolitaireGame extends c_TScreen
{
	/**
	 * Top gui holding the menu button (12) and the buy-wild-card button (56).
	 */
	c_TSimpleGui gui;
	c_TSimpleGui gui2; //undo button
	c_TBoard m_board;
	c_TDeck m_deck;
	TWildsFan m_wildsFan;
	c_TMedalion m_medalion;
	UndoController m_undoController;
	c_TFinisher finisher;
	CaptionList captions;
	/**
	 * {type, x, y} triples recorded by p_GenerateResource and stored into the level stats at the
	 * end.
	 */
	c_List5 collectedResources;
	/**
	 * Active generators. Update removes each one once it becomes inactive, and state 3 waits until
	 * the list is empty.
	 */
	ResourceGeneratorList resourceGenerators;
	/**
	 * Vertical background offset, changed only by cheat keys and reset to 0 in p_Prepare.
	 */
	int backgroundHandle;
	int lastGeneratedRes;
	/**
	 * When non-zero, the end of state 1 opens the buy-wild-card window instead of the play
	 * caption. It is cleared when used.
	 */
	int addBuyWildCardWindow;

	int state; // 1 - waiting for cards effects, 2 - game properly, 3 - finisher in play or summary, 6 - pause state, 7 - summary state
	int collectedCards;
	int m_combo;
	/**
	 * Gold multiplier: p_ClearAll sets it to 1, item 14 raises it to 1.5 in a new game, and combos
	 * raise it up to maxMultipler.
	 */
	float multipler;
	/**
	 * Per-level resource totals, drawn added to the profile values until the summary.
	 * updateProfileStats adds them to the profile.
	 */
	int[] res = new int[3];
	int undos; // how many undos are available in level

	int stars;
	int lastBestScore; // old stars count
	int newBestScore; // boolean - did user finish with more stars that last time

	/**
	 * One flag per star threshold reached in this level. updateStars sets them and only p_ClearAll
	 * clears them.
	 */
	int[] star = new int[3];
	int playCaptionDelay;
	int levelId;
	int loadState; //0 - new game, otherwise loaded
	int backgroundId;
	String[] txt = bb_std_lang.stringArray(7);
	String levelString = "";
	c_Image background;
	float backgroundScale;

	/**
	 * per[0] fades the top gui in toward 1, and p_Prepare sets per[1] to 1.
	 */
	float[] per = new float[2]; //fade
	/**
	 * Burst value per star: 1 when the star is earned, decaying to 0 in drawStars.
	 */
	float[] starPer = new float[3];

	int m_highlightPlayableCards; //bool if auto highlighting of playable cards is on

	int showNextDeckCard;
	int showDeckCounter;

	int beginSoundPlayed; // bool

	/**
	 * Each lock blocks its part of input while it is 1. updateState derives all three from state
	 * every frame, and update may lock them again while the play caption is running.
	 */
	int guiLock;
	int boardLock;
	int deckLock;

	int m_comboRank; //how big combos must be to add multipler
	float maxMultipler;

	int m_collectedGold;
	float undoButtonDPer; //destination per value
	float undoButtonPer;
	int playCaptionFinish;  // bool - if true then the tutorial is updated during play

	public final c_TSolitaireGame m_TSolitaireGame_new()
	{
		super.m_TScreen_new();
		m_id = "SOLITAIRE_GAME";
		this.gui = new c_TSimpleGui().m_TSimpleGui_new();
		this.gui2 = new c_TSimpleGui().m_TSimpleGui_new();
		this.m_board = new c_TBoard().m_TBoard_new();
		this.m_deck = new c_TDeck().m_TDeck_new();
		this.m_wildsFan = new TWildsFan().init();
		this.m_medalion = new c_TMedalion().m_TMedalion_new();
		this.m_undoController = new UndoController().m_TUndoController_new();
		this.finisher = new c_TFinisher().m_TFinisher_new();
		this.captions = new CaptionList().init();
		this.collectedResources = new c_List5().m_List_new();
		this.resourceGenerators = new ResourceGeneratorList().init();
		this.backgroundHandle = 0;
		this.lastGeneratedRes = 0;
		this.addBuyWildCardWindow = 0;
		return this;
	}

	/**
	 * Empties every level component and counter, including the shared particle engine and
	 * tutorial. undos and multipler bonuses are set later by p_LoadLevel and p_Prepare.
	 */
	public final int p_ClearAll()
	{
		p_RemoveAllWindows();
		m_board.p_Clear();
		m_deck.p_Clear();
		m_wildsFan.clear();
		GameGlobals.g_particleEngine.p_Clear();
		GameGlobals.g_tutorial.p_Clear();
		captions.clear();
		finisher.p_Clear();

		//resources
		resourceGenerators.clear();
		collectedResources.p_Clear();

		m_combo = 0;
		multipler = 1;
		stars = 0;
		lastBestScore = 0;
		newBestScore = 0;

		collectedCards = 0;
		star[0] = 0;
		star[1] = 0;
		star[2] = 0;
		res[0] = 0;
		res[1] = 0;
		res[2] = 0;

		playCaptionDelay = 0;
		// State 1 waits for the begin effects of the next level.
		state = 1;
		return 0;
	}

	public final int p_LoadLevel(c_TLevel level, int loadState)
	{
		levelId = level.m_id;
		this.loadState = loadState;
		// The board and deck read the same level file, and each also receives loadState.
		c_TRCMFile file = bb_classes.g_loadRCMFile(level.m_url, 0);
		this.m_board.p_Load(file, loadState);
		this.m_deck.p_Load(file, loadState);
		if (loadState == 0) // if new level
		{
			// Levels 1 to 3 keep the card ranks, suits and wild cards from the level file.
			if (levelId > 3)
			{
				c_TCardsRandomizer.m_Randomize();	//randomize card rank and suite
				c_TCardsRandomizer.m_DrawWildCards();
			}
			// One undo per level, plus one each for items 7 and 15, for at most 3. Not reset when
			// a saved game is loaded.
			this.undos = 1;
			if (GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(7))
			{
				this.undos++;
			}
			if (GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(15))
			{
				this.undos++;
			}
		}
		// Only the background id is stored here. p_Prepare loads the image.
		this.backgroundId = level.m_background;
		// txt[0] is filled in setup, so setup must run before loadLevel.
		levelString = txt[0] + " " +  levelId;
		return 0;
	}

	public final int drawStatsAndTexts()
	{
		//cards counter
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_cardsCounter, 257, 24, 0);
		//texts
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[1]);
		bb_graphics.g_SetColor(238, 204, 139);
		// Each text is centred by subtracting half its width from a fixed x.
		bb_functions.g__DrawText(levelString, (int) (154 - bb_functions.g__TextWidth(levelString) / 2f), 18, 1);
		bb_functions.g__DrawText("" + collectedCards, (int) (257 - bb_functions.g__TextWidth("" + collectedCards) / 2f), 45, 1);
		
		if (state < 7)
		{
			bb_functions.g__DrawText(String.valueOf(GameGlobals.g_profileManager.m_profile.m_resource[0] + res[0]), (int) (752 - bb_functions.g__TextWidth("" + (GameGlobals.g_profileManager.m_profile.m_resource[0] + res[0])) / 2f), 43, 1);
			bb_functions.g__DrawText(String.valueOf(GameGlobals.g_profileManager.m_profile.m_resource[1] + res[1]), (int) (860 - bb_functions.g__TextWidth("" + (GameGlobals.g_profileManager.m_profile.m_resource[1] + res[1])) / 2f), 43, 1);
			bb_functions.g__DrawText(String.valueOf(GameGlobals.g_profileManager.m_profile.m_resource[2] + res[2]), (int) (964 - bb_functions.g__TextWidth("" + (GameGlobals.g_profileManager.m_profile.m_resource[2] + res[2])) / 2f), 44, 1);
		}else
		{
			// In the summary, gold comes from the summary window's res[0], not from the profile.
			bb_functions.g__DrawText(String.valueOf(GameGlobals.g_levelSummaryWindow.m_res[0]), (int) (752 - bb_functions.g__TextWidth("" + GameGlobals.g_levelSummaryWindow.m_res[0]) / 2f), 43, 1);
			bb_functions.g__DrawText(String.valueOf(GameGlobals.g_profileManager.m_profile.m_resource[1]), (int) (860 - bb_functions.g__TextWidth("" + GameGlobals.g_profileManager.m_profile.m_resource[1]) / 2f), 43, 1);
			bb_functions.g__DrawText(String.valueOf(GameGlobals.g_profileManager.m_profile.m_resource[2]), (int) (964 - bb_functions.g__TextWidth("" + GameGlobals.g_profileManager.m_profile.m_resource[2]) / 2f), 44, 1);
		}

		bb_graphics.g_SetColor(255, 255, 255);

		return 0;
	}

	public final int drawStars()
	{
		for (int i = 0; i <= 2; i++)
		{
			// Each star's burst decays inside draw, scaled by the render delta time.
			starPer[i] = bb_functions.g_UpdatePer(starPer[i], 0, 0.025f, bb_MControl.g_deltaRender);
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_levelStar[0], i * 28 + 127, 48, 0);
			if (star[i] != 0)
			{
				// Scale and transparency both grow with g_Sin90(starPer), so the burst shrinks and
				// becomes opaque as starPer decays.
				bb_graphics.g_SetAlpha(1f - bb_functions.g_Sin90(starPer[i]));
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rSolitaire.m_levelStar[1], i * 28 + 127, 48, 0,
				                      bb_functions.g_Sin90(starPer[i]) * 11f + 1f,
				                      bb_functions.g_Sin90(starPer[i]) * 11f + 1f, 0);
				bb_graphics.g_SetAlpha(1f);
			}
		}
		return 0;
	}

	@Override
	public final int p_Draw(boolean fadeing)
	{
		// The backgroundHandle offset is multiplied by (scale - 1), so it has no effect at scale
		// 1.
		bb_graphics.g_DrawImage2(background, 512, 384 + backgroundHandle * (backgroundScale - 1), 0, backgroundScale, backgroundScale, 0);
		// Only the top panels, gui, stats and medallion fade with per[0]. Alpha goes back to 1
		// before the board is drawn.
		bb_graphics.g_SetAlpha(per[0]);
		gui2.p_Draw2();
		//up gui:
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_panelLeft, -18, 0, 0);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_panelRight, 1024 - bb_MGlobalResources.g_rSolitaire.m_panelRight.p_Width() + 50, 0, 0);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_drive, 512 - bb_MGlobalResources.g_rSolitaire.m_drive.p_Width() / 2, -60, 0);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_deckHolder, 246, 587, 0);
		gui.p_Draw2();

		drawStatsAndTexts();
		drawStars();
		m_medalion.p_Draw3(per[0]);
		bb_graphics.g_SetAlpha(1f) ;
		m_board.p_Draw2();
		ResourceGeneratorEnumerator t = resourceGenerators.objectEnumerator();
		while (t.hasNext())
		{
			c_TResourceGenerator tTemp = t.nextObject();
			tTemp.p_Draw2();
		}
		m_deck.p_Draw2();
		// The board draws in two passes, around the generators, deck and fan. Particle layer 0
		// sits under the captions and windows, and layer 1 sits above them.
		m_wildsFan.draw();
		m_board.p_Draw22();
		finisher.p_Draw2();
		GameGlobals.g_particleEngine.p_Draw4(0);
		CaptionEnumerator t2 = captions.objectEnumerator();
		while (t2.hasNext())
		{
			c_TCaption tTemp2 = t2.nextObject();
			tTemp2.p_Draw2();
		}
		p_DrawWindows();
		GameGlobals.g_particleEngine.p_Draw4(1);
		GameGlobals.g_tutorial.p_Draw2();

		GameGlobals.awardsManager.draw();
		return 0;
	}

	/**
	 * The thresholds compare the number of cards still on the board, so fewer cards left means
	 * more stars.
	 */
	public final int updateStars()
	{
		//update star stat
		if (m_board.m_cards.p_Count() <= bb_MSolitaireGame.g_ONE_STAR && star[0] == 0)
		{
			// Setting starPer to 1 starts the burst in drawStars, which decays it toward 0. Each
			// threshold is checked on its own, and a flag once set is not cleared here.
			star[0] = 1;
			starPer[0] = 1;
		}
		if (m_board.m_cards.p_Count() <= bb_MSolitaireGame.g_TWO_STARS && star[1] == 0)
		{
			star[1] = 1;
			starPer[1] = 1;
		}
		if (m_board.m_cards.p_Count() <= bb_MSolitaireGame.g_THREE_STARS && star[2] == 0)
		{
			star[2] = 1;
			starPer[2] = 1;
		}
		return 0;
	}

	/**
	 * Releases guiLock once the mouse button is up. updateState runs right after and sets it again
	 * from state.
	 */
	public final int checkGuiLock()
	{
		if (GameGlobals.g_mouse.m_leftHolded == 0)
		{
			guiLock = 0;
		}
		return 0;
	}

	/**
	 * x and y place the combo emitter when the combo reached comboRank.
	 */
	public final int p_ResetCombo(float x, float y)
	{
		if (this.m_combo >= this.m_comboRank)
		{
			SolitaireGameElements.createComboEmiter(x, y);
			if (multipler < maxMultipler)
			{
				// Each combo step at or past comboRank adds MULTIPLER_PER_COMBO. For example,
				// combo 5 with comboRank 3 adds three steps.
				multipler += (m_combo  - m_comboRank + 1) * bb_MSolitaireGame.g_MULTIPLER_PER_COMBO;
				// Once the sum reaches 3 it jumps straight to maxMultipler. Caption variant 1 is
				// shown only when that maximum is MAX_MULTIPLER2.
				if (multipler >= 3)
				{
					multipler = maxMultipler;
					if (multipler == bb_MSolitaireGame.g_MAX_MULTIPLER2)
					{
						captions.addLast4(new c_TMultiplerCaption().m_TMultiplerCaption_new(1));
					}else
					{
						captions.addLast4(new c_TMultiplerCaption().m_TMultiplerCaption_new(0));
					}
				}
			}
			if (GameGlobals.g_profileManager.m_profile.m_maxMultipler < multipler)
			{
				// The profile stores an int, so the value is truncated: 2.5 is recorded as 2.
				GameGlobals.g_profileManager.m_profile.m_maxMultipler = (int) multipler;
			}
			if (GameGlobals.g_profileManager.m_profile.m_biggestCombo < m_combo)
			{
				GameGlobals.g_profileManager.m_profile.m_biggestCombo = m_combo;
			}
			// This sound plays for every combo that reached comboRank, whether or not the
			// multiplier grew.
			GameGlobals.g_globalSound.p_PlayMySound(12, 0, 1);
		}
		// The combo always restarts at 0, whether or not it reached comboRank.
		this.m_combo = 0;
		return 0;
	}

	public final int updateProfileStats()
	{
		// Gold is cards times the multiplier, truncated. For example, 40 cards at 1.5 give 60, and
		// item 16 scales that by (1 + GOLD_ADD_BONUS) before truncation.
		float cg = this.collectedCards * this.multipler;
		if (GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(16))
		{
			//plus interest rate
			m_collectedGold = (int) (cg * (1 + bb_MSolitaireGame.g_GOLD_ADD_BONUS));
		}else
		{
			m_collectedGold = (int) cg;
		}
		// After this the profile already includes res. That is why the summary state (7) draws the
		// profile values alone instead of profile plus res.
		GameGlobals.g_profileManager.m_profile.m_resource[0] += (this.res[0] + this.m_collectedGold);
		GameGlobals.g_profileManager.m_profile.m_resource[1] += this.res[1];
		GameGlobals.g_profileManager.m_profile.m_resource[2] += this.res[2];
		this.newBestScore = 0;
		// The stored stars for this level are read first so the new result can be compared with
		// them.
		this.lastBestScore = GameGlobals.g_profileManager.m_profile.m_levelStat[levelId].m_stars;
		// The highest flag set wins. stars is not reset here, so it relies on clearAll having set
		// it to 0.
		if (this.star[0] != 0)
		{
			this.stars = 1;
		}
		if (this.star[1] != 0)
		{
			this.stars = 2;
		}
		if (this.star[2] != 0)
		{
			this.stars = 3;
		}
		// The stored best is only raised, never lowered.
		if (this.stars > this.lastBestScore)
		{
			GameGlobals.g_profileManager.m_profile.m_levelStat[levelId].m_stars = stars;
			this.lastBestScore = stars;
			this.newBestScore = 1;
		}
		GameGlobals.g_profileManager.m_profile.m_generateResources = 1;
		c_Enumerator3 t = collectedResources.p_ObjectEnumerator();
		while (t.p_HasNext())
		{
			int[] tTemp = t.p_NextObject();
			// Positions already recorded for this level are skipped, so a resource is stored once
			// per position.
			if (GameGlobals.g_profileManager.m_profile.m_levelStat[levelId].p_IsRosoureceInPosition(tTemp[1], tTemp[2]) == 0)
			{
				GameGlobals.g_profileManager.m_profile.m_levelStat[levelId].p_AddResource2(tTemp[0], tTemp[1], tTemp[2]);
			}
		}
		// The level is marked passed whatever the star count.
		GameGlobals.g_profileManager.m_profile.m_levelStat[levelId].m_passed = 1;


		// achviement stats
		if (this.stars == 3)
		{
			GameGlobals.g_profileManager.m_profile.m_perfectFinishes++;
		}
		return 0;
	}

	public final int updateState()
	{
		// Locks are recomputed from state every frame, so only state 2 allows input.
		if (state != 2)
		{
			guiLock = 1;
			boardLock = 1;
			deckLock = 1;
		}else
		{
			guiLock = 0;
			boardLock = 0;
			deckLock = 0;
		}
		switch (state)
		{
			case 1:
				// Moves to state 2 once both begin effects end. Shop bonuses apply only when
				// loadState is 0, so a loaded game does not get them again.
				if (m_board.p_BeginEffectsFinished() != 0 && m_deck.p_BeginEffectsFinished() != 0)
				{
					//action from shop:
					this.playCaptionDelay = 0;
					if (loadState == 0)
					{
						if (GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(6))
						{
							m_board.p_RemoveRandomCard(100, 1);
							m_board.p_RemoveRandomCard(150, 1);
							// With both items, the later assignment wins and the play caption
							// waits 600 instead of 300.
							playCaptionDelay = 300;
						}
						if (GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(13))
						{
							m_board.p_RemoveRandomCard(200, 1);
							m_board.p_RemoveRandomCard(250, 1);
							playCaptionDelay = 600;
						}
						if (GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(9))
						{
						   m_board.p_RevalCards(0.2f);
						}
						if (GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(11) && m_board.p_AnyCardPlayableForLevelBegin() == 0)
						{
							m_deck.p_ChangeToMatchCard();
						}
						// The deck is uncovered here only for a new game.
						m_deck.p_Uncover();
					}

					this.state = 2;
					// A pending buy-wild-card window is shown in place of the play caption.
					if (addBuyWildCardWindow != 0)
					{
						addBuyWildCardWindow = 0;
						p_AddWindow(GameGlobals.g_buyWildCardWindow);
					}
					else
					{
						// This is caption id 1, the play caption that update watches to keep input
						// locked.
						captions.addLast4(new c_TCaption().m_TCaption_new(1, 512, 330, 500, this.playCaptionDelay, 2, 0, 0.03f, 0.03f, 0.015f, 0.03f));
					}
				}
				break;

			case 3:
				// wait to finish current card updates and other animations during finishing board
				if (captions.count() == 0 && finisher.m_active == 0 && resourceGenerators.count() == 0)
				{
					// State 7 is set before the stats are added, so this branch runs only once.
					state = 7;
					updateProfileStats();
					p_AddWindow(GameGlobals.g_levelSummaryWindow);
				}
				break;
		}
		return 0;
	}

	public final int p_AddCombo()
	{
		this.m_combo++;
		// Caption and sound fire only when combo equals comboRank, not on every later step.
		if (this.m_combo == m_comboRank)
		{
			captions.addLast4(new c_TCaption().m_TCaption_new(2, 512, 200, 500, 0, 2, 0.04f, 0.04f, 0.03f, 0.015f, 0.03f));
			GameGlobals.g_globalSound.p_PlayMySound(13, 0, 1);
		}
		return 0;
	}

	public final int p_AddCollectedCard()
	{
		this.collectedCards++;
		return 0;
	}

	public final int p_GenerateResource(int x, int y)
	{
		// A position that already has a stored resource for this level generates nothing.
		if (GameGlobals.g_profileManager.m_profile.m_levelStat[levelId].p_IsRosoureceInPosition(x, y) == 0)
		{
			int count = 10;
			// Alternates between types 1 and 2. The first call gives 1, because init sets
			// lastGeneratedRes to 0.
			if (lastGeneratedRes == 1)
			{
				lastGeneratedRes = 2;
			}else
			{
				lastGeneratedRes = 1;
			}
			resourceGenerators.addLast6(new c_TResourceGenerator().m_TResourceGenerator_new(lastGeneratedRes, x, y, count));
			// The {type, x, y} layout is read back as tTemp[0..2] in updateProfileStats.
			collectedResources.p_AddLast5(new int[] {lastGeneratedRes, x, y});
		}
		return 0;
	}

	public final int finish()
	{
		// Only the first call takes effect, because state becomes 3.
		if (state < 3)
		{
			GameGlobals.g_tutorial.p_HideAndLock();
			this.state = 3;
			boardLock = 1;
			deckLock = 1;
			guiLock = 1;
			if (m_board.m_cards.p_Count() == 0)
			{
				GameGlobals.g_globalSound.p_PlayMyMusic("end-level-perfect");
			}else
			{
				GameGlobals.g_globalSound.p_PlayMyMusic("end-level-normal");
			}
		}
		return 0;
	}

	public final int p_GenerateResourceFromFinisher(int x, int y)
	{
		// This local res hides the res field, so the field is not changed here. The type is chosen
		// at random from 0 to 2.
		int res = bb_functions.g_RandInt(0, 2);
		int count = 0;
		switch (res)
		{
			case 0:
				count = 10;
				// Later checks override earlier ones, so the highest owned tier sets count: 10, 15
				// or 20.
				if (GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(21))
				{
					count = 10;
				}
				if (GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(23))
				{
					count = 15;
				}
				if (GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(25))
				{
					count = 20;
				}
				break;

			case 1:
				// The highest of objects 15, 16 and 17 sets the count to 1, 2 or 3.
				count = 1;
				if (GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(15))
				{
					count = 1;
				}
				if (GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(16))
				{
					count = 2;
				}
				if (GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(17))
				{
					count = 3;
				}
				break;

			case 2:
				// For example, owning objects 27 and 30 gives wood = 2 and stone = 1, so the count
				// is 2.
				int wood = 0;
				int stone = 0;
				if (GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(26))
				{
					wood = 1;
				}
				if (GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(27))
				{
					wood = 2;
				}
				if (GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(28))
				{
					wood = 3;
				}

				if (GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(30))
				{
					stone = 1;
				}
				if (GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(31))
				{
					stone = 2;
				}
				if (GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(32))
				{
					stone = 3;
				}
				// Uses the larger of the wood and stone tiers, and at least 1.
				if (wood < stone)
				{
					count = stone;
				}else
				{
					count = wood;
				}
				if (count == 0)
				{
					count = 1;
				}
				break;
		}
		if (GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(19))
		{
			// Doubles whatever the tier gave, so a count of 20 becomes 40.
			count *= 2;
		}
		resourceGenerators.addLast6(new c_TResourceGenerator().m_TResourceGenerator_new(res, x, y, count));
		return 0;
	}

	public final int undo()
	{
		this.m_undoController.p_MakeUndo();
		return 0;
	}

	public final int checkFinish()
	{
		if (m_board.m_cards.p_Count() == 0)
		{
			finish();
			// With cards left in the deck the finisher runs and the caption sits higher, at y 200
			// instead of 330.
			if (m_deck.m_stack.p_Length2() != 0)
			{
				finisher.p_Start();
				// The caption delay is 0 + 250 * 3 = 750.
				captions.addLast4(new c_TCaption().m_TCaption_new(0, 512, 200, 1000, 0 + 250 * 3, 2, 0, 0.03f, 0.03f, 0.015f, 0.03f));
			}else
			{
				captions.addLast4(new c_TCaption().m_TCaption_new(0, 512, 330, 1000, 0 + 250 * 3, 2, 0, 0.03f, 0.03f, 0.015f, 0.03f));
			}
		}
		return 0;
	}

	/**
	 * A perfect win empties the board. A normal win calls finish directly and leaves the cards
	 * where they are.
	 */
	public final int winCheat(int perfect)
	{
		if (perfect != 0)
		{
			// Moving every card to the deck empties the board, so checkFinish ends the level on a
			// later frame.
			m_board.p_AllCardsToDeck();
		}else
		{
			finish();
		}
		return 0;
	}

	@Override
	public final int p_Update(boolean fadeing)
	{
		updateStars();
		GameGlobals.g_particleEngine.p_Update2();

		// While fading, only stars and particles advance.
		if (fadeing)
			return 0;

		// per[0] eases toward 1 at 0.05 per step, and the begin sound plays once when it gets
		// there.
		per[0] = bb_functions.g_UpdatePer(per[0], 1f, 0.05f, -1f);
		if (per[0] == 1f && this.beginSoundPlayed == 0)
		{
			this.beginSoundPlayed = 1;
			GameGlobals.g_globalSound.p_PlayMySound(3, 0, 1);
		}

		GameGlobals.awardsManager.update();
		p_UpdateWindows();
		// Any open window pauses the rest of the update, including state changes.
		if (p_WindowsCount() != 0)
		{
			return 0;
		}

		checkGuiLock();
		// checkGuiLock runs first, then updateState sets all locks again from state.
		updateState();

		if (captions.count() != 0)
		{
			// Caption id 1 is the play caption added in state 1. Input stays locked until its
			// state reaches 3, overriding the unlock made by updateState.
			if (captions.last().m_id == 1 && captions.last().m_state < 3)
			{
				boardLock = 1;
				deckLock = 1;
				guiLock = 1;
			}
		}

		if (state < 2) // wait to finish level begin effects
		{
			// Until state 2, only the begin effects of the board and deck advance.
			m_board.p_UpdateBegin();
			m_deck.p_UpdateBegin();
		} else // playing
		{
			//update undo button
			if (m_undoController.moves.p_Count() != 0 && undos != 0)
			{
				gui2.p_GetItem(57).p_SetState(1, 1);
				undoButtonDPer = 0;
			}else
			{
				gui2.p_GetItem(57).p_SetState(0, 1);
				undoButtonDPer = 1;
			}
			// undoButtonPer eases toward 0 (in place) while undo is possible, and toward 1 (75 px
			// to the right) otherwise.
			undoButtonPer = bb_functions.g_UpdatePer(undoButtonPer, undoButtonDPer, 0.05f, -1f);
			// The button slides 75 px to the right of its base px as undoButtonPer goes toward 1.
			// At 0 it sits at px.
			gui2.p_GetItem(57).m_x = bb_std_lang.as(c_TSimpleButton.class, gui2.p_GetItem(57)).m_px + 75f * undoButtonPer;
			m_deck.p_Update2();
			m_wildsFan.update();

			m_board.p_Update2();
			m_medalion.p_Update2();
			finisher.p_Update2();
			if (playCaptionFinish != 0)
			{
				GameGlobals.g_tutorial.p_Update3(levelId, 0);
			}

			ResourceGeneratorEnumerator t = resourceGenerators.objectEnumerator();
			while (t.hasNext())
			{
				c_TResourceGenerator tTemp = t.nextObject();
				tTemp.p_Update2();
				if (tTemp.m_active == 0)
				{
					resourceGenerators.remove5(tTemp);
				}
			}

			CaptionEnumerator t2 = captions.objectEnumerator();
			while (t2.hasNext())
			{
				c_TCaption tTemp2 = t2.nextObject();
				tTemp2.p_Update2();
				if (tTemp2.m_active == 0)
				{
					captions.remove4(tTemp2);
				}
			}

			if (guiLock == 0)
			{
				gui.p_Update2();
				gui2.p_Update2();
				switch (gui.m_clickedId)
				{
					// Both buttons set state 6, so updateState keeps input locked from the next
					// frame on.
					case 12:
						p_AddWindow(GameGlobals.g_inGameMenuWindow);
						state = 6;
						break;
					case 56:
						p_AddWindow(GameGlobals.g_buyWildCardWindow);
						state = 6;
						break;
				}

				switch (gui2.m_clickedId)
				{
					case 57:
						undo();
						break;
				}
				// Clicks are cleared once handled, so each click acts only once.
				if (gui.m_clickedId != 0)
				{
					gui.p_Clear();
				}
				if (gui2.m_clickedId != 0)
				{
					gui2.p_Clear();
				}

			}

			// checkFinish runs only in state 2, so finish cannot start while a menu has set state
			// 6.
			if (state == 2)
			{
				checkFinish();
			}

			//cheats:
			if (GameGlobals.g_cheatsMode != 0)
			{
				// 65 (A) queues award 1 to be shown, 87 (W) or a click with x > 1000 and y < 24
				// wins normally, 80 (P) wins perfect, 79 (O) empties the deck first, 82 (R)
				// restarts, 67 (C) adds a combo and a card, and 77 (M) raises the multiplier by
				// 0.1.
				if (bb_input.g_KeyHit(65) != 0)
				{
					GameGlobals.awardsManager.toShow.p_AddLast19(1);
				}
				if (bb_input.g_KeyHit(87) != 0 ||
				    (GameGlobals.g_mouse.m_leftPressed != 0 && GameGlobals.g_mouse.x > 1000 && GameGlobals.g_mouse.y < 24))
				{
					winCheat(0);
				}
				if (bb_input.g_KeyHit(80) != 0)
				{
					winCheat(1);
				}
				if (bb_input.g_KeyHit(79) != 0)
				{
					// With the deck emptied first, checkFinish takes the branch without the
					// finisher.
					m_deck.m_stack.p_Clear();
					winCheat(1);
				}

				if (bb_input.g_KeyHit(82) != 0)
				{
					GameGlobals.g_control.p_SetScreen("FLOW_RESTART", 0);
				}

				if (bb_input.g_KeyHit(67) != 0)	//combo upp
				{
					p_AddCombo();
					p_AddCollectedCard();
				}

				if (bb_input.g_KeyHit(77) != 0)
				{
					multipler += 0.1f;
					m_medalion.p_SetMultipler(multipler);
				}

				if (bb_input.g_KeyDown(38) != 0)
				{
					backgroundHandle--;
				}
				if (bb_input.g_KeyDown(40) != 0)
				{
					backgroundHandle++;
				}
				if (bb_input.g_KeyHit(32) != 0)
				{
					bb_std_lang.print("backgroundHandle[backgroundId] = " + backgroundHandle);
					backgroundId++;
					// Background ids cycle through 1 to 20.
					if (backgroundId > 20)
					{
						backgroundId = 1;
					}
					// Loads the next background image directly and gives it a centred handle, as
					// p_Prepare does.
					background = bb_graphics.g_LoadImage("gfx/backgrounds/background_" + backgroundId + ".jpg", 1, c_Image.m_DefaultFlags);
					bb_functions.g_MidHandleImage(background);
				}
				if (bb_input.g_KeyHit(46) != 0)
				{
					// Key 46 removes the card under the mouse.
					m_board.p_RemoveCardAt(GameGlobals.g_mouse.x, GameGlobals.g_mouse.y);
				}

			}

		}
		return 0;
	}


	@Override
	public final int p_Prepare()
	{
		// The image is centred on its handle, so draw places it at 512, 384.
		this.background = bb_graphics.g_LoadImage("gfx/backgrounds/background_" + backgroundId + ".jpg", 1, c_Image.m_DefaultFlags);
		bb_functions.g_MidHandleImage(this.background);
		// Scales the background to fill the device width, never below 1. For example, a 1024-px
		// image on a 1280-px device with ratio 1 gives 1.25.
		backgroundScale = bb_app.g_DeviceWidth() / (background.p_Width() * bb_autofit.g_DisplayHR());
		if (backgroundScale < 1)
		{
			backgroundScale = 1;
		}
		backgroundHandle = 0;

		// Item 12 raises the multiplier cap that p_ResetCombo jumps to, and item 18 changes the
		// combo rank.
		if (GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(12))
		{
			this.maxMultipler = bb_MSolitaireGame.g_MAX_MULTIPLER2;
		}else
		{
			this.maxMultipler = bb_MSolitaireGame.g_MAX_MULTIPLER1;
		}
		if (GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(18))
		{
			this.m_comboRank = bb_MSolitaireGame.g_COMBO_RANK2;
		}else
		{
			this.m_comboRank = bb_MSolitaireGame.g_COMBO_RANK1;
		}
		// Levels 1 to 3 always highlight playable cards. Later levels need item 17 and the profile
		// setting.
		if ((GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(17) && GameGlobals.g_profileManager.m_profile.m_highlightPlayableCards != 0) || (levelId <= 3))
		{
			m_highlightPlayableCards = 1;
		}else
		{
			m_highlightPlayableCards = 0;
		}
		if (GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(5))
		{
			this.showDeckCounter = 1;
		}else
		{
			this.showDeckCounter = 0;
		}
		if (GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(10))
		{
			this.showNextDeckCard = 1;
		}else
		{
			this.showNextDeckCard = 0;
		}
		// The 1.5 starting multiplier applies only to a new game. A loaded game keeps its own
		// value.
		if (GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(14) && loadState == 0)
		{
			multipler = 1.5f;
		}
		m_board.p_Prepare();
		m_deck.p_Prepare();
		m_wildsFan.prepare();
		// The medallion starts from the multiplier as set above.
		m_medalion.p_Prepare2(this.multipler);
		m_undoController.p_Prepare();

		per[0] = 0;
		per[1] = 1;

		// Stars are restored for a loaded game before starPer is zeroed below. The restored stars
		// therefore appear without the burst animation.
		if (loadState != 0)
		{
			updateStars();
		}
		for (int i = 0; i <= 2; i++)
		{
			starPer[i] = 0;
		}
		this.boardLock = 0;
		this.deckLock = 0;
		this.guiLock = 0;
		this.playCaptionFinish = 0;
		GameGlobals.awardsManager.clear();

		//update undo button
		if (m_undoController.moves.p_Count() != 0 && undos != 0)
		{
			// With undo available, the button is placed directly at px with no easing.
			gui2.p_GetItem(57).p_SetState(1, 1);
			undoButtonDPer = 0;
			undoButtonPer = 0;
			gui2.p_GetItem(57).m_x = bb_std_lang.as(c_TSimpleButton.class, gui2.p_GetItem(57)).m_px;
		}else
		{
			gui2.p_GetItem(57).p_SetState(0, 1);
			undoButtonDPer = 1;
			undoButtonPer = 1;
		}
		// With undoButtonPer at 0 the button sits at px, and at 1 it sits at px + 75.
		gui2.p_GetItem(57).m_x = bb_std_lang.as(c_TSimpleButton.class, gui2.p_GetItem(57)).m_px + 75f * undoButtonPer;
		this.beginSoundPlayed = 0;
		bb_MBackgroundManager.g_PlayLevelMusic();
		return 0;
	}

	@Override
	public final int p_Free()
	{
		// The background is discarded here, so prepare must load it again before the next draw.
		background.p_Discard();
		background = null;
		// Leaving the screen saves the profile state.
		GameGlobals.g_profileManager.saveStatus(0);
		GameGlobals.g_tutorial.p_Clear();
		return 0;
	}

	@Override
	public final int p_Setup()
	{
		c_TTxtFile file = bb_classes.g_loadTxtFile("txt/" + GameGlobals.g_langDir + "/mainGame.txt");
		// txt[0] is entry 9 of the main game text file and is used as the level label prefix.
		txt[0] = bb_classes.g_readTxtData(file, 9);
		gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(12, 47, 45, "", bb_MGlobalResources.g_rSolitaire, 1, 1, 0.4f, 0.1f, null, -1,
		        0, 0, 3, 0, 0));

		gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(56, 660, 740, "", bb_MGlobalResources.g_rSolitaire, 0, 1, 0.4f, 0.1f, null,
		                                -1, 0, 0, 3, 0, 0));
		gui2.p_Add(new c_TSimpleButton().m_TSimpleButton_new(57, 226, 730, "", bb_MGlobalResources.g_rSolitaire, 2, 1, 0.4f, 0.1f,
		                                 null, -1, 0, 0, 3, 0, 0));
		m_wildsFan.setup();
		return 0;
	}

}
