// Stand-in for mojo.input: reads the key, touch and character state the host puts into BBGame (touch i = key 384+i).
package com.galdatix.als2;

class bb_input {
	static BBGame g_device;

	public static int g_KeyDown(int key) {
		return g_device.keys[key] ? 1 : 0;
	}
	/** Presses since the last update. */
	public static int g_KeyHit(int key) {
		return g_device.hits[key];
	}
	public static int g_TouchDown(int index) {
		return g_KeyDown(384 + index);
	}
	public static int g_TouchHit(int index) {
		return g_KeyHit(384 + index);
	}
	static float g_TouchX(int index) {
		return g_device.touchX[index];
	}
	static float g_TouchY(int index) {
		return g_device.touchY[index];
	}
	/** The next typed character of this update, 0 when there is none. */
	public static int g_GetChar() {
		BBGame d = g_device;
		if (d.charCount == 0) return 0;
		int c = d.chars[0];
		System.arraycopy(d.chars, 1, d.chars, 0, --d.charCount);
		return c;
	}
	public static void g_EnableKeyboard() {
		g_device.keyboard = true;
	}
	public static void g_DisableKeyboard() {
		g_device.keyboard = false;
	}
}
