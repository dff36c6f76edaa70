// Stand-in for monkey.random: the seeded generator behind Rnd.
package com.galdatix.als2;

class bb_random {
	static int g_Seed = 1234;

	static float g_Rnd() {
		g_Seed = g_Seed * 1664525 + 1013904223;
		return ((g_Seed >> 8) & 0xffffff) / (float) 0x1000000;
	}
	/** A number in [low, high). */
	public static float g_Rnd2(float low, float high) {
		return g_Rnd() * (high - low) + low;
	}
}
