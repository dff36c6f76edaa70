/*
 * Plays the game end to end through GameDriver, tapping screen points and stepping frames, then
 * checks the live objects under GameGlobals. toMap edits and saves the profile, fixes the random
 * seed and taps through to the map. play then taps a level, and waitPlayable holds until the board
 * takes input. at, deckTop, ready and anyState read the current c_TSolitaireGame, and playTarget
 * uses them to play other cards until a wanted one can be tapped. Every coordinate and expected
 * card depends on that seed and on the level data.
 */
package com.galdatix.als2;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.Predicate;
import org.junit.jupiter.api.Test;

/** The map and the solitaire level, played by touches from the start. */
class SolitaireJobTest {

	/** Main menu, levels 1..passed won with one star each and all tips seen, then Play, Map. */
	static GameDriver toMap(int passed) {
		GameDriver d = GameDriver.toMainMenu();
		// Set after toMainMenu, so random numbers drawn during the boot cannot shift the deals;
		// collectWildCardIntoFanAndPlayIt later replaces it with 22.
		bb_random.g_Seed = 7; // the deals from here on repeat
		c_TProfile p = GameGlobals.g_profileManager.m_profile;
		for (int i = 1; i <= passed; i++) {
			p.m_levelStat[i].m_passed = 1;
			p.m_levelStat[i].m_stars = 1;
		}
		p.m_actLevelId = passed;
		p.m_actLevelState = 2;
		p.m_mapScrollEffect = 1;
		c_Enumerator26 tips = GameGlobals.g_tutorial.m_tips.p_ObjectEnumerator();
		while (tips.p_HasNext()) p.m_tutorialTips.p_AddLast19(tips.p_NextObject().m_id);
		GameGlobals.g_profileManager.saveStatus(0);
		return d.tap(767, 328).frames(40).tap(512, 464).untilScreen("MAP").frames(30);
	}

	static c_TSolitaireGame game() {
		return GameGlobals.g_solitaireGame;
	}

	/** Taps a level on the map and waits until its cards may be played. */
	static GameDriver play(GameDriver d, int x, int y) {
		return waitPlayable(d.tap(x, y).untilScreen("SOLITAIRE_GAME"));
	}

	/**
	 * Holds, up to the limit given to GameDriver.until, until the game is in state 2, boardLock is
	 * 0 and the pile's top card (last of m_deck.m_cards) is in state 4; drawFromStack waits for
	 * that same card state after a draw.
	 */
	static GameDriver waitPlayable(GameDriver d) {
		return d.until(() -> game().state == 2 && game().boardLock == 0 && game().m_deck.m_cards.p_Last().m_state == 4, 600);
	}

	/**
	 * Returns the first board card whose position, cut to whole pixels, matches exactly, or null
	 * when none does, so a wrong coordinate fails at the caller's first use of the card.
	 */
	static c_TCard at(int x, int y) {
		c_Enumerator4 e = game().m_board.m_cards.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			c_TCard c = e.p_NextObject();
			if ((int) c.m_posX == x && (int) c.m_posY == y) return c;
		}
		return null;
	}

	static int deckTop() {
		return game().m_deck.m_cards.p_Last().m_number;
	}

	static boolean ready(c_TCard c) {
		// Kind must be at most 3, so kind 4 cards such as the hammer and the wild card in these
		// tests are never chosen by playTarget.
		return c.m_state == 0 && c.m_side == 1.0f && c.m_kind <= 3 && c.playable() != 0;
	}

	/** Plays as a player would (another playable card but a spared one, else the stack) until a target card is playable; taps it. */
	static c_TCard playTarget(GameDriver d, Predicate<c_TCard> target, Predicate<c_TCard> spare) {
		// Each of at most 600 rounds does one tap or one frame; the stack at (330, 687), where
		// drawFromStack taps, is tapped only once the pile's top card is in state 4 and no board
		// card is in state 1.
		for (int i = 0; i < 600; i++) {
			c_TCard hit = null, other = null;
			c_Enumerator4 e = game().m_board.m_cards.p_ObjectEnumerator();
			while (e.p_HasNext()) {
				c_TCard c = e.p_NextObject();
				if (ready(c)) {
					if (target.test(c)) hit = c;
					else if (!spare.test(c)) other = c;
				}
			}
			if (hit != null) {
				d.tap(hit.m_posX, hit.m_posY);
				return hit;
			}
			if (other != null) d.tap(other.m_posX, other.m_posY);
			else if (game().m_deck.m_cards.p_Last().m_state == 4 && !anyState(1)) d.tap(330, 687);
			else d.frames(1);
		}
		throw new AssertionError("no target card became playable");
	}

	static boolean anyState(int state) {
		c_Enumerator4 e = game().m_board.m_cards.p_ObjectEnumerator();
		while (e.p_HasNext()) if (e.p_NextObject().m_state == state) return true;
		return false;
	}

	@Test
	void pickAvailableLevelOnMapLockedOneRefuses() {
		GameDriver d = toMap(10);
		c_TMap map = GameGlobals.g_mapa;
		assertEquals(10, map.m_maxLevelId);
		assertEquals(0, map.p_GetMapLevelById(11).m_available);
		d.tap(919, 510).frames(20);
		assertEquals("MAP", d.screen());
		c_TMapLock lock = map.m_locks.p_ObjectEnumerator().p_NextObject();
		assertEquals(1, lock.m_locked);
		d.tap(919, 605).frames(10);
		assertEquals("MAP", d.screen());
		assertEquals(1.0f, lock.m_toolTipDPer);
		play(d, 919, 700);
		assertEquals(10, game().levelId);
		assertEquals(10, GameGlobals.g_profileManager.m_profile.m_actLevelId);
		assertEquals(28, game().m_board.m_cards.p_Count());
	}

	@Test
	void playCardOneRankFromPileKingAceWrapWrongRefused() {
		GameDriver d = play(toMap(10), 100, 700);
		assertEquals(5, deckTop());
		c_TCard eight = at(380, 340);
		d.tap(380, 340);
		assertTrue(game().m_board.m_cards.p_Contains2(eight));
		assertEquals(1, game().m_deck.m_cards.p_Count());
		assertTrue(eight.m_percents[6] > 0.5f);
		// Each row is x, y and the pile's top after the tap: 6 goes on the 5, then one rank up at
		// a time to 13, then the Ace at (424, 280) by the wrap from 13 to 1.
		int[][] run = {{204, 340, 6}, {292, 340, 7}, {380, 340, 8}, {468, 340, 9}, {556, 340, 10}, {644, 340, 11}, {248, 280, 12}, {336, 280, 13}, {424, 280, 1}};
		for (int[] t : run) {
			d.until(() -> !anyState(1), 60).tap(t[0], t[1]);
			assertEquals(t[2], deckTop());
		}
		assertEquals(2, game().m_board.m_cards.p_Count());
		assertEquals(10, game().m_deck.m_cards.p_Count());
		assertEquals(9, game().collectedCards);
	}

	@Test
	void drawFromStack() {
		GameDriver d = play(toMap(10), 100, 700);
		c_TDeck deck = game().m_deck;
		assertEquals(9, deck.m_stack.p_Length2());
		int moves = game().m_undoController.moves.p_Count();
		// The tap alone books the draw: the stack goes from 9 to 8 and the pile from 1 to 2 with a
		// 4 on top, with one more undo move; the card turning face up is waited for separately.
		d.tap(330, 687);
		assertEquals(8, deck.m_stack.p_Length2());
		assertEquals(2, deck.m_cards.p_Count());
		assertEquals(4, deckTop());
		assertEquals(moves + 1, game().m_undoController.moves.p_Count());
		d.until(() -> deck.m_cards.p_Last().m_state == 4, 100);
		assertEquals(1.0f, deck.m_cards.p_Last().m_side);
	}

	@Test
	void clearRockWithHammerGlassSnowAndIvy() {
		GameDriver d = play(toMap(10), 464, 700);
		c_TBoard board = game().m_board;
		c_TCard rock = at(116, 380), ivy = at(292, 380), snow = at(732, 380), glass = at(820, 380), hammer = at(908, 440), cover = at(908, 380);
		assertEquals(1, board.m_hammer);
		assertEquals(1, board.m_glasses);
		assertEquals(1, rock.m_impediment[2]);
		assertEquals(1, snow.m_impediment[4]);
		assertEquals(-1.0f, rock.m_side);
		assertEquals(-1.0f, snow.m_side);
		d.tap(116, 380);
		assertTrue(board.m_cards.p_Contains2(rock));
		Predicate<c_TCard> spare = c -> c == cover || c == ivy || c == glass;
		// cover is aimed for only when its kind is at most 3, because ready() never picks a kind 4
		// card and playTarget would use up its 600 rounds and throw.
		if (cover.m_kind <= 3) playTarget(d, c -> c == cover, spare);
		// With the hammer off the board, m_hammer drops to 0 and the rock turns face up without
		// impediment[2], as SolitaireRulesTest shows by removing a hammer by hand.
		d.until(() -> !board.m_cards.p_Contains2(hammer) && board.m_hammer == 0 && rock.m_side == 1.0f, 200);
		assertEquals(0, rock.m_impediment[2]);

		playTarget(d, c -> c == glass, spare);
		assertSame(glass, game().m_deck.m_cards.p_Last());
		assertEquals(0, glass.m_impediment[3]);
		d.until(() -> board.m_glasses == 0 && snow.m_side == 1.0f, 100);
		assertEquals(0, snow.m_impediment[4]);

		playTarget(d, c -> c == ivy, spare);
		assertTrue(board.m_cards.p_Contains2(ivy));
		assertEquals(ivy.m_number, deckTop());
		assertNotSame(ivy, game().m_deck.m_cards.p_Last());
		d.until(() -> ivy.m_state == 0, 100);
		assertEquals(0, ivy.m_impediment[1]);
	}

	@Test
	void collectWildCardIntoFanAndPlayIt() {
		GameDriver d = toMap(10);
		bb_random.g_Seed = 22; // deals a wild card onto a free card; then the map's own call
		// Starts level 4 directly instead of by a map tap, right after setting the seed; the board
		// is already dealt when the call returns, since the wild card is found before any frame.
		GameGlobals.g_flowControl.p_StartLevel(4, 0, 0);
		c_TCard wild = at(732, 380);
		assertEquals(4, wild.m_kind);
		waitPlayable(d.untilScreen("SOLITAIRE_GAME"));
		TWildsFan fan = game().m_wildsFan;
		c_TProfile p = GameGlobals.g_profileManager.m_profile;
		d.until(() -> wild.m_state == 11 && wild.m_percents[1] == 1.0f, 200);
		assertFalse(game().m_board.m_cards.p_Contains2(wild));
		assertTrue(fan.cards.p_Contains2(wild));
		assertTrue(p.m_wilds.p_Contains(wild.m_number));
		d.tap(wild.m_posX, wild.m_posY);
		assertEquals(1.0f, wild.m_deltaPercents[7]);
		d.tap(582, 687);
		d.until(() -> wild.m_state == 4, 200);
		assertSame(wild, game().m_deck.m_cards.p_Last());
		assertEquals(0, fan.cards.p_Count());
		assertEquals(0, p.m_wilds.p_Count());
		assertEquals(1, game().collectedCards);
	}

	@Test
	void buyWildCardWithGoldTooLittleOpensBuyGold() {
		GameDriver d = toMap(10);
		c_TProfile p = GameGlobals.g_profileManager.m_profile;
		// With 100 gold one wild card can be bought but not a second: the first buy leaves 40, a
		// price of 60, and the second opens the buy-gold window with m_difference 20 (60 less 40),
		// gold unchanged.
		p.m_resource[0] = 100;
		play(d, 100, 700);
		c_TBuyWildCardWindow w = GameGlobals.g_buyWildCardWindow;
		d.tap(660, 740).frames(40);
		assertEquals(6, game().state);
		assertSame(w, game().m_windowsStack.p_Top());
		d.tap(412, 373).frames(60);
		assertEquals(40, p.m_resource[0]);
		assertEquals(1, game().m_wildsFan.cards.p_Count());
		assertEquals(1, p.m_wilds.p_Count());
		assertEquals(2, game().state);
		assertEquals(0, game().p_WindowsCount());
		d.tap(660, 740).frames(40).tap(412, 373).frames(40);
		assertSame(GameGlobals.g_buyGoldWindow, game().m_windowsStack.p_Top());
		assertEquals(20, GameGlobals.g_buyGoldWindow.m_difference);
		assertEquals(40, p.m_resource[0]);
		d.tap(337, 500).frames(40);
		assertEquals(0, game().p_WindowsCount());
		assertEquals(2, game().state);
	}
}
