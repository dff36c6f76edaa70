/*
 * Loads the fifth intro scene's three texture pages, takes three layer images from them by name
 * and sets their handles. p_Free clears the layers and discards each page image, guarded by the
 * texture[0] check.
 */
package com.galdatix.als2;

class RIntro5 extends c_Resources
{
	c_Image[] m_layers = new c_Image[3];
	c_TexturePage[] texture = new c_TexturePage[3];
	
	public final RIntro5 initRIntro5() 
	{
		super.m_Resources_new();
		
		return this;
	}

	@Override
	public final int p_Load2() 
	{
		texture[0] = new c_TexturePage().m_TexturePage_new("gfx/story", "intro5_0.xml");
		texture[1] = new c_TexturePage().m_TexturePage_new("gfx/story", "intro5_1.xml");
		texture[2] = new c_TexturePage().m_TexturePage_new("gfx/story", "intro5_2.xml");
		
		m_layers[0] = texture[1].p_FindImage("story-5-a"); 
		bb_functions.g_MidHandleImage(m_layers[0]);
		
		m_layers[1] = texture[0].p_FindImage("story-5-b");
		// The handle goes at the bottom centre: a 600x400 image gets (300, 400), and an odd width
		// rounds down.
		bb_functions.g_SetImageHandle(m_layers[1],(m_layers[1].p_Width()/2),m_layers[1].p_Height());
		
		m_layers[2] = texture[2].p_FindImage("story-5-c");
		bb_functions.g_MidHandleImage(m_layers[2]);
		
		bb_std_lang.print("load rIntro 5");
		
		return 0;
	}       
     
	@Override
	public final int p_Free() 
	{ 
		if(texture[0] != null)
		{
			m_layers[0] = null;
			m_layers[1] = null;
			m_layers[2] = null;
			
			// The layers are nulled first. Each page image is then discarded only if present, and
			// the page reference is cleared, so texture[0] reads null on the next p_Free and that
			// call is skipped.
			if(texture[0].m_textureImage != null) texture[0].m_textureImage.p_Discard();
			texture[0].m_textureImage = null;
			texture[0] = null;
	
			if(texture[1].m_textureImage != null) texture[1].m_textureImage.p_Discard();
			texture[1].m_textureImage = null;
			texture[1] = null;

			if(texture[2].m_textureImage != null) texture[2].m_textureImage.p_Discard();
			texture[2].m_textureImage = null;
			texture[2] = null;

			bb_std_lang.print("free rIntro 5");
		}
			
		return 0; 
	}
	
}
