/*
 * Loads four story layers from a multi-page texture set and frees them. p_Load2 builds one
 * c_TexturePageArray from a "#" file pattern with a count of 4 and searches it by image name, so
 * no layer needs to know which page holds it. p_Free drops the layers, then discards the whole set
 * in one call.
 */
package com.galdatix.als2;

class c_ROutro3 extends c_Resources{
	c_Image[] m_layers=new c_Image[4];
	c_TexturePageArray m_texture=null;
	public final c_ROutro3 m_ROutro3_new(){
		super.m_Resources_new();
		return this;
	}
	@Override
	public final int p_Load2(){
		m_texture=(new c_TexturePageArray().m_TexturePageArray_new("gfx/story","outro3_#.xml",4));
		m_layers[0]=m_texture.p_FindImage("outro-3-1");
		bb_functions.g_MidHandleImage(m_layers[0]);
		m_layers[1]=m_texture.p_FindImage("outro-3-2");
		// Layers 1 to 3 get an explicit centre handle (width/2, height/2), the same anchor
		// MidHandleImage gives layer 0.
		bb_functions.g_SetImageHandle(m_layers[1],(float)(bb_functions.g_ImageWidth(m_layers[1])/2.0f),(float)(bb_functions.g_ImageHeight(m_layers[1])/2.0f));
		m_layers[2]=m_texture.p_FindImage("outro-3-3");
		bb_functions.g_SetImageHandle(m_layers[2],(float)(bb_functions.g_ImageWidth(m_layers[2])/2.0f),(float)(bb_functions.g_ImageHeight(m_layers[2])/2.0f));
		m_layers[3]=m_texture.p_FindImage("outro-3-4");
		bb_functions.g_SetImageHandle(m_layers[3],(float)(bb_functions.g_ImageWidth(m_layers[3])/2.0f),(float)(bb_functions.g_ImageHeight(m_layers[3])/2.0f));
		bb_std_lang.print("load rOutro 3");
		return 0;
	}
	@Override
	public final int p_Free(){
		// Null before any p_Load2 or after an earlier p_Free; in both cases nothing happens.
		if((m_texture)!=null){
			m_layers[0]=null;
			m_layers[1]=null;
			m_layers[2]=null;
			m_layers[3]=null;
			m_texture.p_Discard();
			m_texture=null;
			bb_std_lang.print("free rOutro 3");
		}
		return 0;
	}
}
