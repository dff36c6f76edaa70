package com.galdatix.als2;

class bb_MBackgroundManager {
	/**
	 * Id of the last track started. Each pick is compared against it so the same track never plays
	 * twice in a row.
	 */
	static int g_lastMusic;
	public static int g_PlayLevelMusic(){

	boolean found; 
	int id;
	
	found=false;
	int count=0;
	// pick a random track different from the last one, giving up after 1000 tries
	do {
		count+=1;
		// Candidate track id, used to build names such as "music-3".
		id=bb_functions.g_Rand(1,6);
		if (id!=g_lastMusic) {
			g_lastMusic=id;
			found=true;
			// If all 1000 draws equal g_lastMusic, nothing plays and g_lastMusic keeps its old
			// value.
			GameGlobals.g_globalSound.p_PlayMyMusic("music-"+String.valueOf(id));
		}
	} while (!(found || count>1000));
	
	
	return 0;
	}
}
