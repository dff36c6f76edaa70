// Stand-in for the realMillisecs module: the wall clock (the host clock BBGame steps is bb_app.g_Millisecs).
package com.galdatix.als2;

class bb_realMillisecs {
	public static int g_RealMillisecs() {
		return (int) System.currentTimeMillis();
	}
}
