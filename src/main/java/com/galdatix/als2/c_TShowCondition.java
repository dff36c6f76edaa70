/*
 * Holds a tutorial show condition parsed from text of the form "KEYWORD [number]". The constructor
 * maps the keyword to a numeric m_type and reads an optional integer into m_value. p_Satisfy tests
 * that type against global profile, solitaire, kingdom, map or shop state and returns 1 or 0. Type
 * 0 is always met and type 1000 never is; unknown keywords also become 1000.
 */
package com.galdatix.als2;

class c_TShowCondition extends Object{
	/**
	 * Numeric condition code set by the constructor; p_Satisfy dispatches on it.
	 */
	int m_type;
	/**
	 * Optional integer argument. It stays 0 when the text has no second token or the token is not
	 * an integer. It is read by types 1, 20 and 22.
	 */
	int m_value;
	int m_id;
	public c_TShowCondition() {
		this.m_type=0;
		this.m_value=0;
		this.m_id=0;
	}
	/**
	 * Each branch returns 1 when its check passes and otherwise falls through to the final return
	 * 0. Type 20 instead returns the level's m_passed field directly.
	 */
	public final int p_Satisfy(){
		int t_1=m_type;
		if(t_1==0){
			return 1;
		}else{
			if(t_1==1000){
				return 0;
			}else{
				if(t_1==1){
					// Type 1 holds once tutorial tip m_value is in the profile's tutorial tip
					// list.
					if(GameGlobals.g_profileManager.m_profile.m_tutorialTips.p_Contains(m_value)){
						return 1;
					}
				}else{
					if(t_1==2){
						// Types 2 and 18 make the same check: the board reports no playable card.
						if(GameGlobals.g_solitaireGame.m_board.m_anyPlayableCardExist==0){
							return 1;
						}
					}else{
						if(t_1==3){
							// Type 3 needs both a missed card and a nonzero undo count.
							if(GameGlobals.g_solitaireGame.m_board.m_missedCard!=0 && GameGlobals.g_solitaireGame.undos!=0){
								return 1;
							}
						}else{
							if(t_1==4){
								if(GameGlobals.g_solitaireGame.m_board.m_hammer==0){
									return 1;
								}
							}else{
								if(t_1==5){
									if(GameGlobals.g_solitaireGame.m_board.p_AllGlassCardsPlayable()!=0){
										return 1;
									}
								}else{
									if(t_1==6){
										if(GameGlobals.g_solitaireGame.m_board.p_AnyIvyCardPlayable()!=0){
											return 1;
										}
									}else{
										if(t_1==7){
											// Type 7 holds once the combo has reached the combo
											// rank.
											if(GameGlobals.g_solitaireGame.m_combo>=GameGlobals.g_solitaireGame.m_comboRank){
												return 1;
											}
										}else{
											if(t_1==8){
												if(GameGlobals.g_solitaireGame.m_deck.p_CardOnDeck(2)!=0){
													return 1;
												}
											}else{
												if(t_1==10){
													if(GameGlobals.kingdom.m_resCollectedFail!=0){
														return 1;
													}
												}else{
													if(t_1==11){
														if(GameGlobals.kingdom.m_shopActive!=0){
															return 1;
														}
													}else{
														if(t_1==12){
															// Type 12 holds if any one of kingdom objects 21, 23
															// or 25 is owned.
															if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(21) || GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(23) || GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(25)){
																return 1;
															}
														}else{
															if(t_1==13){
																if(GameGlobals.g_solitaireGame.m_deck.p_CardOnDeck(1)!=0){
																	return 1;
																}
															}else{
																if(t_1==15){
																	if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(20)){
																		return 1;
																	}
																}else{
																	if(t_1==16){
																		// Type 16 holds when either res[1] or res[2] is
																		// nonzero.
																		if(GameGlobals.g_solitaireGame.res[1]!=0 || GameGlobals.g_solitaireGame.res[2]!=0){
																			return 1;
																		}
																	}else{
																		if(t_1==17){
																			if(GameGlobals.kingdom.p_AnyResourceAvailable()!=0){
																				return 1;
																			}
																		}else{
																			if(t_1==18){
																				if(GameGlobals.g_solitaireGame.m_board.m_anyPlayableCardExist==0){
																					return 1;
																				}
																			}else{
																				if(t_1==19){
																					if(GameGlobals.g_mapa.m_showLockTutorial!=0){
																						return 1;
																					}
																				}else{
																					if(t_1==20){
																						// The index is m_value, so "LEVEL-PLAYED" without a
																						// number reads entry 0, and an index past the array
																						// throws.
																						return GameGlobals.g_profileManager.m_profile.m_levelStat[m_value].m_passed;
																					}else{
																						if(t_1==21){
																							// Type 21 needs both kingdom objects 15 and 30.
																							if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(15) && GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(30)){
																								return 1;
																							}
																						}else{
																							if(t_1==22){
																								if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(m_value)){
																									return 1;
																								}
																							}else{
																								if(t_1==23){
																									if(GameGlobals.g_mapa.p_CanShowRandomDialog()!=0){
																										return 1;
																									}
																								}else{
																									if(t_1==24){
																										if(GameGlobals.kingdom.p_CanShowRandomDialog()!=0){
																											return 1;
																										}
																									}else{
																										if(t_1==25){
																											// Type 25 holds while the buy-wild-card window is on
																											// the solitaire window stack; type 26 needs that
																											// window absent and at least one wild card owned.
																											if(GameGlobals.g_solitaireGame.m_windowsStack.p_Contains4(GameGlobals.g_buyWildCardWindow)){
																												return 1;
																											}
																										}else{
																											if(t_1==26){
																												if(!GameGlobals.g_solitaireGame.m_windowsStack.p_Contains4(GameGlobals.g_buyWildCardWindow) && GameGlobals.g_profileManager.m_profile.m_wilds.p_Count()!=0){
																													return 1;
																												}
																											}else{
																												// Types 34, 30 and 38 appear out of numeric order.
																												// Each branch tests for equality, so the order does
																												// not change the result.
																												if(t_1==34){
																													if(GameGlobals.g_solitaireGame.m_wildsFan.p_AnyCardPicked()!=0){
																														return 1;
																													}
																												}else{
																													if(t_1==30){
																														if(GameGlobals.kingdom.m_windowsStack.p_Contains4(GameGlobals.g_buyKingdomObjectWindow)){
																															return 1;
																														}
																													}else{
																														if(t_1==38){
																															// Type 38 holds when the shop has no windows open.
																															if(GameGlobals.g_shop.p_WindowsCount()==0){
																																return 1;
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
									}
								}
							}
						}
					}
				}
			}
		}
		// Types with no branch, such as 9 or 14, and failed checks all end here.
		return 0;
	}
	/**
	 * Splits on spaces and takes the first token as the keyword. For example, "TIP-DONE 12" gives
	 * type 1 and value 12. Tokens after the second are ignored.
	 */
	public final c_TShowCondition m_TShowCondition_new(int t__id,String t__args) {
		m_id=t__id;
		String[] t_args=bb_std_lang.split(t__args," ");
		String t_1=t_args[0];
		// FADE, STATE, A_AVAILABLE and 2_AVAILABLE all map to type 0, so they are always
		// satisfied.
		if(t_1.compareTo("FADE")==0){
			m_type=0;
		}else{
			if(t_1.compareTo("STATE")==0){
				m_type=0;
			}else{
				if(t_1.compareTo("A_AVAILABLE")==0){
					m_type=0;
				}else{
					if(t_1.compareTo("2_AVAILABLE")==0){
						m_type=0;
					}else{
						// NO maps to 1000, so it is never satisfied.
						if(t_1.compareTo("NO")==0){
							m_type=1000;
						}else{
							if(t_1.compareTo("TIP-DONE")==0){
								m_type=1;
							}else{
								if(t_1.compareTo("NOMOVES")==0){
									m_type=2;
								}else{
									if(t_1.compareTo("MISSED")==0){
										m_type=3;
									}else{
										if(t_1.compareTo("HAMMERFREE")==0){
											m_type=4;
										}else{
											if(t_1.compareTo("WATER_SHOW")==0){
												m_type=5;
											}else{
												if(t_1.compareTo("BUSH-CARD-PLAYABLE")==0){
													m_type=6;
												}else{
													if(t_1.compareTo("COMBO_START")==0){
														m_type=7;
													}else{
														// Keywords map to codes in this chain; 9 and 14 are
														// never produced.
														if(t_1.compareTo("2_IN_DECK")==0){
															m_type=8;
														}else{
															if(t_1.compareTo("RESOURCE_COLLECT_FAILURE")==0){
																m_type=10;
															}else{
																if(t_1.compareTo("SHOP_AVAILABLE")==0){
																	m_type=11;
																}else{
																	if(t_1.compareTo("MARKET_AVAILABLE")==0){
																		m_type=12;
																	}else{
																		if(t_1.compareTo("ACE_IN_DECK")==0){
																			m_type=13;
																		}else{
																			if(t_1.compareTo("HOUSES_BUILD")==0){
																				m_type=15;
																			}else{
																				if(t_1.compareTo("RES_COLLECTED")==0){
																					m_type=16;
																				}else{
																					if(t_1.compareTo("RESOURCES-AVAILABLE")==0){
																						m_type=17;
																					}else{
																						if(t_1.compareTo("TUTORIAL_NEED_WILD_CARD")==0){
																							m_type=18;
																						}else{
																							if(t_1.compareTo("MAP-LOCK")==0){
																								m_type=19;
																							}else{
																								if(t_1.compareTo("LEVEL-PLAYED")==0){
																									m_type=20;
																								}else{
																									if(t_1.compareTo("BUILD-ANYTHING")==0){
																										m_type=21;
																									}else{
																										if(t_1.compareTo("BUILDING_BUILD")==0){
																											m_type=22;
																										}else{
																											if(t_1.compareTo("RANDOM_MAP")==0){
																												m_type=23;
																											}else{
																												if(t_1.compareTo("RANDOM_KINGDOM")==0){
																													m_type=24;
																												}else{
																													if(t_1.compareTo("CLICK_PLUS")==0){
																														m_type=25;
																													}else{
																														if(t_1.compareTo("WILD_BOUGHT")==0){
																															m_type=26;
																														}else{
																															if(t_1.compareTo("WILD_PICKED")==0){
																																m_type=34;
																															}else{
																																if(t_1.compareTo("BUILDING_PICKED")==0){
																																	m_type=30;
																																}else{
																																	if(t_1.compareTo("NO_WILD_WINDOW")==0){
																																		m_type=38;
																																	}else{
																																		// An unrecognised keyword is printed and becomes
																																		// type 1000, so the tip never shows instead of
																																		// failing.
																																		m_type=1000;
																																		bb_std_lang.print("unknown show condition type: "+t_args[0]);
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
		// The number is parsed only after g_IsInt accepts it; otherwise m_value keeps its previous
		// value.
		if(bb_std_lang.length(t_args)>1 && bb_functions.g_IsInt(t_args[1])!=0){
			m_value=Integer.parseInt(t_args[1].trim());
		}
		return this;
	}
	/**
	 * Sets no fields, so m_type stays 0 and p_Satisfy returns 1.
	 */
	public final c_TShowCondition m_TShowCondition_new2() {
		return this;
	}
}
