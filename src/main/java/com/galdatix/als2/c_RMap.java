/*
 * Loads the map and main-menu images from one texture page, mapMenu.xml, into single fields and
 * small arrays, and sets drawing handles where a particular anchor is needed. The constructor
 * allocates the arrays and nulls every single-image field, m_RMap_new runs the superclass setup,
 * and p_Load2 then fills the slots by name, so it must run after construction. Names under
 * "mainMenu/" and "map/" both come from the same page. The inherited m_gui and m_particle arrays
 * are created fresh here, with 6 and 4 slots.
 */
package com.galdatix.als2;

class c_RMap extends c_Resources{
	c_Image[] m_ship;
	c_Image[] m_cloud;
	c_Image[] m_dotImg;
	c_Image[] m_lockImg;
	c_Image[] m_starImg;
	c_Image m_marker;
	c_Image m_panel;
	c_Image m_levelAvailable;
	c_Image m_levelLock;
	c_Image m_levelPassed;
	c_Image m_toolTip;
	c_Image m_starsCounter;
	c_Image m_gradient;
	c_Image m_progressBar;
	c_Image m_comicBaloon;
	c_Image m_awardsPanel;
	c_TexturePage m_texture;
	c_Image m_logo;
	c_Image m_druid;
	c_Image m_kostur;
	c_Image m_kosturFx;
	c_Image m_card;
	c_Image m_dlonFx;
	c_Image m_entity;
	c_Image m_lhImage;
	c_Image m_lhBeam;
	c_Image m_lhLight;
	c_Image m_lhCover;
	c_Image m_msStone;
	c_Image m_msEffect;
	c_Image m_towerRed;
	c_Image m_towerBlue;
	c_Image m_towerEffect;
	c_Image m_towerEntity;
	c_Image m_shShadow;
	c_Image m_shBack;
	c_Image m_shGlow;
	c_Image m_shEntity;
	c_Image m_shEffect;
	c_Image m_shFront;
	public c_RMap(){
		super();
		// Array sizes match the fixed indices used in p_Load2: 8 ships, 2 clouds, 2 dots, 3 lock
		// parts and 3 stars.
		m_ship=new c_Image[8];
		m_cloud=new c_Image[2];
		m_dotImg=new c_Image[2];
		m_lockImg=new c_Image[3];
		m_starImg=new c_Image[3];
		m_marker=null;
		m_panel=null;
		m_levelAvailable=null;
		m_levelLock=null;
		m_levelPassed=null;
		m_toolTip=null;
		m_starsCounter=null;
		m_gradient=null;
		m_progressBar=null;
		m_comicBaloon=null;
		m_awardsPanel=null;
		m_texture=null;
		m_logo=null;
		m_druid=null;
		m_kostur=null;
		m_kosturFx=null;
		m_card=null;
		m_dlonFx=null;
		m_entity=null;
		m_lhImage=null;
		m_lhBeam=null;
		m_lhLight=null;
		m_lhCover=null;
		m_msStone=null;
		m_msEffect=null;
		m_towerRed=null;
		m_towerBlue=null;
		m_towerEffect=null;
		m_towerEntity=null;
		m_shShadow=null;
		m_shBack=null;
		m_shGlow=null;
		m_shEntity=null;
		m_shEffect=null;
		m_shFront=null;
	}
	/**
	 * Chained initializer: it runs the superclass setup and returns this, so it can follow new
	 * c_RMap() in one expression.
	 */
	public final c_RMap m_RMap_new(){
		super.m_Resources_new();
		return this;
	}
	@Override
	public final int p_Load2(){
		// Every lookup below reads from this one page, so it has to be built first.
		m_texture=new c_TexturePage().m_TexturePage_new("gfx/textures","mapMenu.xml");
		// Images that get no SetHandle or MidHandleImage call in this method have no handle set by
		// this class.
		m_logo=(m_texture.p_FindImage("mainMenu/logo"));
		m_kosturFx=(m_texture.p_FindImage("mainMenu/kostur_fx"));
		m_dlonFx=(m_texture.p_FindImage("mainMenu/dlon_fx"));
		m_card=(m_texture.p_FindImage("mainMenu/cardWild2"));
		bb_functions.g_MidHandleImage(m_card);
		m_entity=(m_texture.p_FindImage("mainMenu/entityKostur"));
		bb_functions.g_MidHandleImage(m_entity);
		m_progressBar=(m_texture.p_FindImage("mainMenu/loading"));
		bb_functions.g_MidHandleImage(m_progressBar);
		m_gradient=(m_texture.p_FindImage("mainMenu/gradient"));
		m_druid=(m_texture.p_FindImage("map/hero"));
		m_kostur=(m_texture.p_FindImage("map/kostur"));
		m_levelAvailable=(m_texture.p_FindImage("map/levelAvailable_3"));
		bb_functions.g_MidHandleImage(m_levelAvailable);
		m_levelPassed=(m_texture.p_FindImage("map/levelAvailable_3"));
		bb_functions.g_MidHandleImage(m_levelPassed);
		m_levelLock=(m_texture.p_FindImage("map/levelLock_4"));
		bb_functions.g_MidHandleImage(m_levelLock);
		m_starImg[0]=(m_texture.p_FindImage("map/star0"));
		bb_functions.g_MidHandleImage(m_starImg[0]);
		m_starImg[1]=(m_texture.p_FindImage("map/star1"));
		bb_functions.g_MidHandleImage(m_starImg[1]);
		m_starImg[2]=(m_texture.p_FindImage("map/star2"));
		bb_functions.g_MidHandleImage(m_starImg[2]);
		m_dotImg[0]=(m_texture.p_FindImage("map/dot"));
		bb_functions.g_MidHandleImage(m_dotImg[0]);
		m_dotImg[1]=(m_texture.p_FindImage("map/dot1"));
		bb_functions.g_MidHandleImage(m_dotImg[1]);
		// The lock is drawn from three parts. The back is centred, and the other two get fixed
		// handles; lock1 has y -0.5, which puts its anchor half a pixel above the image's top
		// edge.
		m_lockImg[0]=(m_texture.p_FindImage("map/lockBack"));
		bb_functions.g_MidHandleImage(m_lockImg[0]);
		m_lockImg[1]=(m_texture.p_FindImage("map/lock0"));
		bb_functions.g_SetImageHandle(m_lockImg[1],22.5F,16.5F);
		m_lockImg[2]=(m_texture.p_FindImage("map/lock1"));
		bb_functions.g_SetImageHandle(m_lockImg[2],24.0F,-0.5F);
		m_marker=(m_texture.p_FindImage("map/marker"));
		// The handle is the fixed point (15.5, 25.5), not one computed from the image size.
		bb_functions.g_SetImageHandle(m_marker,15.5F,25.5F);
		m_panel=(m_texture.p_FindImage("map/stage-name"));
		m_starsCounter=(m_texture.p_FindImage("map/starsCounter"));
		// The stars counter is anchored at its top-right corner and the tooltip at top-centre.
		m_starsCounter.p_SetHandle(bb_functions.g_ImageWidth(m_starsCounter),0.0F);
		m_toolTip=(m_texture.p_FindImage("map/starsCounterSmall"));
		m_toolTip.p_SetHandle(bb_functions.g_ImageWidth(m_toolTip)/2.0F,0.0F);
		m_shShadow=(m_texture.p_FindImage("map/stonehenge_shadow"));
		m_shBack=(m_texture.p_FindImage("map/stonehenge_back"));
		m_shFront=(m_texture.p_FindImage("map/stonehenge_front"));
		m_shGlow=(m_texture.p_FindImage("map/stonehenge_effect_glow"));
		m_shEffect=(m_texture.p_FindImage("map/stonehenge_effect"));
		// This field and m_towerEntity both look up "map/entity", and each is centred.
		m_shEntity=(m_texture.p_FindImage("map/entity"));
		bb_functions.g_MidHandleImage(m_shEntity);
		m_msEffect=(m_texture.p_FindImage("map/magicstone_effect"));
		m_msStone=(m_texture.p_FindImage("map/magicstone"));
		m_towerRed=(m_texture.p_FindImage("map/tower_red"));
		m_towerBlue=(m_texture.p_FindImage("map/tower_blue"));
		m_towerEffect=(m_texture.p_FindImage("map/tower_effect"));
		m_towerEntity=(m_texture.p_FindImage("map/entity"));
		bb_functions.g_MidHandleImage(m_towerEntity);
		m_cloud[0]=(m_texture.p_FindImage("map/cloud2"));
		bb_functions.g_MidHandleImage(m_cloud[0]);
		m_cloud[1]=(m_texture.p_FindImage("map/cloud4"));
		bb_functions.g_MidHandleImage(m_cloud[1]);
		m_lhImage=(m_texture.p_FindImage("map/lighthouse"));
		m_lhCover=(m_texture.p_FindImage("map/lighthouseCover"));
		m_lhLight=(m_texture.p_FindImage("map/lighthouseLight"));
		m_lhBeam=(m_texture.p_FindImage("map/lighthouseBeam"));
		// The beam's anchor sits on its bottom edge, 26 pixels in from the left.
		m_lhBeam.p_SetHandle(26.0F,bb_functions.g_ImageHeight(m_lhBeam));
		m_comicBaloon=(m_texture.p_FindImage("map/comic"));
		m_awardsPanel=(m_texture.p_FindImage("map/awardScroll"));
		m_awardsPanel.p_SetHandle(m_awardsPanel.p_Width()/2.0F,0.0F);
		// Ships 0 to 7 are loaded as "map/ship0" to "map/ship7", and each gets its own hand-set
		// handle below. Adding a ship therefore needs both a larger array and a new SetHandle
		// line.
		for(int t_i=0;t_i<=7;t_i=t_i+1){
			m_ship[t_i]=(m_texture.p_FindImage("map/ship"+String.valueOf(t_i)));
		}
		m_ship[0].p_SetHandle(6.5F,24.0F);
		m_ship[1].p_SetHandle(15.0F,25.5F);
		m_ship[2].p_SetHandle(15.5F,24.0F);
		m_ship[3].p_SetHandle(12.5F,24.5F);
		m_ship[4].p_SetHandle(6.5F,18.5F);
		m_ship[5].p_SetHandle(19.0F,24.0F);
		m_ship[6].p_SetHandle(18.5F,24.0F);
		m_ship[7].p_SetHandle(16.5F,25.5F);
		// Particle slots 0 and 1 come from "chmura4" and "chmura5", and slots 2 and 3 from images
		// named "1" and "2". All four are centred.
		m_particle=new c_Image[4];
		m_particle[0]=(m_texture.p_FindImage("map/chmura4"));
		bb_functions.g_MidHandleImage(m_particle[0]);
		m_particle[1]=(m_texture.p_FindImage("map/chmura5"));
		bb_functions.g_MidHandleImage(m_particle[1]);
		m_particle[2]=(m_texture.p_FindImage("map/1"));
		bb_functions.g_MidHandleImage(m_particle[2]);
		m_particle[3]=(m_texture.p_FindImage("map/2"));
		bb_functions.g_MidHandleImage(m_particle[3]);
		// Gui slots 0 and 1 come from map/, and slots 2 to 5 from mainMenu/.
		m_gui=new c_Image[6];
		m_gui[0]=(m_texture.p_FindImage("map/play"));
		bb_functions.g_MidHandleImage(m_gui[0]);
		m_gui[1]=(m_texture.p_FindImage("map/menu-button"));
		bb_functions.g_MidHandleImage(m_gui[1]);
		m_gui[2]=(m_texture.p_FindImage("mainMenu/play"));
		bb_functions.g_MidHandleImage(m_gui[2]);
		m_gui[3]=(m_texture.p_FindImage("mainMenu/scroll"));
		bb_functions.g_MidHandleImage(m_gui[3]);
		m_gui[4]=(m_texture.p_FindImage("mainMenu/buyButton"));
		bb_functions.g_MidHandleImage(m_gui[4]);
		m_gui[5]=(m_texture.p_FindImage("mainMenu/gameCenter"));
		bb_functions.g_MidHandleImage(m_gui[5]);
		return 0;
	}
	@Override
	public final int p_Free(){
		return 0;
	}
}
