/*
 * Defines one award popup and the check for whether it has been earned. The popup slides down into
 * view, holds, then slides back up. show() rewinds it and reports the id. After that, update()
 * must be called every frame until active drops to 0, and draw() places the panel from per[0].
 * canShow() reads profile statistics and kingdom or shop state to decide whether the award with
 * this id is earned.
 */
package com.galdatix.als2;

class Award
{
	//Fields
	float[] per=new float[2];
	String title="";
	int id=0;
	/**
	 * Phase of update(): 0 sliding in, 1 holding, 2 sliding out, 3 finished.
	 */
	int state=0;
	/**
	 * 1 while the popup is running; update() sets it to 0 at the end of the slide-out, which is
	 * what AwardsManager polls.
	 */
	int active=0;
	String description="";
	
	//Methods
	public final int draw(){
		// The panel image depends on which of four screens is current; on any other screen no
		// panel is drawn, but the title still is.
		if(GameGlobals.g_control.m_screen==GameGlobals.g_solitaireGame){
			// The y value maps per[0] to a slide: at 0 it is -110, above the visible area, and at
			// 1 it is 20.
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_awardsPanel,500.0f,(per[0]-1.0f)*130.0f+20.0f,0);
		}
		if(GameGlobals.g_control.m_screen==GameGlobals.g_mapa){
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_awardsPanel,500.0f,(per[0]-1.0f)*130.0f+20.0f,0);
		}
		if(GameGlobals.g_control.m_screen==GameGlobals.kingdom){
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rKingdom.m_awardsPanel,500.0f,(per[0]-1.0f)*130.0f+20.0f,0);
		}
		if(GameGlobals.g_control.m_screen==GameGlobals.g_shop){
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rShop.m_awardsPanel,500.0f,(per[0]-1.0f)*130.0f+20.0f,0);
		}
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[2]);
		// A title wider than 200 pixels in font 2 falls back to font 1.
		if(bb_functions.g__TextWidth(title)>200.0f){
			bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[1]);
		}
		bb_graphics.g_SetColor(238.0f,204.0f,139.0f);
		// Centres the title horizontally on x=523 and vertically on a point 47 pixels below the
		// panel's top edge, so it moves with the slide.
		bb_functions.g__DrawText(title,(int)(523.0f-bb_functions.g__TextWidth(title)/2.0f),(int)((per[0]-1.0f)*130.0f+20.0f+47.0f-bb_functions.g__TextHeight(title)/2.0f),1);
		// Restores white so later drawing is not tinted.
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	/**
	 * Returns 1 if this award's condition currently holds and 0 otherwise; an id outside 1 to 21
	 * always gives 0.
	 */
	public final int canShow(){
		int t_b=0;
		int t_awardId=id;
		if(t_awardId==1){
			if(GameGlobals.g_profileManager.m_profile.m_mapLockEffect[1]!=0){
				t_b=1;
			}
		}else{
			if(t_awardId==2){
				if(GameGlobals.g_profileManager.m_profile.m_mapLockEffect[7]!=0){
					t_b=1;
				}
			}else{
				if(t_awardId==3){
					if(GameGlobals.g_profileManager.m_profile.m_levelStat[300].m_passed!=0){
						t_b=1;
					}
				}else{
					if(t_awardId==4){
						// Ids 4 to 7 share one statistic with rising thresholds of 10, 18, 26 and
						// 34; ids 8 to 10 do the same with 10, 50 and 100.
						if(GameGlobals.g_profileManager.m_profile.m_biggestCombo>=10){
							t_b=1;
						}
					}else{
						if(t_awardId==5){
							if(GameGlobals.g_profileManager.m_profile.m_biggestCombo>=18){
								t_b=1;
							}
						}else{
							if(t_awardId==6){
								if(GameGlobals.g_profileManager.m_profile.m_biggestCombo>=26){
									t_b=1;
								}
							}else{
								if(t_awardId==7){
									if(GameGlobals.g_profileManager.m_profile.m_biggestCombo>=34){
										t_b=1;
									}
								}else{
									if(t_awardId==8){
										if(GameGlobals.g_profileManager.m_profile.m_perfectFinishes>=10){
											t_b=1;
										}
									}else{
										if(t_awardId==9){
											if(GameGlobals.g_profileManager.m_profile.m_perfectFinishes>=50){
												t_b=1;
											}
										}else{
											if(t_awardId==10){
												if(GameGlobals.g_profileManager.m_profile.m_perfectFinishes>=100){
													t_b=1;
												}
											}else{
												if(t_awardId==11){
													if(GameGlobals.kingdom.p_CheckAwardForReconstruction(4)!=0){
														t_b=1;
													}
												}else{
													if(t_awardId==12){
														if(GameGlobals.kingdom.p_CheckAwardForReconstruction(1)!=0){
															t_b=1;
														}
													}else{
														if(t_awardId==13){
															if(GameGlobals.kingdom.p_CheckAwardForReconstruction(2)!=0){
																t_b=1;
															}
														}else{
															if(t_awardId==14){
																if(GameGlobals.kingdom.p_CheckAwardForReconstruction(3)!=0){
																	t_b=1;
																}
															}else{
																if(t_awardId==15){
																	if(GameGlobals.g_shop.p_ChackAwardAllItemBought()!=0){
																		t_b=1;
																	}
																}else{
																	if(t_awardId==16){
																		if(GameGlobals.g_profileManager.m_profile.m_maxMultipler>=5){
																			t_b=1;
																		}
																	}else{
																		if(t_awardId==17){
																			if(GameGlobals.g_profileManager.m_profile.m_maxMultipler>=7){
																				t_b=1;
																			}
																		}else{
																			if(t_awardId==18){
																				// Id 18 first needs level 300 passed, as id 3 does,
																				// and then drops back to 0 on the first level from 1
																				// to 300 with fewer than 3 stars.
																				if(GameGlobals.g_profileManager.m_profile.m_levelStat[300].m_passed!=0){
																					t_b=1;
																					for(int t_i=1;t_i<=300;t_i=t_i+1){
																						if(GameGlobals.g_profileManager.m_profile.m_levelStat[t_i].m_stars<3){
																							t_b=0;
																							break;
																						}
																					}
																				}
																			}else{
																				if(t_awardId==19){
																					if(GameGlobals.g_profileManager.m_profile.m_marketTransactions>=20){
																						t_b=1;
																					}
																				}else{
																					if(t_awardId==20){
																						if(GameGlobals.g_profileManager.m_profile.m_movesWithNoMistakes>=150){
																							t_b=1;
																						}
																					}else{
																						if(t_awardId==21){
																							if(GameGlobals.g_profileManager.m_profile.m_movesWithNoMistakes>=300){
																								t_b=1;
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_b;
	}
	public final int update(){
		int t_state=state;
		if(t_state==0){
			// State 0 moves per[0] toward 1 by 0.05 per call, about 20 calls; it only advances
			// once the value equals 1.0 exactly.
			per[0]=bb_functions.g_UpdatePer(per[0],1.0f,0.05f,-1.0f);
			if(per[0]==1.0f){
				state=1;
				per[1]=0.0f;
			}
		}else{
			if(t_state==1){
				// The hold step comes from a duration of 1500 at 60 steps per second.
				per[1]=bb_functions.g_UpdatePer(per[1],1.0f,bb_functions.g_TimeToPerStep(1500,60.0f),-1.0f);
				if(per[1]==1.0f){
					state=2;
				}
			}else{
				if(t_state==2){
					per[0]=bb_functions.g_UpdatePer(per[0],0.0f,0.05f,-1.0f);
					// Clearing active here ends the popup for AwardsManager, which then drops it.
					if(per[0]==0.0f){
						active=0;
						state=3;
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Restarting from per[0]=0 means the popup always begins hidden above the screen.
	 */
	public final int show(){
		per[0]=0.0f;
		state=0;
		active=1;
		bb_MAwards.g_ReportAward(id);
		return 0;
	}
	
	//Constructors
	public final Award init(){
		return this;
	}
}
