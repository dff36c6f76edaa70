/*
 * Loads the story-scene particle and cover images from gfx/story/effects.xml and frees them.
 * p_Load2 gives the inherited m_particle ten slots and fills slots 0 to 7. p_Free clears all ten
 * slots and discards the page, so it needs an earlier p_Load2: it reads m_texture without a null
 * check.
 */
package com.galdatix.als2;

class c_RStoryEffects extends c_Resources{
	c_TexturePage m_texture=null;
	c_Image[] m_cover=new c_Image[2];
	public final c_RStoryEffects m_RStoryEffects_new(){
		super.m_Resources_new();
		return this;
	}
	@Override
	public final int p_Load2(){
		m_texture=(new c_TexturePage().m_TexturePage_new("gfx/story","effects.xml"));
		m_particle=new c_Image[10];
		for(int i2=0;i2<=3;i2=i2+1){
			// flame1 to flame4 go to slots 0 to 3.
			m_particle[i2]=m_texture.p_FindImage("flame"+String.valueOf(i2+1));
		}
		m_particle[4]=m_texture.p_FindImage("chmura3");
		m_particle[5]=m_texture.p_FindImage("chmura4");
		m_particle[6]=m_texture.p_FindImage("4");
		m_particle[7]=m_texture.p_FindImage("leave-4");
		for(int i4=0;i4<=7;i4=i4+1){
			bb_functions.g_MidHandleImage(m_particle[i4]);
		}
		m_cover[0]=m_texture.p_FindImage("cover1");
		m_cover[1]=m_texture.p_FindImage("cover2");
		return 0;
	}
	@Override
	public final int p_Free(){
		// Runs to 9 to match the ten-slot array built in p_Load2; slots 8 and 9 are never filled.
		for(int i=0;i<=9;i=i+1){
			m_particle[i]=null;
		}
		m_cover[0]=null;
		m_cover[1]=null;
		if(m_texture.m_textureImage!=null) m_texture.m_textureImage.p_Discard();
		m_texture.m_textureImage=null;
		m_texture=null;
		return 0;
	}
}
