/*
 * Holds one player profile: audio and display settings, three resource counters, integer id lists,
 * progress counters and a stat object per level, all stored in a c_TRCMFile. p_Save and p_Load use
 * matching keys built as "state::profile" + id + "::global::" + name, so profile 2's sound volume
 * lives under "state::profile2::global::soundVolume". Integers go through setFloat/getFloat and
 * are cast back. m_TProfile_new sets defaults and creates the lists, p_Clear resets game progress,
 * and p_Update2 copies the live game state while the solitaire screen is showing.
 */
package com.galdatix.als2;

class c_TProfile extends Object{
	float m_musicVolume=.0f;
	int m_muteSound=0;
	int m_muteMusic=0;
	int m_actLevelId=0;
	int m_actLevelState=0;
	c_TSolitaireLevelData m_solitaireLevelData=new c_TSolitaireLevelData().m_TSolitaireLevelData_new();
	int m_id=0;
	String m_playerName="";
	float m_soundVolume=.0f;
	int m_gameMode=0;
	int m_cardSet=0;
	int m_generateResources=0;
	/**
	 * Three counters indexed 0 to 2, saved as resource0 to resource2.
	 */
	int[] m_resource=new int[3];
	int m_showTutorial=0;
	int m_highlightPlayableCards=0;
	/**
	 * The id lists stay null until m_TProfile_new or p_Load assigns them; p_Clear and
	 * p_PrepareNewKingdom call methods on them, so one of those must run first.
	 */
	c_List19 m_tutorialTips=null;
	c_List19 m_awards=null;
	c_List19 m_kingdomObjects=null;
	c_List19 m_shopItems=null;
	c_List19 m_wilds=null;
	c_List19 m_jockers=null;
	int m_questFinish=0;
	int m_marketAvailable=0;
	int m_firstShopEnter=0;
	int m_mapScrollEffect=0;
	int m_biggestCombo=0;
	int m_perfectFinishes=0;
	int m_maxMultipler=0;
	int m_marketTransactions=0;
	int m_movesWithNoMistakes=0;
	/**
	 * Slots 0 to 300 are filled by the constructor and p_Clear, but p_Save, p_Load and p_Stars
	 * only touch levels 1 to 300.
	 */
	c_TLevelStat[] m_levelStat=new c_TLevelStat[301];
	/**
	 * Thirty values saved as mapLockEffect0 to mapLockEffect29.
	 */
	int[] m_mapLockEffect=new int[30];
	/**
	 * Values rolled by p_Clear, saved as randomKingdomDialog0 to randomKingdomDialog4.
	 */
	int[] m_randomKingdomDialog=new int[5];
	int[] m_randomMapDialog=new int[5];
	int m_cardRevers=0;
	public final int p_Update2(){
		// The null check guards the id compare; compareTo returning 0 means the ids are equal.
		if(GameGlobals.g_control.m_screen!=null){
			if(GameGlobals.g_control.m_screen.m_id.compareTo("SOLITAIRE_GAME")==0){
				// Only on the solitaire screen is m_actLevelState refreshed; elsewhere it keeps
				// its last value.
				m_solitaireLevelData.p_Get();
				m_actLevelState=m_solitaireLevelData.m_gameState;
			}
		}
		return 0;
	}
	public final int p_Save(c_TRCMFile f,int id){
		// m_id is written but p_Load never reads it back, so a loaded profile keeps the id it was
		// built with; the id argument only picks the key prefix.
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::id",(float)(m_id),0);
		f.p_setString("state::profile"+String.valueOf(id)+"::global::playerName",m_playerName,0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::soundVolume",m_soundVolume,0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::musicVolume",m_musicVolume,0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::muteSound",(float)(m_muteSound),0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::muteMusic",(float)(m_muteMusic),0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::gameMode",(float)(m_gameMode),0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::cardSet",(float)(m_cardSet),0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::cardRevers",(float)(m_cardRevers),0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::actLevelId",(float)(m_actLevelId),0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::generateResources",(float)(m_generateResources),0);
		// The key is actLevelStatus, not actLevelState; p_Load reads the same key, so a rename
		// must change both.
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::actLevelStatus",(float)(m_actLevelState),0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::resource0",(float)(m_resource[0]),0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::resource1",(float)(m_resource[1]),0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::resource2",(float)(m_resource[2]),0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::showTutorial",(float)(m_showTutorial),0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::highlightPlayableCards",(float)(m_highlightPlayableCards),0);
		// Each id list is joined into one comma-separated string by c_Factory.m_ListToString and
		// split again by m_StringToList in p_Load.
		f.p_setString("state::profile"+String.valueOf(id)+"::global::tutorialTips",c_Factory.m_ListToString(m_tutorialTips,","),0);
		f.p_setString("state::profile"+String.valueOf(id)+"::global::awards",c_Factory.m_ListToString(m_awards,","),0);
		f.p_setString("state::profile"+String.valueOf(id)+"::global::kingdomObjects",c_Factory.m_ListToString(m_kingdomObjects,","),0);
		f.p_setString("state::profile"+String.valueOf(id)+"::global::shopItems",c_Factory.m_ListToString(m_shopItems,","),0);
		f.p_setString("state::profile"+String.valueOf(id)+"::global::wilds",c_Factory.m_ListToString(m_wilds,","),0);
		f.p_setString("state::profile"+String.valueOf(id)+"::global::jockers",c_Factory.m_ListToString(m_jockers,","),0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::questFinish",(float)(m_questFinish),0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::marketAvailable",(float)(m_marketAvailable),0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::firstShopEnter",(float)(m_firstShopEnter),0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::mapScrollEffect",(float)(m_mapScrollEffect),0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::biggestCombo",(float)(m_biggestCombo),0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::perfectFinishes",(float)(m_perfectFinishes),0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::maxMultipler",(float)(m_maxMultipler),0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::marketTransactions",(float)(m_marketTransactions),0);
		f.p_setFloat("state::profile"+String.valueOf(id)+"::global::movesWithNoMistakes",(float)(m_movesWithNoMistakes),0);
		// Level 0 is skipped; each c_TLevelStat writes under the profile prefix it is given.
		for(int i=1;i<=300;i=i+1){
			m_levelStat[i].p_Save2(f,"state::profile"+String.valueOf(id));
		}
		m_solitaireLevelData.p_Save2(f,"state::profile"+String.valueOf(id));
		for(int i2=0;i2<=29;i2=i2+1){
			f.p_setFloat("state::profile"+String.valueOf(id)+"::global::mapLockEffect"+String.valueOf(i2),(float)(m_mapLockEffect[i2]),0);
		}
		for(int i3=0;i3<=4;i3=i3+1){
			f.p_setFloat("state::profile"+String.valueOf(id)+"::global::randomKingdomDialog"+String.valueOf(i3),(float)(m_randomKingdomDialog[i3]),0);
		}
		for(int i4=0;i4<=4;i4=i4+1){
			f.p_setFloat("state::profile"+String.valueOf(id)+"::global::randomMapDialog"+String.valueOf(i4),(float)(m_randomMapDialog[i4]),0);
		}
		return 0;
	}
	public final int p_PrepareNewKingdom(){
		// Resets the kingdom to the fixed starting ids 1, 2, 3, 4 and 42, in that order.
		m_kingdomObjects.p_Clear();
		m_kingdomObjects.p_AddLast19(1);
		m_kingdomObjects.p_AddLast19(2);
		m_kingdomObjects.p_AddLast19(3);
		m_kingdomObjects.p_AddLast19(4);
		m_kingdomObjects.p_AddLast19(42);
		return 0;
	}
	/**
	 * Resets progress to new-game values but leaves the player name, id, sound and music settings,
	 * cardSet, cardRevers and m_solitaireLevelData alone.
	 */
	public final int p_Clear(){
		m_tutorialTips.p_Clear();
		m_awards.p_Clear();
		p_PrepareNewKingdom();
		m_shopItems.p_Clear();
		m_wilds.p_Clear();
		m_jockers.p_Clear();
		for(int i=0;i<=300;i=i+1){
			// Every level stat, slot 0 included, is replaced by a fresh object rather than reset
			// in place.
			m_levelStat[i]=new c_TLevelStat().m_TLevelStat_new(i);
		}
		for(int i2=0;i2<=29;i2=i2+1){
			m_mapLockEffect[i2]=0;
		}
		// Starting values: level 0 with state 2, resources 340, 155 and 155, tutorial and
		// playable-card highlighting on.
		m_actLevelState=2;
		m_actLevelId=0;
		m_gameMode=0;
		m_resource[0]=340;
		m_resource[1]=155;
		m_resource[2]=155;
		m_questFinish=0;
		m_marketAvailable=0;
		m_showTutorial=1;
		m_generateResources=0;
		m_highlightPlayableCards=1;
		m_firstShopEnter=1;
		m_mapScrollEffect=0;
		m_biggestCombo=0;
		m_perfectFinishes=0;
		m_maxMultipler=0;
		m_marketTransactions=0;
		m_movesWithNoMistakes=0;
		// Each slot gets a value from g_RandInt between the given bounds, such as 10 and 14 for
		// slot 0; the bounds rise slot by slot without overlapping.
		m_randomKingdomDialog[0]=bb_functions.g_RandInt(10,14);
		m_randomKingdomDialog[1]=bb_functions.g_RandInt(20,30);
		m_randomKingdomDialog[2]=bb_functions.g_RandInt(60,80);
		m_randomKingdomDialog[3]=bb_functions.g_RandInt(120,140);
		m_randomKingdomDialog[4]=bb_functions.g_RandInt(200,220);
		// Same scheme for the map, from bounds 16 and 19 for slot 0 up to 220 and 230 for slot 4.
		m_randomMapDialog[0]=bb_functions.g_RandInt(16,19);
		m_randomMapDialog[1]=bb_functions.g_RandInt(50,59);
		m_randomMapDialog[2]=bb_functions.g_RandInt(90,119);
		m_randomMapDialog[3]=bb_functions.g_RandInt(150,170);
		m_randomMapDialog[4]=bb_functions.g_RandInt(220,230);
		return 0;
	}
	/**
	 * Sums m_stars over levels 1 to 300; slot 0 is left out.
	 */
	public final int p_Stars(){
		int count=0;
		for(int i=1;i<=300;i=i+1){
			count=count+m_levelStat[i].m_stars;
		}
		return count;
	}
	/**
	 * Sets audio and display defaults and creates the lists before p_PrepareNewKingdom, which
	 * needs m_kingdomObjects to exist; resources and progress counters keep their zero field
	 * values until p_Clear or p_Load.
	 */
	public final c_TProfile m_TProfile_new(int id){
		m_id=id;
		m_soundVolume=1.0f;
		m_musicVolume=0.5f;
		m_muteSound=0;
		m_muteMusic=0;
		m_cardSet=1;
		m_cardRevers=0;
		m_playerName="Player";
		m_kingdomObjects=new c_List19().m_List_new();
		m_tutorialTips=new c_List19().m_List_new();
		m_awards=new c_List19().m_List_new();
		m_shopItems=new c_List19().m_List_new();
		m_wilds=new c_List19().m_List_new();
		m_jockers=new c_List19().m_List_new();
		for(int i=0;i<=300;i=i+1){
			m_levelStat[i]=new c_TLevelStat().m_TLevelStat_new(i);
		}
		p_PrepareNewKingdom();
		return this;
	}
	/**
	 * Leaves the lists and level stats null, so p_Clear, p_Load, p_Save or p_Stars called next
	 * would throw NullPointerException.
	 */
	public final c_TProfile m_TProfile_new2(){
		return this;
	}
	/**
	 * Reads back what p_Save wrote under the same prefix; the list fields are replaced by new
	 * lists built from the stored strings, not refilled.
	 */
	public final int p_Load(c_TRCMFile f,int id){
		m_playerName=f.p_getString("state::profile"+String.valueOf(id)+"::global::playerName",0);
		m_soundVolume=f.p_getFloat("state::profile"+String.valueOf(id)+"::global::soundVolume",0,0);
		m_musicVolume=f.p_getFloat("state::profile"+String.valueOf(id)+"::global::musicVolume",0,0);
		m_muteSound=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::muteSound",0,0);
		m_muteMusic=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::muteMusic",0,0);
		m_gameMode=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::gameMode",0,0);
		m_cardSet=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::cardSet",0,0);
		m_cardRevers=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::cardRevers",0,0);
		m_generateResources=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::generateResources",0,0);
		m_actLevelId=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::actLevelId",0,0);
		m_actLevelState=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::actLevelStatus",0,0);
		m_resource[0]=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::resource0",0,0);
		m_resource[1]=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::resource1",0,0);
		m_resource[2]=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::resource2",0,0);
		m_showTutorial=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::showTutorial",0,0);
		m_highlightPlayableCards=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::highlightPlayableCards",0,0);
		m_tutorialTips=c_Factory.m_StringToList(f.p_getString("state::profile"+String.valueOf(id)+"::global::tutorialTips",0),",");
		m_awards=c_Factory.m_StringToList(f.p_getString("state::profile"+String.valueOf(id)+"::global::awards",0),",");
		m_kingdomObjects=c_Factory.m_StringToList(f.p_getString("state::profile"+String.valueOf(id)+"::global::kingdomObjects",0),",");
		m_wilds=c_Factory.m_StringToList(f.p_getString("state::profile"+String.valueOf(id)+"::global::wilds",0),",");
		m_jockers=c_Factory.m_StringToList(f.p_getString("state::profile"+String.valueOf(id)+"::global::jockers",0),",");
		m_shopItems=c_Factory.m_StringToList(f.p_getString("state::profile"+String.valueOf(id)+"::global::shopItems",0),",");
		m_questFinish=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::questFinish",0,0);
		m_marketAvailable=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::marketAvailable",0,0);
		m_firstShopEnter=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::firstShopEnter",0,0);
		m_mapScrollEffect=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::mapScrollEffect",0,0);
		m_biggestCombo=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::biggestCombo",0,0);
		m_perfectFinishes=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::perfectFinishes",0,0);
		m_maxMultipler=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::maxMultipler",0,0);
		m_marketTransactions=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::marketTransactions",0,0);
		m_movesWithNoMistakes=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::movesWithNoMistakes",0,0);
		// A 0 found in any of these four parsed lists is passed to p_Remove9; tutorialTips and
		// awards are not filtered.
		if(m_wilds.p_Contains(0)){
			m_wilds.p_Remove9(0);
		}
		if(m_jockers.p_Contains(0)){
			m_jockers.p_Remove9(0);
		}
		if(m_kingdomObjects.p_Contains(0)){
			m_kingdomObjects.p_Remove9(0);
		}
		if(m_shopItems.p_Contains(0)){
			m_shopItems.p_Remove9(0);
		}
		// Level stats must already exist, since p_Load3 is called on each one rather than creating
		// it.
		for(int i=1;i<=300;i=i+1){
			m_levelStat[i].p_Load3(f,"state::profile"+String.valueOf(id));
		}
		for(int i2=0;i2<=29;i2=i2+1){
			m_mapLockEffect[i2]=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::mapLockEffect"+String.valueOf(i2),0,0);
		}
		for(int i3=0;i3<=4;i3=i3+1){
			m_randomKingdomDialog[i3]=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::randomKingdomDialog"+String.valueOf(i3),0,0);
		}
		for(int i4=0;i4<=4;i4=i4+1){
			m_randomMapDialog[i4]=(int)f.p_getFloat("state::profile"+String.valueOf(id)+"::global::randomMapDialog"+String.valueOf(i4),0,0);
		}
		m_solitaireLevelData.p_Load3(f,"state::profile"+String.valueOf(id));
		return 0;
	}
}
