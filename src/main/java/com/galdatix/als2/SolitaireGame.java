package com.galdatix.als2;

class SolitaireGame
{
	/**
	 * These tuning values hold zero until assigned, and this class sets none of them.
	 */
	static int MAX_WILD_CARDS;
	static int MAX_JOCKERS;
	
	static float MULTIPLER_PER_COMBO;
	static float MAX_MULTIPLER1;
	static float MAX_MULTIPLER2;
	static float GOLD_ADD_BONUS;
	
	static int COMBO_RANK1;
	static int COMBO_RANK2;
	

	static int TWO_STARS;
	static int THREE_STARS;
	static int ONE_STAR;
	
}
