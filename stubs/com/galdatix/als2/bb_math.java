// Stand-in for monkey.math's Abs and Sgn.
package com.galdatix.als2;

class bb_math {
	public static int g_Abs(int x) {
		return Math.abs(x);
	}
	public static float g_Abs2(float x) {
		return Math.abs(x);
	}
	public static float g_Sgn2(float x) {
		return x < 0 ? -1 : x > 0 ? 1 : 0;
	}
}
