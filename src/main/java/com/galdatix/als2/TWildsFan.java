package com.galdatix.als2;

/**
 * Fan of wild cards and jockers (number 14). It mirrors profile.wilds and profile.jockers, with
 * wilds at the front and jockers at the back.
 */
class TWildsFan
{
	public float x;
	public float y;
	public float rot;
	public float addX;
	public float addY;
	public float rotAdd;
	public CardList cards;
	
	public TTutorialRegularTip wildTip;
	public TTutorialRegularTip jockerTip;
	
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
		
		x=751;
		y=747;
		rot=-346;
		addX=32;
		addY=-2;
		rotAdd=-2.5f;
		
		cards=new CardList().init();
		return this;
	}

	public final int clear()
	{
		cards.clear();
		return 0;
	}

	public final int draw()
	{
		wildTip.draw();
		jockerTip.draw();
		
				
		
		CardEnumerator enumerator=cards.objectEnumerator();
		while(enumerator.hasNext()){
			TCard c=enumerator.nextObject();
			c.draw();
		}
		
		
		
		return 0;
	}

	/**
	 * Returns 1 while any card has per[1] below 1, and 0 once all have reached 1 or the fan is
	 * empty.
	 */
	public final int effectActive()
	{
		int result=1;
		CardEnumerator enumerator=cards.objectEnumerator();
		while(enumerator.hasNext()){
			TCard c=enumerator.nextObject();
			if(c.per[1] < 1f){
				return result;
			}
		}
		
	
		
		result=0;
		return result;
	}

	public final int canTakeJocker()
	{		
		// Returns 1 only while the profile holds fewer than MAX_JOCKERS jockers.
		return (GameGlobals.profileManager.profile.jockers.count()<SolitaireGame.MAX_JOCKERS)?1:0;
	}

	public final int updateCardsPositions()
	{
		// Starts at -1 so the first card gets index 0. Index 2 targets x=751+2*32=815,
		// y=747+2*-2=743 and rotation -346+2*-2.5=-351.
		int cardIndex=-1;
		CardEnumerator enumerator=cards.objectEnumerator();
		while(enumerator.hasNext()){
			TCard c=enumerator.nextObject();
			cardIndex+=1;
			// only cards resting in the fan are re-laid out
			if(c.state==11){
				c.per[1]=0;
				c.x1=c.x;
				c.y1=c.y;
				c.mx=c.x;
				c.my=c.y;
				c.x2=x+cardIndex*addX;
				c.y2=y+cardIndex*addY;
				
				c.sRot=c.rot;
				c.dRot=rot+cardIndex*rotAdd;
			}
			
			
		}
		return 0;
	}

	public final int addCard(TCard card)
	{

		// number 14 is a jocker, lower numbers are wild cards
		if(card.number==14)
		{				
			// Uses the count before adding, so the new jocker's target is the next free slot: with
			// 3 cards, dx=751+3*32=847.
			dx=x+cards.count()*addX;
			dy=y+cards.count()*addY;				
			dRot=rot+cards.count()*rotAdd;
			// The profile list and cards change together, so prepare() rebuilds the same order.
			GameGlobals.profileManager.profile.jockers.addLast(card.number);
			cards.addLast(card);
			
		}
		else
		{				
			// A wild takes slot 0 at the fan origin, and updateCardsPositions shifts the others
			// along.
			dx=x;
			dy=y;				
			dRot=rot;
			GameGlobals.profileManager.profile.wilds.addFirst(card.number);
			cards.addFirst(card);	
		}
		updateCardsPositions();

		return 0;

	}

	public final int canTakeWild()
	{		
		return (GameGlobals.profileManager.profile.wilds.count()<SolitaireGame.MAX_WILD_CARDS)?1:0;
	}

	public final int reset()
	{
		BackwardsCardEnumerator enumerator=cards.backwards().objectEnumerator();
		while(enumerator.hasNext()){
			TCard c=enumerator.nextObject();	        
			c.dPer[7]=0;
		}
		return 0;
	}

	public final int removeCard(TCard card)
	{
	
		
		// All jockers share number 14, so dropping the last profile entry is enough. Wilds are
		// removed by number.
		if(card.number==14)
			GameGlobals.profileManager.profile.jockers.removeLast();
		else
			GameGlobals.profileManager.profile.wilds.remove(card.number);
		
		cards.remove(card);
	
		updateCardsPositions();	

		
		
		return 0;

	}

	public final int tryGetCard()
	{
		TCard card;	
		// Every card with dPer[7] set is sent back to the deck, and the sound plays once per such
		// card.
		BackwardsCardEnumerator enumerator=cards.backwards().objectEnumerator();
		while(enumerator.hasNext()){
			TCard c=enumerator.nextObject();	        
			if(c.dPer[7]!=0){
				card=c;
				card.setFlyToDeckFromWildsFan();
				GameGlobals.globalSound.playMySound(14,0,1);
			}	        
		}

		return 0;
	}

	public final int jockerPicked()
	{
		int ret=0;
		BackwardsCardEnumerator enumerator=cards.backwards().objectEnumerator();
		while(enumerator.hasNext()){
			TCard c=enumerator.nextObject();	        
			if(c.dPer[7]!=0 && c.number==14){
				ret=1;
				break;
			}				
		}		

		return ret;
	}

	public final int wildCardPicked()
	{
		int ret=0;
		BackwardsCardEnumerator enumerator=cards.backwards().objectEnumerator();
		while(enumerator.hasNext()){
			TCard c=enumerator.nextObject();	        
			if(c.dPer[7]!=0 && c.number<14){
				ret=1;
				break;
			}				
		}

		return ret;
	}

	public final int anyCardPicked()
	{
		int ret=0;
		BackwardsCardEnumerator enumerator=cards.backwards().objectEnumerator();
		while(enumerator.hasNext()){
			TCard c=enumerator.nextObject();	        
			if(c.dPer[7]!=0){
				ret=1;
				break;
			}				
		}

		return ret;
	}

	public final int update()
	{
		if(GameGlobals.mouse.leftHolded==0)
			lockPick=0;

		BackwardsCardEnumerator enumerator=cards.backwards().objectEnumerator();
		while(enumerator.hasNext()){
			TCard c=enumerator.nextObject();
			c.update();
		}
		
		if(jockerPicked()!=0)
			jockerTip.dPer=1;
		else
			jockerTip.dPer=0;
		
		if(wildCardPicked()!=0)
			wildTip.dPer=1;
		else
			wildTip.dPer=0;

		// An active tutorial tip hides both fan tips, whatever is picked.
		if(GameGlobals.tutorial.actTip!=null){
			jockerTip.dPer=0;
			wildTip.dPer=0;
		}
		
		jockerTip.update();
		wildTip.update();


		
		return 0;
	}

	public final int prepare()
	{
		int wildType;
		int jockerType;
		int wOffset;
		
		
		wOffset=0;
		IntEnumerator wildEnumerator=GameGlobals.profileManager.profile.wilds.objectEnumerator();		
		while(wildEnumerator.hasNext()){
			int i=wildEnumerator.nextObject();
			wildType=i;
			
			TCard c = new TCard().init();
		    // Cards are appended to whatever cards already holds; wilds first, then jockers, as
		    // addCard orders them.
		    c.state=11;	       
		    c.number=wildType;
			c.kind=4;
			c.rot=rot;
			// Start positions step 10 px per card (wOffset grows by 5, doubled) before
			// updateCardsPositions sets the targets.
			c.x=x+wOffset*2;
			c.y=y;
			cards.addLast(c);
			wOffset+=5;
		}
		
		IntEnumerator jockerEnumerator=GameGlobals.profileManager.profile.jockers.objectEnumerator();		
		while(jockerEnumerator.hasNext()){
			int i=jockerEnumerator.nextObject();
			jockerType=i;
			
			TCard c = new TCard().init();
		    c.number=jockerType;
			c.kind=4;
			c.state=11;	       
		    c.per[1]=1;
		    c.rot=rot;
			c.x=x+wOffset*2;
			c.y=y;
			cards.addLast(c);
			wOffset+=5;
		}
		
		updateCardsPositions();
			
		jockerTip.per=0;
		jockerTip.dPer=0;
		wildTip.per=0;
		wildTip.dPer=0;
		
		return 0;
	}

	public final int setup()
	{

		TTxtFile t_tutorial=Classes.loadTxtFile("txt/"+GameGlobals.langDir+"/tutorial.txt");
		
		wildTip=new TTutorialRegularTip().init();
		jockerTip=new TTutorialRegularTip().init();
		
		wildTip.text=Classes.readTxtData(t_tutorial,24);
		// Tip texts have their "#ENTER#" markers stripped.
		wildTip.text=bb_std_lang.replace(wildTip.text,"#ENTER#","");

		jockerTip.text=Classes.readTxtData(t_tutorial,25);
		jockerTip.text=bb_std_lang.replace(jockerTip.text,"#ENTER#","");
		
		return 0;
	}

	public final TCard addJockerFromShop(float posX, float posY)
	{
		TCard card=new TCard().init();		
		// State 9 is not 11, so updateCardsPositions leaves this card's position alone.
		card.state=9;	       
		card.number=14;
		card.kind=4;	
		card.x=posX;
		card.y=posY;
		addCard(card);
		card.setFlyToWildsFan();
		return card;
	}

	public final TCard addWildCardFromShop(float posX, float posY, int number)
	{
		TCard card= new TCard().init();		
		card.state=9;	       
		
		
		// A number of 0 lets the shop choose the wild card.
		if(number!=0)
			card.number=number;
		else
			card.number=GameGlobals.shop.selectProperWildCard();
		
		
		card.kind=4;
		card.x=posX;
		card.y=posY;
		card.genwcPer=1;
		addCard(card);
		card.setFlyToWildsFan();
		return card;
	}
}
