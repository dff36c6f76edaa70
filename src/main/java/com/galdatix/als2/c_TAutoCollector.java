package com.galdatix.als2;

/**
 * Collects one resource per timer cycle while active; per is the cycle progress from 0 to 1.
 */
class c_TAutoCollector
{
	//Fields
	int active=0;
	float per=(float)(0.0);
	
	//Constructors
	public final c_TAutoCollector m_TAutoCollector_new(){
		return this;
	}
	
	//Methods
	public final int p_Update2(){
		if(active!=0){
			// The timer runs only while active. On reaching exactly 1 it restarts from 0.
			per=bb_functions.g_UpdatePer(per,(float)(1.0),bb_functions.g_TimeToPerStep(150,(float)(60.0)),(float)(-1));
			if(per==(float)(1.0)){
				per=(float)(0.0);
				c_Enumerator28 t_enumerator=GameGlobals.kingdom.m_objects.p_ObjectEnumerator();
				while(t_enumerator.p_HasNext()){
					c_TKingdomObject t_temp=t_enumerator.p_NextObject();
					if(t_temp.m_generate!=0 && t_temp.m_resScale==(float)(1)){
						// Only the first fully grown generating object is collected per cycle
						t_temp.p_GetResource();
						break;
					}
				}
			}
		}
		return 0;
	}
	/**
	 * A new activation waits a full cycle before its first collection.
	 */
	public final int p_Prepare3(int t_active){
		active=t_active;
		per=(float)(0.0);
		return 0;
	}
}
