/*
 * Reports whether external music is playing; it always returns false.
 */
package com.galdatix.als2;

class bb_MGlobalSound{
	public static boolean g_ExternMusicPlay(){
		return false;
	}
	
}
