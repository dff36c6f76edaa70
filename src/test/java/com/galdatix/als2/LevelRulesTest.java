/*
 * Checks level rules by calling the game's methods directly on level 1, with no touches or frames.
 * load resets the shop items, clears the shared game, loads level 1 in the given load state and
 * prepares it; every test starts from load. The profile is shared and only partly reset, so stats
 * written by one step, such as level 1's stars and stored resources, are seen by the next.
 */
package com.galdatix.als2;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Rules of a level, through the game's own classes: undo, combo and multiplier, stars and gold, map locks. */
class LevelRulesTest {

	@BeforeAll
	static void boot() {
		// Runs once, so the globals used by load exist.
		GameDriver.toMainMenu();
	}

	static c_TSolitaireGame game() { return GameGlobals.g_solitaireGame; }
	static c_TProfile profile() { return GameGlobals.g_profileManager.m_profile; }

	/** Level 1 as the flow control loads it (cards 6..11 over 12, 13, 1, 2, 3; 10 deck cards), with these shop items. */
	static c_TSolitaireGame load(int loadState, int... shopItems) {
		// Clearing first keeps shop items from an earlier call from changing the undos, rank or
		// multiplier.
		profile().m_shopItems.p_Clear();
		for (int item : shopItems) profile().m_shopItems.p_AddLast19(item);
		c_TSolitaireGame g = game();
		g.p_ClearAll();
		g.p_LoadLevel(GameGlobals.g_flowControl.p_GetLevelById(1), loadState);
		g.p_Prepare();
		return g;
	}

	static int board() { return game().m_board.m_cards.p_Count(); }

	@Test
	void undoKeepsTheLastFiveMovesAndRestoresWhatTheMoveChanged() {
		// One undo, plus one each for shop items 7 and 15.
		assertEquals(1, load(0).undos);
		assertEquals(2, load(0, 7).undos);
		c_TSolitaireGame g = load(0, 7, 15);
		assertEquals(3, g.undos);
		g.undos = 0;
		g.p_LoadLevel(GameGlobals.g_flowControl.p_GetLevelById(1), 1);
		assertEquals(0, g.undos, "a resumed level keeps its undos");
		g.undos = 3;
		UndoController u = g.m_undoController;
		c_TCard covered = g.m_board.m_cards.p_First();
		// Before any move there is nothing to attach the covered card to, so it is dropped.
		u.p_AddCoveredCard(covered);
		assertEquals(0, u.moves.p_Count(), "with no move the covered card is not kept");
		// The second argument becomes the move's list position. Adding moves 1..7 drops 1 and 2,
		// so the oldest kept move is 3.
		for (int i = 1; i <= 7; i++) u.p_AddMove(2, i, 380, 680, 0, null, 0);
		assertEquals(5, u.moves.p_Count());
		assertEquals(3, u.moves.p_RemoveFirst().m_posOnList, "the oldest moves go first");
		u.p_AddCoveredCard(covered);
		assertEquals(1, u.moves.p_Last().m_coveredCards.p_Count());
		u.moves.p_Last().m_lock = 1;
		u.p_AddCoveredCard(covered);
		assertEquals(1, u.moves.p_Last().m_coveredCards.p_Count(), "a locked move takes no covered card");

		// Uncover leaves a deck card in flight, which the first undo below must refuse.
		g.m_deck.p_Uncover();
		int stack = g.m_deck.m_stack.p_Length2();
		g.m_combo = 4;
		g.multipler = 1.3f;
		g.collectedCards = 7;
		// The move records combo 4, multiplier 1.3 and 7 collected; the values changed after it
		// are what the undo must roll back.
		u.p_AddMove(2, 0, 380, 680, 0, null, 0);
		g.m_combo = 0;
		g.multipler = 2.0f;
		g.collectedCards = 9;
		u.p_MakeUndo();
		assertEquals(5, u.moves.p_Count(), "no undo while the deck card is still flying");
		g.m_deck.m_cards.p_Last().m_state = 4;
		g.m_board.m_undoInProgress = 1;
		u.p_MakeUndo();
		assertEquals(5, u.moves.p_Count(), "no undo while another undo runs");
		g.m_board.m_undoInProgress = 0;
		// With the deck card settled and no other undo running, the undo restores the recorded
		// values, spends one undo (3 to 2) and returns the card to the stack.
		u.p_MakeUndo();
		assertEquals(4, u.moves.p_Count());
		assertEquals(2, g.undos);
		assertEquals(4, g.m_combo);
		assertEquals(1.3f, g.multipler);
		assertEquals(7, g.collectedCards);
		assertEquals("1.3", g.m_medalion.m_multiplerString);
		assertEquals(stack + 1, g.m_deck.m_stack.p_Length2(), "the card goes back on the stack");
		assertEquals(0, g.m_deck.m_cards.p_Count());
		u.p_MakeUndo();
		assertEquals(4, u.moves.p_Count(), "no undo with the deck empty");
		// p_Prepare empties the kept moves.
		u.p_Prepare();
		assertEquals(0, u.moves.p_Count());
	}

	@Test
	void combosFromTheRankRaiseTheMultiplierUpToItsCap() {
		// Level 1 without items has combo rank 6 and a cap of 5.
		c_TSolitaireGame g = load(0);
		assertEquals(6, g.m_comboRank);
		assertEquals(5.0f, g.maxMultipler);
		for (int i = 1; i <= 5; i++) g.p_AddCombo();
		assertEquals(0, g.captions.count());
		g.p_AddCombo();
		assertEquals(2, g.captions.last().m_id, "the combo caption comes at the rank");
		g.p_AddCombo();
		assertEquals(1, g.captions.count());
		// Ending combo 7 adds a tenth for each step from rank 6 upward: (7 - 6 + 1) × 0.1 takes
		// 1.0 to 1.2. The record combo becomes 7, while the whole-number m_maxMultipler stays 1.
		g.p_ResetCombo(380, 680);
		assertEquals(0, g.m_combo);
		assertEquals(1.2f, g.multipler, 1e-5, "one tenth for each step from the rank");
		assertEquals(7, profile().m_biggestCombo);
		assertEquals(1, profile().m_maxMultipler);
		for (int i = 1; i <= 5; i++) g.p_AddCombo();
		g.p_ResetCombo(380, 680);
		assertEquals(0, g.m_combo);
		assertEquals(1.2f, g.multipler, 1e-5, "a combo under the rank adds nothing");

		// 2.9 plus the 0.1 of combo 6 reaches 3.0, so the multiplier jumps to the cap of 5 and the
		// caption flag m_x7 stays 0.
		g.multipler = 2.9f;
		for (int i = 1; i <= 6; i++) g.p_AddCombo();
		g.p_ResetCombo(380, 680);
		assertEquals(5.0f, g.multipler, "from 3 on it jumps to the cap");
		assertEquals(0, ((c_TMultiplerCaption) g.captions.last()).m_x7);
		assertEquals(5, profile().m_maxMultipler);
		for (int i = 1; i <= 9; i++) g.p_AddCombo();
		g.p_ResetCombo(380, 680);
		assertEquals(5.0f, g.multipler, "no more at the cap");

		// With items 12, 14 and 18 the rank is 5 and the cap 7. From 2.95, combo 5 adds 0.1,
		// reaching 3.05, so it jumps to 7 and the caption has m_x7 set.
		g = load(0, 12, 14, 18);
		assertEquals(5, g.m_comboRank);
		assertEquals(7.0f, g.maxMultipler);
		assertEquals(1.5f, g.multipler, "shop item 14 starts at 1.5");
		g.multipler = 2.95f;
		for (int i = 1; i <= 5; i++) g.p_AddCombo();
		g.p_ResetCombo(380, 680);
		assertEquals(7.0f, g.multipler);
		assertEquals(1, ((c_TMultiplerCaption) g.captions.last()).m_x7, "the caption of the cap 7");
	}

	@Test
	void starsByCardsLeftAndGoldByCardsTimesMultiplier() {
		c_TSolitaireGame g = load(0);
		while (board() > 5) g.m_board.m_cards.p_RemoveFirst();
		g.updateStars();
		assertArrayEquals(new int[] {0, 0, 0}, g.star);
		g.m_board.m_cards.p_RemoveFirst();
		g.updateStars();
		assertArrayEquals(new int[] {1, 0, 0}, g.star, "4 cards left: one star");
		g.m_board.m_cards.p_RemoveFirst();
		g.m_board.m_cards.p_RemoveFirst();
		g.updateStars();
		assertArrayEquals(new int[] {1, 1, 0}, g.star, "2 cards left: two stars");

		profile().m_levelStat[1].m_stars = 3;
		profile().m_levelStat[1].m_passed = 0;
		int[] res = profile().m_resource.clone();
		int perfect = profile().m_perfectFinishes;
		// Gold is collected cards × multiplier: 40 × 1.5 = 60, added to resource 0, while res[1]
		// adds 10 to resource 1.
		g.collectedCards = 40;
		g.multipler = 1.5f;
		g.res[1] = 10;
		// The array holds a resource id and a position, which p_IsRosoureceInPosition then finds
		// in level 1's stats.
		g.collectedResources.p_AddLast5(new int[] {1, 300, 400});
		g.updateProfileStats();
		assertEquals(60, g.m_collectedGold);
		assertEquals(res[0] + 60, profile().m_resource[0]);
		assertEquals(res[1] + 10, profile().m_resource[1]);
		assertEquals(2, g.stars);
		assertEquals(0, g.newBestScore);
		assertEquals(3, profile().m_levelStat[1].m_stars, "the best stays");
		assertEquals(1, profile().m_levelStat[1].m_passed);
		assertEquals(perfect, profile().m_perfectFinishes);
		assertNotEquals(0, profile().m_levelStat[1].p_IsRosoureceInPosition(300, 400));

		// An empty board gives all three stars. Shop item 16 adds a tenth to 60, giving 66. Stars
		// rise from 1 to 3, and a perfect finish is counted.
		g = load(0, 16);
		g.m_board.m_cards.p_Clear();
		g.updateStars();
		profile().m_levelStat[1].m_stars = 1;
		g.collectedCards = 40;
		g.multipler = 1.5f;
		g.collectedResources.p_AddLast5(new int[] {2, 300, 400});
		g.updateProfileStats();
		assertEquals(66, g.m_collectedGold, "shop item 16 adds a tenth");
		assertEquals(3, profile().m_levelStat[1].m_stars);
		assertEquals(1, g.newBestScore);
		assertEquals(perfect + 1, profile().m_perfectFinishes);
		// The resource from the first half is still stored at (300, 400), and this one at the same
		// place still leaves only one entry.
		assertEquals(1, profile().m_levelStat[1].m_resources.p_Count(), "one resource per position");
	}

	@Test
	void mapOpensTheLevelAfterTheLastPassedUnlessALockWantsMoreStars() {
		c_TProfile p = profile();
		c_TMap map = GameGlobals.g_mapa;
		// A cleared profile with ten one-star passes gives the map 10 stars.
		p.p_Clear();
		for (int i = 1; i <= 10; i++) {
			p.m_levelStat[i].m_passed = 1;
			p.m_levelStat[i].m_stars = 1;
		}
		p.m_actLevelId = 10;
		// State 1 marks level 10 as just won; p_Prepare decides whether to move on to 11.
		p.m_actLevelState = 1;
		map.p_Prepare();
		assertEquals(10, map.m_stars);
		// With 10 stars the lock at 11 stays shut, the current level stays 10 in state 2, and 11
		// only bounces its marker.
		assertEquals(1, map.p_IsLevelLocked(11), "the lock at 11 wants 15 stars");
		assertEquals(0, map.p_IsLevelLocked(10));
		assertEquals(10, map.m_maxLevelId);
		assertEquals(10, p.m_actLevelId, "a won level does not pass a closed lock");
		assertEquals(2, p.m_actLevelState);
		assertEquals(1, map.p_GetMapLevelById(11).m_showMarkerBounce);
		assertEquals(0, map.p_GetMapLevelById(11).m_available);
		assertEquals(0, map.m_gui.p_GetItem(8).m_active);

		// Five levels at 3 stars make 5 × 3 + 5 × 1 = 20 stars, enough for the lock at 11 but not
		// for the one at 21.
		for (int i = 1; i <= 5; i++) p.m_levelStat[i].m_stars = 3;
		p.m_actLevelState = 1;
		map.p_Prepare();
		assertEquals(0, map.p_IsLevelLocked(11));
		assertEquals(11, p.m_actLevelId);
		assertEquals(11, map.m_maxLevelId);
		assertEquals(1, map.p_GetMapLevelById(11).m_available);
		assertEquals(1, map.p_GetMapLevelById(11).m_showMarker);
		assertEquals(1, map.p_IsLevelLocked(21), "the lock at 21 wants 30");
		assertEquals(1, p.m_mapLockEffect[1], "the opened lock shows its effect once");
	}
}
