/*
 * Holds one building of the kingdom view: an index into the kingdom building images, a position, a
 * z value used for ordering, and an alpha that eases toward a target alpha each frame. Draw2
 * advances that fade, draws the building and its fixed overlays, and runs the attached animations
 * only while fading in. ResetAnims resets every attached animation.
 */
package com.galdatix.als2;

class c_TKingdomObjectElement extends Object{
	int m_resId=0;
	int m_parrentId=0;
	float m_x=0.0f;
	float m_y=0.0f;
	int m_z=0;
	c_List44 m_anims=(new c_List44()).m_List_new();
	float m_alpha=0.0f;
	float m_dAlpha=0.0f;
	float m_sAlpha=0.0f;
	public final c_TKingdomObjectElement m_TKingdomObjectElement_new(){
		return this;
	}
	public final int p_Draw2(){
		// Fading in toward 1 uses a slower step (0.005) than any other target (0.01).
		if(this.m_dAlpha==1.0f){
			this.m_sAlpha=0.005f;
		}else{
			this.m_sAlpha=0.01f;
		}
		this.m_alpha=bb_functions.g_UpdatePer(this.m_alpha,this.m_dAlpha,this.m_sAlpha,bb_MControl.g_deltaRender);
		// At zero alpha nothing is drawn, and the animations are not advanced.
		if(this.m_alpha!=0.0f){
			bb_graphics.g_SetAlpha(this.m_alpha);
			if(bb_MGlobalResources.g_rKingdom.m_building[this.m_resId]!=null){
				bb_graphics.g_DrawImage(bb_MGlobalResources.g_rKingdom.m_building[this.m_resId],this.m_x,this.m_y,0);
			}else{
				bb_std_lang.print("cant find "+String.valueOf(this.m_resId));
			}
			// Resource ids 1 and 20 get an extra image (101 and 102) at a fixed offset from the
			// building.
			if(this.m_resId==1){
				bb_graphics.g_DrawImage(bb_MGlobalResources.g_rKingdom.m_building[101],this.m_x+227.0f,this.m_y+202.0f,0);
			}
			if(this.m_resId==20){
				bb_graphics.g_DrawImage(bb_MGlobalResources.g_rKingdom.m_building[102],this.m_x+157.0f,this.m_y+165.0f,0);
			}
			bb_graphics.g_SetAlpha(1.0f);
			// Animations advance with the current alpha only during a fade-in, so they stop once
			// alpha reaches 1 and while fading out.
			if(this.m_alpha<1.0f && this.m_dAlpha==1.0f){
				c_Enumerator47 t_=this.m_anims.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_TElementAnim t_a=t_.p_NextObject();
					t_a.p_Update4(this.m_alpha);
					t_a.p_Draw8((int)(this.m_x),(int)(this.m_y));
				}
			}
		}
		return 0;
	}
	public final int p_ResetAnims(){
		c_Enumerator47 t_=this.m_anims.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TElementAnim t_a=t_.p_NextObject();
			t_a.p_Reset();
		}
		return 0;
	}
}
