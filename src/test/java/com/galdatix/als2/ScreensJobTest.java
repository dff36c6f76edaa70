/*
 * Drives the main menu with GameDriver taps, drags and typed characters from a fresh start, and
 * checks settings, new game, continue, options, profiles and German texts through the windows and
 * the saved state. Helpers wait frame by frame, each with a frame limit: shown until a window is
 * on top and fully faded in, noWindow until the stack is empty, settled until a screen change is
 * over. saved parses the app's last saved state with the RCM reader so values can be read by path.
 * Taps use fixed screen coordinates, so they depend on the menu layout of the loaded data.
 */
package com.galdatix.als2;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Locale;
import org.junit.jupiter.api.Test;

/** Main menu jobs: saving, new game, continue, options, profiles and German texts, driven from the start. */
class ScreensJobTest {
	static c_TProfileManager pm() {
		return GameGlobals.g_profileManager;
	}

	static c_TWindow top() {
		c_TScreen s = GameGlobals.g_control.m_screen;
		// Returns null for an empty stack rather than asking it for a top.
		return s.p_WindowsCount() == 0 ? null : s.m_windowsStack.p_Top();
	}

	/** Frames until w is the top window, fully faded in. */
	static GameDriver shown(GameDriver d, c_TWindow w) {
		// Requiring alpha 1 too means the next tap comes only after the fade-in ends.
		return d.until(() -> top() == w && w.m_alpha == 1, 200);
	}

	static GameDriver noWindow(GameDriver d) {
		return d.until(() -> top() == null, 200);
	}

	/** Frames until the screen change (fade) is over. */
	static GameDriver settled(GameDriver d) {
		return d.until(() -> !GameGlobals.g_control.m_changeScreen, 300);
	}

	/**
	 * Down, move and up each get their own frames, so the slider sees press, move and release in
	 * separate updates.
	 */
	static void drag(GameDriver d, float x, float y, float toX) {
		d.game.touchDown(x, y);
		d.frames(3);
		d.game.touchMove(toX, y);
		d.frames(3);
		d.game.touchUp(toX, y);
		d.frames(2);
	}

	/** A short touch: the story reads the touch hit of one update. */
	static void press(GameDriver d, float x, float y) {
		d.game.touchDown(x, y);
		d.frames(1);
		d.game.touchUp(x, y);
		d.frames(1);
	}

	/** Typed characters, one a frame (the window reads one character an update). */
	static void type(GameDriver d, String s) {
		for (char c : s.toCharArray()) {
			d.game.typeChar(c);
			d.frames(1);
		}
	}

	static c_TRCMFile saved() {
		c_TRCMFile f = bb_classes.g_createRCMFile();
		// LoadState gives the last saved text, which is empty before any save.
		f.p_LoadSpec(bb_app.g_LoadState());
		return f;
	}

	static String names() {
		StringBuilder b = new StringBuilder();
		ObjectEnumerator it = pm().list.objectEnumerator();
		while (it.hasNext()) {
			c_TProfile p = it.nextObject();
			// Profiles are listed in order with the active one starred, as in "Player Anna*".
			b.append(p.m_playerName).append(p == pm().m_profile ? "* " : " ");
		}
		return b.toString().trim();
	}

	@Test
	void settingsSavedOnSuspendAndCloseComeBackOnNextStart() {
		GameDriver d = GameDriver.toMainMenu();
		shown(d.tap(767, 456), GameGlobals.g_optionsWindow);
		drag(d, 500, 280, 589);
		d.tap(404, 283);
		d.game.suspend();
		d.game.resume();
		// Suspending on the first main menu visit saves nothing, and neither does going to the
		// credits, so the restart gets its values from the last suspend.
		assertEquals("", bb_app.g_LoadState(), "the first visit of the main menu saves nothing on suspend");
		d.tap(470, 595).untilScreen("CREDITS");
		assertEquals("", bb_app.g_LoadState());
		d.game.suspend();

		// After the restart the suspended settings come back: music volume 0.7 and music muted.
		GameDriver e = settled(d.restart().untilScreen("MAIN_MENU"));
		assertEquals(0.7f, pm().m_profile.m_musicVolume, 0.01f);
		assertEquals(1, pm().m_profile.m_muteMusic);
		shown(e.tap(767, 456), GameGlobals.g_optionsWindow);
		e.tap(398, 362);
		// Closing ends the game and saves, as muteSound 1 in the file shows.
		e.game.close();
		assertTrue(e.game.ended());
		assertEquals(1, (int) saved().p_getFloat("state::profile1::global::muteSound", 0, 0));
	}

	@Test
	void newGameGoesThroughModeSelectionAndIntroToKingdom() {
		GameDriver d = GameDriver.toMainMenu();
		shown(d.tap(767, 328), GameGlobals.g_modeSelectionWindow);
		// Mode 1 is picked in the window; the profile takes it only after the start tap, along
		// with level state 2 and a save.
		d.tap(436, 420);
		assertEquals(1, GameGlobals.g_modeSelectionWindow.m_gameMode);
		settled(d.tap(703, 544).untilScreen("INTRO"));
		assertEquals(1, pm().m_profile.m_gameMode);
		assertEquals(2, pm().m_profile.m_actLevelState);
		assertEquals(1, (int) saved().p_getFloat("state::profile1::global::gameMode", 0, 0));
		c_TIntro intro = GameGlobals.g_intro;
		// Each press moves the intro one text on; after the last text one more press leads to the
		// kingdom.
		for (int text = 0; text < intro.m_maxText; text++) {
			assertEquals(text, intro.m_actText);
			press(d, 500, 400);
		}
		press(d, 500, 400);
		settled(d.untilScreen("KINGDOM"));
	}

	@Test
	void continueLeadsToTheKingdomOfAStartedGame() {
		GameDriver d = GameDriver.toMainMenu();
		c_TProfile p = pm().m_profile;
		// Level 1 passed with level 2 current makes a started game, and saveStatus writes it
		// before the menu is opened.
		p.m_levelStat[1].m_passed = 1;
		p.m_actLevelId = 2;
		p.m_actLevelState = 2;
		pm().saveStatus(0);
		shown(d.tap(767, 328), GameGlobals.g_continueWindow);
		assertEquals(1, GameGlobals.g_continueWindow.m_gui.p_GetItem(58).m_active, "the map is offered once level 1 is passed");
		settled(d.tap(512, 304).untilScreen("KINGDOM"));
		assertEquals(2, pm().m_profile.m_actLevelId);
	}

	@Test
	void optionsSetVolumesMutesCardsAndShowCredits() {
		GameDriver d = GameDriver.toMainMenu();
		c_TOptionsWindow options = GameGlobals.g_optionsWindow;
		shown(d.tap(767, 456), options);
		// The two drags set music to 0.7 and sound to 0.3; the first tap mutes music, and two taps
		// on the sound toggle leave sound unmuted.
		drag(d, 500, 280, 589);
		drag(d, 500, 360, 509);
		assertEquals(0.7f, pm().m_profile.m_musicVolume, 0.01f);
		assertEquals(0.3f, pm().m_profile.m_soundVolume, 0.01f);
		d.tap(404, 283).tap(398, 362).tap(398, 362);
		assertEquals(1, pm().m_profile.m_muteMusic);
		assertEquals(0, pm().m_profile.m_muteSound);

		shown(d.tap(565, 595), GameGlobals.g_cardsSelectorWindow);
		// These taps choose card back 2 and card set 1; closing the selector saves them along with
		// the sound volume.
		d.tap(298, 660).tap(799, 660);
		assertEquals(2, pm().m_profile.m_cardRevers);
		assertEquals(1, pm().m_profile.m_cardSet);
		noWindow(d.tap(988, 731));
		c_TRCMFile f = saved();
		assertEquals(2, (int) f.p_getFloat("state::profile1::global::cardRevers", 0, 0));
		assertEquals(1, (int) f.p_getFloat("state::profile1::global::cardSet", 0, 0));
		assertEquals(0.3f, f.p_getFloat("state::profile1::global::soundVolume", 0, 0), 0.01f);

		shown(d.tap(767, 456), options);
		settled(d.tap(470, 595).untilScreen("CREDITS"));
		settled(d.tap(500, 400).untilScreen("MAIN_MENU"));
	}

	@Test
	void profilesAreCreatedRenamedSelectedAndDeleted() {
		GameDriver d = GameDriver.toMainMenu();
		c_TProfileSelectWindow select = GameGlobals.g_profileSelectWindow;
		c_TEnterTextWindow enter = GameGlobals.g_enterTextWindow;
		shown(d.tap(767, 456), GameGlobals.g_optionsWindow);
		shown(d.tap(370, 595), select);
		assertEquals(0, select.gui.p_GetItem(24).m_active, "one profile cannot be deleted");

		// Confirming an empty name or the taken name Player keeps the window up, with m_m set to 1
		// on the refusal.
		shown(d.tap(349, 498), enter);
		d.tap(673, 272);
		assertSame(enter, top(), "an empty name is refused");
		type(d, "Player");
		d.tap(673, 272);
		assertSame(enter, top(), "a taken name is refused");
		assertEquals(1, enter.m_m);
		// Six backspaces clear Player before Anna is typed.
		for (int i = 0; i < 6; i++) type(d, "\b");
		type(d, "Anna");
		shown(d.tap(673, 272), select);
		assertEquals("Player Anna*", names());

		shown(d.tap(456, 498), enter);
		assertEquals("Anna", enter.m_text);
		for (int i = 0; i < 4; i++) type(d, "\b");
		// ł is typed and kept though the font lacks it, then removed with a backspace so the saved
		// name is Bea.
		type(d, "Bea\u0142");
		assertEquals("Bea\u0142", enter.m_text, "a letter the font has no glyph for is typed and drawn");
		type(d, "\b");
		shown(d.tap(673, 272), select);
		assertEquals("Player Bea*", names());

		// List rows are the text height of font 2 plus 18 apart, so the second row lies that far
		// below the first at y 285.
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[2]);
		float row = bb_functions.g__TextHeight("A") + 18;
		d.tap(512, 285);
		assertEquals("Player", select.selectedProfile.m_playerName);
		// Confirming with Player selected makes it active and saves its id 1.
		noWindow(d.tap(709, 541));
		assertEquals("Player* Bea", names());
		assertEquals(1, (int) saved().p_getFloat("state::actProfileId", 0, 0));

		shown(d.tap(767, 456), GameGlobals.g_optionsWindow);
		shown(d.tap(370, 595), select);
		d.tap(512, 285 + row);
		// Deleting Bea first asks in a window naming her; confirming removes her and the saved
		// count drops to 1.
		shown(d.tap(575, 498), GameGlobals.g_deleteProfileWindow);
		assertTrue(GameGlobals.g_deleteProfileWindow.m_text.contains("'Bea'"));
		shown(d.tap(690, 500), select);
		assertEquals("Player*", names());
		assertEquals(1, (int) saved().p_getFloat("state::profilesCount", 0, 0));
	}

	@Test
	void germanDeviceLanguageGivesGermanTexts() {
		Locale before = Locale.getDefault();
		GameDriver d;
		// The locale is German only while the game starts and is restored even if start fails, so
		// the language must be chosen at start.
		Locale.setDefault(Locale.GERMAN);
		try {
			d = GameDriver.toMainMenu();
		} finally {
			Locale.setDefault(before);
		}
		assertEquals("de", GameGlobals.g_langDir);
		assertEquals("Spielen", ((c_TSimpleButton) GameGlobals.g_mainMenu.m_gui.p_GetItem(8)).m_text);
		shown(d.tap(767, 456), GameGlobals.g_optionsWindow);
		shown(d.tap(370, 595), GameGlobals.g_profileSelectWindow);
		shown(d.tap(349, 498), GameGlobals.g_enterTextWindow);
		// Mode 23 is the new-profile mode, the same mode the rules test passes to p_Init5.
		assertEquals(23, GameGlobals.g_enterTextWindow.m_mode, "\"Neu\" opens the window for a new profile");
		assertEquals("", GameGlobals.g_enterTextWindow.m_text);
		shown(d.tap(362, 272), GameGlobals.g_profileSelectWindow);
		noWindow(d.tap(709, 541));
		shown(d.tap(767, 328), GameGlobals.g_modeSelectionWindow);
		assertEquals("Wähle einen Modus", GameGlobals.g_modeSelectionWindow.m_text[0]);
	}
}
