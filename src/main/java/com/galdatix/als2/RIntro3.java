/*
 * Loads the third intro scene from a four-page texture array built from the name pattern
 * intro3_#.xml. It looks up five layer images through the array by name and sets their handles.
 * p_Free clears the layers and discards the whole array in one call.
 */
package com.galdatix.als2;

class RIntro3 extends c_Resources
{
	c_Image[] m_layers = new c_Image[5];
	c_TexturePageArray texture = null;
	
	public final RIntro3 initRIntro3() 
	{
		super.m_Resources_new();
		
		return this;
	}

	@Override
	public final int p_Load2() 
	{
		texture = new c_TexturePageArray().m_TexturePageArray_new("gfx/story", "intro3_#.xml",4);
		
		m_layers[0] = texture.p_FindImage("story-3-a");
		bb_functions.g_MidHandleImage(m_layers[0]);
		
		m_layers[1] = texture.p_FindImage("story-3-b");
		bb_functions.g_MidHandleImage(m_layers[1]);
		
		m_layers[2] = texture.p_FindImage("story-3-c");
		bb_functions.g_MidHandleImage(m_layers[2]);
		
		m_layers[3] = texture.p_FindImage("story-3-d");
		bb_functions.g_MidHandleImage(m_layers[3]);
		
		m_layers[4] = texture.p_FindImage("story-3-e");  
		// The handle is fixed at (73, 384) rather than the image middle used for the other layers.
		bb_functions.g_SetImageHandle(m_layers[4],73,384);
		
		bb_std_lang.print("load rIntro 3");
		
		return 0;
	}
	
	@Override
	public final int p_Free() 
	{ 
		// A null array means nothing is loaded, so a repeated p_Free does nothing.
		if(texture!= null)
		{
			m_layers[0] = null;
			m_layers[1] = null;
			m_layers[2] = null;
			m_layers[3] = null;
			m_layers[4] = null;
			texture.p_Discard();
			texture = null;

			bb_std_lang.print("free rIntro 3");
		}
			
		return 0; 
	}
	

}
