package com.galdatix.als2;

class Story
{
	/**
	 * These fields start null, and this class assigns none of them.
	 */
	static RIntro1 rIntro1;
	static RIntro2 rIntro2;
	static RIntro3 rIntro3;
	static RIntro4 rIntro4;
	static RIntro5 rIntro5;
	
	static ROutro1 rOutro1;
	static ROutro2 rOutro2;
	static ROutro3 rOutro3;
	
	static RStoryEffects rStoryEffects;
}
