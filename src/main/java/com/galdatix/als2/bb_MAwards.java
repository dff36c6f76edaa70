/*
 * g_ReportAward takes an award id, does nothing with it, and returns 0.
 */
package com.galdatix.als2;

class bb_MAwards {
	public static int g_ReportAward(int id){
	return 0;
}
}
