// Stand-in for mojo.app's module functions (data files, saved state, clock, device size, update rate, end, URLs).
package com.galdatix.als2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

class bb_app {
	static BBGame g__game;
	static c_App g__app;
	/** mojo's game delegate; here BBGame calls g__app itself. */
	static Object g__delegate;
	static int g__devWidth, g__devHeight, g__updateRate;
	static c_DisplayMode[] g__displayModes;
	static c_DisplayMode g__desktopMode;

	/** The whole data file as UTF-8 text, "" when it is missing. */
	public static String g_LoadString(String path) {
		byte[] b = g_LoadData(path);
		return b == null ? "" : new String(b, StandardCharsets.UTF_8);
	}
	static byte[] g_LoadData(String path) {
		try (InputStream in = BBGame.Game().openData(path)) {
			if (in == null) return null;
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toByteArray();
		} catch (IOException e) {
			return null;
		}
	}
	public static void g_SaveState(String state) {
		try {
			Files.writeString(BBGame.Game().saveFile(".monkeystate").toPath(), state, StandardCharsets.UTF_8);
		} catch (IOException e) {
			bb_std_lang.error("SaveState failed: " + e.getMessage());
		}
	}
	/** The saved state, "" when nothing was saved. */
	public static String g_LoadState() {
		try {
			return Files.readString(BBGame.Game().saveFile(".monkeystate").toPath(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return "";
		}
	}
	public static int g_Millisecs() {
		return BBGame.millisecs();
	}
	public static int g_DeviceWidth() {
		return g__devWidth;
	}
	public static int g_DeviceHeight() {
		return g__devHeight;
	}
	public static void g_SetUpdateRate(int hertz) {
		g__updateRate = hertz;
	}
	public static void g_EndApp() {
		BBGame.Game().ended = true;
	}
	/**
	 * OpenUrl only prints the URL in this stub; mojo's OpenUrl opens it in the device's browser.
	 */
	public static void g_OpenUrl(String url) {
		bb_std_lang.print("OpenUrl: " + url);
	}
}
