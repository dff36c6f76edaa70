/*
 * Plays level jobs end to end through GameDriver taps and frames, checking game and profile state
 * after each step. toMap writes and saves a profile (passed levels, stars, every tip seen, shop
 * items), then taps from the main menu to the map. level1 opens level 1 from there and waits until
 * play is ready. play, stack and undoTap each wait until the deck's top card reaches state 4
 * before tapping, so a tap never overlaps a card that is still moving. open and window read the
 * board and screen back for assertions.
 */
package com.galdatix.als2;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Level jobs, played by touches: undo, combo and multiplier, finish, restart, pause menu, buy screen. */
class LevelJobTest {
	/**
	 * Read from the globals on every call, never cached.
	 */
	static c_TSolitaireGame game() { return GameGlobals.g_solitaireGame; }
	static c_TProfile profile() { return GameGlobals.g_profileManager.m_profile; }

	/** A player who has passed levels 1..passed with these stars each and seen the tutorial: main menu, Play, Map. */
	static GameDriver toMap(int passed, int stars, int... shopItems) {
		GameDriver d = GameDriver.toMainMenu();
		c_TProfile p = profile();
		for (int i = 1; i <= passed; i++) {
			p.m_levelStat[i].m_passed = 1;
			p.m_levelStat[i].m_stars = stars;
		}
		// The next level becomes the current one in state 2, the same state the map itself sets
		// after a won level.
		p.m_actLevelId = passed + 1;
		p.m_actLevelState = 2;
		p.m_mapScrollEffect = 1;
		// Every tip id is marked as seen, so no tutorial tip opens over the screens being tapped.
		c_Enumerator26 t = GameGlobals.g_tutorial.m_tips.p_ObjectEnumerator();
		while (t.p_HasNext()) p.m_tutorialTips.p_AddLast19(t.p_NextObject().m_id);
		for (int item : shopItems) p.m_shopItems.p_AddLast19(item);
		// The profile is saved before any tap, so whatever reads the stored status sees these
		// values.
		GameGlobals.g_profileManager.saveStatus(0);
		// Taps Play, gives the window 40 frames to appear, taps the map entry, then waits for the
		// map to accept touches.
		return map(d.tap(767, 328).frames(40).tap(512, 464));
	}

	/** Waits for the map, open to touches. */
	static GameDriver map(GameDriver d) {
		// Waits for the screen id, then for an unlocked GUI and a finished screen change, for at
		// most 600 frames.
		return d.untilScreen("MAP").until(() -> GameGlobals.g_mapa.m_guiLock == 0 && !GameGlobals.g_control.m_changeScreen, 600);
	}

	/** Level 1 (its cards are fixed: 6..11 open over 12, 13, 1, 2, 3; deck shows 5), replayed from the map. */
	static GameDriver level1(int... shopItems) {
		// One level passed with one star, so level 1 can be replayed and its stars can still rise.
		GameDriver d = toMap(1, 1, shopItems);
		d.tap(100, 700);
		return ready(d.untilScreen("SOLITAIRE_GAME"));
	}

	static GameDriver ready(GameDriver d) {
		// Play is ready at state 2 with the board unlocked; up to 2000 frames.
		d.until(() -> game().state == 2 && game().boardLock == 0, 2000);
		return d;
	}

	static c_TCard open(int number) {
		c_Enumerator4 e = game().m_board.m_cards.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			c_TCard c = e.p_NextObject();
			// Returns the first face-up card (side 1, state 0) of this rank that nothing covers,
			// or null.
			if (c.m_number == number && c.m_side == 1 && c.m_state == 0 && game().m_board.p_Covered(c) == 0) return c;
		}
		return null;
	}

	/** Touches the open board card of this rank. */
	static void play(GameDriver d, int... numbers) {
		for (int n : numbers) {
			// Waits up to 300 frames for that card to be open, then reads it again to get its
			// current position.
			d.until(() -> open(n) != null && game().m_deck.m_cards.p_Last().m_state == 4, 300);
			c_TCard c = open(n);
			d.tap(c.m_posX, c.m_posY);
		}
	}

	/** The window on top of the screen shown, or null. */
	static c_TWindow window() {
		c_TScreen s = GameGlobals.g_control.m_screen;
		// Returns null when no window is open, so callers can compare with assertSame.
		return s.p_WindowsCount() == 0 ? null : s.m_windowsStack.p_Top();
	}

	/** Touches the stack: its next card goes on the deck. */
	static void stack(GameDriver d) {
		d.until(() -> game().m_deck.m_cards.p_Last().m_state == 4, 300).tap(380, 680);
	}

	static int deckTop() { return game().m_deck.m_cards.p_Last().m_number; }

	static void undoTap(GameDriver d) {
		// Also waits for any running undo to end, then 30 more frames, before the undo button is
		// tapped.
		d.until(() -> game().m_deck.m_cards.p_Last().m_state == 4 && game().m_board.m_undoInProgress == 0, 300).frames(30);
		d.tap(226, 730);
	}

	@Test
	void undoTakesBackTheLastMovesWhileUndosLast() {
		GameDriver d = level1(7, 15);
		assertEquals(3, game().undos, "one undo, one more for each of shop items 7 and 15");
		play(d, 6, 7, 8, 9, 10, 11);
		assertEquals(5, game().m_undoController.moves.p_Count(), "only the last five moves are kept");
		for (int i = 0; i < 3; i++) undoTap(d);
		assertEquals(0, game().undos);
		assertEquals(8, deckTop());
		assertEquals(3, game().collectedCards);
		assertEquals(3, game().m_combo);
		d.frames(60);
		assertNotNull(open(9));
		assertNotNull(open(11));
		assertEquals(0, game().gui2.p_GetItem(57).m_active, "the undo button hides when no undo is left");
		undoTap(d);
		assertEquals(8, deckTop());
		assertEquals(2, game().m_undoController.moves.p_Count());
		play(d, 9);
		assertEquals(4, game().collectedCards);
	}

	@Test
	void comboRaisesTheMultiplierShownOnTheMedallion() {
		GameDriver d = level1();
		play(d, 6, 7, 8, 9, 10);
		assertEquals(5, game().m_combo);
		assertEquals(0, game().captions.count());
		play(d, 11);
		assertEquals(6, game().m_combo);
		assertEquals(2, game().captions.last().m_id, "the combo caption shows when the combo reaches its rank");
		d.frames(5);
		assertEquals(6, game().m_medalion.m_combo);
		stack(d);
		assertEquals(0, game().m_combo);
		assertEquals(1.1f, game().multipler, 1e-5);
		assertEquals(6, profile().m_biggestCombo);
		assertEquals(1, profile().m_maxMultipler);
		assertEquals("1.0", game().m_medalion.m_multiplerString);
		d.until(() -> game().m_medalion.m_multiplerString.equals("1.1"), 300); // the combo flies to the medallion
	}

	@Test
	void finishingALevelGivesStarsGoldAndOpensTheNextLevel() {
		GameDriver d = level1();
		int[] before = profile().m_resource.clone();
		play(d, 6, 7, 8, 9, 10, 11, 12, 13, 1, 2, 3);
		d.until(() -> game().state == 7, 2000);
		c_TSolitaireGame g = game();
		assertEquals(3, g.stars);
		assertEquals(1, g.newBestScore);
		assertEquals("sfx/music/end-level-perfect.wav", bb_audio.g_device.m_music, "a cleared board plays the perfect finish");
		assertEquals(3, profile().m_levelStat[1].m_stars);
		assertEquals(11, g.m_collectedGold, "11 cards at multiplier 1");
		assertEquals(before[0] + g.res[0] + 11, profile().m_resource[0]);
		assertEquals(before[1] + g.res[1], profile().m_resource[1]);
		assertTrue(g.res[0] + g.res[1] + g.res[2] > 0, "the finisher turns the deck left into resources");
		assertSame(GameGlobals.g_levelSummaryWindow, window());
		assertEquals(11, GameGlobals.g_levelSummaryWindow.m_cards);
		assertEquals(3, GameGlobals.g_levelSummaryWindow.m_stars);
		assertEquals(profile().m_resource[0] - 11, GameGlobals.g_levelSummaryWindow.m_res[0]);
		d.until(() -> GameGlobals.g_levelSummaryWindow.m_res[0] == profile().m_resource[0], 600); // the gold is counted over
		d.tap(612, 660).untilScreen("KINGDOM");
		d.frames(60).tap(975, 725).untilScreen("MAP");
		assertEquals(2, profile().m_actLevelId);
		assertEquals(2, GameGlobals.g_mapa.m_maxLevelId);
		assertEquals(1, GameGlobals.g_mapa.p_GetMapLevelById(2).m_available);
		assertEquals(1, GameGlobals.g_mapa.p_GetMapLevelById(2).m_showMarker, "the marker stands on the next level");
	}

	@Test
	void changingTheGameModeRestartsTheLevel() {
		GameDriver d = level1();
		play(d, 6, 7);
		// The first tap opens the pause menu (state 6); the next two open the restart confirmation
		// for a mode change.
		d.tap(47, 45).frames(40);
		assertEquals(6, game().state);
		d.tap(447, 509).tap(650, 595).frames(40);
		assertSame(GameGlobals.g_restartLevelWindow, window());
		d.tap(337, 500).frames(40);
		assertEquals(2, game().state, "no: back to the game");
		assertEquals(0, profile().m_gameMode);
		d.tap(47, 45).frames(40).tap(447, 509).tap(650, 595).frames(40).tap(690, 500);
		// Waits first for the screen to be torn down, then for the level to start again in mode 1.
		ready(d.until(() -> GameGlobals.g_control.m_screen == null, 300).untilScreen("SOLITAIRE_GAME"));
		assertEquals(1, profile().m_gameMode);
		assertEquals(11, game().m_board.m_cards.p_Count());
		assertEquals(0, game().collectedCards);
		assertEquals(7, game().m_deck.m_stack.p_Length2(), "mode 1 plays with two cards fewer");
	}

	@Test
	void pauseMenuResumesAndSavesTheGameForLater() {
		GameDriver d = level1();
		// Two plays give the saved position checked after restart: 9 board cards, 7 on the deck, 2
		// collected, combo 2.
		play(d, 6, 7);
		d.tap(47, 45).frames(40);
		assertSame(GameGlobals.g_inGameMenuWindow, window());
		d.tap(650, 595).frames(40);
		assertEquals(2, game().state);
		d.tap(47, 45).frames(40).tap(565, 595).frames(40);
		assertSame(GameGlobals.g_cardsSelectorWindow, window());
		d.tap(199, 660).tap(988, 731).frames(40);
		assertEquals(1, profile().m_cardRevers);
		assertEquals(2, game().state);
		d.tap(47, 45).frames(40).tap(380, 595).untilScreen("MAIN_MENU");
		assertEquals(4, profile().m_actLevelState, "a level in play is saved");
		// restart returns a new driver, so the saved level must come from the stored profile.
		d = d.restart().untilScreen("MAIN_MENU").frames(30);
		d.tap(767, 328).frames(40).tap(512, 304);
		ready(d.untilScreen("SOLITAIRE_GAME"));
		assertEquals(9, game().m_board.m_cards.p_Count());
		assertEquals(7, deckTop());
		assertEquals(2, game().collectedCards);
		assertEquals(2, game().m_combo);
		play(d, 8);
		// Leaving to the map and pressing Play resumes the level in progress: after one more play,
		// 8 cards remain and 8 is on the deck.
		map(d.tap(47, 45).frames(40).tap(470, 595)).tap(975, 725);
		ready(d.untilScreen("SOLITAIRE_GAME"));
		assertEquals(8, game().m_board.m_cards.p_Count());
		assertEquals(8, deckTop());
	}

	@Test
	void levelsAbove24LeadToTheBuyScreen() {
		// With 24 levels passed, the current level is 25, and Play without a purchase leads to the
		// buy screen.
		GameDriver d = toMap(24, 3);
		d.tap(975, 725).untilScreen("BUY_SCREEN");
		assertEquals(0, bb_MCommerce.g_IsProductPurchased());
		assertEquals(1, GameGlobals.g_buyScreen.initFromGame);
		assertEquals(25, profile().m_actLevelId);
		d.frames(30).tap(512, 700).untilScreen("MAIN_MENU");
	}
}
