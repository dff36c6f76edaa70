/*
 * Drives progress jobs from a fresh boot with its own frame loop, which renders only some frames
 * to save time. until, untilAnswer, untilScreen, tap and type all step frames through run, stop at
 * a frame limit, and fail with the control state printed. toMap builds a profile with passed
 * levels and every tip seen, then taps through to the map; playOut plays any fitting card until a
 * window opens. The newsletter test points HTTP at a local NewsletterServer through the proxy
 * system properties, and the finally block removes them again.
 */
package com.galdatix.als2;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.BooleanSupplier;
import org.junit.jupiter.api.Test;

/** Progress jobs, driven from the start: awards, newsletter, rate screen, outro, tutorial tips. */
class ProgressJobTest {
	static c_TProfile profile() { return GameGlobals.g_profileManager.m_profile; }
	static c_TSolitaireGame game() { return GameGlobals.g_solitaireGame; }
	/**
	 * Returns 0 when no tip is active, so tests can wait for tip() == 0.
	 */
	static int tip() { c_TTutorialTip t = GameGlobals.g_tutorial.m_actTip; return t == null ? 0 : t.m_id; }

	/** n frames; rendering (the slow part) only while a screen changes and on every 8th frame. */
	static void run(GameDriver d, int n) {
		for (int i = 0; i < n; i++) {
			// The clock moves 17 ms before each update.
			BBGame.advance(17);
			d.game.update();
			// The counter restarts on each call, so run(d, 1) never reaches the every-8th rule and
			// renders only while a screen changes or a first render is pending.
			if (GameGlobals.g_control.m_changeScreen || GameGlobals.g_control.m_firstRender != 0 || i % 8 == 7) d.game.render();
		}
	}
	static void until(GameDriver d, BooleanSupplier c, int max) {
		// The condition is tested before every frame. Once max frames pass, the assertion reports
		// the screen, the change flag, the fade, the next screen id and the first-render flag.
		for (int i = 0; i < max && !c.getAsBoolean(); i++) run(d, 1);
		assertTrue(c.getAsBoolean(), "not reached; screen " + d.screen() + " changing " + GameGlobals.g_control.m_changeScreen + " fade " + GameGlobals.g_control.m_fade + " new " + GameGlobals.g_control.m_newScreenId + " first " + GameGlobals.g_control.m_firstRender);
	}
	/** Like until, giving a reply from the server stand-in real time to arrive. */
	static void untilAnswer(GameDriver d, BooleanSupplier c) throws InterruptedException {
		// Up to 500 rounds of a 10 ms sleep and one frame give the server's reply real time to
		// arrive. The until call then allows 600 more frames and fails if the reply never came.
		for (int i = 0; i < 500 && !c.getAsBoolean(); i++) {
			Thread.sleep(10);
			run(d, 1);
		}
		until(d, c, 600);
	}
	static void untilScreen(GameDriver d, String id) {
		until(d, () -> d.screen().equals(id) && !GameGlobals.g_control.m_changeScreen, 2000);
	}
	static void tap(GameDriver d, float x, float y) {
		// A tap takes six frames: three held down, three after release.
		d.game.touchDown(x, y);
		run(d, 3);
		d.game.touchUp(x, y);
		run(d, 3);
	}
	static void type(GameDriver d, String s) {
		// One character per frame. Control characters such as carriage return and backspace are
		// sent as ordinary chars.
		for (char c : s.toCharArray()) {
			d.game.typeChar(c);
			run(d, 1);
		}
	}

	/** A profile that passed levels 1..passed with 3 stars and saw every tip; main menu, Play, Map. */
	static GameDriver toMap(int passed) {
		// boot is used here instead of toMainMenu, and the main menu is awaited explicitly.
		GameDriver d = GameDriver.boot().untilScreen("MAIN_MENU");
		c_TProfile p = profile();
		for (int i = 1; i <= passed; i++) {
			p.m_levelStat[i].m_passed = 1;
			p.m_levelStat[i].m_stars = 3;
		}
		p.m_actLevelId = passed + 1;
		p.m_actLevelState = 2;
		p.m_mapScrollEffect = 1;
		c_Enumerator26 t = GameGlobals.g_tutorial.m_tips.p_ObjectEnumerator();
		while (t.p_HasNext()) p.m_tutorialTips.p_AddLast19(t.p_NextObject().m_id);
		GameGlobals.g_profileManager.saveStatus(0);
		// 30 frames pass before the Play tap, then the tap waits for its window to be fully shown.
		run(d, 30);
		tap(d, 767, 328);
		windowShown(d);
		tap(d, 512, 464);
		untilScreen(d, "MAP");
		until(d, () -> GameGlobals.g_mapa.m_guiLock == 0, 600);
		return d;
	}

	/** An open board card that fits on the deck, or null. */
	static c_TCard open() {
		c_Enumerator4 e = game().m_board.m_cards.p_ObjectEnumerator();
		while (e.p_HasNext()) {
			c_TCard c = e.p_NextObject();
			// Unlike the rank lookup in LevelJobTest, any card in state 0 that c_TCard.playable()
			// accepts is chosen.
			if (c.m_state == 0 && c.playable() != 0) return c;
		}
		return null;
	}

	/** Plays the level by touches (an open card that fits, else the stack) until a window opens. */
	static void playOut(GameDriver d) {
		until(d, () -> game().state == 2 && game().boardLock == 0, 1000);
		// Stops as soon as the game has a window, such as the summary. Each round taps a fitting
		// card, or the stack when none fits, then lets 14 frames pass; at most 200 rounds.
		for (int i = 0; i < 200 && game().p_WindowsCount() == 0; i++) {
			c_TCard pick = open();
			if (pick != null) tap(d, pick.m_posX, pick.m_posY);
			else tap(d, 381, 676);
			run(d, 14);
		}
	}

	/** Touches the story's Skip button. */
	static void skip(GameDriver d, c_TStory story) {
		// GUI item 13 is cast to a simple button so its own coordinates can be tapped.
		c_TSimpleButton b = (c_TSimpleButton) story.m_gui.p_GetItem(13);
		tap(d, b.m_x, b.m_y);
	}

	/** Waits until the top window of the screen is fully shown. */
	static void windowShown(GameDriver d) {
		until(d, () -> GameGlobals.g_control.m_screen.p_WindowsCount() != 0 && GameGlobals.g_control.m_screen.m_windowsStack.p_Top().m_alpha == 1, 600);
	}

	/** Continue on the level summary, once its counters have run. */
	static void summaryContinue(GameDriver d) {
		// m_per reaching 1 means the summary's counters have finished; a tap before that would
		// land earlier.
		until(d, () -> GameGlobals.g_levelSummaryWindow.m_alpha == 1 && GameGlobals.g_levelSummaryWindow.m_per == 1, 600);
		tap(d, 612, 660);
	}

	/** Map Play on a level past 24: the buy screen; the store pays this purchase, the game goes on. */
	static void buyFromMap(GameDriver d) {
		tap(d, 975, 725);
		untilScreen(d, "BUY_SCREEN");
		// Waits for the store to open and for no window to cover the buy screen, then makes the
		// next purchase succeed before tapping buy.
		until(d, () -> bb_MCommerce.g_store.p_IsOpen() && GameGlobals.g_buyScreen.p_WindowsCount() == 0, 600);
		BBMonkeyStore.PayNextPurchase();
		tap(d, 512, 131);
		// The purchase ends in an info window, which must be dismissed before the game goes on.
		until(d, () -> GameGlobals.infoWindow.active != 0 && GameGlobals.infoWindow.m_alpha == 1, 600);
		tap(d, 690, 500);
		assertEquals(1, bb_MCommerce.g_IsProductPurchased());
	}

	/** Red title pixels (earned colour 200,0,0) in the award's title box on the awards screen. */
	static int redPixels(GameDriver d, int x, int y) {
		// Scans a 200 × 30 box centred on x, from y downward. A pixel counts as red when R > 150,
		// G < 30 and B < 30, so shades near 200,0,0 count too.
		int n = 0;
		for (int j = y; j < y + 30; j++)
			for (int i = x - 100; i < x + 100; i++) {
				int c = d.game.frame().getRGB(i, j);
				if ((c >> 16 & 255) > 150 && (c >> 8 & 255) < 30 && (c & 255) < 30) n++;
			}
		return n;
	}

	@Test
	void awardEarnedInPlayShowsOnTheAwardsScreen() {
		GameDriver d = toMap(1);
		// Nine perfect finishes beforehand, so clearing level 1 makes ten, which is when award 8
		// is expected.
		profile().m_perfectFinishes = 9;
		tap(d, 100, 700);
		untilScreen(d, "SOLITAIRE_GAME");
		assertFalse(profile().m_awards.p_Contains(8));
		playOut(d);
		assertEquals(0, game().m_board.m_cards.p_Count());
		assertEquals(10, profile().m_perfectFinishes);
		until(d, () -> GameGlobals.awardsManager.currentAward != null && GameGlobals.awardsManager.currentAward.id == 8, 600);
		assertTrue(profile().m_awards.p_Contains(8));
		summaryContinue(d);
		untilScreen(d, "KINGDOM");
		tap(d, 800, 36);
		untilScreen(d, "AWARDS_SCREEN");
		d.frames(1);
		assertTrue(redPixels(d, 512, 80) > 0, "award 8 drawn as earned");
		// The next award's title, 90 pixels lower, must have no red pixels.
		assertEquals(0, redPixels(d, 512, 170), "award 9 drawn as not earned");
		tap(d, 941, 718);
		untilScreen(d, "KINGDOM");
	}

	@Test
	void rateScreenAfterLevel50() {
		// Level 51 from the map goes through the buy screen and then shows the rate screen for the
		// first time.
		GameDriver d = toMap(50);
		buyFromMap(d);
		untilScreen(d, "RATE_SCREEN");
		assertEquals(1, GameGlobals.g_profileManager.m_rateScreenShowCount);
		assertEquals(1, GameGlobals.g_rateScreen.m_initFromGame);
		tap(d, 512, 472);
		untilScreen(d, "SOLITAIRE_GAME");
		assertEquals(1, GameGlobals.g_profileManager.m_gameWasRated);
		assertEquals(51, game().levelId);
	}

	@Test
	void outroAfterLevel300() {
		GameDriver d = toMap(299);
		// Marking the game as rated and saving it keeps the rate screen out of the way to level
		// 300.
		GameGlobals.g_profileManager.m_gameWasRated = 1;
		GameGlobals.g_profileManager.saveStatus(0);
		buyFromMap(d);
		untilScreen(d, "SOLITAIRE_GAME");
		assertEquals(300, game().levelId);
		playOut(d);
		summaryContinue(d);
		untilScreen(d, "OUTRO");
		assertEquals(1, profile().m_levelStat[300].m_passed);
		skip(d, GameGlobals.g_outro);
		untilScreen(d, "KINGDOM");
	}

	@Test
	void firstTipShownInLevel1AndErasedByACardTap() {
		// No tips are marked as seen here, so the tutorial starts from its first tip.
		GameDriver d = GameDriver.toMainMenu();
		tap(d, 767, 328);
		windowShown(d);
		tap(d, 703, 544);
		untilScreen(d, "INTRO");
		skip(d, GameGlobals.g_intro);
		untilScreen(d, "KINGDOM");
		until(d, () -> tip() == 40, 300);
		// Taps the middle of the screen up to ten times, 40 frames apart, until tip 18 replaces
		// tip 40.
		for (int i = 0; i < 10 && tip() != 18; i++) {
			run(d, 40);
			tap(d, 512, 384);
		}
		assertEquals(18, tip(), "the dialog is erased, the Play tip follows it");
		tap(d, 975, 725);
		untilScreen(d, "SOLITAIRE_GAME");
		until(d, () -> tip() == 1, 600);
		// The tip is recorded in the profile as soon as it shows, before any tap.
		assertTrue(profile().m_tutorialTips.p_Contains(1));
		run(d, 60);
		assertEquals(1, tip(), "tip 1 waits for a card tap");
		int cards = game().m_board.m_cards.p_Count();
		c_TCard c = open();
		tap(d, c.m_posX, c.m_posY);
		until(d, () -> tip() == 0, 100);
		assertEquals(cards - 1, game().m_board.m_cards.p_Count());
	}

	/** Plays level 1 from the map of a profile that passed it, to the summary window. */
	static GameDriver level1Summary() {
		GameDriver d = toMap(1);
		tap(d, 100, 700);
		untilScreen(d, "SOLITAIRE_GAME");
		playOut(d);
		return d;
	}

	@Test
	void newsletterSignUpAnswers() throws Exception {
		// Port 0 lets the server take a free port, and port() reports the one it got.
		NewsletterServer server = new NewsletterServer(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		try {
			// The server's set starts with one address already signed up.
			server.emails.add("friend@example.com"); // signed up by someone else
			GameDriver d = level1Summary();
			untilAnswer(d, () -> bb_newsletterHelper.g_NewsletterHelper().p_GetSubscriptionStatus() == 2);
			// Adds 20 × 60 to the global play time, which the test needs before the summary leads
			// on to the newsletter screen.
			GameGlobals.g_control.m_globalPlayTime += 20 * 60;
			summaryContinue(d);
			untilScreen(d, "NEWSLETTER_SCREEN");
			// Typed one character per frame, with a carriage return between the two values; the
			// address is left without a domain.
			type(d, "Ann\rann@example");
			tap(d, 664, 302);
			untilAnswer(d, () -> GameGlobals.infoWindow.active != 0 && GameGlobals.infoWindow.m_alpha == 1);
			// An address without a domain brings text 8 of the newsletter screen into the info
			// window.
			assertEquals(GameGlobals.g_newsletterScreen.m_text[8], GameGlobals.infoWindow.text);
			tap(d, 690, 500);
			until(d, () -> GameGlobals.g_newsletterScreen.p_WindowsCount() == 0, 100);
			assertTrue(d.game.keyboard);
			// Eleven backspaces remove the eleven characters of the unfinished address, then the
			// address already on the server is typed in its place.
			type(d, "\b\b\b\b\b\b\b\b\b\b\bfriend@example.com");
			int jokers = profile().m_jockers.p_Count();
			tap(d, 664, 302);
			untilAnswer(d, () -> GameGlobals.g_newsletterScreen.m_sended != 0);
			untilScreen(d, "KINGDOM");
			assertEquals(1, GameGlobals.g_profileManager.m_newsletterSigned);
			// Signing up with the address the server already holds still marks the newsletter as
			// signed and gives two jokers, and the server's set keeps only that one address.
			assertEquals(jokers + 2, profile().m_jockers.p_Count());
			assertEquals(java.util.Set.of("friend@example.com"), server.emails);

			// A second sign-up with a new address is stored by the server, and the signed flag
			// stays 1.
			d = level1Summary();
			untilAnswer(d, () -> bb_newsletterHelper.g_NewsletterHelper().p_GetSubscriptionStatus() == 2);
			GameGlobals.g_control.m_globalPlayTime += 20 * 60;
			summaryContinue(d);
			untilScreen(d, "NEWSLETTER_SCREEN");
			type(d, "Bob\rbob@example.com");
			tap(d, 664, 302);
			untilAnswer(d, () -> GameGlobals.g_newsletterScreen.m_sended != 0);
			untilScreen(d, "KINGDOM");
			assertEquals(1, GameGlobals.g_profileManager.m_newsletterSigned);
			assertTrue(server.emails.contains("bob@example.com"));
		} finally {
			// Runs even when an assertion fails, so later tests do not send HTTP through a stopped
			// server.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop();
		}
	}

}
