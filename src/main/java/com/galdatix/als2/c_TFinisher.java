/*
 * Runs an end-of-round animation that deals up to five cards at a time from the solitaire deck's
 * stack into a centred row, then breaks each card into twenty flying parts and calls the game's
 * p_GenerateResourceFromFinisher at each card's position. p_Start begins it, and repeated
 * p_Update2 calls drive a state machine: 1 pause, 2 deal, 3 pause, 4 break, 5 wait for parts.
 * p_Draw2 renders the cards and parts, and both calls do nothing while m_state is 0. Batches
 * repeat until the stack is empty.
 */
package com.galdatix.als2;

class c_TFinisher extends Object
{
	/**
	 * Set to 1 while running; cleared by p_Clear, by p_Start on an empty stack, or in state 5 once
	 * no parts remain.
	 */
	int m_active;
	/**
	 * Shared timer of the current state: each state advances it toward 1 and acts when it arrives.
	 */
	float percent;
	int m_state;
	float centerX;
	float centerY;
	c_List2 m_cards;
	c_List3 m_cardParts;
	int m_count;
	float startX;
	public c_TFinisher() {
		m_active=0;
		percent=0.0f;
		m_state=0;
		centerX=0.0f;
		centerY=0.0f;
		m_cards=null;
		m_cardParts=null;
		m_count=0;
		startX=0.0f;
	}
	public final c_TFinisher m_TFinisher_new() {
		m_active=1;
		percent=0.0f;
		m_state=0;
		centerX=512.0f;
		centerY=384.0f;
		m_cards=(new c_List2()).m_List_new();
		m_cardParts=(new c_List3()).m_List_new();
		return this;
	}
	public final int p_Clear() {
		m_cards.p_Clear();
		m_cardParts.p_Clear();
		m_active=0;
		m_state=0;
		return 0;
	}
	public final int p_Draw2() {
		if(m_state!=0){
			c_Enumerator4 t_=m_cards.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_TCard t_temp=t_.p_NextObject();
				t_temp.p_Draw2();
			}
			c_Enumerator17 t_2=m_cardParts.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_TCardPart t_temp2=t_2.p_NextObject();
				t_temp2.p_Draw2();
			}
		}
		return 0;
	}
	public final int p_Update2() {
		if(m_state!=0){
			c_Enumerator4 t_=m_cards.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_TCard t_temp=t_.p_NextObject();
				t_temp.p_Update2();
			}
			c_Enumerator17 t_2=m_cardParts.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_TCardPart t_temp2=t_2.p_NextObject();
				t_temp2.p_Update2();
				// Parts that report themselves inactive are dropped, so state 5 can see the list
				// empty.
				if(t_temp2.m_active==0){
					m_cardParts.p_Remove3(t_temp2);
				}
			}
			int t_1=m_state;
			if(t_1==1){
				percent=bb_functions.g_UpdatePer(percent,1.0f,bb_functions.g_TimeToPerStep(1500,60.0f),-1.0f);
				if(percent==1.0f){
					m_count=GameGlobals.g_solitaireGame.m_deck.m_stack.p_Length2();
					if(m_count>5){
						m_count=5;
					}
					// Centres a row of m_count cards with 20-unit gaps on centerX and yields the
					// first card's centre; e.g. width 100 and 5 cards gives a 580-wide row, so 512
					// - 290 + 50 = 272.
					startX=centerX-(bb_MGlobalResources.g_rSolitaire.m_revers[0].p_Width()*m_count+(m_count-1)*20)/2+bb_MGlobalResources.g_rSolitaire.m_revers[0].p_Width()/2;
					m_state=2;
				}
			}else{
				if(t_1==2){
					if(m_count==0){
						m_state=3;
						percent=0.0f;
					}else{
						// Deals one card each time this faster timer fills, building the row left
						// to right.
						percent=bb_functions.g_UpdatePer(percent,1.0f,0.15f,-1.0f);
						if(percent==1.0f){
							percent=0.0f;
							m_cards.p_AddLast2(GameGlobals.g_solitaireGame.m_deck.m_stack.p_Pop());
							m_cards.p_Last().p_SetFlyToFinisher(startX,centerY);
							startX+=(float)(bb_MGlobalResources.g_rSolitaire.m_revers[0].p_Width()+20);
							m_count-=1;
						}
					}
				}else{
					if(t_1==3){
						percent=bb_functions.g_UpdatePer(percent,1.0f,bb_functions.g_TimeToPerStep(250,60.0f),-1.0f);
						if(percent==1.0f){
							m_state=4;
							// State 4 starts with a full timer rather than zero.
							percent=1.0f;
						}
					}else{
						if(t_1==4){
							percent=bb_functions.g_UpdatePer(percent,1.0f,0.15f,-1.0f);
							if(percent==1.0f){
								percent=0.0f;
								if(m_cards.p_Count()!=0){
									int t_x=(int)(m_cards.p_First().m_posX);
									int t_y=(int)(m_cards.p_First().m_posY);
									m_cards.p_RemoveFirst();
									// Cuts the card into a 5 by 4 grid. The two left columns fly
									// left and the two right columns fly right. Random x offsets
									// are scaled by 4 - t_r, so row 0 spreads furthest and row 4
									// gets only the fixed offset.
									for(int t_r=0;t_r<=4;t_r=t_r+1){
										for(int t_c=0;t_c<=3;t_c=t_c+1){
											int t_s=2;
											if(t_c==0 || t_c==3){
												t_s=1;
											}
											if(t_c<2){
												m_cardParts.p_AddLast3((new c_TCardPart()).m_TCardPart_new(t_r,t_c,t_x,t_y,(int)(t_x-50-bb_random.g_Rnd2(0.0f,50.0f)*(4-t_r)),(int)((float)(t_y)+300.0f+bb_random.g_Rnd2(0.0f,100.0f)),(int)((float)(t_x)-20.0f-bb_random.g_Rnd2(0.0f,20.0f)*(float)(4-t_r)),(int)((float)(t_y)-bb_random.g_Rnd2(0.0f,100.0f)),0,(int)(bb_random.g_Rnd2(180.0f,200.0f)),(int)(bb_random.g_Rnd2(500.0f,1000.0f)),t_r*0*60*t_s));
											}else{
												m_cardParts.p_AddLast3((new c_TCardPart()).m_TCardPart_new(t_r,t_c,t_x,t_y,(int)(t_x+50+bb_random.g_Rnd2(0.0f,50.0f)*(4-t_r)),(int)((float)(t_y)+300.0f+bb_random.g_Rnd2(0.0f,100.0f)),(int)((float)(t_x)+20.0f+bb_random.g_Rnd2(0.0f,2.0f)*(4-t_r)),(int)((float)(t_y)-bb_random.g_Rnd2(0.0f,100.0f)),0,(int)(-bb_random.g_Rnd2(180.0f,220.0f)),(int)(bb_random.g_Rnd2(500.0f,1000.0f)),t_r*0*60*t_s));
											}
										}
									}
									GameGlobals.g_solitaireGame.p_GenerateResourceFromFinisher(t_x,t_y);
								}
							}
							if(m_cards.p_Count()==0){
								if(GameGlobals.g_solitaireGame.m_deck.m_stack.p_Length2()!=0){
									// Restarting state 1 at 0.85 shortens the pause before the
									// next batch.
									percent=(float)0.85;
									m_state=1;
								}else{
									m_state=5;
								}
							}
						}else{
							if(t_1==5){
								if(m_cardParts.p_Count()==0){
									m_active=0;
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_Start() {
		m_active=1;
		m_state=1;
		percent=0.0f;
		// With nothing to deal, the sequence ends at once.
		if(GameGlobals.g_solitaireGame.m_deck.m_stack.p_Length2()==0){
			m_state=5;
			m_active=0;
		}
		return 0;
	}
}
