/*
 * Shared static slots, one per intro, outro and story-effects object, that any class in the
 * package can read or set.
 */
package com.galdatix.als2;

class bb_MStory
{
	/**
	 * These fields start null, and this class assigns none of them.
	 */
	static RIntro1 rIntro1;
	static RIntro2 g_rIntro2;
	static RIntro3 g_rIntro3;
	static RIntro4 g_rIntro4;
	static RIntro5 g_rIntro5;
	
	static c_ROutro1 g_rOutro1;
	static c_ROutro2 g_rOutro2;
	static c_ROutro3 g_rOutro3;
	
	static c_RStoryEffects g_rStoryEffects;
}
