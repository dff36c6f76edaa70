/*
 * Loads the fourth intro scene's single texture page and its one mid-handled layer, and p_Free
 * clears that layer and discards the page image. The texture[0] check makes p_Free do nothing when
 * nothing is loaded.
 */
package com.galdatix.als2;

class RIntro4 extends c_Resources
{
	c_Image[] m_layers = new c_Image[1];
	c_TexturePage[] texture = new c_TexturePage[1];
	
	public final RIntro4 initRIntro4() 
	{
		super.m_Resources_new();
		
		return this;
	}

	@Override
	public final int p_Load2() 
	{
		texture[0] = new c_TexturePage().m_TexturePage_new("gfx/story", "intro4_0.xml");
		
		m_layers[0] = texture[0].p_FindImage("story-4-a"); 
		bb_functions.g_MidHandleImage(m_layers[0]);
		
		bb_std_lang.print("load rIntro 4");
		
		return 0;
	}
	
	@Override
	public final int p_Free() 
	{ 
		if(texture[0] != null)
		{
			m_layers[0] = null;
						
			if(texture[0].m_textureImage != null) texture[0].m_textureImage.p_Discard();
			texture[0].m_textureImage = null;
			texture[0] = null;

			bb_std_lang.print("free rIntro 4");
		}
		
		return 0; 
	}
}
