/*
 * Tests kingdom flows end to end: collecting resource balloons and the clover, the auto-collector,
 * building objects with enough gold or too little, the market, and trading. enterKingdom clears
 * and seeds the profile, saves it, advances the clock and taps Play and Continue. Resources are
 * read as a copy of the profile's three slots, gold first.
 */
package com.galdatix.als2;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Kingdom jobs from the start: collect resource balloons, build objects, trade in the market. */
class KingdomJobTest {

	/** A started game (as a new quest leaves it) after level 4 with the tips seen; Play, Continue: the kingdom. */
	static GameDriver enterKingdom(int generate, int... owned) {
		GameDriver d = GameDriver.toMainMenu();
		c_TProfile p = GameGlobals.g_profileManager.m_profile;
		// Clearing first makes the starting resources the same in every test, so the exact arrays
		// below hold.
		p.p_Clear();
		p.m_actLevelId = 4;
		p.m_actLevelState = 1;
		p.m_generateResources = generate;
		p.m_mapScrollEffect = 1;
		for (int id : owned) p.m_kingdomObjects.p_AddLast19(id);
		c_Enumerator26 t = GameGlobals.g_tutorial.m_tips.p_ObjectEnumerator();
		while (t.p_HasNext()) p.m_tutorialTips.p_AddLast19(t.p_NextObject().m_id);
		GameGlobals.g_profileManager.saveStatus(0);
		BBGame.advance(600000); // ten minutes of play: the rewarded-video clover may show again
		return d.tap(767, 328).frames(40).tap(512, 304).untilScreen("KINGDOM").frames(30);
	}

	static int[] res() {
		return GameGlobals.g_profileManager.m_profile.m_resource.clone();
	}

	static boolean generating(int id) {
		return GameGlobals.kingdom.p_GetObject(id).m_generate != 0;
	}

	@Test
	void collectResourceBalloons() {
		GameDriver d = enterKingdom(1, 20, 15, 26);
		c_TKingdom k = GameGlobals.kingdom;
		assertTrue(generating(20) && generating(15) && generating(26));
		assertEquals(1, k.m_cloverResource.m_generate);
		d.tap(90, 170).tap(230, 285).tap(420, 285).frames(40);
		// Tapping the three balloons of objects 20, 15 and 26 collects them, and the objects stop
		// generating.
		assertArrayEquals(new int[] {350, 165, 165}, res());
		assertFalse(generating(20) || generating(15) || generating(26));
		d.tap(150, 120).frames(40);
		assertEquals(0, k.m_cloverResource.m_generate);
		// Tapping the clover opens the rewarded-video question window, and the tap at (337,550)
		// closes it with no video.
		assertEquals(GameGlobals.g_rewardedVideoQuestionWindow, k.m_windowsStack.p_Top());
		d.tap(337, 550).frames(40);
		assertEquals(0, k.p_WindowsCount());
		d.tap(975, 725).untilScreen("MAP").frames(30);
		// the shop sells the auto-collector (item 23), a won level brings new balloons
		c_TProfile p = GameGlobals.g_profileManager.m_profile;
		p.m_shopItems.p_AddLast19(23);
		p.m_generateResources = 1;
		d.tap(47, 45).untilScreen("KINGDOM").frames(5);
		assertEquals(1, k.m_autoCollector.active);
		// With item 23 owned and generation back on, the auto-collector gathers every balloon by
		// itself, giving 10 more of each resource.
		d.until(() -> res()[2] == 175, 300);
		assertFalse(generating(20) || generating(15) || generating(26));
		assertArrayEquals(new int[] {360, 175, 175}, res());
	}

	static boolean owns(int id) {
		return GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(id);
	}

	/** Taps the build button in slot n of the bottom row; the buy window of that object opens. */
	static void tapBuildButton(GameDriver d, int slot, int id) {
		// Slots are 95 pixels apart starting at x=230, so slot 6 is at 800.
		d.tap(230 + 95 * slot, 728).frames(40);
		assertEquals(GameGlobals.g_buyKingdomObjectWindow, GameGlobals.kingdom.m_windowsStack.p_Top());
		assertEquals(id, GameGlobals.g_buyKingdomObjectWindow.m_kingdomObject.m_id);
	}

	@Test
	void buildObjectsThenBuyGoldOrTrade() {
		GameDriver d = enterKingdom(0);
		c_TKingdom k = GameGlobals.kingdom;
		tapBuildButton(d, 0, 14);
		d.tap(711, 544).frames(60);
		assertTrue(owns(14));
		// After object 14, objects 20 and 21 together cost 140 gold and 10 of the third resource,
		// bringing it to {50, 155, 95}. The market opens only once 21 stands.
		assertArrayEquals(new int[] {190, 155, 105}, res());
		tapBuildButton(d, 0, 20);
		d.tap(711, 544).frames(60);
		assertEquals(0, k.m_marketActive);
		tapBuildButton(d, 6, 21);
		d.tap(711, 544).frames(60);
		assertTrue(owns(20) && owns(21));
		assertEquals(1, k.m_marketActive);
		assertArrayEquals(new int[] {50, 155, 95}, res());
		tapBuildButton(d, 3, 13); // 250 gold wanted, 50 held: Buy opens the buy-gold window
		d.tap(711, 544).frames(40);
		assertFalse(owns(13));
		assertEquals(GameGlobals.g_buyGoldWindow, k.m_windowsStack.p_Top());
		// Object 13 costs 250 against 50 held, so the buy-gold window reports 200 missing and
		// nothing is built.
		assertEquals(200, GameGlobals.g_buyGoldWindow.m_difference);
		d.tap(337, 500).frames(40);
		tapBuildButton(d, 3, 13); // or the market, open since 21 stands
		d.tap(599, 544).frames(40);
		assertEquals(GameGlobals.g_marketWindow, k.m_windowsStack.p_Top());
		d.tap(975, 725).frames(40).tap(975, 725).untilScreen("MAP");
		d.restart().untilScreen("MAIN_MENU");
		assertTrue(owns(14) && owns(20) && owns(21));
		// After a restart the built objects and resources come back from the save.
		assertArrayEquals(new int[] {50, 155, 95}, res());
	}

	@Test
	void tradeInTheMarket() {
		GameDriver d = enterKingdom(0, 20, 21);
		c_TKingdom k = GameGlobals.kingdom;
		c_TMarketWindow m = GameGlobals.g_marketWindow;
		d.tap(977, 45).frames(40);
		assertEquals(m, k.m_windowsStack.p_Top());
		d.tap(566, 465).until(() -> m.m_changers.p_Count() == 0, 200);
		// The second trade turns 10 of the third resource into 50 gold, from {290,165,155} to
		// {340,165,145}, and each finished trade adds one to m_marketTransactions.
		assertArrayEquals(new int[] {290, 165, 155}, res());
		d.tap(267, 704).until(() -> m.m_changers.p_Count() == 0, 200);
		assertArrayEquals(new int[] {340, 165, 145}, res());
		assertEquals(2, GameGlobals.g_profileManager.m_profile.m_marketTransactions);
		d.tap(975, 725).frames(40);
		assertEquals(0, k.p_WindowsCount());
	}
}
