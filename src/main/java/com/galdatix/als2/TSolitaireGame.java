package com.galdatix.als2;

class TSolitaireGame extends TScreen
{
	SimpleGui gui;
	SimpleGui gui2; //undo button
	Board board;
	Deck deck;
	WildsFan wildsFan;
	Medalion medalion;
	UndoController undoController;
	Finisher finisher;
	CaptionList captions;
	IntArrayList collectedResources;
	ResourceGeneratorList resourceGenerators;
	int backgroundHandle;
	int lastGeneratedRes;
	int addBuyWildCardWindow;

	int state; // 1 - waiting for cards effects, 2 - game properly, 3 - finisher in play or summary, 6 - pause state, 7 - summary state
	int collectedCards;
	int combo;
	float multipler;
	int[] res = new int[3];
	int undos; // how many undos are available in level

	int stars;
	int lastBestScore; // old stars count
	int newBestScore; // boolean - did user finish with more stars that last time

	int[] star = new int[3];
	int playCaptionDelay;
	int levelId;
	int loadState; //0 - new game, otherwise loaded
	int backgroundId;
	String[] txt = bb_std_lang.stringArray(7);
	String levelString = "";
	Image background;
	float backgroundScale;

	float[] per = new float[2]; //fade
	float[] starPer = new float[3];

	int highlightPlayableCards; //bool if auto highlighting of playable cards is on

	int showNextDeckCard;
	int showDeckCounter;

	int beginSoundPlayed; // bool

	int guiLock;
	int boardLock;
	int deckLock;

	int comboRank; //how big combos must be to add multipler
	float maxMultipler;

	int collectedGold;
	float undoButtonDPer; //destination per value
	float undoButtonPer;
	int playCaptionFinish;  // bool - if true then the tutorial is updated during play

	public final TSolitaireGame init()
	{
		super.init();
		id = "SOLITAIRE_GAME";
		this.gui = new SimpleGui().init();
		this.gui2 = new SimpleGui().init();
		this.board = new Board().init();
		this.deck = new Deck().init();
		this.wildsFan = new WildsFan().init();
		this.medalion = new Medalion().init();
		this.undoController = new UndoController().init();
		this.finisher = new Finisher().init();
		this.captions = new CaptionList().init();
		this.collectedResources = new IntArrayList().init();
		this.resourceGenerators = new ResourceGeneratorList().init();
		this.backgroundHandle = 0;
		this.lastGeneratedRes = 0;
		this.addBuyWildCardWindow = 0;
		return this;
	}

	public final int clearAll()
	{
		removeAllWindows();
		board.clear();
		deck.clear();
		wildsFan.clear();
		GameGlobals.particleEngine.clear();
		GameGlobals.tutorial.clear();
		captions.clear();
		finisher.clear();

		//resources
		resourceGenerators.clear();
		collectedResources.clear();

		combo = 0;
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

	public final int loadLevel(Level level, int loadState)
	{
		levelId = level.id;
		this.loadState = loadState;
		RcmFile file = Classes.g_loadRCMFile(level.url, 0);
		this.board.load(file, loadState);
		this.deck.load(file, loadState);
		if (loadState == 0) // if new level
		{
			// Levels 1 to 3 keep the card ranks, suits and wild cards from the level file.
			if (levelId > 3)
			{
				CardsRandomizer.randomize();	//randomize card rank and suite
				CardsRandomizer.drawWildCards();
			}
			// One undo per level, plus one each for items 7 and 15, for at most 3. Not reset when
			// a saved game is loaded.
			this.undos = 1;
			if (GameGlobals.profileManager.profile.shopItems.contains(7))
			{
				this.undos++;
			}
			if (GameGlobals.profileManager.profile.shopItems.contains(15))
			{
				this.undos++;
			}
		}
		this.backgroundId = level.background;
		// txt[0] is filled in setup, so setup must run before loadLevel.
		levelString = txt[0] + " " +  levelId;
		return 0;
	}

	public final int drawStatsAndTexts()
	{
		//cards counter
		Graphics.g_DrawImage(MGlobalResources.rSolitaire.cardsCounter, 257, 24, 0);
		//texts
		Functions.g_SetImageFont(MFontManager.rFont.font[1]);
		Graphics.g_SetColor(238, 204, 139);
		Functions.g__DrawText(levelString, (int) (154 - Functions.g__TextWidth(levelString) / 2f), 18, 1);
		Functions.g__DrawText("" + collectedCards, (int) (257 - Functions.g__TextWidth("" + collectedCards) / 2f), 45, 1);
		
		if (state < 7)
		{
			Functions.g__DrawText(String.valueOf(GameGlobals.profileManager.profile.resource[0] + res[0]), (int) (752 - Functions.g__TextWidth("" + (GameGlobals.profileManager.profile.resource[0] + res[0])) / 2f), 43, 1);
			Functions.g__DrawText(String.valueOf(GameGlobals.profileManager.profile.resource[1] + res[1]), (int) (860 - Functions.g__TextWidth("" + (GameGlobals.profileManager.profile.resource[1] + res[1])) / 2f), 43, 1);
			Functions.g__DrawText(String.valueOf(GameGlobals.profileManager.profile.resource[2] + res[2]), (int) (964 - Functions.g__TextWidth("" + (GameGlobals.profileManager.profile.resource[2] + res[2])) / 2f), 44, 1);
		}else
		{
			Functions.g__DrawText(String.valueOf(GameGlobals.levelSummaryWindow.res[0]), (int) (752 - Functions.g__TextWidth("" + GameGlobals.levelSummaryWindow.res[0]) / 2f), 43, 1);
			Functions.g__DrawText(String.valueOf(GameGlobals.profileManager.profile.resource[1]), (int) (860 - Functions.g__TextWidth("" + GameGlobals.profileManager.profile.resource[1]) / 2f), 43, 1);
			Functions.g__DrawText(String.valueOf(GameGlobals.profileManager.profile.resource[2]), (int) (964 - Functions.g__TextWidth("" + GameGlobals.profileManager.profile.resource[2]) / 2f), 44, 1);
		}

		Graphics.g_SetColor(255, 255, 255);

		return 0;
	}

	public final int drawStars()
	{
		for (int i = 0; i <= 2; i++)
		{
			starPer[i] = Functions.g_UpdatePer(starPer[i], 0, 0.025f, MControl.g_deltaRender);
			Graphics.g_DrawImage(MGlobalResources.rSolitaire.levelStar[0], i * 28 + 127, 48, 0);
			if (star[i] != 0)
			{
				// Scale and transparency both grow with g_Sin90(starPer), so the burst shrinks and
				// becomes opaque as starPer decays.
				Graphics.g_SetAlpha(1f - Functions.g_Sin90(starPer[i]));
				Graphics.g_DrawImage2(MGlobalResources.rSolitaire.levelStar[1], i * 28 + 127, 48, 0,
				                      Functions.g_Sin90(starPer[i]) * 11f + 1f,
				                      Functions.g_Sin90(starPer[i]) * 11f + 1f, 0);
				Graphics.g_SetAlpha(1f);
			}
		}
		return 0;
	}

	@Override
	public final int draw(boolean fadeing)
	{
		// The backgroundHandle offset is multiplied by (scale - 1), so it has no effect at scale
		// 1.
		Graphics.g_DrawImage2(background, 512, 384 + backgroundHandle * (backgroundScale - 1), 0, backgroundScale, backgroundScale, 0);
		Graphics.g_SetAlpha(per[0]);
		gui2.draw2();
		//up gui:
		Graphics.g_DrawImage(MGlobalResources.rSolitaire.panelLeft, -18, 0, 0);
		Graphics.g_DrawImage(MGlobalResources.rSolitaire.panelRight, 1024 - MGlobalResources.rSolitaire.panelRight.width() + 50, 0, 0);
		Graphics.g_DrawImage(MGlobalResources.rSolitaire.drive, 512 - MGlobalResources.rSolitaire.drive.width() / 2, -60, 0);
		Graphics.g_DrawImage(MGlobalResources.rSolitaire.deckHolder, 246, 587, 0);
		gui.draw2();

		drawStatsAndTexts();
		drawStars();
		medalion.draw3(per[0]);
		Graphics.g_SetAlpha(1f) ;
		board.draw2();
		ResourceGeneratorEnumerator t = resourceGenerators.objectEnumerator();
		while (t.hasNext())
		{
			ResourceGenerator tTemp = t.nextObject();
			tTemp.draw2();
		}
		deck.draw2();
		wildsFan.draw2();
		board.draw22();
		finisher.draw2();
		GameGlobals.particleEngine.draw4(0);
		CaptionEnumerator t2 = captions.objectEnumerator();
		while (t2.hasNext())
		{
			Caption tTemp2 = t2.nextObject();
			tTemp2.draw2();
		}
		drawWindows();
		GameGlobals.particleEngine.draw4(1);
		GameGlobals.tutorial.draw2();

		GameGlobals.awardsManager.draw2();
		return 0;
	}

	public final int updateStars()
	{
		//update star stat
		if (board.cards.count() <= MSolitaireGame.ONE_STAR && star[0] == 0)
		{
			// Setting starPer to 1 starts the burst in drawStars, which decays it toward 0. Each
			// threshold is checked on its own, and a flag once set is not cleared here.
			star[0] = 1;
			starPer[0] = 1;
		}
		if (board.cards.count() <= MSolitaireGame.TWO_STARS && star[1] == 0)
		{
			star[1] = 1;
			starPer[1] = 1;
		}
		if (board.cards.count() <= MSolitaireGame.THREE_STARS && star[2] == 0)
		{
			star[2] = 1;
			starPer[2] = 1;
		}
		return 0;
	}

	public final int checkGuiLock()
	{
		if (GameGlobals.mouse.leftHolded == 0)
		{
			guiLock = 0;
		}
		return 0;
	}

	public final int resetCombo(float x, float y)
	{
		if (this.combo >= this.comboRank)
		{
			MSolitaireGameElements.g_CreateComboEmiter(x, y);
			if (multipler < maxMultipler)
			{
				// Each combo step at or past comboRank adds MULTIPLER_PER_COMBO. For example,
				// combo 5 with comboRank 3 adds three steps.
				multipler += (combo  - comboRank + 1) * MSolitaireGame.MULTIPLER_PER_COMBO;
				// Once the sum reaches 3 it jumps straight to maxMultipler. Caption variant 1 is
				// shown only when that maximum is 7.
				if (multipler >= 3)
				{
					multipler = maxMultipler;
					if (multipler == 7)
					{
						captions.addLast4(new MultiplerCaption().init(1));
					}else
					{
						captions.addLast4(new MultiplerCaption().init(0));
					}
				}
			}
			if (GameGlobals.profileManager.profile.maxMultipler < multipler)
			{
				// The profile stores an int, so the value is truncated: 2.5 is recorded as 2.
				GameGlobals.profileManager.profile.maxMultipler = (int) multipler;
			}
			if (GameGlobals.profileManager.profile.biggestCombo < combo)
			{
				GameGlobals.profileManager.profile.biggestCombo = combo;
			}
			GameGlobals.globalSound.playMySound(12, 0, 1);
		}
		// The combo always restarts at 0, whether or not it reached comboRank.
		this.combo = 0;
		return 0;
	}

	public final int updateProfileStats()
	{
		// Gold is cards times the multiplier, truncated. For example, 40 cards at 1.5 give 60, and
		// item 16 scales that by (1 + GOLD_ADD_BONUS) before truncation.
		float cg = this.collectedCards * this.multipler;
		if (GameGlobals.profileManager.profile.shopItems.contains(16))
		{
			//plus interest rate
			collectedGold = (int) (cg * (1 + MSolitaireGame.GOLD_ADD_BONUS));
		}else
		{
			collectedGold = (int) cg;
		}
		// After this the profile already includes res. That is why the summary state (7) draws the
		// profile values alone instead of profile plus res.
		GameGlobals.profileManager.profile.resource[0] += (this.res[0] + this.collectedGold);
		GameGlobals.profileManager.profile.resource[1] += this.res[1];
		GameGlobals.profileManager.profile.resource[2] += this.res[2];
		this.newBestScore = 0;
		this.lastBestScore = GameGlobals.profileManager.profile.levelStat[levelId].stars;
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
			GameGlobals.profileManager.profile.levelStat[levelId].stars = stars;
			this.lastBestScore = stars;
			this.newBestScore = 1;
		}
		GameGlobals.profileManager.profile.generateResources = 1;
		IntArrayEnumerator t = collectedResources.objectEnumerator();
		while (t.hasNext())
		{
			int[] tTemp = t.nextObject();
			// Positions already recorded for this level are skipped, so a resource is stored once
			// per position.
			if (GameGlobals.profileManager.profile.levelStat[levelId].isRosoureceInPosition(tTemp[1], tTemp[2]) == 0)
			{
				GameGlobals.profileManager.profile.levelStat[levelId].addResource2(tTemp[0], tTemp[1], tTemp[2]);
			}
		}
		GameGlobals.profileManager.profile.levelStat[levelId].passed = 1;


		// achviement stats
		if (this.stars == 3)
		{
			GameGlobals.profileManager.profile.perfectFinishes++;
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
				if (board.beginEffectsFinished() != 0 && deck.beginEffectsFinished() != 0)
				{
					//action from shop:
					this.playCaptionDelay = 0;
					if (loadState == 0)
					{
						if (GameGlobals.profileManager.profile.shopItems.contains(6))
						{
							board.removeRandomCard(100, 1);
							board.removeRandomCard(150, 1);
							// With both items, the later assignment wins and the play caption
							// waits 600 instead of 300.
							playCaptionDelay = 300;
						}
						if (GameGlobals.profileManager.profile.shopItems.contains(13))
						{
							board.removeRandomCard(200, 1);
							board.removeRandomCard(250, 1);
							playCaptionDelay = 600;
						}
						if (GameGlobals.profileManager.profile.shopItems.contains(9))
						{
						   board.revalCards(0.2f);
						}
						if (GameGlobals.profileManager.profile.shopItems.contains(11) && board.anyCardPlayableForLevelBegin() == 0)
						{
							deck.changeToMatchCard();
						}
						deck.uncover();
					}

					this.state = 2;
					// A pending buy-wild-card window is shown in place of the play caption.
					if (addBuyWildCardWindow != 0)
					{
						addBuyWildCardWindow = 0;
						addWindow(GameGlobals.buyWildCardWindow);
					}
					else
					{
						captions.addLast4(new Caption().init(1, 512, 330, 500, this.playCaptionDelay, 2, 0, 0.03f, 0.03f, 0.015f, 0.03f));
					}
				}
				break;

			case 3:
				// wait to finish current card updates and other animations during finishing board
				if (captions.count() == 0 && finisher.active == 0 && resourceGenerators.count() == 0)
				{
					state = 7;
					updateProfileStats();
					addWindow(GameGlobals.levelSummaryWindow);
				}
				break;
		}
		return 0;
	}

	public final int addCombo()
	{
		this.combo++;
		// Caption and sound fire only when combo equals comboRank, not on every later step.
		if (this.combo == comboRank)
		{
			captions.addLast4(new Caption().init(2, 512, 200, 500, 0, 2, 0.04f, 0.04f, 0.03f, 0.015f, 0.03f));
			GameGlobals.globalSound.playMySound(13, 0, 1);
		}
		return 0;
	}

	public final int addCollectedCard()
	{
		this.collectedCards++;
		return 0;
	}

	public final int generateResource(int x, int y)
	{
		if (GameGlobals.profileManager.profile.levelStat[levelId].isRosoureceInPosition(x, y) == 0)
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
			resourceGenerators.addLast6(new ResourceGenerator().init(lastGeneratedRes, x, y, count));
			// The {type, x, y} layout is read back as tTemp[0..2] in updateProfileStats.
			collectedResources.addLast5(new int[] {lastGeneratedRes, x, y});
		}
		return 0;
	}

	public final int finish()
	{
		// Only the first call takes effect, because state becomes 3.
		if (state < 3)
		{
			GameGlobals.tutorial.hideAndLock();
			this.state = 3;
			boardLock = 1;
			deckLock = 1;
			guiLock = 1;
			if (board.cards.count() != 0)
			{
				GameGlobals.globalSound.playMyMusic("end-level-perfect");
			}else
			{
				GameGlobals.globalSound.playMyMusic("end-level-normal");
			}
		}
		return 0;
	}

	public final int generateResourceFromFinisher(int x, int y)
	{
		int res = Functions.g_RandInt(0, 2);
		int count = 0;
		switch (res)
		{
			case 0:
				count = 10;
				// Later checks override earlier ones, so the highest owned tier sets count: 10, 15
				// or 20.
				if (GameGlobals.profileManager.profile.kingdomObjects.contains(21))
				{
					count = 10;
				}
				if (GameGlobals.profileManager.profile.kingdomObjects.contains(23))
				{
					count = 15;
				}
				if (GameGlobals.profileManager.profile.kingdomObjects.contains(25))
				{
					count = 20;
				}
				break;

			case 1:
				count = 1;
				if (GameGlobals.profileManager.profile.kingdomObjects.contains(15))
				{
					count = 1;
				}
				if (GameGlobals.profileManager.profile.kingdomObjects.contains(16))
				{
					count = 2;
				}
				if (GameGlobals.profileManager.profile.kingdomObjects.contains(17))
				{
					count = 3;
				}
				break;

			case 2:
				int wood = 0;
				int stone = 0;
				if (GameGlobals.profileManager.profile.kingdomObjects.contains(26))
				{
					wood = 1;
				}
				if (GameGlobals.profileManager.profile.kingdomObjects.contains(27))
				{
					wood = 2;
				}
				if (GameGlobals.profileManager.profile.kingdomObjects.contains(28))
				{
					wood = 3;
				}

				if (GameGlobals.profileManager.profile.kingdomObjects.contains(30))
				{
					stone = 1;
				}
				if (GameGlobals.profileManager.profile.kingdomObjects.contains(31))
				{
					stone = 2;
				}
				if (GameGlobals.profileManager.profile.kingdomObjects.contains(32))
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
		if (GameGlobals.profileManager.profile.shopItems.contains(19))
		{
			// Doubles whatever the tier gave, so a count of 20 becomes 40.
			count *= 2;
		}
		resourceGenerators.addLast6(new ResourceGenerator().init(res, x, y, count));
		return 0;
	}

	public final int undo()
	{
		this.undoController.makeUndo();
		return 0;
	}

	public final int checkFinish()
	{
		if (board.cards.count() == 0)
		{
			finish();
			// With cards left in the deck the finisher runs and the caption sits higher, at y 200
			// instead of 330.
			if (deck.stack.length2() != 0)
			{
				finisher.start();
				captions.addLast4(new Caption().init(0, 512, 200, 1000, 0 + 250 * 3, 2, 0, 0.03f, 0.03f, 0.015f, 0.03f));
			}else
			{
				captions.addLast4(new Caption().init(0, 512, 330, 1000, 0 + 250 * 3, 2, 0, 0.03f, 0.03f, 0.015f, 0.03f));
			}
		}
		return 0;
	}

	public final int winCheat(int perfect)
	{
		if (perfect != 0)
		{
			// Moving every card to the deck empties the board, so checkFinish ends the level on a
			// later frame.
			board.allCardsToDeck();
		}else
		{
			finish();
		}
		return 0;
	}

	@Override
	public final int update(boolean fadeing)
	{
		updateStars();
		GameGlobals.particleEngine.update2();

		// While fading, only stars and particles advance.
		if (fadeing)
			return 0;

		per[0] = Functions.g_UpdatePer(per[0], 1f, 0.05f, -1f);
		if (per[0] == 1f && this.beginSoundPlayed == 0)
		{
			this.beginSoundPlayed = 1;
			GameGlobals.globalSound.playMySound(3, 0, 1);
		}

		GameGlobals.awardsManager.update2();
		updateWindows();
		// Any open window pauses the rest of the update, including state changes.
		if (windowsCount() != 0)
		{
			return 0;
		}

		checkGuiLock();
		updateState();

		if (captions.count() != 0)
		{
			// Caption id 1 is the play caption added in state 1. Input stays locked until its
			// state reaches 3, overriding the unlock made by updateState.
			if (captions.last().id == 1 && captions.last().state < 3)
			{
				boardLock = 1;
				deckLock = 1;
				guiLock = 1;
			}
		}

		if (state < 2) // wait to finish level begin effects
		{
			board.updateBegin();
			deck.updateBegin();
		} else // playing
		{
			//update undo button
			if (undoController.moves.count() != 0 && undos != 0)
			{
				gui2.getItem(57).setState(1, 1);
				undoButtonDPer = 0;
			}else
			{
				gui2.getItem(57).setState(0, 1);
				undoButtonDPer = 1;
			}
			undoButtonPer = Functions.g_UpdatePer(undoButtonPer, undoButtonDPer, 0.05f, -1f);
			// The button slides 75 px to the right of its base px as undoButtonPer goes toward 1.
			// At 0 it sits at px.
			gui2.getItem(57).x = bb_std_lang.as(SimpleButton.class, gui2.getItem(57)).px + 75f * undoButtonPer;
			deck.update2();
			wildsFan.update2();

			board.update2();
			medalion.update2();
			finisher.update2();
			if (playCaptionFinish != 0)
			{
				GameGlobals.tutorial.update3(levelId, 0);
			}

			ResourceGeneratorEnumerator t = resourceGenerators.objectEnumerator();
			while (t.hasNext())
			{
				ResourceGenerator tTemp = t.nextObject();
				tTemp.update2();
				if (tTemp.active == 0)
				{
					resourceGenerators.remove5(tTemp);
				}
			}

			CaptionEnumerator t2 = captions.objectEnumerator();
			while (t2.hasNext())
			{
				Caption tTemp2 = t2.nextObject();
				tTemp2.update2();
				if (tTemp2.active == 0)
				{
					captions.remove4(tTemp2);
				}
			}

			if (guiLock == 0)
			{
				gui.update2();
				gui2.update2();
				switch (gui.clickedId)
				{
					case 12:
						addWindow(GameGlobals.inGameMenuWindow);
						state = 6;
						break;
					case 56:
						addWindow(GameGlobals.buyWildCardWindow);
						state = 6;
						break;
				}

				switch (gui2.clickedId)
				{
					case 57:
						undo();
						break;
				}
				// Clicks are cleared once handled, so each click acts only once.
				if (gui.clickedId != 0)
				{
					gui.clear();
				}
				if (gui2.clickedId != 0)
				{
					gui2.clear();
				}

			}

			// checkFinish runs only in state 2, so finish cannot start while a menu has set state
			// 6.
			if (state == 2)
			{
				checkFinish();
			}

			//cheats:
			if (GameGlobals.cheatsMode != 0)
			{
				if (Input.g_KeyHit(65) != 0)
				{
					GameGlobals.awardsManager.toShow.addLast19(1);
				}
				if (Input.g_KeyHit(87) != 0 ||
				    (GameGlobals.mouse.leftPressed != 0 && GameGlobals.mouse.x > 1000 && GameGlobals.mouse.y < 24))
				{
					winCheat(0);
				}
				if (Input.g_KeyHit(80) != 0)
				{
					winCheat(1);
				}
				if (Input.g_KeyHit(79) != 0)
				{
					// With the deck emptied first, checkFinish takes the branch without the
					// finisher.
					deck.stack.clear();
					winCheat(1);
				}

				if (Input.g_KeyHit(82) != 0)
				{
					GameGlobals.control.setScreen("FLOW_RESTART", 0);
				}

				if (Input.g_KeyHit(67) != 0)	//combo upp
				{
					addCombo();
					addCollectedCard();
				}

				if (Input.g_KeyHit(77) != 0)
				{
					multipler += 0.1f;
					medalion.setMultipler(multipler);
				}

				if (Input.g_KeyDown(38) != 0)
				{
					backgroundHandle--;
				}
				if (Input.g_KeyDown(40) != 0)
				{
					backgroundHandle++;
				}
				if (Input.g_KeyHit(32) != 0)
				{
					bb_std_lang.print("backgroundHandle[backgroundId] = " + backgroundHandle);
					backgroundId++;
					// Background ids cycle through 1 to 20.
					if (backgroundId > 20)
					{
						backgroundId = 1;
					}
					background = Graphics.g_LoadImage("gfx/backgrounds/background_" + backgroundId + ".jpg", 1, Image.DefaultFlags);
					Functions.g_MidHandleImage(background);
				}
				if (Input.g_KeyHit(46) != 0)
				{
					board.removeCardAt(GameGlobals.mouse.x, GameGlobals.mouse.y);
				}

			}

		}
		return 0;
	}


	@Override
	public final int prepare()
	{
		this.background = Graphics.g_LoadImage("gfx/backgrounds/background_" + backgroundId + ".jpg", 1, Image.DefaultFlags);
		Functions.g_MidHandleImage(this.background);
		// Scales the background to fill the device width, never below 1. For example, a 1024-px
		// image on a 1280-px device with ratio 1 gives 1.25.
		backgroundScale = App.g_DeviceWidth() / (background.width() * Autofit.g_DisplayHR());
		if (backgroundScale < 1)
		{
			backgroundScale = 1;
		}
		backgroundHandle = 0;

		if (GameGlobals.profileManager.profile.shopItems.contains(12))
		{
			this.maxMultipler = MSolitaireGame.MAX_MULTIPLER2;
		}else
		{
			this.maxMultipler = MSolitaireGame.MAX_MULTIPLER1;
		}
		if (GameGlobals.profileManager.profile.shopItems.contains(18))
		{
			this.comboRank = MSolitaireGame.COMBO_RANK2;
		}else
		{
			this.comboRank = MSolitaireGame.COMBO_RANK1;
		}
		// Levels 1 to 3 always highlight playable cards. Later levels need item 17 and the profile
		// setting.
		if ((GameGlobals.profileManager.profile.shopItems.contains(17) && GameGlobals.profileManager.profile.highlightPlayableCards != 0) || (levelId <= 3))
		{
			highlightPlayableCards = 1;
		}else
		{
			highlightPlayableCards = 0;
		}
		if (GameGlobals.profileManager.profile.shopItems.contains(5))
		{
			this.showDeckCounter = 1;
		}else
		{
			this.showDeckCounter = 0;
		}
		if (GameGlobals.profileManager.profile.shopItems.contains(10))
		{
			this.showNextDeckCard = 1;
		}else
		{
			this.showNextDeckCard = 0;
		}
		// The 1.5 starting multiplier applies only to a new game. A loaded game keeps its own
		// value.
		if (GameGlobals.profileManager.profile.shopItems.contains(14) && loadState == 0)
		{
			multipler = 1.5f;
		}
		board.prepare();
		deck.prepare();
		wildsFan.prepare();
		medalion.prepare2(this.multipler);
		undoController.prepare();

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
		if (undoController.moves.count() != 0 && undos != 0)
		{
			gui2.getItem(57).setState(1, 1);
			undoButtonDPer = 0;
			undoButtonPer = 0;
			gui2.getItem(57).x = bb_std_lang.as(SimpleButton.class, gui2.getItem(57)).px;
		}else
		{
			gui2.getItem(57).setState(0, 1);
			undoButtonDPer = 1;
			undoButtonPer = 1;
		}
		gui2.getItem(57).x = bb_std_lang.as(SimpleButton.class, gui2.getItem(57)).px + 75f * undoButtonPer;
		this.beginSoundPlayed = 0;
		MBackgroundManager.g_PlayLevelMusic();
		return 0;
	}

	@Override
	public final int free()
	{
		// The background is discarded here, so prepare must load it again before the next draw.
		background.discard();
		background = null;
		GameGlobals.profileManager.saveStatus(0);
		GameGlobals.tutorial.clear();
		return 0;
	}

	@Override
	public final int setup()
	{
		TxtFile file = Classes.g_loadTxtFile("txt/" + GameGlobals.langDir + "/mainGame.txt");
		txt[0] = Classes.g_readTxtData(file, 9);
		gui.add(new SimpleButton().init(12, 47, 45, "", MGlobalResources.rSolitaire, 1, 1, 0.4f, 0.1f, null, -1,
		        0, 0, 3, 0, 0));

		gui.add(new SimpleButton().init(56, 660, 740, "", MGlobalResources.rSolitaire, 0, 1, 0.4f, 0.1f, null,
		                                -1, 0, 0, 3, 0, 0));
		gui2.add(new SimpleButton().init(57, 226, 730, "", MGlobalResources.rSolitaire, 2, 1, 0.4f, 0.1f,
		                                 null, -1, 0, 0, 3, 0, 0));
		wildsFan.setup();
		return 0;
	}

}
