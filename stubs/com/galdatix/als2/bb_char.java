// Stand-in for the angel-font char module's globals, which bbInit resets.
package com.galdatix.als2;

class bb_char {
	static int g_gradient;
	static float g_gradientSteps, g_scissorStep;
}
