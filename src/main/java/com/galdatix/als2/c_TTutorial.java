/*
 * Keeps all tutorial tips in file order and shows at most one at a time. p_Update3 advances the
 * active tip and drops it when p_Update2 returns nonzero; otherwise, unless locked or t_actTipOnly
 * is set, it takes the first unseen tip that can show on the level. p_HideAndLock hides the tip
 * and blocks new ones until p_Clear.
 */
package com.galdatix.als2;

class c_TTutorial extends c_Resources
{
	c_TTutorialTip m_actTip=null;
	int m_lock=0;
	c_List29 m_tips=new c_List29().m_List_new();
	public final c_TTutorial m_TTutorial_new()
	{
		super.m_Resources_new();
		return this;
	}
	public final int p_Clear()
	{
		this.m_actTip=null;
		this.m_lock=0;
		return 0;
	}
	public final int p_Draw2()
	{
		if(this.m_actTip!=null){
			this.m_actTip.p_Draw2();
		}
		return 0;
	}
	/**
	 * The tip stays m_actTip so updates can finish hiding it.
	 */
	public final int p_HideAndLock()
	{
		if(this.m_actTip!=null){
			this.m_actTip.p_Hide();
		}
		this.m_lock=1;
		return 0;
	}
	public final int p_Update3(int t_levelId,int t_actTipOnly)
	{
		if(this.m_actTip!=null){
			if(this.m_actTip.p_Update2()!=0){
				this.m_actTip=null;
			}
		}else{
			if(this.m_lock==0 && t_actTipOnly==0){
				// show the first tip not yet seen in this profile that may be shown now
				c_Enumerator26 t_enumerator=this.m_tips.p_ObjectEnumerator();
				while(t_enumerator.p_HasNext()){
					c_TTutorialTip t_temp=t_enumerator.p_NextObject();
					if(!GameGlobals.g_profileManager.m_profile.m_tutorialTips.p_Contains(t_temp.m_id) && t_temp.p_CanShow(t_levelId)!=0){
						this.m_actTip=t_temp;
						// The id is stored before showing, so an interrupted tip still never
						// returns.
						GameGlobals.g_profileManager.m_profile.m_tutorialTips.p_AddLast19(this.m_actTip.m_id);
						this.m_actTip.p_Show();
						break;
					}
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_Load2()
	{
		c_TRCMFile t_file=bb_classes.g_loadRCMFile("data/tutorial.dat",0);
		c_TRCMFile t_dialogs=bb_classes.g_loadRCMFile("data/dialogs.dat",0);
		// Texts come from the current language folder; tips and dialogs use separate text files.
		c_TTxtFile t_regularTxt=bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/tutorial.txt");
		c_TTxtFile t_dialogsTxt=bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/dialogs.txt");
		// Tips use 1-based keys; entries with id 0 are skipped.
		for(int t_i=1;t_i<=(int)t_file.p_getFloat("tutorial::i",0,0);t_i=t_i+1){
			if(t_file.p_getFloat("tutorial::tip"+String.valueOf(t_i)+"::id",0,0)!=0.0f){
				c_TTutorialTip t_temp;
				// A nonzero dialog id makes a dialog tip; otherwise a regular text tip.
				if(t_file.p_getFloat("tutorial::tip"+String.valueOf(t_i)+"::dialog",0,0)!=0.0f){
					t_temp=new c_TTutorialDialog().m_TTutorialDialog_new();
				}else{
					t_temp=new TTutorialRegularTip().init();
				}
				t_temp.m_id=(int)t_file.p_getFloat("tutorial::tip"+String.valueOf(t_i)+"::id",0,0);
				t_temp.levelId=(int)t_file.p_getFloat("tutorial::tip"+String.valueOf(t_i)+"::level",0,0);
				float t_screen=t_file.p_getFloat("tutorial::tip"+String.valueOf(t_i)+"::screen",0,0);
				// Screen codes: 0 solitaire, 1 and 2 kingdom, 3 shop, 5 map; any other, e.g. 4,
				// raises an error.
				if(t_screen==0.0f){
					t_temp.m_screenId="SOLITAIRE_GAME";
				}else{
					if(t_screen==1.0f){
						t_temp.m_screenId="KINGDOM";
					}else{
						if(t_screen==2.0f){
							t_temp.m_screenId="KINGDOM";
						}else{
							if(t_screen==3.0f){
								t_temp.m_screenId="SHOP";
							}else{
								if(t_screen==5.0f){
									t_temp.m_screenId="MAP";
								}else{
									bb_std_lang.error("unknown screen id ");
								}
							}
						}
					}
				}
				for(int t_j=1;t_j<=(int)t_file.p_getFloat("tutorial::tip"+String.valueOf(t_i)+"::conds",0,0);t_j=t_j+1){
					t_temp.showConditions.p_AddLast30(new c_TShowCondition().m_TShowCondition_new(t_j,t_file.p_getString("tutorial::tip"+String.valueOf(t_i)+"::cond"+String.valueOf(t_j),0)));
				}
				for(int t_j2=1;t_j2<=(int)t_file.p_getFloat("tutorial::tip"+String.valueOf(t_i)+"::erase",0,0);t_j2=t_j2+1){
					t_temp.eraseConditions.p_AddLast28(new EraseCondition().m_TEraseCondition_new(t_j2,t_file.p_getString("tutorial::tip"+String.valueOf(t_i)+"::eraseAt"+String.valueOf(t_j2),0)));
				}
				for(int t_j3=1;t_j3<=(int)t_file.p_getFloat("tutorial::tip"+String.valueOf(t_i)+"::arrows",0,0);t_j3=t_j3+1){
					// Each arrow entry holds x, y and rotation at value positions 0, 1 and 2.
					int t_x=(int)t_file.p_getFloat("tutorial::tip"+String.valueOf(t_i)+"::arrow"+String.valueOf(t_j3),0,0);
					int t_y=(int)t_file.p_getFloat("tutorial::tip"+String.valueOf(t_i)+"::arrow"+String.valueOf(t_j3),1,0);
					int t_rot=(int)t_file.p_getFloat("tutorial::tip"+String.valueOf(t_i)+"::arrow"+String.valueOf(t_j3),2,0);
					t_temp.arrows.p_AddLast23(new c_TTutorialArrow().m_TTutorialArrow_new(t_x,t_y,t_rot));
				}
				// as() gives null for the other type, so only the matching branch runs.
				if(bb_std_lang.as(TTutorialRegularTip.class,t_temp)!=null){
					bb_std_lang.as(TTutorialRegularTip.class,t_temp).text=bb_std_lang.replace(bb_classes.g_readTxtData(t_regularTxt,(int)t_file.p_getFloat("tutorial::tip"+String.valueOf(t_i)+"::text",0,0)),"#ENTER#","");
				}
				if(bb_std_lang.as(c_TTutorialDialog.class,t_temp)!=null){
					bb_std_lang.as(c_TTutorialDialog.class,t_temp).m_dialogId=(int)t_file.p_getFloat("tutorial::tip"+String.valueOf(t_i)+"::dialog",0,0);
					// The parts array is sized by the dialog's part count; parts are read 1-based.
					bb_std_lang.as(c_TTutorialDialog.class,t_temp).parts=new TTutorialDialogPart[(int)t_dialogs.p_getFloat("dialogs::dialog"+String.valueOf(bb_std_lang.as(c_TTutorialDialog.class,t_temp).m_dialogId)+"::parts",0,0)];
					for(int t_k=1;t_k<=t_dialogs.p_getFloat("dialogs::dialog"+String.valueOf(bb_std_lang.as(c_TTutorialDialog.class,t_temp).m_dialogId)+"::parts",0,0);t_k=t_k+1){
						TTutorialDialogPart t_part=new TTutorialDialogPart().m_TTutorialDialogPart_new();
						t_part.hero=(int)t_dialogs.p_getFloat("dialogs::dialog"+String.valueOf(bb_std_lang.as(c_TTutorialDialog.class,t_temp).m_dialogId)+"::part"+String.valueOf(t_k)+"::hero",0,0);
						t_part.font=(int)t_dialogs.p_getFloat("dialogs::dialog"+String.valueOf(bb_std_lang.as(c_TTutorialDialog.class,t_temp).m_dialogId)+"::part"+String.valueOf(t_k)+"::font",0,0);
						t_part.side=(int)t_dialogs.p_getFloat("dialogs::dialog"+String.valueOf(bb_std_lang.as(c_TTutorialDialog.class,t_temp).m_dialogId)+"::part"+String.valueOf(t_k)+"::side",0,0);
						// Sides above 1 clamp to 1.
						if(t_part.side>1){
							t_part.side=1;
						}
						t_part.text=bb_classes.g_readTxtData(t_dialogsTxt,(int)t_dialogs.p_getFloat("dialogs::dialog"+String.valueOf(bb_std_lang.as(c_TTutorialDialog.class,t_temp).m_dialogId)+"::part"+String.valueOf(t_k)+"::text",0,0));
						bb_std_lang.as(c_TTutorialDialog.class,t_temp).parts[t_k-1]=t_part;
					}
				}
				// File order decides priority, since p_Update3 takes the first eligible tip.
				this.m_tips.p_AddLast29(t_temp);
			}
		}
		return 0;
	}
	@Override
	public final int p_Free()
	{
		return 0;
	}
}
