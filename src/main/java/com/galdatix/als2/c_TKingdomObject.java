/*
 * Models a kingdom building's resource pickup. The pickup is a bobbing bubble with a resource icon
 * above (m_gx, m_gy). p_PrepareResources arms it through m_generate, p_DrawResources animates the
 * bob phase (m_resPer toward m_resDPer) and the scale, and p_UpdateResources turns a mouse press
 * on the bubble or on a building element into p_GetResource. p_GetResource disarms the object and
 * queues flying emitters toward the resource counters. Any element still fading in hides the
 * bubble and blocks collection.
 */
package com.galdatix.als2;

class c_TKingdomObject
{
	int m_generate = 0;
	int m_id = 0;
	int[] m_price = new int[3];
	int m_level = 0;
	String m_title = "";
	String m_descryption = "";
	int m_generatedRes = 0;
	int m_howMuchGenerates = 0;
	float m_gx = .0f;
	float m_gy = .0f;
	int m_haveButton = 0;
	c_IntList m_needs = new c_IntList().m_IntList_new2();
	c_IntList m_removes = new c_IntList().m_IntList_new2();
	c_IntList m_canNotBe = new c_IntList().m_IntList_new2();
	c_List9 m_elements = new c_List9().m_List_new();
	float m_resPer = 0.0f;
	float m_resScale = 0.0f;
	float m_resDPer = 0.0f;
	public final c_TKingdomObject m_TKingdomObject_new(){
		return this;
	}
	public final int p_DrawResources(){
		if(this.m_generate!=0){
			c_Enumerator46 k=m_elements.p_ObjectEnumerator();
			while(k.p_HasNext()){
				c_TKingdomObjectElement temp=k.p_NextObject();
				// An element with target alpha 1 but alpha below 1 is still fading in. Returning
				// here skips drawing the bubble for this frame.
				if(temp.m_alpha < 1.0f && temp.m_dAlpha==1.0f){
					return 0;
				}
			}
			bb_graphics.g_PushMatrix();
			// The sine argument runs from 90 to -90 degrees, so (1+sin)*0.5*20 lifts the bubble 20
			// px at m_resPer 0 and 0 px at m_resPer 1.
			bb_graphics.g_Translate(this.m_gx,this.m_gy-(1.0f+(float)Math.sin((-90.0f+180.0f*(1.0f-this.m_resPer))*bb_std_lang.D2R))*.5f*20.0f);
			bb_graphics.g_Scale(this.m_resScale,this.m_resScale);
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rKingdom.m_baloon,.0f,10.0f,0);
			// m_generatedRes is 1-based, because p_PrepareResources only arms the object when it
			// is non-zero.
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rKingdom.m_resource[m_generatedRes-1],.0f,2.0f,0);
			bb_graphics.g_PopMatrix();
			m_resPer = bb_functions.g_UpdatePer(m_resPer,m_resDPer,.025f,bb_MControl.g_deltaRender);
			m_resScale = bb_functions.g_UpdatePer(m_resScale,1.0f,.025f,bb_MControl.g_deltaRender);
			// Ping-pong between 0 and 1. The target flips only when m_resPer lands exactly on an
			// end value.
			if(m_resPer ==0.0f){
				m_resDPer = 1.0f;
			}
			if(m_resPer ==1.0f){
				m_resDPer = 0.0f;
			}
		}
		return 0;
	}
	public final int p_GetResource(){
		this.m_generate = 0;
		// One emitter is created per 10 units, using integer division. A value of 25 gives two
		// emitters, and a value below 10 gives none, though m_generate is still cleared.
		for(int i=1;i<=(int)(m_howMuchGenerates/10);i+=1){
			float x2=0.0f,y2=0.0f;
			float multipler=1.0f;
			// The resource type picks the target point and the shop item that raises each
			// emitter's amount from 10 to 12 ((int)(10*1.25)). Any other type leaves the target at
			// (0,0) and the amount at 10.
			int type=bb_MKingdom.getResourceType(m_generatedRes);
			if(type==0){
				if(GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(22)){
					multipler=1.25f;
				}
				x2=176.0f;
				y2=25.0f;
			}else if(type==1){
				if(GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(21)){
					multipler=1.25f;
				}
				x2=276.0f;
				y2=27.0f;
			}else if(type==2){
				if(GameGlobals.g_profileManager.m_profile.m_shopItems.p_Contains(20)){
					multipler=1.25f;
				}
				x2=382.0f;
				y2=29.0f;
			}
			// The intermediate point lies between the object and at most halfway to the target.
			float mx=this.m_gx+(x2-this.m_gx)*bb_random.g_Rnd2(.0f,.5f);
			float my=this.m_gy+(y2-this.m_gy)*bb_random.g_Rnd2(.0f,.5f);
			// The start y repeats the bob formula from p_DrawResources, plus 2, so the flight
			// begins at the icon's current position.
			GameGlobals.kingdom.m_emiters.p_AddLast12(new c_TResourceEmiter().m_TResourceEmiter_new(bb_MKingdom.getResourceType(m_generatedRes),(int)(10.0f*multipler),(int)m_gx,(int)(m_gy-(1.0f+(float)Math.sin(( -90.0f+180.0f*(1.0f-m_resPer))*bb_std_lang.D2R))*.5f*20.0f+2.0f),(int)x2,(int)y2,(int)mx,(int)my));
			GameGlobals.kingdom.m_resCollected = 1;
		}
		return 0;
	}
	public final int p_UpdateResources(){
		// When the auto collector is active, no manual click is handled here.
		if(this.m_generate!=0 && GameGlobals.kingdom.m_autoCollector.active==0){
			c_Enumerator46 k=m_elements.p_ObjectEnumerator();
			while(k.p_HasNext()){
				c_TKingdomObjectElement temp=k.p_NextObject();
				if(temp.m_alpha < 1.0f && temp.m_dAlpha==1.0f){
					return 0;
				}
			}
			// The hit box is 80x100, centred on m_gx and starting 50 px above m_gy. Locking the
			// mouse after collecting keeps the same press from triggering anything else.
			if(GameGlobals.g_mouse.m_leftHolded !=0 && GameGlobals.g_mouse.p_InRect((int)((float)(this.m_gx-40.0f)),(int)((float)(this.m_gy-50.0f)),80,100)!=0){
				this.p_GetResource();
				GameGlobals.g_mouse.p_Lock();
				return 0;
			}
			c_Enumerator46 j=m_elements.p_ObjectEnumerator();
			while(j.p_HasNext()){
				c_TKingdomObjectElement temp2=j.p_NextObject();
				// Ids 15, 16 and 17 use a smaller box. For example, an element 600 px wide is hit
				// only within 100 px (300-200) instead of 300.
				if(m_id!=15 && m_id!=16 && m_id!=17){
					if(GameGlobals.g_mouse.m_leftHolded !=0 && GameGlobals.g_mouse.p_InRect((int)(temp2.m_x),(int)(temp2.m_y),(bb_MGlobalResources.g_rKingdom.m_building[temp2.m_resId].p_Width()/2),(bb_MGlobalResources.g_rKingdom.m_building[temp2.m_resId].p_Height()/2))!=0){
						this.p_GetResource();
						GameGlobals.g_mouse.p_Lock();
						return 0;
					}
				}else{
					if(GameGlobals.g_mouse.m_leftHolded !=0 && GameGlobals.g_mouse.p_InRect((int)(temp2.m_x),(int)(temp2.m_y),(bb_MGlobalResources.g_rKingdom.m_building[temp2.m_resId].p_Width()/2 - 200),(bb_MGlobalResources.g_rKingdom.m_building[temp2.m_resId].p_Height()/2 - 100))!=0){
						this.p_GetResource();
						GameGlobals.g_mouse.p_Lock();
						return 0;
					}
				}
			}
		}
		return 0;
	}
	public final int p_PrepareResources(int generate,int anim){
		m_generate = 0;
		if(this.m_generatedRes != 0 && generate !=0){
			// Arms nothing until a first element exists and is fading toward full alpha.
			if(this.m_elements.p_First()==null || this.m_elements.p_First().m_dAlpha < 1.0f){
				return 0;
			}
			// Each bubble starts with a random bob direction (0 or 1) and a random phase.
			this.m_resDPer = (float)(bb_functions.g_RandInt(0,1));
			this.m_resPer = bb_random.g_Rnd2(.0f,1.0f);
			this.m_generate = 1;
			// With anim the bubble starts at scale 0 and grows to 1 in p_DrawResources. Otherwise
			// it appears at full size.
			if(anim!=0){
				this.m_resScale = .0f;
			}else{
				this.m_resScale = 1.0f;
			}
			return 1;
		}
		return 0;
	}
}
