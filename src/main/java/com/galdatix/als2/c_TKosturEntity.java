/*
 * Pools tinted, light-blended entities that travel along up to five curved segments. Create reuses
 * an entity whose inUse flag is cleared, or pushes a new one onto the shared static stack, then
 * loads its segments and resets its progress. UpdateAll advances each in-use entity along its
 * current segment and frees it once it passes the last one; DrawAll draws the in-use entities,
 * then restores alpha, blend and color. The static list has no initializer here, so it must hold a
 * stack before any of these run.
 */
package com.galdatix.als2;

class c_TKosturEntity extends Object{
	static c_Stack8 m_list;
	int m_inUse=0;
	float m_alpha=0.0f;
	int m_r=0;
	int m_g=0;
	int m_b=0;
	float m_x=0.0f;
	float m_y=0.0f;
	float m_scale=0.0f;
	/**
	 * Five preallocated slots, matching the segment limit checked in Create.
	 */
	c_TKosturEntityPoint m_path[]=new c_TKosturEntityPoint[5];
	float m_speed=0.0f;
	int m_paths=0;
	int m_actPath=0;
	int m_active=0;
	float m_per=0.0f;
	float m_dPer=0.0f;
	float m_sPer=0.0f;
	float m_fpDistance=0.0f;
	int m_fadeOutPath=0;
	float m_fadeOutStep=0.0f;
	public final int p_Draw2(){
		bb_graphics.g_SetAlpha(this.m_alpha);
		bb_graphics.g_SetBlend(bb_classes.g_LIGHTBLEND);
		bb_graphics.g_SetColor(this.m_r,this.m_g,this.m_b);
		bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rMap.m_entity,this.m_x,this.m_y,0.0f,this.m_scale,this.m_scale,0);
		return 0;
	}
	public static int m_DrawAll(){
		c_Enumerator29 t_=c_TKosturEntity.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TKosturEntity t_e=t_.p_NextObject();
			if(t_e.m_inUse!=0){
				t_e.p_Draw2();
			}
		}
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetBlend(bb_classes.g_ALPHABLEND);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		return 0;
	}
	public final c_TKosturEntity m_TKosturEntity_new(){
		return this;
	}
	// Each path segment takes six values: start, control and end point coordinates.
	public static int m_Create(float t_path[],float t_alpha,float t_scale,int t_r,int t_g,int t_b,float t_speed,int t_fadeOutPath,float t_fadeOutStep){
		// A path whose length is not a multiple of six, or that holds more than five segments,
		// only prints an error, and no entity is created.
		if(bb_std_lang.length(t_path)%6!=0){
			bb_std_lang.print("Kostur entity error");
		}else{
			if(bb_std_lang.length(t_path)/6>5){
				bb_std_lang.print("Kostur entity error 2");
			}else{
				c_TKosturEntity t_e=null;
				boolean t_f=true;
				c_Enumerator29 t_=c_TKosturEntity.m_list.p_ObjectEnumerator();
				// There is no break, so the last free entity in the stack is the one reused.
				while(t_.p_HasNext()){
					c_TKosturEntity t__e=t_.p_NextObject();
					if(t__e.m_inUse==0){
						t_e=t__e;
						t_f=false;
					}
				}
				if(t_f){
					t_e=new c_TKosturEntity().m_TKosturEntity_new();
					// New entities get all five point objects up front, so a reused entity's
					// points are simply overwritten.
					for(int t_j=0;t_j<=4;t_j=t_j+1){
						t_e.m_path[t_j]=new c_TKosturEntityPoint().m_TKosturEntityPoint_new();
					}
					c_TKosturEntity.m_list.p_Push22(t_e);
				}
				// Coordinates are truncated to int; for example, 12 values fill path[0] from
				// indices 0–5 and path[1] from 6–11.
				for(int t_j2=1;t_j2<=bb_std_lang.length(t_path)/6;t_j2=t_j2+1){
					t_e.m_path[t_j2-1].p_Set5((int)(t_path[(t_j2-1)*6]),(int)(t_path[(t_j2-1)*6+1]),(int)(t_path[(t_j2-1)*6+2]),(int)(t_path[(t_j2-1)*6+3]),(int)(t_path[(t_j2-1)*6+4]),(int)(t_path[(t_j2-1)*6+5]));
				}
				t_e.m_alpha=t_alpha;
				t_e.m_scale=t_scale;
				t_e.m_r=t_r;
				t_e.m_g=t_g;
				t_e.m_b=t_b;
				t_e.m_speed=t_speed;
				t_e.m_paths=bb_std_lang.length(t_path)/6;
				t_e.m_inUse=1;
				t_e.m_actPath=0;
				t_e.m_active=1;
				t_e.m_per=0.0f;
				t_e.m_dPer=1.0f;
				t_e.m_sPer=t_speed;
				// The straight-line length of the first segment becomes the reference used to
				// scale speed on later segments.
				t_e.m_fpDistance=bb_functions.g_Distance(t_e.m_path[t_e.m_actPath].m_sx,t_e.m_path[t_e.m_actPath].m_sy,t_e.m_path[t_e.m_actPath].m_dx,t_e.m_path[t_e.m_actPath].m_dy);
				t_e.m_fadeOutPath=t_fadeOutPath;
				t_e.m_fadeOutStep=t_fadeOutStep;
			}
		}
		return 0;
	}
	public final int p_Update2(){
		this.m_per=bb_functions.g_UpdatePer(this.m_per,this.m_dPer,this.m_sPer,-1.0f);
		// When progress reaches 1, it restarts at 0 on the next segment.
		if(this.m_per>=this.m_dPer){
			this.m_per=0.0f;
			this.m_dPer=1.0f;
			this.m_actPath=this.m_actPath+1;
			if(this.m_actPath<=this.m_paths-1){
				float t_actualDistance=bb_functions.g_Distance(this.m_path[this.m_actPath].m_sx,this.m_path[this.m_actPath].m_sy,this.m_path[this.m_actPath].m_dx,this.m_path[this.m_actPath].m_dy);
				// The step is scaled by first length over current length, so pixel speed stays
				// close; for example, 100 over 200 with speed 0.02 gives 0.01.
				float t_wsp=this.m_fpDistance/t_actualDistance;
				this.m_sPer=this.m_speed*t_wsp;
			}
		}
		// From segment index fadeOutPath onward, alpha drops by fadeOutStep per update and is
		// clamped at 0.
		if(this.m_actPath>=this.m_fadeOutPath){
			this.m_alpha-=this.m_fadeOutStep;
		}
		if(this.m_alpha<0.0f){
			this.m_alpha=0.0f;
		}
		// Past the last segment the entity is deactivated, and its position is no longer moved.
		if(this.m_actPath>this.m_paths-1){
			this.m_active=0;
		}else{
			this.m_x=bb_functions.g_UpdateBezier(this.m_path[this.m_actPath].m_sx,this.m_path[this.m_actPath].m_dx,this.m_path[this.m_actPath].m_mx,this.m_per);
			this.m_y=bb_functions.g_UpdateBezier(this.m_path[this.m_actPath].m_sy,this.m_path[this.m_actPath].m_dy,this.m_path[this.m_actPath].m_my,this.m_per);
		}
		return 0;
	}
	public static int m_UpdateAll(){
		c_Enumerator29 t_=c_TKosturEntity.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TKosturEntity t_e=t_.p_NextObject();
			if(t_e.m_inUse!=0){
				t_e.p_Update2();
			}
			// UpdateAll clears inUse here, which frees the entity for Create to reuse.
			if(t_e.m_active==0){
				t_e.m_inUse=0;
			}
		}
		return 0;
	}
	public static int m_Clear(){
		c_TKosturEntity.m_list.p_Clear();
		return 0;
	}
}
