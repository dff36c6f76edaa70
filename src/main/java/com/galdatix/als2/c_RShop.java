/*
 * Loads every image the shop screen draws from the single page gfx/textures/shop.xml. p_Load2
 * fills named fields and three arrays: m_panel for the panels, m_item for the goods, and the
 * inherited m_gui, which it replaces with a seven-slot array for the buttons. Most images get a
 * centre handle and a few get top- or bottom-anchored handles. p_Free returns without releasing
 * anything.
 */
package com.galdatix.als2;

class c_RShop extends c_Resources{
	c_Image m_arrow=null;
	c_Image m_awardsPanel=null;
	c_TexturePage m_texture=null;
	c_Image[] m_panel=new c_Image[3];
	c_Image m_scroll=null;
	c_Image[] m_item=new c_Image[25];
	c_Image m_tick=null;
	c_Image m_hero=null;
	c_Image m_comicBaloon=null;
	public final c_RShop m_RShop_new(){
		super.m_Resources_new();
		return this;
	}
	@Override
	public final int p_Load2(){
		m_texture=(new c_TexturePage().m_TexturePage_new("gfx/textures","shop.xml"));
		m_panel[0]=m_texture.p_FindImage("levelPanel");
		m_panel[1]=m_texture.p_FindImage("title");
		// Handle (width/2, 0) anchors the title at its top centre; the gold panel below uses
		// (width, 0), its top-right corner.
		m_panel[1].p_SetHandle((float)(m_panel[1].p_Width()/2),0.0f);
		m_panel[2]=m_texture.p_FindImage("goldpanel");
		m_panel[2].p_SetHandle((float)(m_panel[2].p_Width()),0.0f);
		m_scroll=m_texture.p_FindImage("panelik");
		// Items fill slots 1 to 24, named "item-1" to "item-24"; slot 0 gets no image.
		for(int i=1;i<=24;i=i+1){
			m_item[i]=m_texture.p_FindImage("item-"+String.valueOf(i));
			bb_functions.g_MidHandleImage(m_item[i]);
		}
		// Replaces the empty array inherited from c_Resources, so m_gui has no entries until
		// p_Load2 has run.
		m_gui=new c_Image[7];
		m_gui[0]=m_texture.p_FindImage("back");
		bb_functions.g_MidHandleImage(m_gui[0]);
		m_gui[1]=m_texture.p_FindImage("buy");
		bb_functions.g_MidHandleImage(m_gui[1]);
		m_gui[2]=m_texture.p_FindImage("arrowPrev");
		bb_functions.g_MidHandleImage(m_gui[2]);
		m_gui[3]=m_texture.p_FindImage("arrowNext");
		bb_functions.g_MidHandleImage(m_gui[3]);
		m_gui[5]=m_texture.p_FindImage("checkBox");
		bb_functions.g_MidHandleImage(m_gui[5]);
		m_gui[6]=m_texture.p_FindImage("addgold");
		bb_functions.g_MidHandleImage(m_gui[6]);
		m_tick=m_texture.p_FindImage("tick");
		bb_functions.g_MidHandleImage(m_tick);
		m_hero=m_texture.p_FindImage("hero-0");
		m_comicBaloon=m_texture.p_FindImage("comic");
		m_arrow=(m_texture.p_FindImage("arrow"));
		// Handle (width/2, height) places the arrow by the middle of its lower edge.
		m_arrow.p_SetHandle((float)(m_arrow.p_Width()/2),(float)(m_arrow.p_Height()));
		m_awardsPanel=m_texture.p_FindImage("awardScroll");
		// Top-centre handle, the same anchor as the title panel.
		m_awardsPanel.p_SetHandle((float)(m_awardsPanel.p_Width()/2),0.0f);
		return 0;
	}
	@Override
	public final int p_Free(){
		return 0;
	}
}
