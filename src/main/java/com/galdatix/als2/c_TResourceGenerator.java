/*
 * Drives one collected resource through three stages. First it waits g_TimeToPerStep(250,60) of
 * progress, then it grows from scale 1.0 to 1.3, then it flies on a Bézier to a fixed counter
 * position at y 26 while shrinking to zero and trailing particles. On arrival it adds m_count to
 * the solitaire game's res[m_id] and plays sound 8 or 9. The image drawn depends on which kingdom
 * objects the profile owns.
 */
package com.galdatix.als2;

class c_TResourceGenerator {
	int m_resId = 0;
	float m_x = 0.0f;
	float m_y = 0.0f;
	float m_scale = 0.0f;
	int m_id = 0;
	int m_count = 0;
	float m_x1 = 0.0f;
	float m_y1 = 0.0f;
	float m_y2 = 0.0f;
	float m_x2 = 0.0f;
	float m_mx = 0.0f;
	float m_my = 0.0f;
	float m_lx = 0.0f;
	float m_ly = 0.0f;
	float m_per = 0.0f;
	int m_state = 0;
	int m_active = 0;
	public final int p_Draw2(){
		bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rSolitaire.m_resource[m_resId],m_x,m_y,0.0f,m_scale,m_scale,0);
		return 0;
	}
	/**
	 * Maps category 0, 1 or 2 to a 1-based resource number by testing kingdom objects in a fixed
	 * priority and taking the first one owned. For id 0, owning object 24 gives 5 even if 25 is
	 * also owned, and owning none of the listed objects gives the base 1, 6 or 12. Any other id
	 * returns 0.
	 */
	public final int p_GetProperResourceById(int t__id){
		int t_id=t__id;
		int t_resId=0;
		if(t_id==0){
			if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(24)){
				t_resId=5;
			}else{
				if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(25)){
					t_resId=4;
				}else{
					if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(23)){
						t_resId=3;
					}else{
						if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(21)){
							t_resId=2;
						}else{
							t_resId=1;
						}
					}
				}
			}
		}else{
			if(t_id==1){
				if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(35)){
					t_resId=11;
				}else{
					if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(33)){
						t_resId=10;
					}else{
						if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(17)){
							t_resId=9;
						}else{
							if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(16)){
								t_resId=8;
							}else{
								if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(15)){
									t_resId=7;
								}else{
									t_resId=6;
								}
							}
						}
					}
				}
			}else{
				if(t_id==2){
					if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(32)){
						t_resId=17;
					}else{
						if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(31)){
							t_resId=16;
						}else{
							if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(30)){
								t_resId=15;
							}else{
								if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(28)){
									t_resId=14;
								}else{
									if(GameGlobals.g_profileManager.m_profile.m_kingdomObjects.p_Contains(27)){
										t_resId=13;
									}else{
										t_resId=12;
									}
								}
							}
						}
					}
				}
			}
		}
		return t_resId;
	}
	public final c_TResourceGenerator m_TResourceGenerator_new(int t__id,float t__x,float t__y,int t__count){
		m_id=t__id;
		// Shifted to 0-based because it indexes the m_resource image array.
		m_resId=p_GetProperResourceById(m_id)-1;
		m_count=t__count;
		m_x1=t__x;
		m_y1=t__y;
		m_y2=26.0f;
		if(m_id==0){
			m_x2=752.0f;
		}
		if(m_id==1){
			m_x2=860.0f;
		}
		if(m_id==2){
			m_x2=966.0f;
		}
		// The control point lies in the first half of each axis span. For example, x1 500, id 1
		// (x2 860) and a random 0.25 give mx 590.
		m_mx=m_x1+(m_x2-m_x1)*bb_random.g_Rnd2(0.0f,0.5f);
		m_my=m_y1+(m_y2-m_y1)*bb_random.g_Rnd2(0.0f,0.5f);
		m_x=m_x1;
		m_y=m_y1;
		m_lx=m_x;
		m_ly=m_y;
		m_scale=1.0f;
		m_per=0.0f;
		m_state=0;
		m_active=1;
		return this;
	}
	public final c_TResourceGenerator m_TResourceGenerator_new2(){
		return this;
	}
	public final int p_Update2(){
		int t_state=m_state;
		if(t_state==0){
			m_per=bb_functions.g_UpdatePer(m_per,1.0f,bb_functions.g_TimeToPerStep(250,60.0f),-1.0f);
			if(m_per==1.0f){
				m_per=0.0f;
				m_state=1;
			}
		}else{
			if(t_state==1){
				m_per=bb_functions.g_UpdatePer(m_per,1.0f,0.05f,-1.0f);
				// The scale ends at 1.3 here, which is where the flight stage's shrink starts.
				m_scale=1.0f+0.3f*m_per;
				if(m_per==1.0f){
					m_per=0.0f;
					m_state=2;
				}
			}else{
				if(t_state==2){
					m_per=bb_functions.g_UpdatePer(m_per,1.0f,0.05f,-1.0f);
					float t_newX=bb_functions.g_UpdateBezier(m_x1,m_x2,m_mx,m_per);
					float t_newY=bb_functions.g_UpdateBezier(m_y1,m_y2,m_my,m_per);
					m_x=t_newX;
					m_y=t_newY;
					bb_MParticleEngine.g_GenerateResourceParticle2(m_lx,m_ly,m_x,m_y);
					m_lx=m_x;
					m_ly=m_y;
					m_scale=1.3f*(1.0f-m_per);
					if(m_per==1.0f){
						m_state=3;
						m_active=0;
						// The credit happens once: state 3 matches no branch, so later updates do
						// nothing.
						GameGlobals.g_solitaireGame.res[m_id]+=m_count;
						int[] t_req=new int[]{8,9};
						GameGlobals.g_globalSound.p_PlayMySound(bb_functions.g_RandFrom(t_req),0,1);
					}
				}
			}
		}
		return 0;
	}
}
