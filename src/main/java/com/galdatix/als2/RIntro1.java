/*
 * Loads the first intro scene's three texture pages from gfx/story, takes five layer images and a
 * separate hero image from them by name, and sets a handle on most of them. p_Free then nulls
 * those image fields and discards each page's texture image. The image fields are only usable
 * between p_Load2 and p_Free. Each image is looked up on the specific page that holds it, so the
 * page indexes must match the XML files.
 */
package com.galdatix.als2;

class RIntro1 extends c_Resources
{
	c_Image[] layers = new c_Image[5];
	c_Image hero = null;
	c_TexturePage[] texture = new c_TexturePage[3];
	
	public final RIntro1 initRIntro1() 
	{
		super.m_Resources_new();
		
		return this;
	}

	@Override
	public final int p_Load2() 
	{
		texture[0] = new c_TexturePage().m_TexturePage_new("gfx/story", "intro1_0.xml");
		texture[1] = new c_TexturePage().m_TexturePage_new("gfx/story", "intro1_1.xml");
		texture[2] = new c_TexturePage().m_TexturePage_new("gfx/story", "intro1_2.xml");
		
		layers[0] = texture[2].p_FindImage("story-1-a");
		// The handle is centred horizontally with integer division and fixed at y 384. A 1024-wide
		// image gets (512, 384), and a 1025-wide image also gets 512.
		bb_functions.g_SetImageHandle(layers[0],(layers[0].p_Width()/2),384);
		
		layers[1] = texture[1].p_FindImage("story-1-b");
		bb_functions.g_MidHandleImage(layers[1]);
		
		layers[2] = texture[0].p_FindImage("story-1-c");
		bb_functions.g_MidHandleImage(layers[2]);
		
		layers[3] = texture[1].p_FindImage("story-1-d");
		// The handle goes at the bottom-right corner, for example (300, 200) for a 300x200 image.
		bb_functions.g_SetImageHandle(layers[3],layers[3].p_Width(),layers[3].p_Height());
		
		// No handle call follows, so this layer keeps whatever handle the page lookup gives it.
		layers[4] = texture[0].p_FindImage("story-1-f");  
		
		hero = texture[2].p_FindImage("story-1-e");
		bb_functions.g_SetImageHandle(hero,208,273);
		
		bb_std_lang.print("load rIntro 1");
		
		return 0;
	}
	
	@Override
	public final int p_Free() 
	{ 
		if(texture[0] != null)
		{
			layers[0] = null;
			layers[1] = null;
			layers[2] = null;
			layers[3] = null;
			layers[4] = null;
			hero = null;
			
			if(texture[0].m_textureImage != null) texture[0].m_textureImage.p_Discard();
			texture[0].m_textureImage = null;
			texture[0] = null;
	
			if(texture[1].m_textureImage != null) texture[1].m_textureImage.p_Discard();
			texture[1].m_textureImage = null;
			texture[1] = null;

			if(texture[2].m_textureImage != null) texture[2].m_textureImage.p_Discard();
			texture[2].m_textureImage = null;
			texture[2] = null;

			bb_std_lang.print("free rIntro 1");
		}
			
		return 0; 
	}
}
