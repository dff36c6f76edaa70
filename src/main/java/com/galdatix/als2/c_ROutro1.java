/*
 * Loads the first outro's three image layers, each from its own texture page, and p_Free discards
 * those pages again. The free step is guarded so it acts only once per load.
 */
package com.galdatix.als2;

class c_ROutro1 extends c_Resources{
	c_Image[] m_layers=new c_Image[3];
	c_TexturePage[] m_texture=new c_TexturePage[3];
	public c_ROutro1(){
		super();
	}
	public final c_ROutro1 m_ROutro1_new(){
		super.m_Resources_new();
		return this;
	}
	@Override
	public final int p_Load2(){
		m_texture[0]=new c_TexturePage().m_TexturePage_new("gfx/story","outro1_0.xml");
		m_texture[1]=new c_TexturePage().m_TexturePage_new("gfx/story","outro1_1.xml");
		m_texture[2]=new c_TexturePage().m_TexturePage_new("gfx/story","outro1_2.xml");
		// Layers and pages pair in reverse: layer 0 comes from page 2, layer 1 from page 1 and
		// layer 2 from page 0. Layers 0 and 1 are centred, and layer 2 is anchored bottom-right.
		m_layers[0]=(m_texture[2].p_FindImage("outro-1-1"));
		bb_functions.g_MidHandleImage(m_layers[0]);
		m_layers[1]=(m_texture[1].p_FindImage("outro-1-2"));
		bb_functions.g_SetImageHandle(m_layers[1],bb_functions.g_ImageWidth(m_layers[1])/2.0F,bb_functions.g_ImageHeight(m_layers[1])/2.0F);
		m_layers[2]=(m_texture[0].p_FindImage("outro-1-3"));
		bb_functions.g_SetImageHandle(m_layers[2],bb_functions.g_ImageWidth(m_layers[2]),bb_functions.g_ImageHeight(m_layers[2]));
		bb_std_lang.print("load rOutro 1");
		return 0;
	}
	@Override
	public final int p_Free(){
		// Only slot 0 is tested, so the block assumes slots 1 and 2 were loaded with it. Clearing
		// slot 0 makes a repeated call do nothing until p_Load2 runs again.
		if(m_texture[0]!=null){
			m_layers[0]=null;
			m_layers[1]=null;
			m_layers[2]=null;
			if(m_texture[0].m_textureImage!=null) m_texture[0].m_textureImage.p_Discard();
			m_texture[0].m_textureImage=null;
			m_texture[0]=null;
			if(m_texture[1].m_textureImage!=null) m_texture[1].m_textureImage.p_Discard();
			m_texture[1].m_textureImage=null;
			m_texture[1]=null;
			if(m_texture[2].m_textureImage!=null) m_texture[2].m_textureImage.p_Discard();
			m_texture[2].m_textureImage=null;
			m_texture[2]=null;
			bb_std_lang.print("free rOutro 1");
		}
		return 0;
	}
}
