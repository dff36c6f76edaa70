/*
 * Timer that collects kingdom resources automatically while active is non-zero. p_Update2 must be
 * called every frame: it advances per and, each time per reaches 1, collects from the first
 * kingdom object that generates and whose resScale is exactly 1. p_Prepare3 sets the active flag
 * and restarts the timer.
 */
package com.galdatix.als2;

/**
 * Collects one resource per timer cycle while active; per is the cycle progress from 0 to 1.
 */
class c_TAutoCollector
{
	//Fields
	int active=0;
	float per=0.0f;
	
	//Constructors
	public final c_TAutoCollector m_TAutoCollector_new(){
		return this;
	}
	
	//Methods
	public final int p_Update2(){
		if(active!=0){
			// The timer runs only while active. On reaching exactly 1 it restarts from 0.
			per=bb_functions.g_UpdatePer(per,1.0f,bb_functions.g_TimeToPerStep(150,60.0f),-1.0f);
			if(per==1.0f){
				per=0.0f;
				c_Enumerator28 t_enumerator=GameGlobals.kingdom.m_objects.p_ObjectEnumerator();
				while(t_enumerator.p_HasNext()){
					c_TKingdomObject t_temp=t_enumerator.p_NextObject();
					// Objects still growing, with resScale below 1, are skipped, so a cycle with
					// no ready object collects nothing.
					if(t_temp.m_generate!=0 && t_temp.m_resScale==1.0f){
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
		per=0.0f;
		return 0;
	}
}
