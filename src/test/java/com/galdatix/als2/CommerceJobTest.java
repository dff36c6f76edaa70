/*
 * Runs commerce flows end to end on a headless game through GameDriver, by tapping screen
 * coordinates and waiting for windows or screens. Each test first seeds and saves a profile with
 * played, then walks from the main menu. A store purchase fails as unpaid unless
 * BBMonkeyStore.PayNextPurchase is called just before it. Ad calls are checked by capturing
 * console output with printed. All state is global, so each test starts a fresh boot.
 */
package com.galdatix.als2;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.Test;

/** Commerce jobs from the start: magic shop, buying gold, unlocking the game, rewarded video and wheel, ads. */
class CommerceJobTest {

	/**
	 * The profile lives in the shared profile manager; it is read through the manager each time it
	 * is needed.
	 */
	static c_TProfile profile() {
		return GameGlobals.g_profileManager.m_profile;
	}

	/** The main menu, with a saved profile that has played up to `level` (tips seen) and holds `gold`. */
	static GameDriver played(int level, int gold) {
		GameDriver d = GameDriver.toMainMenu();
		c_TProfile p = profile();
		// State 2 with every lower level passed puts the map at the given level. Tutorial tip ids
		// are added so no tip window takes the first taps.
		p.m_actLevelId = level;
		p.m_actLevelState = 2;
		for (int i = 1; i < level; i++) p.m_levelStat[i].m_passed = 1;
		p.m_mapScrollEffect = 1;
		c_Enumerator26 tips = GameGlobals.g_tutorial.m_tips.p_ObjectEnumerator();
		while (tips.p_HasNext()) p.m_tutorialTips.p_AddLast19(tips.p_NextObject().m_id);
		// Gold is resource slot 0, as every gold assertion below reads it.
		p.m_resource[0] = gold;
		GameGlobals.g_profileManager.saveStatus(0);
		return d;
	}

	/** Play, then Continue: the kingdom. */
	static GameDriver toKingdom(GameDriver d) {
		// Waits for the continue window to finish fading in before tapping its button.
		d.tap(767, 328).until(() -> GameGlobals.g_continueWindow.m_alpha == 1, 200);
		return d.tap(512, 304).untilScreen("KINGDOM").frames(40);
	}

	static GameDriver toShop(GameDriver d) {
		return toKingdom(d).tap(46, 45).untilScreen("SHOP").frames(40);
	}

	/** Runs the job with System.out also copied into the returned text. */
	static String printed(Runnable job) {
		java.io.PrintStream old = System.out;
		java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
		// Each byte goes both to the buffer and to the original stream. The finally block restores
		// System.out even when the job throws.
		System.setOut(new java.io.PrintStream(new java.io.OutputStream() {
			public void write(int b) { buf.write(b); old.write(b); }
		}, true));
		try {
			job.run();
		} finally {
			System.setOut(old);
		}
		return buf.toString();
	}

	@Test
	void buyMagicShopItemWithGold() {
		// Item 2 costs 400, so 1000 gold leaves 600, and the second tap charges nothing because
		// the item is owned.
		GameDriver d = toShop(played(4, 1000));
		c_TShop shop = GameGlobals.g_shop;
		d.tap(820, 337);
		assertEquals(600, profile().m_resource[0]);
		assertTrue(profile().m_shopItems.p_Contains(2));
		d.tap(820, 337);
		assertEquals(600, profile().m_resource[0], "an owned item is not sold again");
		assertEquals(18, shop.p_GetItem(2).m_text);
		// The tap turns the shop to page 1. The wait lasts until tx reaches dTx, so the page has
		// stopped sliding before item 7 is tapped.
		d.tap(994, 384).until(() -> shop.page == 1 && shop.tx == shop.dTx, 300);
		d.tap(356, 644);
		assertEquals(600, profile().m_resource[0], "item 7 needs Merlin's tower");
		assertFalse(profile().m_shopItems.p_Contains(7));
		assertEquals(9, shop.p_GetItem(7).m_text);
	}

	@Test
	void buyGoldWhenShortInTheShop() {
		// With 300 gold held and item 2 priced at 400, the buy-gold window opens and reports the
		// 100 that is missing.
		GameDriver d = toShop(played(4, 300));
		d.tap(820, 337).until(() -> GameGlobals.g_buyGoldWindow.m_alpha == 1, 200);
		assertEquals(100, GameGlobals.g_buyGoldWindow.m_difference);
		d.tap(690, 500).untilScreen("BUY_GOLD_SCREEN").until(() -> bb_MCommerce.g_store.p_IsOpen(), 200).frames(40);
		// No payment is queued, so the store answers unpaid and the gold stays at 300.
		d.tap(724, 173).frames(60);
		assertEquals(GameGlobals.g_waitWindow.txtIAP[11], GameGlobals.infoWindow.text, "unpaid: cancelled");
		assertEquals(300, profile().m_resource[0]);
		d.tap(690, 500).frames(60);
		// Paying queues success for the next purchase only; the pack then adds 1200 plus a bonus
		// of 100.
		BBMonkeyStore.PayNextPurchase();
		d.tap(724, 273).frames(60);
		assertEquals(GameGlobals.g_waitWindow.txtIAP[0], GameGlobals.infoWindow.text);
		assertEquals(300 + 1200 + 100, profile().m_resource[0]);
		d.tap(690, 500).frames(60).tap(975, 725).untilScreen("SHOP").frames(40);
		d.tap(820, 337);
		// 1600 minus the 400 charm leaves 1200.
		assertEquals(1200, profile().m_resource[0]);
		assertTrue(profile().m_shopItems.p_Contains(2));
	}

	@Test
	void unlockFullGameAndRestore() {
		// At level 25 the exit button on the map leads to the buy screen.
		GameDriver d = played(25, 300);
		d.tap(767, 328).until(() -> GameGlobals.g_continueWindow.m_alpha == 1, 200);
		d.tap(512, 464).untilScreen("MAP").frames(40);
		d.tap(975, 725).untilScreen("BUY_SCREEN").until(() -> bb_MCommerce.g_store.p_IsOpen(), 200).frames(40);
		d.tap(512, 131).frames(60);
		assertEquals(GameGlobals.g_waitWindow.txtIAP[11], GameGlobals.infoWindow.text, "unpaid: cancelled");
		d.tap(690, 500).frames(60).tap(512, 262).frames(60);
		// Restoring before any paid unlock finds nothing, and the purchase record stays 0.
		assertEquals(GameGlobals.g_waitWindow.txtIAP[9], GameGlobals.infoWindow.text, "nothing to restore");
		assertEquals(0, bb_MCommerce.g_IsProductPurchased());
		assertEquals("BUY_SCREEN", d.tap(690, 500).frames(60).screen());
		BBMonkeyStore.PayNextPurchase();
		d.tap(512, 131).frames(60);
		assertEquals(1, bb_MCommerce.g_IsProductPurchased());
		d.tap(690, 500).untilScreen("SOLITAIRE_GAME");
		assertEquals(25, profile().m_actLevelId);
		// restart boots again on the same save folder, so the unlock must survive on disk, and the
		// main menu hides its buy button (GUI item 26).
		d = d.restart().untilScreen("MAIN_MENU").frames(30);
		assertEquals(1, bb_MCommerce.g_IsProductPurchased());
		assertEquals(0, GameGlobals.g_mainMenu.m_gui.p_GetItem(26).m_active, "no buy button once unlocked");
	}

	/** Frames of 100 ms (a slow device), until the condition holds. */
	static void slowFrames(GameDriver d, BooleanSupplier until) {
		// At most 300 frames of 100 ms each, so a condition still false after 30 s of game clock
		// fails the test.
		for (int i = 0; i < 300 && !until.getAsBoolean(); i++) {
			BBGame.advance(100);
			d.game.update();
			d.game.render();
		}
		assertTrue(until.getAsBoolean());
	}

	@Test
	void rewardedVideoBonusSpinsTheWheel() {
		// Owning objects 20 and 6 with resource generation on, plus ten minutes of clock, makes
		// the rewarded-video clover appear. Seed 1 fixes the bonus that is drawn.
		GameDriver d = played(4, 300);
		profile().m_kingdomObjects.p_AddLast19(20);
		profile().m_kingdomObjects.p_AddLast19(6);
		profile().m_generateResources = 1;
		GameGlobals.g_profileManager.saveStatus(0);
		BBGame.advance(600000);
		bb_random.g_Seed = 1;
		toKingdom(d);
		assertEquals(1, GameGlobals.kingdom.m_cloverResource.m_generate, "clover offered");
		d.tap(140, 260);
		c_TRewardedVideoQuestionWindow question = GameGlobals.g_rewardedVideoQuestionWindow;
		d.until(() -> question.m_alpha == 1, 200);
		// Reward 2 means the wheel; the tap at (690,550) then shows the video and opens the wheel.
		assertEquals(2, question.m_reward, "with seed 1 the bonus drawn is the wheel");
		c_TRuletteWindow wheel = GameGlobals.g_ruletteWindow;
		String shown = printed(() -> d.tap(690, 550).until(() -> wheel.active == 1 && wheel.m_alpha == 1, 300));
		assertTrue(shown.contains("Chartboost: rewarded video shown"));
		d.tap(512, 600);
		// The wheel spins on slow frames until its button (GUI item 66) is active again.
		slowFrames(d, () -> wheel.m_gui.p_GetItem(66).m_active == 1);
		int[] before = profile().m_resource.clone();
		d.frames(10).tap(512, 600).frames(40);
		assertEquals(0, wheel.active);
		String gained = "";
		// Only changed resources are written, for example "2:10". If two resources changed, the
		// string would match no segment and the test would fail, so exactly one resource may
		// change.
		for (int r = 0; r < 3; r++) if (profile().m_resource[r] != before[r]) gained += r + ":" + (profile().m_resource[r] - before[r]);
		String segments = "";
		for (c_TReward w : wheel.m_rewards) segments += "|" + w.m_res + ":" + w.m_count + "|";
		assertTrue(segments.contains("|" + gained + "|"), gained + " is one segment's reward");
	}

	@Test
	void interstitialsAndMoreGames() {
		GameDriver d = played(5, 300);
		Runnable awardsAndBack = () -> d.tap(767, 563).untilScreen("AWARDS_SCREEN").frames(30)
				.tap(941, 718).untilScreen("MAIN_MENU").frames(30);
		// Shortly after boot the awards screen and back prints the too-early message and shows no
		// interstitial, while the more-games button always shows its page.
		String early = printed(awardsAndBack);
		assertTrue(early.contains("Too erly to show Adds"));
		assertFalse(early.contains("Chartboost: interstitial"));
		assertTrue(printed(() -> d.tap(767, 670)).contains("Chartboost: more apps shown"));
		// Three minutes of clock allow one interstitial, and the next screen change right after it
		// shows none.
		BBGame.advance(180000);
		assertTrue(printed(awardsAndBack).contains("Chartboost: interstitial shown"));
		assertFalse(printed(() -> toKingdom(d)).contains("Chartboost: interstitial"), "too early again");
		BBGame.advance(180000);
		// After three more minutes, going to the shop and back to the kingdom shows one again.
		String kingdom = printed(() -> d.tap(46, 45).untilScreen("SHOP").frames(30).tap(975, 725).untilScreen("KINGDOM").frames(30));
		assertTrue(kingdom.contains("Chartboost: interstitial shown"), "every fifth level");
	}
}
