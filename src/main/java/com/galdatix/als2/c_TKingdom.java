/*
 * Runs the kingdom screen. It loads building definitions from data files and draws the scene,
 * where owned buildings are shown and unowned ones are faded out. The player buys buildings from a
 * scrolling strip of buttons, collects resources and opens other screens. p_Setup builds m_objects
 * and m_buttons. p_Prepare runs on each entry: it rebuilds the draw buffer, button visibility and
 * pending resources, and warms up the particles. p_Free releases the images, flushes the emitters
 * and saves the profile. Each frame, p_Update eases the panel offsets and handles clicks, and
 * p_Draw renders with those offsets. The profile's m_kingdomObjects id list decides which elements
 * show, which buttons appear and which effects spawn.
 */
package com.galdatix.als2;

/**
 * Panel and button animation state lives in float pairs. Each *Per value eases toward its *DPer
 * target, where 0 means on screen and 1 means pushed off screen by the full panel image height.
 */
class c_TKingdom extends c_TScreen{
	public final c_TKingdom m_TKingdom_new(){
		super.m_TScreen_new();
		m_id="KINGDOM";
		m_gui=new c_TSimpleGui().m_TSimpleGui_new();
		m_objects=new c_List8().m_List_new();
		m_buffer=new c_TKingdomObjectElementsList().m_TKingdomObjectElementsList_new();
		m_buttons=new c_List10().m_List_new();
		characters=new c_List11().m_List_new();
		m_emiters=new c_List12().m_List_new();
		m_autoCollector=new c_TAutoCollector().m_TAutoCollector_new();
		m_cloverResource=new c_TCloverResource().m_TCloverResource_new(116.0f,165.0f,51.0f,175.0f,210.0f,210.0f);
		// Strip geometry: 7 slots of 85 px with 10 px gaps, centred on x 515. The strip is
		// 7*85+6*10 = 655 px wide and spans x 188 to 843, because 515-655/2 in integer math is
		// 515-327 = 188.
		m_buttonsSize=85;
		m_buttonsInRow=7;
		m_buttonsX=515;
		m_buttonsY=686;
		m_buttonsSpace=10;
		m_dontPrepareRes=0;
		m_smokePer=(float)0.0;
		m_auraPer=(float)0.0;
		m_magicPer=(float)0.0;
		// Starting periods in ms for the magic and water effect timers. p_UpdateEffects replaces
		// them with random values after each firing.
		m_magicSpeed=3000;
		m_waterSpeed=1000;
		return this;
	}
	c_TSimpleGui m_gui;
	c_List8 m_objects;
	c_TKingdomObjectElementsList m_buffer;
	c_List10 m_buttons;
	c_List11 characters;
	c_List12 m_emiters;
	c_TAutoCollector m_autoCollector;
	c_TCloverResource m_cloverResource;
	int m_buttonsSize;
	int m_buttonsInRow;
	int m_buttonsX;
	int m_buttonsY;
	int m_buttonsSpace;
	/**
	 * When nonzero, the next p_Prepare skips resource preparation and the clover. p_Prepare then
	 * resets it to 0, so the skip lasts for one entry only.
	 */
	int m_dontPrepareRes;
	float m_smokePer;
	float m_auraPer;
	float m_magicPer;
	int m_magicSpeed;
	int m_waterSpeed;
	int m_resCollected;
	/**
	 * Set to 1 when the first play tap is held back. A second tap then goes through.
	 */
	int m_resCollectedFail;
	int m_shopActive=1;
	/**
	 * Set to 1 by p_Prepare. The first p_CanShowRandomDialog call clears it, so the dialog list is
	 * scanned at most once per entry.
	 */
	int m_checkRandomDialog;
	/**
	 * One slot, filled by p_Setup from guiTexts entry 2. It is drawn above the level number.
	 */
	String[] m_text=bb_std_lang.stringArray(1);
	// Checks whether every building of the given reconstruction stage is owned; other stages count as done
	public final int p_CheckAwardForReconstruction(int t_level){
		int t_stage=t_level;
		boolean t_result=false;
		// Stage 4 depends on a single id and skips the list checks.
		if(t_stage==4){
			t_result=GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(24);
		}else{
			if(t_stage==1){
				int t_n=0;
				// The loop checks ids 20 and 21, then the seven fixed ids. The first missing id
				// returns 0 at once.
				t_n=20;
				do{
					if(t_n>21){
						break;
					}else{
						int t_check=t_n;
						if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(t_check)){
							return 0;
						}
						t_n=t_n+1;
					}
				}while(!(false));
				if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(30)){
					return 0;
				}
				if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(26)){
					return 0;
				}
				if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(38)){
					return 0;
				}
				if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(15)){
					return 0;
				}
				if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(33)){
					return 0;
				}
				if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(10)){
					return 0;
				}
				if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(6)){
					return 0;
				}
				t_result=true;
			}else{
				if(t_stage==2){
					int t_n2=0;
					// The step is 10, so the loop checks 13 and 23, then stops when t_n2 becomes
					// 33.
					t_n2=13;
					do{
						if(t_n2>23){
							break;
						}else{
							int t_check2=t_n2;
							if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(t_check2)){
								return 0;
							}
							t_n2=t_n2+10;
						}
					}while(!(false));
					if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(31)){
						return 0;
					}
					if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(39)){
						return 0;
					}
					if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(27)){
						return 0;
					}
					if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(34)){
						return 0;
					}
					if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(16)){
						return 0;
					}
					if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(11)){
						return 0;
					}
					if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(7)){
						return 0;
					}
					t_result=true;
				}else{
					if(t_stage==3){
						if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(32)){
							return 0;
						}
						if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(25)){
							return 0;
						}
						if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(28)){
							return 0;
						}
						if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(40)){
							return 0;
						}
						if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(17)){
							return 0;
						}
						if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(35)){
							return 0;
						}
						if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(12)){
							return 0;
						}
						if(!GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(8)){
							return 0;
						}
					}
					// Reached for stage 3 after all eight ids pass. It is also reached for any
					// stage outside 1 to 4, such as 0 or 5, which return 1 without checking
					// anything.
					t_result=true;
				}
			}
		}
		return t_result?1:0;
	}
	/**
	 * Count of strip buttons whose target scale is 1, recomputed by p_PrepareButtons. It decides
	 * whether sliding is allowed.
	 */
	int m_activeButtonsCount;
	/**
	 * Makes p_CheckAdds act at most once per p_Prepare.
	 */
	int m_addsChecked;
	/**
	 * Returns 1 as soon as any object has a nonzero m_generate flag. p_Update uses it to hold back
	 * the first play tap.
	 */
	public final int p_AnyResourceAvailable(){
		c_Enumerator28 t_it=m_objects.p_ObjectEnumerator();
		while(t_it.p_HasNext()){
			c_TKingdomObject t_obj=t_it.p_NextObject();
			if(t_obj.m_generate!=0){
				return 1;
			}
		}
		return 0;
	}
	// A random dialog is shown once per visit, for levels listed in the profile; each entry is consumed
	public final int p_CanShowRandomDialog(){
		// Clearing the flag first means only the first call after p_Prepare can return 1. Later
		// calls return 0 without scanning.
		if(m_checkRandomDialog!=0){
			m_checkRandomDialog=0;
			int t_n=0;
			t_n=0;
			do{
				if(t_n>bb_std_lang.length(GameGlobals.g_profileManager.m_profile.m_randomKingdomDialog)-1){
					break;
				}else{
					int t_d=t_n;
					// Only the first entry equal to the current level id counts. It is overwritten
					// with -1 so it is used up for later visits.
					if(GameGlobals.g_profileManager.m_profile.m_randomKingdomDialog[t_d]==GameGlobals.g_profileManager.m_profile.m_actLevelId){
						GameGlobals.g_profileManager.m_profile.m_randomKingdomDialog[t_d]=-1;
						return 1;
					}
				}
				t_n=t_n+1;
			}while(!(false));
		}
		return 0;
	}
	/**
	 * Decides whether the market button slides back in. p_Prepare derives it from ownership of 21,
	 * 23 or 25, and buying 21 sets it.
	 */
	int m_marketActive=1;
	/**
	 * Loaded in p_Prepare and discarded in p_Free, so both are null outside an active visit.
	 */
	c_Image m_background;
	c_Image m_roads;
	@Override
	public final int p_Setup(){
		// kingdomObjects.dat holds building records, gfxObjects.dat holds element positions and
		// anims, and kingdom.txt holds titles and descriptions.
		c_TRCMFile t_file=bb_classes.g_loadRCMFile("data/kingdomObjects.dat",0);
		c_TTxtFile t_txt=bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/kingdom.txt");
		c_TTxtFile t_txt2=bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/guiTexts.txt");
		m_text[0]=bb_classes.g_readTxtData(t_txt2,2);
		c_TRCMFile t_objFile=bb_classes.g_loadRCMFile("data/gfxObjects.dat",0);
		int t_i=0;
		// Items are numbered from 1 to the count in kingdom::i. Each field is read from
		// kingdom::itemN::field.
		for(t_i=1;t_i<=t_file.p_getFloat("kingdom::i",0,0);t_i=t_i+1){
			c_TKingdomObject t_temp=new c_TKingdomObject().m_TKingdomObject_new();
			t_temp.m_id=(int)t_file.p_getFloat("kingdom::item"+String.valueOf(t_i)+"::id",0,0);
			// The three prices line up by index with the three profile resources that p_CanBuy and
			// p_BuyObject compare and subtract.
			t_temp.m_price[0]=(int)t_file.p_getFloat("kingdom::item"+String.valueOf(t_i)+"::price0",0,0);
			t_temp.m_price[1]=(int)t_file.p_getFloat("kingdom::item"+String.valueOf(t_i)+"::price1",0,0);
			t_temp.m_price[2]=(int)t_file.p_getFloat("kingdom::item"+String.valueOf(t_i)+"::price2",0,0);
			t_temp.m_level=(int)t_file.p_getFloat("kingdom::item"+String.valueOf(t_i)+"::level",0,0);
			// The name and descr values are indices into kingdom.txt, not the text itself.
			t_temp.m_title=bb_classes.g_readTxtData(t_txt,(int)t_file.p_getFloat("kingdom::item"+String.valueOf(t_i)+"::name",0,0));
			t_temp.m_descryption=bb_classes.g_readTxtData(t_txt,(int)t_file.p_getFloat("kingdom::item"+String.valueOf(t_i)+"::descr",0,0));
			t_temp.m_generatedRes=(int)t_file.p_getFloat("kingdom::item"+String.valueOf(t_i)+"::generates",0,0);
			t_temp.m_howMuchGenerates=(int)t_file.p_getFloat("kingdom::item"+String.valueOf(t_i)+"::howMuchGenerates",0,0);
			t_temp.m_gx=t_file.p_getFloat("kingdom::item"+String.valueOf(t_i)+"::generateDim",0,0);
			t_temp.m_gy=t_file.p_getFloat("kingdom::item"+String.valueOf(t_i)+"::generateDim",1,0);
			// Any non-empty button string gives the object a strip button.
			if(t_file.p_getString("kingdom::item"+String.valueOf(t_i)+"::button",0).compareTo("")!=0){
				t_temp.m_haveButton=1;
			}else{
				t_temp.m_haveButton=0;
			}
			// For list keys, component 0 holds the count and components 1 to count hold the ids.
			// For example, needs 2, 5, 7 gives a needs list of 5 and 7. A count of 0 leaves the
			// list empty.
			if(t_file.p_getFloat("kingdom::item"+String.valueOf(t_i)+"::needs",0,0)!=(float)0){
				int t_n=0;
				for(t_n=1;t_n<=t_file.p_getFloat("kingdom::item"+String.valueOf(t_i)+"::needs",0,0);t_n=t_n+1){
					int t_id=0;
					t_id=(int)t_file.p_getFloat("kingdom::item"+String.valueOf(t_i)+"::needs",t_n,0);
					t_temp.m_needs.p_AddLast19(t_id);
				}
			}
			// Ids whose elements p_CreateBuffer hides once this object is owned.
			if(t_file.p_getFloat("kingdom::item"+String.valueOf(t_i)+"::deletes",0,0)!=(float)0){
				int t_n2=0;
				for(t_n2=1;t_n2<=t_file.p_getFloat("kingdom::item"+String.valueOf(t_i)+"::deletes",0,0);t_n2=t_n2+1){
					int t_id2=0;
					t_id2=(int)t_file.p_getFloat("kingdom::item"+String.valueOf(t_i)+"::deletes",t_n2,0);
					t_temp.m_removes.p_AddLast19(t_id2);
				}
			}
			if(t_file.p_getFloat("kingdom::item"+String.valueOf(t_i)+"::cannotbe",0,0)!=(float)0){
				int t_n3=0;
				for(t_n3=1;t_n3<=t_file.p_getFloat("kingdom::item"+String.valueOf(t_i)+"::cannotbe",0,0);t_n3=t_n3+1){
					int t_id3=0;
					t_id3=(int)t_file.p_getFloat("kingdom::item"+String.valueOf(t_i)+"::cannotbe",t_n3,0);
					t_temp.m_canNotBe.p_AddLast19(t_id3);
				}
			}
			int t_j=0;
			// Each element id looks up its position and z in gfxObjects.dat under objects::objN.
			// The parent id links the element back to this object for alpha and removal.
			for(t_j=1;t_j<=t_file.p_getFloat("kingdom::item"+String.valueOf(t_i)+"::objects",0,0);t_j=t_j+1){
				int t_objId=0;
				t_objId=(int)t_file.p_getFloat("kingdom::item"+String.valueOf(t_i)+"::obj"+String.valueOf(t_j),0,0);
				c_TKingdomObjectElement t_element=new c_TKingdomObjectElement().m_TKingdomObjectElement_new();
				t_element.m_resId=t_objId;
				t_element.m_parrentId=t_temp.m_id;
				t_element.m_x=t_objFile.p_getFloat("objects::obj"+String.valueOf(t_objId)+"::position",0,0);
				t_element.m_y=t_objFile.p_getFloat("objects::obj"+String.valueOf(t_objId)+"::position",1,0);
				t_element.m_z=(int)t_objFile.p_getFloat("objects::obj"+String.valueOf(t_objId)+"::z",0,0);
				int t_n4=0;
				for(t_n4=1;t_n4<=t_objFile.p_getFloat("objects::obj"+String.valueOf(t_objId)+"::anims::i",0,0);t_n4=t_n4+1){
					// The break test reads the element-level anims::typ key, not the per-anim one.
					// A -1 there therefore adds no anims for this element.
					if(t_objFile.p_getFloat("objects::obj"+String.valueOf(t_objId)+"::anims::typ",0,0)== -1){
						break;
					}else{
						c_TElementAnim t_anim=new c_TElementAnim().m_TElementAnim_new();
						t_anim.m_typ=(int)t_objFile.p_getFloat("objects::obj"+String.valueOf(t_objId)+"::anims::an"+String.valueOf(t_n4)+"::typ",0,0);
						t_anim.m_x=(int)t_objFile.p_getFloat("objects::obj"+String.valueOf(t_objId)+"::anims::an"+String.valueOf(t_n4)+"::position",0,0);
						t_anim.m_y=(int)t_objFile.p_getFloat("objects::obj"+String.valueOf(t_objId)+"::anims::an"+String.valueOf(t_n4)+"::position",1,0);
						// Timing components 0 and 1 become the anim's start and finish.
						t_anim.m_start=t_objFile.p_getFloat("objects::obj"+String.valueOf(t_objId)+"::anims::an"+String.valueOf(t_n4)+"::timing",0,0);
						t_anim.m_finish=t_objFile.p_getFloat("objects::obj"+String.valueOf(t_objId)+"::anims::an"+String.valueOf(t_n4)+"::timing",1,0);
						t_anim.m_scale=t_objFile.p_getFloat("objects::obj"+String.valueOf(t_objId)+"::anims::an"+String.valueOf(t_n4)+"::scale",0,0);
						t_anim.m_startFrame=(int)t_objFile.p_getFloat("objects::obj"+String.valueOf(t_objId)+"::anims::an"+String.valueOf(t_n4)+"::startFrame",0,0);
						t_element.m_anims.p_AddLast44(t_anim);
					}
				}
				t_temp.m_elements.p_AddLast9(t_element);
			}
			m_objects.p_AddLast8(t_temp);
		}
		// Buttons follow m_objects order. t_nr counts only objects that have a button, so the
		// indices run 0, 1, 2 with no gaps.
		int t_nr=0;
		c_Enumerator28 t_it=m_objects.p_ObjectEnumerator();
		while(t_it.p_HasNext()){
			c_TKingdomObject t_temp2=t_it.p_NextObject();
			if(t_temp2.m_haveButton!=0){
				m_buttons.p_AddLast10(new c_TKingdomObjectButton().m_TKingdomObjectButton_new(t_temp2.m_id,t_nr,t_temp2.m_level));
				t_nr=t_nr+1;
			}
		}
		// p_Update reacts to these ids: 8 starts play, 37 opens the shop, 53 hides the panels, 38
		// opens the market window and 10 opens the awards screen.
		m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(8,975,725,"",bb_MGlobalResources.g_rKingdom,0,1,(float)0.4,(float)0.1,null,-1,(float)0,(float)0,3,0,0));
		m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(37,46,45,"",bb_MGlobalResources.g_rKingdom,2,1,(float)0.4,(float)0.1,null,-1,(float)0,(float)0,3,0,0));
		m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(53,540,54,"",bb_MGlobalResources.g_rKingdom,3,1,(float)0.4,(float)0.1,null,-1,(float)0,(float)0,3,0,0));
		m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(38,977,45,"",bb_MGlobalResources.g_rKingdom,1,1,(float)0.4,(float)0.1,null,-1,(float)0,(float)0,3,0,0));
		m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(10,800,36,"",bb_MGlobalResources.g_rKingdom,4,1,(float)0.4,(float)0.1,null,-1,(float)0,(float)0,3,0,0));
		// Ids 39 and 40 slide the strip right and left. p_Update sets their state from the scroll
		// limits.
		m_gui.p_Add(new c_TSimpleStateButton2().m_TSimpleStateButton2_new(39,897,725,"",bb_MGlobalResources.g_rKingdom,21,1,(float)0.4,(float)0.1,null,-1,(float)0,(float)0,3,0,0,(float)0.5));
		m_gui.p_Add(new c_TSimpleStateButton2().m_TSimpleStateButton2_new(40,130,725,"",bb_MGlobalResources.g_rKingdom,20,1,(float)0.4,(float)0.1,null,-1,(float)0,(float)0,3,0,0,(float)0.5));
		bb_MKingdom.setupCharacters();
		bb_MKingdom.setupEffects();
		bb_MKingdom.setSmokeHandle();
		return 0;
	}
	/**
	 * Checked from the highest id down, so owning 40 gives 3 whether or not 38 or 39 are owned.
	 */
	public final int p_GetMerlinsTowerLevel(){
		if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(40)){
			return 3;
		}
		if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(39)){
			return 2;
		}
		if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(38)){
			return 1;
		}
		return 0;
	}
	/**
	 * Linear search over m_objects that returns null for an unknown id. Callers such as p_CanBuy,
	 * p_BuyObject and p_CreateBuffer use the result directly, so every id passed must exist in the
	 * data file.
	 */
	public final c_TKingdomObject p_GetObject(int t_id){
		c_Enumerator28 t_it=m_objects.p_ObjectEnumerator();
		while(t_it.p_HasNext()){
			c_TKingdomObject t_obj=t_it.p_NextObject();
			if(t_obj.m_id==t_id){
				return t_obj;
			}
		}
		return null;
	}
	/**
	 * Every one of the three prices must not exceed the matching resource. For example, prices
	 * 100, 0, 5 against resources 80, 10, 10 fail at index 0 and return 0.
	 */
	public final int p_CanBuy(int t_id){
		int t_i=0;
		t_i=0;
		do{
			if(t_i>2){
				break;
			}else{
				int t_o=t_i;
				if(p_GetObject(t_id).m_price[t_o]>GameGlobals.g_profileManager.m_profile.m_resource[t_o]){
					return 0;
				}
			}
			t_i=t_i+1;
		}while(!(false));
		return 1;
	}
	// Same as p_CanBuy, but ignores the first resource
	public final int p_CanBuy2(int t_id){
		int t_i=0;
		// Starting at index 1 leaves resource 0 out. With the example above, it returns 1.
		t_i=1;
		do{
			if(t_i>2){
				break;
			}else{
				int t_o=t_i;
				if(p_GetObject(t_id).m_price[t_o]>GameGlobals.g_profileManager.m_profile.m_resource[t_o]){
					return 0;
				}
			}
			t_i=t_i+1;
		}while(!(false));
		return 1;
	}
	/**
	 * Adds the id to the owned list, then rebuilds the buffer. Only target alphas change, since
	 * p_PrepareBuffer is not called, so the new building fades in rather than popping.
	 */
	public final int p_BuyObject(int t_id){
		GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_AddLast19(t_id);
		p_CreateBuffer();
		// Button targets are refreshed without snapping, and m_dTx is reset to 0, so the strip
		// scrolls back to the start.
		p_PrepareButtons(0);
		int t_i=0;
		t_i=0;
		do{
			if(t_i>2){
				break;
			}else{
				int t_o=t_i;
				// Prices are subtracted without checking, so a resource can drop below zero if
				// p_CanBuy was not checked first.
				GameGlobals.g_profileManager.m_profile.m_resource[t_o]=GameGlobals.g_profileManager.m_profile.m_resource[t_o]-p_GetObject(t_id).m_price[t_o];
			}
			t_i=t_i+1;
		}while(!(false));
		// Prepares resources for the new object right away, as p_Prepare does for every object on
		// entry.
		p_GetObject(t_id).p_PrepareResources(1,1);
		// Once id 24 is owned, the bottom panel is sent off. p_Update does not bring it back
		// afterwards.
		if(p_AllBought()!=0){
			m_panelDownDPer=(float)1;
		}
		// Buying 21 enables the market and sets its target to slide it onto the screen.
		if(t_id==21){
			m_marketActive=1;
			m_marketDPer=(float)0;
		}
		GameGlobals.g_globalSound.p_PlayMySound(17,0,1);
		// Analytics event that carries the building id and the current level.
		BBMonkeyGame.FlurryLogEventWithParam("kingdom - bought building "+String.valueOf(t_id), "level", String.valueOf(GameGlobals.g_profileManager.m_profile.m_actLevelId));
		return 0;
	}
	public final int p_AllBought(){
		// Ownership of id 24 alone counts as everything bought.
		if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(24)){
			return 1;
		}
		return 0;
	}
	/**
	 * The top panel, bottom panel, market, shop and play pairs each move 0.05 per update toward
	 * their target. m_waterPer is instead the water effect timer.
	 */
	float m_panelUpPer;
	float m_panelDownPer;
	float m_waterPer;
	float m_panelUpDPer;
	float m_panelDownDPer;
	float m_marketPer;
	float m_marketDPer;
	float m_shopPer;
	float m_shopDPer;
	float m_playPer;
	float m_playDPer;
	public final int p_DrawStatsAndTexts(){
		// The shown level is clamped to 1..300. An id of 0 shows 1, and 450 shows 300.
		int t_l=GameGlobals.g_profileManager.m_profile.m_actLevelId;
		if(t_l==0){
			t_l=1;
		}
		if(t_l>300){
			t_l=300;
		}
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[1]);
		bb_graphics.g_SetColor((float)238.0,(float)204.0,(float)139.0);
		// Each number is centred on a fixed x (179, 286 or 393) by subtracting half its width. Its
		// y shifts up by panel height times m_panelUpPer, so the text travels with the top panel.
		bb_functions.g__DrawText(String.valueOf(GameGlobals.g_profileManager.m_profile.m_resource[0]),(int)((float)179-(float)bb_functions.g__TextWidth(String.valueOf(GameGlobals.g_profileManager.m_profile.m_resource[0]))/2.0f),(int)((float)43-bb_functions.g_ImageHeight(bb_MGlobalResources.g_rKingdom.m_panelUp)*m_panelUpPer),1);
		bb_functions.g__DrawText(String.valueOf(GameGlobals.g_profileManager.m_profile.m_resource[1]),(int)((float)286-(float)bb_functions.g__TextWidth(String.valueOf(GameGlobals.g_profileManager.m_profile.m_resource[1]))/2.0f),(int)((float)43-bb_functions.g_ImageHeight(bb_MGlobalResources.g_rKingdom.m_panelUp)*m_panelUpPer),1);
		bb_functions.g__DrawText(String.valueOf(GameGlobals.g_profileManager.m_profile.m_resource[2]),(int)((float)393-(float)bb_functions.g__TextWidth(String.valueOf(GameGlobals.g_profileManager.m_profile.m_resource[2]))/2.0f),(int)((float)43-bb_functions.g_ImageHeight(bb_MGlobalResources.g_rKingdom.m_panelUp)*m_panelUpPer),1);
		bb_functions.g__DrawText(String.valueOf(t_l),(int)((float)697-(float)bb_functions.g__TextWidth(String.valueOf(t_l))/2.0f),(int)((float)44-bb_functions.g_ImageHeight(bb_MGlobalResources.g_rKingdom.m_panelUp)*m_panelUpPer),1);
		bb_graphics.g_SetColor((float)161.0,(float)108.0,(float)54.0);
		// The caption from m_text sits above the level number, centred on the same x of 697.
		bb_functions.g__DrawText(m_text[0],(int)((float)697-(float)bb_functions.g__TextWidth(m_text[0])/2.0f),(int)((float)22-bb_functions.g_ImageHeight(bb_MGlobalResources.g_rKingdom.m_panelUp)*m_panelUpPer),1);
		bb_graphics.g_SetColor((float)255.0,(float)255.0,(float)255.0);
		return 0;
	}
	@Override
	public final int p_Draw(boolean t_fadeing){
		bb_graphics.g_DrawImage(m_background,(float)0,(float)0,0);
		// Roads use the alpha of object 19's first element, so they fade in together with that
		// building.
		if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(19)){
			bb_graphics.g_SetAlpha(p_GetObject(19).m_elements.p_First().m_alpha);
			bb_graphics.g_DrawImage(m_roads,(float)238,(float)320,0);
			bb_graphics.g_SetAlpha((float)1);
		}
		// Characters behind the buildings first, then buildings, then the rest of the characters
		c_Enumerator45 t_backIt=characters.p_ObjectEnumerator();
		while(t_backIt.p_HasNext()){
			KingdomCharacter t_c=t_backIt.p_NextObject();
			if(t_c.m_back!=0){
				t_c.p_Draw2();
			}
		}
		// Elements are drawn in the order p_CreateBuffer sorted them. Later elements cover earlier
		// ones.
		c_Enumerator46 t_elemIt=m_buffer.p_ObjectEnumerator();
		while(t_elemIt.p_HasNext()){
			c_TKingdomObjectElement t_elem=t_elemIt.p_NextObject();
			t_elem.p_Draw2();
		}
		c_Enumerator45 t_frontIt=characters.p_ObjectEnumerator();
		while(t_frontIt.p_HasNext()){
			KingdomCharacter t_c2=t_frontIt.p_NextObject();
			if(t_c2.m_back==0){
				t_c2.p_Draw2();
			}
		}
		// Particle layer 0 sits under the resource icons and panels. Layer 1 is drawn after the
		// GUI, so it appears above it.
		GameGlobals.g_particleEngine.p_Draw4(0);
		c_Enumerator28 t_objIt=m_objects.p_ObjectEnumerator();
		while(t_objIt.p_HasNext()){
			c_TKingdomObject t_obj=t_objIt.p_NextObject();
			t_obj.p_DrawResources();
		}
		m_cloverResource.p_Draw2();
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rKingdom.m_panelUp,(float)97,(float)0-bb_functions.g_ImageHeight(bb_MGlobalResources.g_rKingdom.m_panelUp)*m_panelUpPer,0);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rKingdom.m_panelDown,(float)158,(float)768+bb_functions.g_ImageHeight(bb_MGlobalResources.g_rKingdom.m_panelDown)*m_panelDownPer,0);
		// The scissor covers the strip's 655 px width starting at x 188. Buttons scrolled outside
		// the strip are cut off.
		bb_autofit.g__SetScissor(m_buttonsX-(m_buttonsInRow*m_buttonsSize+(m_buttonsInRow-1)*m_buttonsSpace)/2,0.0f,(float)(m_buttonsInRow*m_buttonsSize+(m_buttonsInRow-1)*m_buttonsSpace),768.0f);
		c_Enumerator48 t_buttonIt=m_buttons.p_ObjectEnumerator();
		while(t_buttonIt.p_HasNext()){
			c_TKingdomObjectButton t_b=t_buttonIt.p_NextObject();
			t_b.p_Draw2();
		}
		bb_autofit.g__ResetScissor();
		// Stats and texts come after the panels so they are drawn on top of them.
		p_DrawStatsAndTexts();
		m_gui.p_Draw2();
		GameGlobals.g_particleEngine.p_Draw4(1);
		// Bars, windows, tutorial and awards are drawn last so they overlay the whole scene.
		p_DrawBars();
		p_DrawWindows();
		GameGlobals.g_tutorial.p_Draw2();
		GameGlobals.awardsManager.draw();
		return 0;
	}
	public final int p_UpdateEffects(){
		// Each timer rises toward 1 by a step derived from its period in ms. The check below needs
		// the value to land exactly on 1, and it is then reset to 0 and fires.
		m_smokePer=bb_functions.g_UpdatePer(m_smokePer,(float)1,bb_functions.g_TimeToPerStep(500,(float)60),(float)-1);
		m_auraPer=bb_functions.g_UpdatePer(m_auraPer,(float)1,bb_functions.g_TimeToPerStep(500,(float)60),(float)-1);
		m_magicPer=bb_functions.g_UpdatePer(m_magicPer,(float)1,bb_functions.g_TimeToPerStep(m_magicSpeed,(float)60),(float)-1);
		m_waterPer=bb_functions.g_UpdatePer(m_waterPer,(float)1,bb_functions.g_TimeToPerStep(m_waterSpeed,(float)60),(float)-1);
		if(m_smokePer==(float)1){
			m_smokePer=(float)0;
			if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(13)){
				bb_MParticleEngine.g_GenerateChimneySmokeParticle((float)342,(float)452);
				bb_MParticleEngine.g_GenerateChimneySmokeParticle((float)278,(float)332);
				bb_MParticleEngine.g_GenerateChimneySmokeParticle((float)688,(float)328);
			}
			// When 13 is owned, the smoke at 342,452 was already emitted above. Owning 20 adds it
			// only when 13 is absent, so the puff is not doubled.
			if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(20) && GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(13)==false){
				bb_MParticleEngine.g_GenerateChimneySmokeParticle((float)342,(float)452);
			}
			if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(17) || GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(16) || GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(15)){
				bb_MParticleEngine.g_GenerateChimneySmokeParticle((float)169,(float)346);
			}
			if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(8)){
				bb_MParticleEngine.g_GenerateChimneySmokeParticle((float)585,(float)258);
			}
			if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(11) || GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(12)){
				bb_MParticleEngine.g_GenerateChimneySmokeParticle((float)924,(float)368);
			}
		}
		if(m_auraPer==(float)1){
			m_auraPer=(float)0;
			// Picks a random star position. An aura particle is spawned there only if 40 is owned.
			int t_c=bb_functions.g_RandInt(0,17);
			if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(40)){
				bb_MParticleEngine.g_GenerateAuraParticle(bb_MKingdom.starDim[t_c].m_x,bb_MKingdom.starDim[t_c].m_y);
			}
		}
		if(m_magicPer==(float)1){
			m_magicPer=(float)0;
			// The next magic firing comes after a random 4000 to 6000 ms.
			m_magicSpeed=(int)bb_random.g_Rnd2((float)4000,(float)6000);
			if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(40)){
				bb_MParticleEngine.g_GenerateMagicParticle();
			}
		}
		if(m_waterPer==(float)1){
			m_waterPer=(float)0;
			// The next water firing comes after a random 250 to 500 ms. Both reflection points are
			// picked before the ownership checks.
			m_waterSpeed=(int)bb_random.g_Rnd2((float)250,(float)500);
			int t_p1=bb_functions.g_RandInt(0,bb_std_lang.length(bb_MKingdom.g_points1)-1);
			int t_p2=bb_functions.g_RandInt(0,bb_std_lang.length(bb_MKingdom.g_points2)-1);
			if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(14)){
				// No reflection inside this rectangle
				if(bb_MKingdom.g_points1[t_p1].m_x>=(float)501 && bb_MKingdom.g_points1[t_p1].m_y>=(float)609 && bb_MKingdom.g_points1[t_p1].m_x<=(float)574 && bb_MKingdom.g_points1[t_p1].m_y<=(float)646){
				}else{
					bb_MParticleEngine.g_GenerateWaterRefflectionParticle2(bb_MKingdom.g_points1[t_p1].m_x,bb_MKingdom.g_points1[t_p1].m_y);
				}
			}
			if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(19)){
				bb_MParticleEngine.g_GenerateWaterRefflectionParticle2(bb_MKingdom.g_points2[t_p2].m_x,bb_MKingdom.g_points2[t_p2].m_y);
			}
		}
		return 0;
	}
	// Shows an interstitial every fifth level for players without a purchase, at most once per minimum interval
	public final int p_CheckAdds(){
		// The flag is set before the checks, so the decision happens once per visit even when the
		// interval blocks the ad.
		if(m_addsChecked==0){
			m_addsChecked=1;
			// Only levels divisible by 5, other than 0, qualify. For example, 10 qualifies while 0
			// and 12 do not.
			if(bb_MCommerce.g_IsProductPurchased()==0 && GameGlobals.g_profileManager.m_profile.m_actLevelId % 5==0 && GameGlobals.g_profileManager.m_profile.m_actLevelId!=0){
				if(bb_app.g_Millisecs()-bb_MCommerce.g_addsTime<bb_MCommerce.g_addsMinTime){
					bb_std_lang.print("Too erly to show Adds");
				}else{
					BBMonkeyGame.ChartboostShowInterstitial();
					// Records the show time so the next interstitial waits at least g_addsMinTime.
					bb_MCommerce.g_addsTime=bb_app.g_Millisecs();
				}
			}
		}
		return 0;
	}
	int m_firstDraw;
	/**
	 * Current strip scroll in pixels, eased toward m_dTx by 25 px per update.
	 */
	float m_tx;
	public final int p_XInViewPort(float t_x){
		// Uses the same bounds as the strip scissor. With the default geometry, x 188 to 843
		// inclusive returns 1.
		int t_x1=m_buttonsX-(m_buttonsInRow*m_buttonsSize+(m_buttonsInRow-1)*m_buttonsSpace)/2;
		int t_x2=m_buttonsX-(m_buttonsInRow*m_buttonsSize+(m_buttonsInRow-1)*m_buttonsSpace)/2+(m_buttonsInRow*m_buttonsSize+(m_buttonsInRow-1)*m_buttonsSpace);
		if(t_x>=(float)t_x1 && t_x<=(float)t_x2){
			return 1;
		}
		return 0;
	}
	public final int p_ShowBuyWindow(int t_id){
		// Reuses the shared global window by pointing it at this object before opening it.
		GameGlobals.g_buyKingdomObjectWindow.m_kingdomObject=p_GetObject(t_id);
		p_AddWindow(GameGlobals.g_buyKingdomObjectWindow);
		return 0;
	}
	/**
	 * m_dTx is the target scroll. m_maxDTx is its upper limit, set by p_PrepareButtons.
	 */
	float m_dTx;
	float m_maxDTx;
	public final int p_UpdateButtonsPositions(){
		float t_width=(float)0;
		c_Enumerator48 t_it=m_buttons.p_ObjectEnumerator();
		while(t_it.p_HasNext()){
			c_TKingdomObjectButton t_button=t_it.p_NextObject();
			// The first button's centre is at 188+42 = 230 minus the scroll. Each later button
			// adds (85+10) times the previous button's scale, so hidden buttons take no space and
			// growing ones push later ones out gradually.
			t_button.m_x=m_buttonsX-(m_buttonsInRow*m_buttonsSize+(m_buttonsInRow-1)*m_buttonsSpace)/2+m_buttonsSize/2+t_width-m_tx;
			// Buttons drop with the bottom panel by the same fraction of its height.
			t_button.m_y=(float)m_buttonsY+bb_functions.g_ImageHeight(bb_MGlobalResources.g_rKingdom.m_panelDown)*m_panelDownPer;
			t_width=t_width+(float)(m_buttonsSize+m_buttonsSpace)*t_button.m_scale;
			t_button.p_UpdateScale();
		}
		return 0;
	}
	public final int p_SlideRight(){
		// Acts only when the previous slide has finished (m_tx equals m_dTx) and more than one row
		// of buttons is active. One page is 7*(85+10) = 665 px. For example, with 10 active, 0
		// plus 665 is clamped to m_maxDTx of 285.
		if(m_tx==m_dTx && m_activeButtonsCount>m_buttonsInRow){
			m_dTx=m_dTx+(float)(m_buttonsInRow*m_buttonsSize+m_buttonsInRow*m_buttonsSpace);
			if(m_dTx>m_maxDTx){
				m_dTx=m_maxDTx;
			}
		}
		return 0;
	}
	public final int p_SlideLeft(){
		if(m_tx==m_dTx && m_activeButtonsCount>m_buttonsInRow){
			// Mirror of p_SlideRight. The target is clamped at 0, so 285 minus 665 becomes 0.
			m_dTx=m_dTx-(float)(m_buttonsInRow*m_buttonsSize+m_buttonsInRow*m_buttonsSpace);
			if(m_dTx<(float)0){
				m_dTx=(float)0;
			}
		}
		return 0;
	}
	@Override
	public final int p_Update(boolean t_fadeing){
		// Particles, effects and emitters keep updating during fades. Input is handled only when
		// not fading.
		GameGlobals.g_particleEngine.p_Update2();
		p_UpdateEffects();
		c_Enumerator49 t_emiterIt=m_emiters.p_ObjectEnumerator();
		while(t_emiterIt.p_HasNext()){
			c_TResourceEmiter t_e=t_emiterIt.p_NextObject();
			t_e.p_Update2();
			// Emitters that are no longer active are dropped from the list.
			if(t_e.m_active==0){
				m_emiters.p_Remove6(t_e);
			}
		}
		m_panelUpPer=bb_functions.g_UpdatePer(m_panelUpPer,m_panelUpDPer,(float)0.05,(float)-1);
		m_panelDownPer=bb_functions.g_UpdatePer(m_panelDownPer,m_panelDownDPer,(float)0.05,(float)-1);
		m_marketPer=bb_functions.g_UpdatePer(m_marketPer,m_marketDPer,(float)0.05,(float)-1);
		m_shopPer=bb_functions.g_UpdatePer(m_shopPer,m_shopDPer,(float)0.05,(float)-1);
		m_playPer=bb_functions.g_UpdatePer(m_playPer,m_playDPer,(float)0.05,(float)-1);
		m_tx=bb_functions.g_UpdatePer(m_tx,m_dTx,(float)25,(float)-1);
		// Each GUI button's y is its base m_py shifted by its panel's image height times the
		// matching fraction. Top-panel buttons move up and bottom-panel buttons move down.
		m_gui.p_GetItemAsButton(37).m_y=m_gui.p_GetItemAsButton(37).m_py-bb_functions.g_ImageHeight(bb_MGlobalResources.g_rKingdom.m_panelUp)*m_shopPer;
		m_gui.p_GetItemAsButton(38).m_y=m_gui.p_GetItemAsButton(38).m_py-bb_functions.g_ImageHeight(bb_MGlobalResources.g_rKingdom.m_panelUp)*m_marketPer;
		m_gui.p_GetItemAsButton(53).m_y=m_gui.p_GetItemAsButton(53).m_py-bb_functions.g_ImageHeight(bb_MGlobalResources.g_rKingdom.m_panelUp)*m_panelUpPer;
		m_gui.p_GetItemAsButton(10).m_y=m_gui.p_GetItemAsButton(10).m_py-bb_functions.g_ImageHeight(bb_MGlobalResources.g_rKingdom.m_panelUp)*m_panelUpPer;
		m_gui.p_GetItemAsButton(39).m_y=m_gui.p_GetItemAsButton(39).m_py+bb_functions.g_ImageHeight(bb_MGlobalResources.g_rKingdom.m_panelDown)*m_panelDownPer;
		m_gui.p_GetItemAsButton(40).m_y=m_gui.p_GetItemAsButton(40).m_py+bb_functions.g_ImageHeight(bb_MGlobalResources.g_rKingdom.m_panelDown)*m_panelDownPer;
		m_gui.p_GetItemAsButton(8).m_y=m_gui.p_GetItemAsButton(8).m_py+bb_functions.g_ImageHeight(bb_MGlobalResources.g_rKingdom.m_panelDown)*m_playPer;
		// The button goes to state 0 as soon as its target becomes hidden, not after it finishes
		// sliding.
		if(m_shopDPer==(float)1){
			m_gui.p_GetItem(37).p_SetState(0,1);
		}else{
			m_gui.p_GetItem(37).p_SetState(1,1);
		}
		if(m_marketDPer==(float)1){
			m_gui.p_GetItem(38).p_SetState(0,1);
		}else{
			m_gui.p_GetItem(38).p_SetState(1,1);
		}
		if(m_playDPer==(float)1){
			m_gui.p_GetItem(8).p_SetState(0,1);
		}else{
			m_gui.p_GetItem(8).p_SetState(1,1);
		}
		p_UpdateButtonsPositions();
		// Left arrow gets state 0 at the start of the strip and right arrow gets state 0 at
		// m_maxDTx.
		if(m_dTx==(float)0){
			m_gui.p_GetItem(40).p_SetState(0,1);
		}else{
			m_gui.p_GetItem(40).p_SetState(1,1);
		}
		if(m_dTx==m_maxDTx){
			m_gui.p_GetItem(39).p_SetState(0,1);
		}else{
			m_gui.p_GetItem(39).p_SetState(1,1);
		}
		// When all active buttons fit in one row, both arrows are forced to state 0, whatever the
		// scroll values are.
		if(m_activeButtonsCount<=m_buttonsInRow){
			m_gui.p_GetItem(40).p_SetState(0,1);
		}
		if(m_activeButtonsCount<=m_buttonsInRow){
			m_gui.p_GetItem(39).p_SetState(0,1);
		}
		c_Enumerator45 t_charIt=characters.p_ObjectEnumerator();
		while(t_charIt.p_HasNext()){
			KingdomCharacter t_c=t_charIt.p_NextObject();
			t_c.p_Update2();
		}
		GameGlobals.awardsManager.update();
		if(t_fadeing==false){
			p_CheckAdds();
			p_UpdateWindows();
			// While any window is open, clicks are cleared. Tutorial, auto collection, resources
			// and strip buttons are not updated.
			if(p_WindowsCount()!=0){
				m_gui.p_Clear();
			}else{
				GameGlobals.g_tutorial.p_Update3(GameGlobals.g_profileManager.m_profile.m_actLevelId,0);
				m_autoCollector.p_Update2();
				c_Enumerator28 t_objIt=m_objects.p_ObjectEnumerator();
				while(t_objIt.p_HasNext()){
					c_TKingdomObject t_obj=t_objIt.p_NextObject();
					t_obj.p_UpdateResources();
				}
				c_Enumerator48 t_buttonIt=m_buttons.p_ObjectEnumerator();
				while(t_buttonIt.p_HasNext()){
					c_TKingdomObjectButton t_b2=t_buttonIt.p_NextObject();
					t_b2.p_Update2();
				}
				m_cloverResource.p_Update2();
				// A nonzero m_panelUpPer means the panels are hidden or still sliding. The GUI is
				// then not updated.
				if(m_panelUpPer>(float)0){
					// Panels are hidden: any tap brings them back
					if(m_panelUpDPer==(float)1){
						if(GameGlobals.g_mouse.m_leftPressed!=0){
							m_panelUpDPer=(float)0;
							// The bottom panel stays hidden once everything is bought. Market and
							// shop return only if they are active.
							if(p_AllBought()==0){
								m_panelDownDPer=(float)0;
							}
							if(m_marketActive!=0){
								m_marketDPer=(float)0;
							}
							if(m_shopActive!=0){
								m_shopDPer=(float)0;
							}
							m_playDPer=(float)0;
						}
					}
				}else{
					int t_clicked=0;
					m_gui.p_Update2();
					t_clicked=m_gui.m_clickedId;
					if(t_clicked==8){
						// While a tutorial tip other than 18 is showing, the play tap is
						// discarded.
						if(GameGlobals.g_tutorial.m_actTip!=null && GameGlobals.g_tutorial.m_actTip.m_id!=18){
							m_gui.p_Clear();
						}else{
							// The first tap with tip 27 not yet seen and resources still available
							// only sets m_resCollectedFail. The next tap passes, because the flag
							// is now 1.
							if(!GameGlobals.g_profileManager.m_profile.m_tutorialTips.p_Contains(27) && m_resCollectedFail==0 && p_AnyResourceAvailable()!=0){
								m_resCollectedFail=1;
							}else{
								// Level id 0 starts level 1 directly. Any other id goes to the map
								// screen.
								if(GameGlobals.g_profileManager.m_profile.m_actLevelId==0){
									GameGlobals.g_flowControl.p_StartLevel(1,0,0);
								}else{
									GameGlobals.g_control.p_SetScreen("MAP",1);
								}
								BBMonkeyGame.FlurryLogEvent("kingdom - play tapped");
							}
						}
					}else{
						if(t_clicked==53){
							// During any tip, the hide, slide and awards buttons are ignored. The
							// early return also skips the cheat checks below.
							if(GameGlobals.g_tutorial.m_actTip!=null){
								m_gui.p_Clear();
								return 0;
							}
							// Sends every panel and button target to 1, and p_Update slides them
							// off screen.
							m_panelUpDPer=(float)1;
							m_panelDownDPer=(float)1;
							m_marketDPer=(float)1;
							m_shopDPer=(float)1;
							m_playDPer=(float)1;
						}else{
							if(t_clicked==39){
								if(GameGlobals.g_tutorial.m_actTip!=null){
									m_gui.p_Clear();
									return 0;
								}
								p_SlideRight();
							}else{
								if(t_clicked==40){
									if(GameGlobals.g_tutorial.m_actTip!=null){
										m_gui.p_Clear();
										return 0;
									}
									p_SlideLeft();
								}else{
									if(t_clicked==38){
										if(GameGlobals.g_tutorial.m_actTip!=null){
											// Market opens during a tip only when the tip id is
											// 15. Shop, below, opens only for tip 14.
											if(GameGlobals.g_tutorial.m_actTip.m_id!=15){
												m_gui.p_Clear();
												return 0;
											}
										}
										p_AddWindow(GameGlobals.g_marketWindow);
										BBMonkeyGame.FlurryLogEvent("kingdom - market tapped");
									}else{
										if(t_clicked==37){
											if(GameGlobals.g_tutorial.m_actTip!=null){
												if(GameGlobals.g_tutorial.m_actTip.m_id!=14){
													m_gui.p_Clear();
													return 0;
												}
											}
											GameGlobals.g_control.p_SetScreen("SHOP",0);
											BBMonkeyGame.FlurryLogEvent("kingdom - shop tapped");
										}else{
											if(t_clicked==10){
												if(GameGlobals.g_tutorial.m_actTip!=null){
													m_gui.p_Clear();
													return 0;
												}
												GameGlobals.g_awardsScreen.screenId="KINGDOM";
												GameGlobals.g_control.p_SetScreen("AWARDS_SCREEN",0);
											}
										}
									}
								}
							}
						}
						// Clears the handled click so it is not processed again on the next
						// update.
						if(m_gui.m_clickedId!=0){
							m_gui.p_Clear();
						}
						// Cheats: hold bottom-left corner for resources, top-right corner for the clover
						if(GameGlobals.g_cheatsMode!=0){
							if(GameGlobals.g_mouse.m_leftHolded!=0 && GameGlobals.g_mouse.x<50 && GameGlobals.g_mouse.y>718){
								int t_i=0;
								t_i=0;
								do{
									if(t_i>2){
										break;
									}else{
										int t_r=t_i;
										// Adds 1000 on every update while the corner is held.
										// Holding for 60 updates adds 60000 to each resource.
										GameGlobals.g_profileManager.m_profile.m_resource[t_r]+=1000;
									}
									t_i=t_i+1;
								}while(!(false));
							}
							if(GameGlobals.g_mouse.m_leftHolded!=0 && GameGlobals.g_mouse.x>974 && GameGlobals.g_mouse.y<50){
								m_cloverResource.p_Prepare4(1,0);
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_CreateBuffer(){
		// Rebuilds a flat list of every element of every object, owned or not. Unowned elements
		// get target alpha 0, so they are already present and can fade in after a purchase.
		m_buffer.p_Clear();
		c_Enumerator28 t_objIt=m_objects.p_ObjectEnumerator();
		while(t_objIt.p_HasNext()){
			c_TKingdomObject t_obj=t_objIt.p_NextObject();
			c_Enumerator46 t_elemIt=t_obj.m_elements.p_ObjectEnumerator();
			while(t_elemIt.p_HasNext()){
				c_TKingdomObjectElement t_element=t_elemIt.p_NextObject();
				m_buffer.p_AddLast9(t_element);
				if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(t_obj.m_id)){
					t_element.m_dAlpha=(float)1;
				}else{
					t_element.m_dAlpha=(float)0;
				}
			}
		}
		// Hide elements of objects replaced by owned ones
		c_Enumerator10 t_ownedIt=GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_ObjectEnumerator();
		while(t_ownedIt.p_HasNext()){
			int t_id=0;
			t_id=t_ownedIt.p_NextObject();
			// Every owned id must exist in m_objects. If an owned object's removes list holds 5,
			// each element with parent 5 gets target 0, even when 5 is owned too.
			c_Enumerator10 t_removesIt=p_GetObject(t_id).m_removes.p_ObjectEnumerator();
			while(t_removesIt.p_HasNext()){
				int t_remi=0;
				t_remi=t_removesIt.p_NextObject();
				c_Enumerator46 t_bufferIt=m_buffer.p_ObjectEnumerator();
				while(t_bufferIt.p_HasNext()){
					c_TKingdomObjectElement t_elem=t_bufferIt.p_NextObject();
					if(t_elem.m_parrentId==t_remi){
						t_elem.m_dAlpha=(float)0;
					}
				}
			}
		}
		// Sorted in place. p_Draw draws in this order.
		m_buffer.p_Sort(1);
		return 0;
	}
	public final int p_PrepareBuffer(){
		// Snaps each alpha to its target and restarts the anims, so entering the screen shows the
		// current state without fading.
		c_Enumerator46 t_it=m_buffer.p_ObjectEnumerator();
		while(t_it.p_HasNext()){
			c_TKingdomObjectElement t_o=t_it.p_NextObject();
			t_o.m_alpha=t_o.m_dAlpha;
			t_o.p_ResetAnims();
		}
		return 0;
	}
	public final int p_PrepareButtons(int t_showImmediately){
		m_activeButtonsCount=0;
		c_Enumerator48 t_it=m_buttons.p_ObjectEnumerator();
		while(t_it.p_HasNext()){
			c_TKingdomObjectButton t_button=t_it.p_NextObject();
			boolean t_f=true;
			// A button is shown only if its object is not owned and all of its needs are owned. An
			// empty needs list leaves only the ownership test.
			if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(p_GetObject(t_button.m_id).m_id)){
				t_f=false;
			}
			c_Enumerator10 t_needsIt=p_GetObject(t_button.m_id).m_needs.p_ObjectEnumerator();
			while(t_needsIt.p_HasNext()){
				int t_id=0;
				t_id=t_needsIt.p_NextObject();
				if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(t_id)==false){
					t_f=false;
				}
			}
			if(t_f){
				t_button.m_dScale=(float)1;
			}else{
				t_button.m_dScale=(float)0;
			}
			// With showImmediately set, scales and the scroll jump to their targets. Otherwise the
			// buttons' UpdateScale calls ease them.
			if(t_showImmediately!=0){
				t_button.m_scale=t_button.m_dScale;
			}
			if(t_button.m_dScale==(float)1){
				m_activeButtonsCount+=1;
			}
		}
		m_dTx=(float)0;
		if(t_showImmediately!=0){
			m_tx=(float)0;
		}
		// The limit is active buttons times 95 minus one 665 px page. For example, 10 active gives
		// 285, and 7 gives 0. Fewer than 7 gives a negative limit, but sliding is blocked then and
		// both arrows are forced to state 0.
		m_maxDTx=(float)m_activeButtonsCount*m_buttonsSize+(float)m_activeButtonsCount*m_buttonsSpace-(float)(m_buttonsInRow*m_buttonsSize+m_buttonsInRow*m_buttonsSpace);
		return 0;
	}
	public final int p_BoughtBuildingsWithResources(){
		int t_count=0;
		// Counts owned ids whose object generates a resource and prints the count. p_Prepare needs
		// at least 2 before offering the clover.
		c_Enumerator10 t_it=GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_ObjectEnumerator();
		while(t_it.p_HasNext()){
			int t_temp=0;
			t_temp=t_it.p_NextObject();
			if(p_GetObject(t_temp).m_generatedRes!=0){
				t_count+=1;
			}
		}
		bb_std_lang.print(String.valueOf(t_count));
		return t_count;
	}
	@Override
	public final int p_Prepare(){
		// Images are loaded on every entry and discarded in p_Free.
		this.m_background=bb_graphics.g_LoadImage("gfx/backgrounds/kingdom.jpg",1,c_Image.m_DefaultFlags);
		this.m_roads=bb_graphics.g_LoadImage("gfx/backgrounds/roads.png",1,c_Image.m_DefaultFlags);
		GameGlobals.g_tutorial.p_Clear();
		GameGlobals.awardsManager.clear();
		this.m_gui.p_Clear();
		p_RemoveAllWindows();
		this.m_addsChecked=0;
		this.m_resCollected=0;
		this.m_resCollectedFail=0;
		this.m_checkRandomDialog=1;
		this.m_panelUpPer=(float)0;
		this.m_panelUpDPer=(float)0;
		this.m_panelDownPer=(float)0;
		this.m_panelDownDPer=(float)0;
		this.m_marketPer=(float)0;
		this.m_marketDPer=(float)0;
		this.m_shopPer=(float)0;
		this.m_shopDPer=(float)0;
		this.m_playPer=(float)0;
		this.m_playDPer=(float)0;
		this.m_firstDraw=1;
		if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(21) || GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(23) || GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(25)){
			m_marketActive=1;
		}else{
			m_marketActive=0;
		}
		// The shop becomes available once level stat entry 3 is passed.
		if(GameGlobals.g_profileManager.m_profile.m_levelStat[3].m_passed!=0){
			m_shopActive=1;
		}else{
			m_shopActive=0;
		}
		// Hidden parts start with both the fraction and the target at 1, so they appear already
		// off screen instead of sliding away.
		if(p_AllBought()!=0){
			m_panelDownPer=(float)1;
			m_panelDownDPer=(float)1;
		}
		if(m_marketActive==0){
			m_marketPer=(float)1;
			m_marketDPer=(float)1;
		}
		if(m_shopActive==0){
			m_shopPer=(float)1;
			m_shopDPer=(float)1;
		}
		// Order matters: the buffer must be rebuilt before it is snapped, and the buttons snap so
		// no fade-in plays on entry.
		p_CreateBuffer();
		p_PrepareBuffer();
		p_PrepareButtons(1);
		// The clover resource is offered only when a rewarded video is ready and enough time has passed
		boolean t_showCloverRes=false;
		// When no video is cached, a request is made and the clover is not offered. A later entry
		// can offer it.
		if(BBMonkeyGame.ChartboostRewardedVideoCached()){
			if(p_BoughtBuildingsWithResources()>=2){
				if(bb_app.g_Millisecs()-bb_MCommerce.g_videoAddTime>=bb_MCommerce.g_videoAddMinTime){
					t_showCloverRes=true;
					// Records the offer time so the next offer waits at least g_videoAddMinTime.
					bb_MCommerce.g_videoAddTime=bb_app.g_Millisecs();
				}
			}
		}else{
			BBMonkeyGame.ChartboostCacheRewardedVideo();
		}
		int t_resToCollect=0;
		if(this.m_dontPrepareRes==0){
			c_Enumerator28 t_it=this.m_objects.p_ObjectEnumerator();
			while(t_it.p_HasNext()){
				c_TKingdomObject t_obj=t_it.p_NextObject();
				if(t_obj.p_PrepareResources(GameGlobals.g_profileManager.m_profile.m_generateResources,0)!=0){
					t_resToCollect+=1;
				}
			}
			// The clover appears only when resource generation is flagged in the profile and the
			// video conditions were met.
			this.m_cloverResource.p_Prepare4(GameGlobals.g_profileManager.m_profile.m_generateResources!=0 && t_showCloverRes?1:0,0);
		}
		this.m_dontPrepareRes=0;
		// The generate flag is consumed, so later entries prepare resources without generation
		// until it is set again.
		GameGlobals.g_profileManager.m_profile.m_generateResources=0;
		// Warm up the effects so particles are already on screen
		int t_i=0;
		// Runs 401 effect and particle updates in a row.
		for(t_i=0;t_i<=400;t_i=t_i+1){
			p_UpdateEffects();
			GameGlobals.g_particleEngine.p_Update2();
		}
		// Auto collection is enabled only when shop item 23 is owned.
		if(GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(23)){
			m_autoCollector.p_Prepare3(1);
		}else{
			m_autoCollector.p_Prepare3(0);
		}
		GameGlobals.g_globalSound.p_PlayMyMusic("music-kingdom");
		return 0;
	}
	@Override
	public final int p_Free(){
		this.m_background.p_Discard();
		this.m_background=null;
		this.m_roads.p_Discard();
		this.m_roads=null;
		c_Enumerator49 t_it=this.m_emiters.p_ObjectEnumerator();
		while(t_it.p_HasNext()){
			c_TResourceEmiter t_e=t_it.p_NextObject();
			// In-flight emitters add their resources before the list is cleared, so the amounts
			// are credited before the profile is saved below.
			t_e.p_AddResource();
		}
		this.m_emiters.p_Clear();
		GameGlobals.g_tutorial.p_Clear();
		GameGlobals.g_profileManager.saveStatus(0);
		return 0;
	}
}
