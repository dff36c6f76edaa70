/*
 * Randomizes the solitaire layout by replacing the suit and rank of every regular card on the
 * board and in the deck with values from freshly built and shuffled 52-card packs, and can turn
 * one free board card into a wild card. m_Randomize counts how many cards it must cover, builds
 * that many packs, shuffles them, then hands cards from the end of the list first to board cards
 * and then to deck cards. m_DrawWildCards runs afterwards and rolls against the profile's wild
 * count and shop items. Cards with kind 4 or number above 13 are left alone by both.
 */
package com.galdatix.als2;

class c_TCardsRandomizer extends Object{
	static int m_debugMode;
	public static boolean m_IsRegularCard(c_TCard t_card){
		// A card is regular when its number is at most 13 and its kind at most 3; wild cards get
		// kind 4 and so stop counting.
		if ((t_card.m_number <= 13) && (t_card.m_kind <= 3)){
			return true;
		}
		return false;
	}
	public static int m_Randomize(){
		// The deck contributes its full length here, while only regular board cards are added
		// below.
		int t_neededPacks=GameGlobals.g_solitaireGame.m_deck.m_stack.p_Length2();
		c_Enumerator4 t_boardCards=GameGlobals.g_solitaireGame.m_board.m_cards.p_ObjectEnumerator();
		while (t_boardCards.p_HasNext()){
			c_TCard t_card=t_boardCards.p_NextObject();
			if (c_TCardsRandomizer.m_IsRegularCard(t_card) == true){
				t_neededPacks+=1;
			}
		}
		// number of full 52-card packs needed to cover every regular card
		float t_packsCeil=(float)Math.ceil((float)t_neededPacks/52.0f);
		// Example: 30 deck cards plus 28 regular board cards give 58, and 58/52 rounds up to 2
		// packs, or 104 cards.
		t_neededPacks=(int)t_packsCeil;
		c_List21 t_pack=new c_List21().m_List_new();
		int t_p=0;
		while(t_p<=t_neededPacks-1){
			int t_i=1;
			while(t_i<=13){
				int t_j=0;
				while(t_j<=3){
					// Numbers 1 to 13 and kinds 0 to 3 give 52 cards for each pack.
					t_pack.p_AddLast21(new c_TCardData().m_TCardData_new(t_i,t_j));
					t_j+=1;					
				}
				t_i+=1;				
			}
			t_p+=1;			
		}
		// shuffle ten times by moving random cards to a new list
		int t_l=1;
		while(t_l<=10){
			c_List21 t_tempPack=new c_List21().m_List_new();
			while(t_pack.p_Count()!=0){
				int t_index=bb_functions.g_RandInt(0,t_pack.p_Count()-1);
				c_TCardData t_temp=c_Factory2.m_ValueAtIndex(t_pack,t_index);
				t_pack.p_Remove10(t_temp);
				t_tempPack.p_AddLast21(t_temp);
			}
			t_pack=t_tempPack;
			t_l+=1;			
		}
		if (m_debugMode!=0){
			bb_std_lang.print("wykorzystanych talii: "+String.valueOf(t_neededPacks));
			bb_std_lang.print("----------------------");
			c_Enumerator12 t_packCards=t_pack.p_ObjectEnumerator();
			while (t_packCards.p_HasNext()){
				c_TCardData t_tCardData=t_packCards.p_NextObject();
				bb_std_lang.print(bb_MSolitaireEngineCard.g_CardDataToString(t_tCardData));
			}
			bb_std_lang.print("----------------------");
		}
		c_Enumerator4 t_boardCards2=GameGlobals.g_solitaireGame.m_board.m_cards.p_ObjectEnumerator();
		while (t_boardCards2.p_HasNext()){
			c_TCard t_card2=t_boardCards2.p_NextObject();
			if (c_TCardsRandomizer.m_IsRegularCard(t_card2) == true){
				// Reaching this error means the pack count was too small for the regular cards
				// being filled.
				if (t_pack.p_Count()==0){
					bb_std_lang.error("Rozlosowano za malo talii");
				}
				// Cards are taken from the end of the shuffled list and removed, so no entry is
				// handed out twice.
				c_TCardData t_temp2=t_pack.p_Last();
				t_card2.m_kind=t_temp2.m_kind;
				t_card2.m_number=t_temp2.m_number;
				t_pack.p_RemoveLast();
			}
		}
		c_Enumerator5 t_deckCards=GameGlobals.g_solitaireGame.m_deck.m_stack.p_ObjectEnumerator();
		while (t_deckCards.p_HasNext()){
			c_TCard t_card3=t_deckCards.p_NextObject();
			if (c_TCardsRandomizer.m_IsRegularCard(t_card3) == true){
				if (t_pack.p_Count()==0){
					bb_std_lang.error("Rozlosowano za malo talii");
				}
				c_TCardData t_temp3=t_pack.p_Last();
				t_card3.m_kind=t_temp3.m_kind;
				t_card3.m_number=t_temp3.m_number;
				t_pack.p_RemoveLast();
			}
		}
		return 0;
	}
	public static int m_HaveImpediment(c_TCard t_card){
		// Only impediment slots 1 to 4 are checked, so a value in slot 0 does not block a card.
		if (t_card.m_impediment[3]!=0 || t_card.m_impediment[2]!=0 || t_card.m_impediment[1]!=0 || t_card.m_impediment[4]!=0){
			return 1;
		}
		return 0;
	}
	public static int m_DrawWildCards(){
		int t_r;
		// No wild card is drawn once the profile already holds the maximum number of wilds.
		if (GameGlobals.g_profileManager.m_profile.m_wilds.p_Count()<bb_MSolitaireGame.g_MAX_WILD_CARDS){
			float t_normalPropability=0.1f;
			float t_bonusPropability=0.2f;
			int t_check=GameGlobals.g_profileManager.m_profile.m_wilds.p_Count();
			if (t_check==0){
				t_normalPropability=0.2f;
				t_bonusPropability=0.4f;
			}else{
				if (t_check==1){
					t_normalPropability=0.15f;
					t_bonusPropability=0.3f;
				}
			}
			float t_rnd=bb_random.g_Rnd2(0.0f,1.0f);
			if (GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(2)){
				// A wild is drawn when t_r is 0, that is when the roll is at or below the chance.
				// Example: with no wilds and shop item 2 owned, the chance is 0.4, so a roll of
				// 0.35 draws one.
				t_r=(int)(t_rnd>t_bonusPropability?1:0);
			}else{
				t_r=(int)(t_rnd>t_normalPropability?1:0);
			}
			if (t_r==0){
				int t_card=GameGlobals.g_shop.selectProperWildCard();
				// With shop item 4 and room for more jokers, a 1-in-5 roll replaces the chosen
				// card number with 14.
				if (GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(4) && GameGlobals.g_profileManager.m_profile.m_jockers.p_Count()<bb_MSolitaireGame.g_MAX_JOCKERS && bb_functions.g_RandInt(0,4)==0){
					t_card=14;
				}
				int t_count=0;
				c_Enumerator4 t_boardCards=GameGlobals.g_solitaireGame.m_board.m_cards.p_ObjectEnumerator();
				while (t_boardCards.p_HasNext()){
					c_TCard t_c=t_boardCards.p_NextObject();
					if (c_TCardsRandomizer.m_IsRegularCard(t_c)==true){
						if (c_TCardsRandomizer.m_HaveImpediment(t_c)==0){
							t_count+=1;
						}
					}
				}
				if (t_count!=0){
					// turn a randomly chosen free regular card into the wild card
					int t_i=bb_functions.g_RandInt(1,t_count);
					int t_n=1;
					c_Enumerator4 t_boardCards2=GameGlobals.g_solitaireGame.m_board.m_cards.p_ObjectEnumerator();
					while (t_boardCards2.p_HasNext()){
						c_TCard t_c2=t_boardCards2.p_NextObject();
						if (c_TCardsRandomizer.m_IsRegularCard(t_c2)==true){
							if (c_TCardsRandomizer.m_HaveImpediment(t_c2)==0){
								if (t_n==t_i){
									t_c2.m_kind=4;
									t_c2.m_number=t_card;
									t_c2.m_side=1.0f;
									break;
								}
								t_n+=1;
							}
						}
					}					
				}
			}
		}
		return 0;
	}
}
