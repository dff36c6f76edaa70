/*
 * Loads the second intro scene: three texture pages from gfx/story supply five layer images found
 * by name, and each image is given a handle. p_Free drops the layers and discards each page image.
 * The first layer uses a fixed handle and the other four are mid-handled. The layer fields are
 * only usable between p_Load2 and p_Free.
 */
package com.galdatix.als2;

class RIntro2 extends c_Resources
{
	c_Image[] m_layers = new c_Image[5];
	c_TexturePage[] texture = new c_TexturePage[3];
	
	public final RIntro2 initRIntro2() 
	{
		super.m_Resources_new();
		
		return this;
	}

	@Override
	public final int p_Load2() 
	{
		texture[0] = new c_TexturePage().m_TexturePage_new("gfx/story", "intro2_0.xml");
		texture[1] = new c_TexturePage().m_TexturePage_new("gfx/story", "intro2_1.xml");
		texture[2] = new c_TexturePage().m_TexturePage_new("gfx/story", "intro2_2.xml");

		m_layers[0] = texture[1].p_FindImage("story-2-a"); 
		bb_functions.g_SetImageHandle(m_layers[0],512,384);
		
		m_layers[1] = texture[0].p_FindImage("story-2-b");
		bb_functions.g_MidHandleImage(m_layers[1]);
		
		m_layers[2] = texture[1].p_FindImage("story-2-c");
		bb_functions.g_MidHandleImage(m_layers[2]);
		
		m_layers[3] = texture[2].p_FindImage("story-2-d");
		bb_functions.g_MidHandleImage(m_layers[3]);
		
		m_layers[4] = texture[2].p_FindImage("story-2-e");  
		bb_functions.g_MidHandleImage(m_layers[4]);
		
		bb_std_lang.print("load rIntro 2");
		
		return 0;
	}
	
	@Override
	public final int p_Free() 
	{ 
		// Only texture[0] is checked, so a repeated p_Free, or one before p_Load2, skips the
		// block. Inside the block, texture[1] and texture[2] are dereferenced without checks,
		// because p_Load2 sets all three pages together.
		if(texture[0] != null)
		{
			m_layers[0] = null;
			m_layers[1] = null;
			m_layers[2] = null;
			m_layers[3] = null;
			m_layers[4] = null;
						
			if(texture[0].m_textureImage != null) texture[0].m_textureImage.p_Discard();
			texture[0].m_textureImage = null;
			texture[0] = null;
	
			if(texture[1].m_textureImage != null) texture[1].m_textureImage.p_Discard();
			texture[1].m_textureImage = null;
			texture[1] = null;

			if(texture[2].m_textureImage != null) texture[2].m_textureImage.p_Discard();
			texture[2].m_textureImage = null;
			texture[2] = null;

			bb_std_lang.print("free rIntro 2");
		}
			
		return 0; 
	}
}
