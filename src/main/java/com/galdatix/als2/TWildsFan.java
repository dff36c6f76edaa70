/*
 * Keeps the player's wild cards and jockers as an on-screen fan whose contents mirror the
 * profile's m_wilds and m_jockers lists. setup must run before draw, update or prepare, because
 * they use the two tips it creates. init sets the fan geometry, and prepare builds cards from the
 * profile. p_AddCard and p_RemoveCard change the profile and the list together, then re-lay out
 * the resting cards. update runs card animations and shows a tip while a matching card is picked.
 */
package com.galdatix.als2;

class TWildsFan
{
	/**
	 * Position and rotation of slot 0; addX, addY and rotAdd are added once per slot index.
	 */
	public float x;
	public float y;
	public float rot;
	public float addX;
	public float addY;
	public float rotAdd;
	public c_List2 cards;
	
	public TTutorialRegularTip wildTip;
	public TTutorialRegularTip jockerTip;
	
	/**
	 * Target slot of the card most recently passed to p_AddCard, computed before it joins the
	 * list.
	 */
	public float dx;
	public float dy;
	public float dRot;
	public int lockPick;
	
	public final TWildsFan init()
	{
		x=0;
		y=0;
		rot=0;
		addX=0;
		addY=0;
		rotAdd=0;
		cards=null;
		
		wildTip=null;
		jockerTip=null;
		
		dx=0;	
		dy=0;	
		dRot=0;
		lockPick=0;
		
		// Fan geometry: slot i lands at (751+32i, 747-2i) with rotation -346-2.5i.
		x=751;
		y=747;
		rot=-346;
		addX=32;
		addY=-2;
		rotAdd=-2.5f;
		
		cards=new c_List2().m_List_new();
		return this;
	}

	public final int clear()
	{
		cards.p_Clear();
		return 0;
	}

	public final int draw()
	{
		// Tips are drawn beneath the cards.
		wildTip.p_Draw2();
		jockerTip.p_Draw2();
		
				
		
		// Drawn in list order, so later cards, such as jockers at the tail, overlap earlier ones.
		c_Enumerator4 enumerator=cards.p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_TCard c=enumerator.p_NextObject();
			c.p_Draw2();
		}
		
		
		
		return 0;
	}

	public final int p_EffectActive()
	{
		// Returns 1 while any card's percents[1] is below 1, meaning its move has not finished; an
		// empty fan returns 0.
		int result=1;
		c_Enumerator4 enumerator=cards.p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_TCard c=enumerator.p_NextObject();
			if(c.m_percents[1] < 1f){
				return result;
			}
		}
		
	
		
		result=0;
		return result;
	}

	public final int p_CanTakeJocker()
	{		
		return (GameGlobals.g_profileManager.m_profile.m_jockers.p_Count()<bb_MSolitaireGame.g_MAX_JOCKERS)?1:0;
	}

	public final int updateCardsPositions()
	{
		// Starts at -1 so the first card gets index 0; every card is counted, so cards not in
		// state 11 still keep their slot.
		int cardIndex=-1;
		c_Enumerator4 enumerator=cards.p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_TCard c=enumerator.p_NextObject();
			cardIndex+=1;
			// only cards resting in the fan are re-laid out
			if(c.m_state==11){
				// Restarts the move from the current position with the control point equal to the
				// start, giving a straight path to the slot; for example, index 2 ends at (815,
				// 743) with target rotation -351.
				c.m_percents[1]=0;
				c.m_startX=c.m_posX;
				c.m_startY=c.m_posY;
				c.m_controlX=c.m_posX;
				c.m_controlY=c.m_posY;
				c.m_endX=x+cardIndex*addX;
				c.m_endY=y+cardIndex*addY;
				
				c.m_startRot=c.m_rot;
				c.m_deltaRot=rot+cardIndex*rotAdd;
			}
			
			
		}
		return 0;
	}

	public final int p_AddCard(c_TCard card)
	{

		// number 14 is a jocker, lower numbers are wild cards
		if(card.m_number==14)
		{				
			// Jockers go to the tail, so their slot is the count before adding; with 3 cards,
			// dx=847, dy=741 and dRot=-353.5.
			dx=x+cards.p_Count()*addX;
			dy=y+cards.p_Count()*addY;				
			dRot=rot+cards.p_Count()*rotAdd;
			GameGlobals.g_profileManager.m_profile.m_jockers.p_AddLast19(card.m_number);
			cards.p_AddLast2(card);
			
		}
		else
		{				
			// Wild cards are inserted at the front and take slot 0, moving the others one slot
			// along.
			dx=x;
			dy=y;				
			dRot=rot;
			GameGlobals.g_profileManager.m_profile.m_wilds.addFirst(card.m_number);
			cards.addFirst(card);	
		}
		updateCardsPositions();

		return 0;

	}

	public final int p_CanTakeWild()
	{		
		return (GameGlobals.g_profileManager.m_profile.m_wilds.p_Count()<bb_MSolitaireGame.g_MAX_WILD_CARDS)?1:0;
	}

	public final int p_Reset()
	{
		c_BackwardsEnumerator2 enumerator=cards.p_Backwards().p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_TCard c=enumerator.p_NextObject();	        
			// deltaPercents[7] marks a card as picked; clearing it unpicks every card.
			c.m_deltaPercents[7]=0;
		}
		return 0;
	}

	public final int p_RemoveCard(c_TCard card)
	{
	
		
		// Jockers all carry number 14, so dropping the last profile entry removes one of them;
		// wild cards are removed by their number.
		if(card.m_number==14)
			GameGlobals.g_profileManager.m_profile.m_jockers.removeLast();
		else
			GameGlobals.g_profileManager.m_profile.m_wilds.p_Remove9(card.m_number);
		
		cards.p_Remove(card);
	
		updateCardsPositions();	

		
		
		return 0;

	}

	public final int p_TryGetCard()
	{
		c_TCard card;	
		c_BackwardsEnumerator2 enumerator=cards.p_Backwards().p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_TCard c=enumerator.p_NextObject();	        
			// Every picked card flies to the deck, not only the first, and each plays the sound.
			if(c.m_deltaPercents[7]!=0){
				card=c;
				card.setFlyToDeckFromWildsFan();
				GameGlobals.g_globalSound.p_PlayMySound(14,0,1);
			}	        
		}

		return 0;
	}

	public final int jockerPicked()
	{
		int ret=0;
		c_BackwardsEnumerator2 enumerator=cards.p_Backwards().p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_TCard c=enumerator.p_NextObject();	        
			if(c.m_deltaPercents[7]!=0 && c.m_number==14){
				ret=1;
				break;
			}				
		}		

		return ret;
	}

	public final int wildCardPicked()
	{
		int ret=0;
		c_BackwardsEnumerator2 enumerator=cards.p_Backwards().p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_TCard c=enumerator.p_NextObject();	        
			if(c.m_deltaPercents[7]!=0 && c.m_number<14){
				ret=1;
				break;
			}				
		}

		return ret;
	}

	public final int p_AnyCardPicked()
	{
		int ret=0;
		c_BackwardsEnumerator2 enumerator=cards.p_Backwards().p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_TCard c=enumerator.p_NextObject();	        
			if(c.m_deltaPercents[7]!=0){
				ret=1;
				break;
			}				
		}

		return ret;
	}

	public final int update()
	{
		// lockPick is reset once the left button is released.
		if(GameGlobals.g_mouse.m_leftHolded==0)
			lockPick=0;

		c_BackwardsEnumerator2 enumerator=cards.p_Backwards().p_ObjectEnumerator();
		while(enumerator.p_HasNext()){
			c_TCard c=enumerator.p_NextObject();
			c.p_Update2();
		}
		
		if(jockerPicked()!=0)
			jockerTip.dPer=1;
		else
			jockerTip.dPer=0;
		
		if(wildCardPicked()!=0)
			wildTip.dPer=1;
		else
			wildTip.dPer=0;

		// An active tutorial tip hides both fan tips.
		if(GameGlobals.g_tutorial.m_actTip!=null){
			jockerTip.dPer=0;
			wildTip.dPer=0;
		}
		
		jockerTip.p_Update2();
		wildTip.p_Update2();


		
		return 0;
	}

	public final int prepare()
	{
		int wildType;
		int jockerType;
		int wOffset;
		
		
		wOffset=0;
		c_Enumerator10 wildEnumerator=GameGlobals.g_profileManager.m_profile.m_wilds.p_ObjectEnumerator();		
		while(wildEnumerator.p_HasNext()){
			int i=wildEnumerator.p_NextObject();
			wildType=i;
			
			c_TCard c = new c_TCard().m_TCard_new();
		    c.m_state=11;	       
		    c.m_number=wildType;
			c.m_kind=4;
			c.m_rot=rot;
			// Cards start stacked near the origin, 10 units apart in x, and the later
			// updateCardsPositions sends them to their fan slots.
			c.m_posX=x+wOffset*2;
			c.m_posY=y;
			cards.p_AddLast2(c);
			wOffset+=5;
		}
		
		c_Enumerator10 jockerEnumerator=GameGlobals.g_profileManager.m_profile.m_jockers.p_ObjectEnumerator();		
		while(jockerEnumerator.p_HasNext()){
			int i=jockerEnumerator.p_NextObject();
			jockerType=i;
			
			c_TCard c = new c_TCard().m_TCard_new();
		    c.m_number=jockerType;
			c.m_kind=4;
			c.m_state=11;	       
		    c.m_percents[1]=1;
		    c.m_rot=rot;
			c.m_posX=x+wOffset*2;
			c.m_posY=y;
			cards.p_AddLast2(c);
			wOffset+=5;
		}
		
		updateCardsPositions();
			
		// Both tips start hidden.
		jockerTip.per=0;
		jockerTip.dPer=0;
		wildTip.per=0;
		wildTip.dPer=0;
		
		return 0;
	}

	public final int setup()
	{

		c_TTxtFile t_tutorial=bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/tutorial.txt");
		
		wildTip=new TTutorialRegularTip().init();
		jockerTip=new TTutorialRegularTip().init();
		
		// Tip texts are entries 24 and 25 of the language's tutorial file, with #ENTER# markers
		// removed.
		wildTip.text=bb_classes.g_readTxtData(t_tutorial,24);
		wildTip.text=bb_std_lang.replace(wildTip.text,"#ENTER#","");

		jockerTip.text=bb_classes.g_readTxtData(t_tutorial,25);
		jockerTip.text=bb_std_lang.replace(jockerTip.text,"#ENTER#","");
		
		return 0;
	}

	public final c_TCard p_AddJockerFromShop(float posX, float posY)
	{
		c_TCard card=new c_TCard().m_TCard_new();		
		// State 9 is not 11, so the re-layout inside p_AddCard leaves this card alone while it
		// flies in from the shop position.
		card.m_state=9;	       
		card.m_number=14;
		card.m_kind=4;	
		card.m_posX=posX;
		card.m_posY=posY;
		p_AddCard(card);
		card.setFlyToWildsFan();
		return card;
	}

	public final c_TCard p_AddWildCardFromShop(float posX, float posY, int number)
	{
		c_TCard card= new c_TCard().m_TCard_new();		
		card.m_state=9;	       
		
		
		// A number of 0 lets the shop choose the wild card.
		if(number!=0)
			card.m_number=number;
		else
			card.m_number=GameGlobals.g_shop.selectProperWildCard();
		
		
		card.m_kind=4;
		card.m_posX=posX;
		card.m_posY=posY;
		card.m_genwcPercent=1;
		p_AddCard(card);
		card.setFlyToWildsFan();
		return card;
	}
}
