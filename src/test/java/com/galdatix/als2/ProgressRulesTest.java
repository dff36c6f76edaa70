/*
 * Checks progress rules against the live game globals: which loaded awards a profile's counters
 * meet, how the awards manager earns awards and keeps them, how tutorial show and erase conditions
 * parse and pick tips, and what the newsletter helper answers. Tests start from
 * GameDriver.toMainMenu or boot, set fields of the shared profile directly, then read the outcome
 * through met(), the manager's update or a tutorial's update. The newsletter test routes HTTP
 * through a local proxy set in system properties. It polls async events in await until a status or
 * callback arrives.
 */
package com.galdatix.als2;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import java.util.TreeSet;
import org.junit.jupiter.api.Test;

/** Rules of progress: award conditions, tutorial show and erase conditions, newsletter answers. */
class ProgressRulesTest {
	/**
	 * Read on every call, so a test always sees the profile the manager holds at that moment.
	 */
	static c_TProfile profile() { return GameGlobals.g_profileManager.m_profile; }

	/** Ids of the loaded awards whose condition the profile meets. */
	static Set<Integer> met() {
		// A TreeSet keeps ids sorted for readable failure messages; Set equality in the assertions
		// ignores order either way.
		Set<Integer> ids = new TreeSet<>();
		c_Enumerator22 e = GameGlobals.awardsManager.list.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			Award a = e.p_NextObject();
			// canShow returns an int flag, and any non-zero value counts as met.
			if (a.canShow() != 0) ids.add(a.id);
		}
		return ids;
	}

	@Test
	void awardConditions() {
		GameDriver.toMainMenu();
		c_TProfile p = profile();
		// A fresh profile meets no award, so each award below depends on a counter being set.
		assertEquals(Set.of(), met());
		// Each counter sits one step below a value used next (combo 9, market transactions 19,
		// moves 149), and together they meet nothing.
		p.m_biggestCombo = 9;
		p.m_perfectFinishes = 9;
		p.m_maxMultipler = 4;
		p.m_marketTransactions = 19;
		p.m_movesWithNoMistakes = 149;
		assertEquals(Set.of(), met());
		// Raising the same counters meets awards 4, 5, 6, 8, 9, 16, 17, 19 and 20.
		p.m_biggestCombo = 26;
		p.m_perfectFinishes = 50;
		p.m_maxMultipler = 7;
		p.m_marketTransactions = 20;
		p.m_movesWithNoMistakes = 150;
		assertEquals(Set.of(4, 5, 6, 8, 9, 16, 17, 19, 20), met());
		// Clearing resets the counters so the next awards are checked apart from the earlier ones.
		p.p_Clear();
		p.m_mapLockEffect[1] = 1;
		p.m_mapLockEffect[7] = 1;
		p.m_kingdomObjects.p_AddLast19(24);
		// Every shop item owned, two map lock effects, kingdom object 24 and level 300 passed
		// together meet awards 1, 2, 3, 11 and 15.
		ShopItemEnumerator items = GameGlobals.g_shop.items.objectEnumerator();
		while (items.hasNext()) p.m_shopItems.p_AddLast19(items.nextObject().m_id);
		p.m_levelStat[300].m_passed = 1;
		assertEquals(Set.of(1, 2, 3, 11, 15), met());
		// Award 18 needs three stars on every level from 1 to 300; one level at two stars
		// withdraws it, so it is not a count of starred levels.
		for (int i = 1; i <= 300; i++) p.m_levelStat[i].m_stars = 3;
		assertTrue(met().contains(18));
		p.m_levelStat[150].m_stars = 2;
		assertFalse(met().contains(18));
	}

	@Test
	void awardEarnedOnceAndKeptAfterItsBanner() {
		GameDriver.toMainMenu();
		AwardsManager m = GameGlobals.awardsManager;
		// Award 21 must be loaded, because it is expected to be earned right after award 20.
		assertNotNull(m.getAward(21));
		// 300 moves without mistakes meets both 20 and 21, yet one update earns only 20 and shows
		// it as current: awards are earned one at a time.
		profile().m_movesWithNoMistakes = 300;
		m.update();
		assertEquals(20, m.currentAward.id);
		assertArrayEquals(new int[] {20}, profile().m_awards.toArray());
		// Four hundred updates let award 20's banner run out, after which 21 is earned too.
		for (int i = 0; i < 400; i++) m.update();
		assertArrayEquals(new int[] {20, 21}, profile().m_awards.toArray());
		for (int i = 0; i < 400; i++) m.update();
		// Once both banners are over, no award is current.
		assertNull(m.currentAward);
		assertArrayEquals(new int[] {20, 21}, profile().m_awards.toArray());
		// Dropping the counter to zero removes nothing from the profile's awards, so an earned
		// award is kept.
		profile().m_movesWithNoMistakes = 0;
		m.update();
		assertArrayEquals(new int[] {20, 21}, profile().m_awards.toArray());
	}

	/**
	 * Builds a regular tip with at most one show and one erase condition; a null string adds no
	 * condition of that kind.
	 */
	static TTutorialRegularTip tip(int id, String screen, int level, String show, String erase) {
		TTutorialRegularTip t = new TTutorialRegularTip().init();
		t.m_id = id;
		t.m_screenId = screen;
		t.levelId = level;
		if (show != null) t.showConditions.p_AddLast30(new c_TShowCondition().m_TShowCondition_new(1, show));
		if (erase != null) t.eraseConditions.p_AddLast28(new EraseCondition().m_TEraseCondition_new(1, erase));
		return t;
	}

	@Test
	void tutorialShowAndEraseConditions() {
		GameDriver d = GameDriver.toMainMenu();
		// A condition string is a keyword plus an optional number; TIP-DONE 12 parses to type 1
		// with value 12 and holds only once tip 12 is in the profile's tutorial tips.
		c_TShowCondition done = new c_TShowCondition().m_TShowCondition_new(1, "TIP-DONE 12");
		assertEquals(1, done.m_type);
		assertEquals(12, done.m_value);
		assertEquals(0, done.p_Satisfy());
		profile().m_tutorialTips.p_AddLast19(12);
		assertEquals(1, done.p_Satisfy());
		// LEVEL-PLAYED 3 holds once level 3 is passed.
		c_TShowCondition played = new c_TShowCondition().m_TShowCondition_new(1, "LEVEL-PLAYED 3");
		assertEquals(0, played.p_Satisfy());
		profile().m_levelStat[3].m_passed = 1;
		assertEquals(1, played.p_Satisfy());
		// FADE holds with no profile state at all.
		assertEquals(1, new c_TShowCondition().m_TShowCondition_new(1, "FADE").p_Satisfy());
		// An unknown keyword gets type 1000, and matching is case-sensitive, so lower-case
		// tip-done is unknown as well.
		assertEquals(1000, new c_TShowCondition().m_TShowCondition_new(1, "NO").m_type);
		assertEquals(1000, new c_TShowCondition().m_TShowCondition_new(1, "tip-done 12").m_type);

		// BUTTON PLAY parses to erase type 36 but is not satisfied here.
		assertEquals(36, new EraseCondition().m_TEraseCondition_new(1, "BUTTON PLAY").m_type);
		assertEquals(0, new EraseCondition().m_TEraseCondition_new(1, "BUTTON PLAY").p_Satisfy());
		// BOUGHT_BUILDING holds after kingdom object 20 is added to the profile.
		EraseCondition bought = new EraseCondition().m_TEraseCondition_new(1, "BOUGHT_BUILDING");
		assertEquals(0, bought.p_Satisfy());
		profile().m_kingdomObjects.p_AddLast19(20);
		assertEquals(1, bought.p_Satisfy());
		// An unknown erase keyword also gets type 1000 and is not satisfied.
		EraseCondition unknown = new EraseCondition().m_TEraseCondition_new(1, "CLICK");
		assertEquals(1000, unknown.m_type);
		assertEquals(0, unknown.p_Satisfy());

		// The tips of tutorial.dat use only known keywords.
		c_Enumerator26 tips = GameGlobals.g_tutorial.m_tips.p_ObjectEnumerator();
		// Every loaded tip is walked so that a misspelt keyword in the data shows up as a
		// type-1000 condition.
		while (tips.p_HasNext()) {
			c_TTutorialTip t = tips.p_NextObject();
			c_Enumerator27 s = t.showConditions.p_ObjectEnumerator();
			while (s.p_HasNext()) assertNotEquals(1000, s.p_NextObject().m_type, "show condition of tip " + t.m_id);
			c_Enumerator25 e = t.eraseConditions.p_ObjectEnumerator();
			while (e.p_HasNext()) assertNotEquals(1000, e.p_NextObject().m_type, "erase condition of tip " + t.m_id);
		}

		// Screen and level must fit; every show condition must hold; a mouse erase waits for a touch.
		c_TTutorial tutorial = new c_TTutorial().m_TTutorial_new();
		// Tip 101 is on another screen and 102 needs level 4, so on MAIN_MENU at level 3 only 103
		// and 104 fit; 103 needs 104 done, so 104 is shown.
		tutorial.m_tips.p_AddLast29(tip(101, "KINGDOM", 0, null, null));
		tutorial.m_tips.p_AddLast29(tip(102, "MAIN_MENU", 4, null, null));
		tutorial.m_tips.p_AddLast29(tip(103, "MAIN_MENU", 0, "TIP-DONE 104", null));
		tutorial.m_tips.p_AddLast29(tip(104, "MAIN_MENU", 0, null, "MOUSE"));
		// Showing a tip records its id in the profile at once, which later lets 103's TIP-DONE 104
		// hold.
		tutorial.p_Update3(3, 0);
		assertEquals(104, tutorial.m_actTip.m_id);
		assertTrue(profile().m_tutorialTips.p_Contains(104));
		// Sixty updates without a touch keep tip 104 up, since its MOUSE erase condition waits for
		// a touch.
		for (int i = 0; i < 60; i++) tutorial.p_Update3(3, 0);
		assertEquals(104, tutorial.m_actTip.m_id);
		assertEquals(0, tutorial.m_actTip.p_CanHide());
		// Touch down, one update, then touch up, so that update sees the touch while it is held.
		d.game.touchDown(10, 10);
		tutorial.p_Update3(3, 0);
		d.game.touchUp(10, 10);
		// Up to thirty updates for the tip to fade out, stopping as soon as none is active.
		for (int i = 0; i < 30 && tutorial.m_actTip != null; i++) tutorial.p_Update3(3, 0);
		assertNull(tutorial.m_actTip);
		// With 104 done, the next update shows 103.
		tutorial.p_Update3(3, 0);
		assertEquals(103, tutorial.m_actTip.m_id);
		// After HideAndLock nothing shows for thirty updates, even at level 4 where 102 fits.
		tutorial.p_HideAndLock();
		for (int i = 0; i < 30; i++) tutorial.p_Update3(4, 0);
		assertNull(tutorial.m_actTip);
		// After Clear, 102 shows on the first update at level 4.
		tutorial.p_Clear();
		tutorial.p_Update3(4, 0);
		assertEquals(102, tutorial.m_actTip.m_id);
	}

	@Test
	void newsletterHelperAnswers() throws Exception {
		GameDriver.boot();
		// A local server on a system-chosen port answers the helper; the proxy properties route
		// plain HTTP requests to it.
		NewsletterServer server = new NewsletterServer(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		try {
			c_TNewsletterHelper h = new c_TNewsletterHelper().m_TNewsletterHelper_new();
			h.p_Init3("android-a", "http://www.games-studio.example/newsletter/newsletterStatus.php", "http://www.games-studio.example/newsletter/subscribe");
			// The server's answers in order: status 2, sign-up 2 for a malformed email, 1 for a
			// good one, then status 1, and 4 for signing up the same email again.
			assertEquals(2, status(h));
			assertEquals(2, signUp(h, "Ann", "ann@example"));
			assertEquals(1, signUp(h, "Ann", "ann@example.com"));
			assertEquals(1, status(h));
			assertEquals(4, signUp(h, "Ann", "ann@example.com"));
			// With the server stopped both calls still answer, with 3, instead of leaving the
			// caller waiting.
			server.stop();
			assertEquals(3, signUp(h, "Bob", "bob@example.com"));
			assertEquals(3, status(h));
		} finally {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop();
		}
	}

	/** Waits for the helper's answer, polling the async events as the game does each update. */
	static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
		// Up to 1000 polls 5 ms apart, about five seconds, before the assertion reports no answer.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(5);
			// Answers reach the helper only through the async event pump, so the test runs it
			// itself.
			bb_asyncevent.g_UpdateAsyncEvents();
		}
		assertTrue(done.getAsBoolean(), "no answer");
	}
	static int status(c_TNewsletterHelper h) throws InterruptedException {
		// Resetting to 0 makes 0 mean no answer yet, so a fresh reply is told apart from the
		// previous one.
		h.m_subscriptionStatus = 0;
		h.p_CheckSubscriptionStatus();
		await(() -> h.p_GetSubscriptionStatus() != 0);
		return h.p_GetSubscriptionStatus();
	}
	static int signUp(c_TNewsletterHelper h, String name, String email) throws InterruptedException {
		// A one-element array lets the lambda store the callback's code; 0 means not called yet.
		int[] code = {0};
		h.p_SingUp(name, email, "h", c -> code[0] = c);
		await(() -> code[0] != 0);
		return code[0];
	}
}
