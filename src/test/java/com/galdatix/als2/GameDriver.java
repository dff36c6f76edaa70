/*
 * Boots the game headless the way the host does and drives it from tests. It controls the clock
 * through BBGame, steps frames, and feeds touches at 1024x768 coordinates. The save folder is
 * fixed per driver, so restart reproduces a later launch that reads the same saved profile and
 * purchase record.
 */
package com.galdatix.als2;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** Boots the game as the host does (bbInit, bbMain, OnCreate), headless, and drives its clock, frames and touches. */
final class GameDriver {
	final BBGame game;
	final File saveDir;

	private GameDriver(File saveDir) {
		this.saveDir = saveDir;
		System.setProperty("java.awt.headless", "true");
		// The headless flag and the save folder must be set before the boot, which reads them. The
		// clock starts at 1000 ms.
		System.setProperty("als2.saveDir", saveDir.getPath());
		BBGame.setMillisecs(1000);
		game = MonkeyHost.boot();
	}

	/** A first start, with a fresh save folder. */
	static GameDriver boot() {
		try {
			return new GameDriver(Files.createTempDirectory("als2").toFile());
		} catch (java.io.IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** The next start, on the save folder of this one. */
	GameDriver restart() {
		return new GameDriver(saveDir);
	}

	/** Runs n frames of 1/60 s: update, then render. */
	GameDriver frames(int n) {
		for (int i = 0; i < n; i++) {
			// 17 ms per frame is close to 1/60 s: 60 frames advance the clock by 1020 ms.
			BBGame.advance(17);
			game.update();
			game.render();
		}
		return this;
	}

	/** Runs frames until the condition holds; fails after max frames. */
	GameDriver until(BooleanSupplier condition, int max) {
		// The condition is checked before each frame, so nothing runs when it already holds. On
		// failure the current screen id is put in the error message.
		for (int i = 0; i < max && !condition.getAsBoolean(); i++) frames(1);
		if (!condition.getAsBoolean()) throw new AssertionError("condition not reached; screen " + screen());
		return this;
	}

	String screen() {
		c_TScreen s = GameGlobals.g_control.m_screen;
		return s == null ? "" : s.m_id;
	}

	GameDriver untilScreen(String id) {
		// 3000 frames are about 51 s of game clock.
		return until(() -> screen().equals(id), 3000);
	}

	/** Touch 0 pressed at (x, y) for a few frames, then released, in 1024x768 screen coordinates. */
	GameDriver tap(float x, float y) {
		// The touch is held down for three frames and then released for three more, so both the
		// press and the release get updates.
		game.touchDown(x, y);
		frames(3);
		game.touchUp(x, y);
		return frames(3);
	}

	/** From a first start to the main menu. */
	static GameDriver toMainMenu() {
		return boot().untilScreen("MAIN_MENU").frames(30);
	}
}
