/*
 * Turns a card's number and kind into a readable label and packs the two into a single int. Both
 * helpers are static and keep no state.
 */
package com.galdatix.als2;

class bb_MSolitaireEngineCard
{

	/**
	 * Numbers 14 and 15 are named only for kind 4 and return without a suit. Other unlisted
	 * numbers give a label starting with a space.
	 */
	public static String g_CardDataToString(c_TCardData card)
	{
		String str="";

		switch(card.m_number)
		{
			case 1: str+="A"; break;
			case 2: str+="2"; break;
			case 3: str+="3"; break;
			case 4: str+="4"; break;
			case 5: str+="5"; break;
			case 6: str+="6"; break;
			case 7: str+="7"; break;
			case 8: str+="8"; break;
			case 9: str+="9"; break;
			case 10: str+="10"; break;
			case 11: str+="J"; break;
			case 12: str+="Q"; break;
			case 13: str+="K"; break;
			case 14: if(card.m_kind==4) {str+="Jocker"; return str;} break;
			case 15: if(card.m_kind==4) {str+="Hammer"; return str;} break;
		}
		
		// The space is always appended, so a kind 4 card numbered 1..13 reads like "A WILD".
		str+=" ";		

		// A kind outside 0..4 leaves the label ending in its space, for example "K ".
		switch(card.m_kind)
		{
			case 0: str+="PIK"; break;
			case 1: str+="TREFL"; break;
			case 2: str+="KARO"; break;
			case 3: str+="KIER"; break;
			case 4: str+="WILD"; break;
		}
		
		return str;
	}
	
	/**
	 * For numbers 1..13 the kinds never collide. Numbers 14 and 15 reach the next kind's range:
	 * kind 0 with 14 and kind 1 with 1 both give 14.
	 */
	public static int g_TranslateCard(int number,int kind)
	{
		// Packs a card into one int, for example kind 2 with number 5 gives 31.
		return kind*13+number;
	}
	
}
