// Stand-in for Monkey's native BBGame (the phone activity's game object): lifecycle, clock, input state and data/save folders.
package com.galdatix.als2;

import java.io.File;
import java.io.InputStream;

public class BBGame {
	static BBGame m_game;
	/** Classpath folder the game's data is read from (src/main/resources/monkey/). */
	public String dataRoot = "monkey/";
	/** Folder of SaveState and monkey://internal/ files: -Dals2.saveDir, default ~/.als2. */
	public File saveDir = new File(System.getProperty("als2.saveDir", new File(System.getProperty("user.home"), ".als2").getPath()));
	final boolean[] keys = new boolean[512];
	final int[] hits = new int[512];
	final float[] touchX = new float[32], touchY = new float[32];
	final int[] chars = new int[64];
	int charCount;
	/** Set by EnableKeyboard/DisableKeyboard (the soft keyboard). */
	public boolean keyboard;
	boolean started, suspended, ended;
	private static final long startNanos = System.nanoTime();
	/**
	 * stepped is static and never set back to -1, so once a test freezes the clock it stays frozen
	 * for every later BBGame, including those MonkeyHost.boot creates; Monkey's own Millisecs
	 * always follows the system clock.
	 */
	private static int stepped = -1;

	public static BBGame Game() {
		if (m_game == null) m_game = new BBGame();
		return m_game;
	}

	/** Milliseconds of the host clock; once a test sets or advances it, it stands still between steps. */
	public static int millisecs() {
		return stepped >= 0 ? stepped : (int) ((System.nanoTime() - startNanos) / 1000000L);
	}
	public static void setMillisecs(int ms) { stepped = ms; }
	public static void advance(int ms) { stepped = millisecs() + ms; }

	/** Opens the graphics, audio and input devices and calls OnCreate. */
	public void start() {
		bb_graphics.g_device = bb_graphics.g_renderDevice = new gxtkGraphics(1024, 768);
		bb_app.g__devWidth = 1024;
		bb_app.g__devHeight = 768;
		bb_audio.g_device = new gxtkAudio();
		bb_input.g_device = this;
		started = true;
		bb_app.g__app.p_OnCreate();
	}
	public void update() {
		if (!started || suspended || ended) return;
		bb_app.g__app.p_OnUpdate();
		java.util.Arrays.fill(hits, 0);
		charCount = 0;
	}
	public void render() {
		if (!started || suspended || ended) return;
		bb_graphics.g_BeginRender();
		bb_app.g__app.p_OnRender();
		bb_graphics.g_EndRender();
	}
	public void suspend() {
		if (!started || suspended || ended) return;
		suspended = true;
		bb_app.g__app.p_OnSuspend();
	}
	public void resume() {
		if (!suspended) return;
		suspended = false;
		bb_app.g__app.p_OnResume();
	}
	/** The window's close button: OnClose, which ends the app through EndApp. */
	public void close() {
		if (started && !ended) bb_app.g__app.p_OnClose();
	}
	public boolean ended() { return ended; }
	/** The last rendered frame (1024x768). */
	public java.awt.image.BufferedImage frame() { return bb_graphics.g_device.m_frame; }

	/** Touch 0 (the mouse) in device pixels. */
	public void touchDown(float x, float y) { touchMove(x, y); key(384, true); }
	public void touchMove(float x, float y) { touchX[0] = x; touchY[0] = y; }
	public void touchUp(float x, float y) { touchMove(x, y); key(384, false); }
	/** Monkey key codes (KEY_A = 65, KEY_SPACE = 32, KEY_UP = 38, ...). */
	public void keyDown(int key) { key(key, true); }
	public void keyUp(int key) { key(key, false); }
	/** A typed character (8 backspace, 13 enter, 27 escape). */
	public void typeChar(int c) { if (charCount < chars.length) chars[charCount++] = c; }
	private void key(int key, boolean down) {
		if (down && !keys[key]) hits[key]++;
		keys[key] = down;
	}

	/** A data file of the game, or null when there is none. */
	InputStream openData(String path) {
		return BBGame.class.getClassLoader().getResourceAsStream(dataRoot + path);
	}
	File saveFile(String name) {
		saveDir.mkdirs();
		return new File(saveDir, name);
	}
}
