/*
 * Boots a fresh game, expects the loading screen after two frames, then runs to the main menu and
 * expects a loaded profile.
 */
package com.galdatix.als2;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The start: the loading screen loads everything and opens the main menu. */
class StartJobTest {

	@Test
	void launchReachesMainMenu() {
		GameDriver d = GameDriver.boot();
		assertEquals("LOADING_SCREEN", d.frames(2).screen());
		d.untilScreen("MAIN_MENU").frames(10);
		assertNotNull(GameGlobals.g_profileManager.m_profile);
	}
}
