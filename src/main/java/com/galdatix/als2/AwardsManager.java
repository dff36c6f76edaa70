/*
 * Keeps the list of awards loaded by setup() and shows earned ones one at a time. Each frame,
 * update() queues newly earned ids and advances the popup that is showing. When no popup is
 * showing, it takes the next queued id. An id is written to the profile when its popup starts, so
 * later scans skip it, even if clear() drops it mid-animation.
 */
package com.galdatix.als2;

class AwardsManager
{
	//Fields
	Award currentAward=null;
	/**
	 * All awards built by setup(); setup() must run before update() finds anything.
	 */
	c_List25 list=(new c_List25()).m_List_new();
	/**
	 * Ids waiting to be shown, in the order they were detected.
	 */
	c_IntList toShow=(new c_IntList()).m_IntList_new2();
	
	//Constructors
	public final AwardsManager init(){
		return this;
	}
	
	//Methods
	public final int draw(){
		if(currentAward!=null){
			currentAward.draw();
		}
		return 0;
	}
	/**
	 * Linear search; gives the first award with a matching id, or null if there is none.
	 */
	public final Award getAward(int t_id){
		c_Enumerator22 t_enumerator=list.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			Award t_temp=t_enumerator.p_NextObject();
			if(t_temp.id==t_id){
				return t_temp;
			}
		}
		return null;
	}
	public final int update(){
		c_Enumerator22 t_enumerator=list.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			Award t_temp=t_enumerator.p_NextObject();
			// Checking the queue and the profile first stops an award from being queued twice or
			// re-awarded.
			if(!toShow.p_Contains(t_temp.id) && !GameGlobals.g_profileManager.m_profile.m_awards.p_Contains(t_temp.id)){
				if(t_temp.canShow()!=0){
					toShow.p_AddLast19(t_temp.id);
				}
			}
		}
		if(currentAward!=null){
			currentAward.update();
			if(currentAward.active==0){
				currentAward=null;
			}
		}
		if(toShow.p_Count()!=0 && currentAward==null){
			// Queued ids come from list, so the lookup finds an award.
			currentAward=getAward(toShow.p_RemoveFirst());
			currentAward.show();
			GameGlobals.g_profileManager.m_profile.m_awards.p_AddLast19(currentAward.id);
		}
		return 0;
	}
	public final int clear(){
		currentAward=null;
		return 0;
	}
	public final int setup(){
		c_TRCMFile t_rcm=bb_classes.g_loadRCMFile("data/awards.dat",0);
		c_TTxtFile t_txtFile=bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/awards.txt");
		// The count comes from "awards::i"; entry i supplies an id plus title and description
		// indices into the language's text file.
		for(int t_i=1;t_i<=(int)t_rcm.p_getFloat("awards::i",0,0);t_i=t_i+1){
			Award t_temp=(new Award()).init();
			t_temp.id=(int)t_rcm.p_getFloat("awards::aw"+String.valueOf(t_i)+"::id",0,0);
			t_temp.title=bb_classes.g_readTxtData(t_txtFile,(int)t_rcm.p_getFloat("awards::aw"+String.valueOf(t_i)+"::title",0,0));
			t_temp.description=bb_classes.g_readTxtData(t_txtFile,(int)t_rcm.p_getFloat("awards::aw"+String.valueOf(t_i)+"::description",0,0));
			list.p_AddLast25(t_temp);
		}
		return 0;
	}
}
