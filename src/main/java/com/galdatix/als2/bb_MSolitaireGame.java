/*
 * Holds the solitaire game's tuning values as static fields: limits for wild cards and
 * g_MAX_JOCKERS, multipliers, combo ranks and star fields.
 */
package com.galdatix.als2;

class bb_MSolitaireGame
{
	/**
	 * These tuning values hold zero until assigned, and this class sets none of them.
	 */
	static int g_MAX_WILD_CARDS;
	static int g_MAX_JOCKERS;
	
	static float g_MULTIPLER_PER_COMBO;
	static float g_MAX_MULTIPLER1;
	static float g_MAX_MULTIPLER2;
	static float g_GOLD_ADD_BONUS;
	
	static int g_COMBO_RANK1;
	static int g_COMBO_RANK2;
	

	static int g_TWO_STARS;
	static int g_THREE_STARS;
	static int g_ONE_STAR;
	
}
