/*
 * Loads four image layers for a story scene from three texture pages under gfx/story and releases
 * them again. p_Load2 builds the pages from their XML files, looks each layer up by name and sets
 * its draw handle. p_Free drops the layers and discards each page's texture image, so it depends
 * on the pages p_Load2 created.
 */
package com.galdatix.als2;

class c_ROutro2 extends c_Resources{
	c_Image[] m_layers=new c_Image[4];
	c_TexturePage[] m_texture=new c_TexturePage[4];
	public final c_ROutro2 m_ROutro2_new(){
		super.m_Resources_new();
		return this;
	}
	@Override
	public final int p_Load2(){
		m_texture[0]=(new c_TexturePage().m_TexturePage_new("gfx/story","outro2_0.xml"));
		m_texture[1]=(new c_TexturePage().m_TexturePage_new("gfx/story","outro2_1.xml"));
		m_texture[2]=(new c_TexturePage().m_TexturePage_new("gfx/story","outro2_2.xml"));
		m_layers[0]=m_texture[0].p_FindImage("outro-2-1");
		bb_functions.g_MidHandleImage(m_layers[0]);
		m_layers[1]=m_texture[2].p_FindImage("outro-2-3");
		// Handle (width/2, height) anchors this layer at the middle of its bottom edge.
		bb_functions.g_SetImageHandle(m_layers[1],(float)(bb_functions.g_ImageWidth(m_layers[1])/2.0f),(float)(bb_functions.g_ImageHeight(m_layers[1])));
		m_layers[2]=m_texture[1].p_FindImage("outro-2-4");
		// Handle (width, height) anchors at the bottom-right corner; layer 3 below uses (0,
		// height), the bottom-left corner.
		bb_functions.g_SetImageHandle(m_layers[2],(float)(bb_functions.g_ImageWidth(m_layers[2])),(float)(bb_functions.g_ImageHeight(m_layers[2])));
		m_layers[3]=m_texture[0].p_FindImage("outro-2-5");
		bb_functions.g_SetImageHandle(m_layers[3],(float)(0.0f),(float)(bb_functions.g_ImageHeight(m_layers[3])));
		bb_std_lang.print("load rOutro 2");
		return 0;
	}
	@Override
	public final int p_Free(){
		// This one check covers all three pages because p_Load2 fills them together; a second
		// p_Free finds it null and does nothing.
		if((m_texture[0])!=null){
			m_layers[0]=null;
			m_layers[1]=null;
			m_layers[2]=null;
			m_layers[3]=null;
			if(m_texture[0].m_textureImage!=null) m_texture[0].m_textureImage.p_Discard();
			m_texture[0].m_textureImage=null;
			m_texture[0]=null;
			if(m_texture[1].m_textureImage!=null) m_texture[1].m_textureImage.p_Discard();
			m_texture[1].m_textureImage=null;
			m_texture[1]=null;
			if(m_texture[2].m_textureImage!=null) m_texture[2].m_textureImage.p_Discard();
			m_texture[2].m_textureImage=null;
			m_texture[2]=null;
			bb_std_lang.print("free rOutro 2");
		}
		return 0;
	}
}
