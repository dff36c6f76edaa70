/*
 * Moves one decorative cloud sideways across the map at a fixed y and wraps it back to the left
 * when its progress reaches 1. Image, alpha, scale and speed are random, but a speed or progress
 * other than -1 can be passed in.
 */
package com.galdatix.als2;

class c_TMapCloud{
	/**
	 * Shared by every cloud: the next spread-out start position, advanced by a third each time and
	 * reset to 0 once it passes 1.
	 */
	static float m_gPer;
	float m_y;
	int m_img;
	float m_alpha;
	float m_per;
	float m_scale;
	float m_dPer;
	float m_sPer;
	public final c_TMapCloud m_TMapCloud_new(float t_y,float t_speedIn,float t_perIn){
		this.m_y=t_y;
		// -1 means: spread the clouds over the width using a shared counter
		if(t_perIn==-1.0f){
			this.m_per=c_TMapCloud.m_gPer+bb_random.g_Rnd2(-0.200f,0.200f);
			c_TMapCloud.m_gPer+=0.33333334f;
			if(c_TMapCloud.m_gPer>1.0f){
				c_TMapCloud.m_gPer=0.0f;
			}
		}else{
			this.m_per=t_perIn;
		}
		if(bb_functions.g_RandInt(0,1)!=0){
			this.m_img=1;
		}else{
			this.m_img=0;
		}
		this.m_alpha=bb_random.g_Rnd2(0.500f,0.650f);
		if(this.m_img==1){
			this.m_scale=bb_random.g_Rnd2(0.400f,0.550f);
		}else{
			this.m_scale=bb_random.g_Rnd2(0.600f,0.750f);
		}
		if(t_speedIn==-1.0f){
			this.m_sPer=bb_random.g_Rnd2(0.0000400f,0.0000600f);
		}else{
			this.m_sPer=t_speedIn;
		}
		this.m_dPer=1.0f;
		return this;
	}
	public c_TMapCloud(){
		this.m_y=0.0f;
		this.m_img=0;
		this.m_alpha=0.0f;
		this.m_per=0.0f;
		this.m_scale=0.0f;
		this.m_dPer=0.0f;
		this.m_sPer=0.0f;
	}
	public final c_TMapCloud m_TMapCloud_new2(){
		return this;
	}
	public final int p_Draw3(float t_scrollY){
		// Skips drawing when the scrolled y is more than one cloud height below 768 or above 0.
		if(this.m_y+t_scrollY>(float)(bb_MGlobalResources.g_rMap.m_cloud[this.m_img].p_Height()+768) || this.m_y+t_scrollY<(float)(0-bb_MGlobalResources.g_rMap.m_cloud[this.m_img].p_Height())){
		}else{
			bb_graphics.g_SetAlpha(this.m_alpha);
			// Position maps to x = -500+2024*m_per, so 0 is x -500 and 1 is x 1524; the random
			// scale is doubled.
			bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rMap.m_cloud[this.m_img],-500.0f+2024.0f*this.m_per,this.m_y+t_scrollY,0.0f,this.m_scale*2.0f,this.m_scale*2.0f,0);
			bb_graphics.g_SetAlpha(1.0f);
		}
		return 0;
	}
	public final int p_Update4(float t_scrollY){
		this.m_per=bb_functions.g_UpdatePer(this.m_per,this.m_dPer,this.m_sPer,-1.0f);
		// Wraps to 0 on reaching 1, so the cloud comes back in from the left.
		if(this.m_per==1.0f){
			this.m_per=0.0f;
		}
		return 0;
	}
}
