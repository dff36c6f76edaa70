/*
 * Loads the kingdom screen's images from two texture page sets and a data file into fixed-size
 * arrays and single fields, setting each image's drawing handle as it goes. The constructor only
 * allocates the arrays, m_RKingdom_new runs the superclass setup, and p_Load2 then fills the
 * slots, so p_Load2 must run after construction. Building images come from their own page set,
 * with names listed in gfxObjects.dat. All other images are found by name in the combined page set
 * m_texture.
 */
package com.galdatix.als2;

class c_RKingdom extends c_Resources{
	c_Image[] m_building;
	c_Image[] m_button;
	c_Image[] m_icon;
	c_Image[] m_res;
	c_Image m_cloverRes;
	c_Image m_panelUp;
	c_Image m_panelDown;
	c_Image m_buyPanel;
	c_Image m_marketPanel;
	c_Image m_red;
	c_Image m_baloon;
	c_Image[] m_hammerAnim;
	c_Image[] m_smokeAnim;
	c_Image[] m_scaffolding;
	c_Image[][] m_character;
	c_Image[] m_resource;
	c_TexturePageArray m_texture;
	c_TexturePageArray m_textureBuildings;
	c_Image m_wheelOfFortune;
	c_Image[] m_buildingLevel;
	c_Image[] m_hero;
	c_Image m_comicBaloon;
	c_Image m_arrow;
	c_Image m_awardsPanel;
	public c_RKingdom(){
		super();
		m_arrow=null;
		m_awardsPanel=null;
		m_texture=null;
		m_textureBuildings=null;
		m_wheelOfFortune=null;
		// Slot 0 is never filled. Slots 1 up to the file's object count hold buildings, and
		// p_Load2 sets 101 and 102 directly, so the count must stay at or below 100 to leave those
		// two intact.
		m_building=new c_Image[105];
		m_button=new c_Image[100];
		m_icon=new c_Image[100];
		m_res=new c_Image[3];
		m_cloverRes=null;
		m_panelUp=null;
		m_panelDown=null;
		m_buyPanel=null;
		m_marketPanel=null;
		m_red=null;
		m_baloon=null;
		// 41 and 48 match the frame loops in p_Load2 (indices 0-40 and 0-47), so changing a frame
		// count means changing both places.
		m_hammerAnim=new c_Image[41];
		m_smokeAnim=new c_Image[48];
		m_scaffolding=new c_Image[2];
		// p_Load2 creates the seven inner arrays: row 0 has 6 images, rows 1 to 5 have 18 each,
		// and row 6 has 2.
		m_character=new c_Image[7][];
		m_resource=new c_Image[17];
		m_buildingLevel=new c_Image[3];
		m_hero=new c_Image[3];
		m_comicBaloon=null;
	}
	/**
	 * Chained initializer: it runs the superclass setup and returns this, so it can follow new
	 * c_RKingdom() in one expression.
	 */
	public final c_RKingdom m_RKingdom_new(){
		super.m_Resources_new();
		return this;
	}
	@Override
	public final int p_Load2(){
		// The handle is set 354 pixels in from the top-left on both axes, so drawing is anchored
		// there rather than at the corner.
		m_wheelOfFortune=bb_graphics.g_LoadImage("gfx/textures/wheelOfFortune.png",1,c_Image.m_DefaultFlags);
		m_wheelOfFortune.p_SetHandle(354.0F,354.0F);
		m_texture=new c_TexturePageArray().m_TexturePageArray_new2("gfx/textures",new String[]{"kingdom_anims.xml","kingdom_characters.xml","kingdom_gui.xml","kingdom_heroes.xml","kingdom_market.xml","kingdom_popup.xml"});
		// Buildings use a separate page set, built from a file name pattern and a page count of 3,
		// independent of m_texture.
		m_textureBuildings=new c_TexturePageArray().m_TexturePageArray_new("gfx/textures","buildings_#.xml",3);
		c_TRCMFile t_file=bb_classes.g_loadRCMFile("data/gfxObjects.dat",0);
		// The object count is read as a float and compared with the int index. For object i, the
		// image name is the value at objects::obj<i>::img with ".png" removed, so an entry
		// "name.png" for obj5 is looked up as "name" and stored in m_building[5]. A count of 0
		// leaves every building slot empty.
		for(int t_i=1;t_i<=t_file.p_getFloat("objects::i",0,0);t_i=t_i+1){
			m_building[t_i]=m_textureBuildings.p_FindImage(bb_std_lang.replace(t_file.p_getString("objects::obj"+String.valueOf(t_i)+"::img",0),".png",""));
		}
		m_building[101]=m_textureBuildings.p_FindImage("wall2-2");
		m_building[102]=m_textureBuildings.p_FindImage("fosa-2");
		// Items 4 to 41 are looked up by name. Unlike the images further down, a missing button or
		// icon is skipped by the null checks and its slot stays null. Buttons are anchored
		// top-centre (half the width, y 0) and icons are centred.
		for(int t_i2=4;t_i2<=41;t_i2=t_i2+1){
			m_button[t_i2]=(m_texture.p_FindImage("item"+String.valueOf(t_i2)));
			if(m_button[t_i2]!=null){
				bb_functions.g_SetImageHandle(m_button[t_i2],bb_functions.g_ImageWidth(m_button[t_i2])/2.0F,0.0F);
			}
			m_icon[t_i2]=m_texture.p_FindImage("item-"+String.valueOf(t_i2)+"-ico");
			if(m_icon[t_i2]!=null){
				bb_functions.g_MidHandleImage(m_icon[t_i2]);
			}
		}
		// m_gui and m_particle are inherited from c_Resources and are replaced with fresh arrays
		// on each load.
		m_gui=new c_Image[23];
		m_gui[0]=(m_texture.p_FindImage("play"));
		bb_functions.g_MidHandleImage(m_gui[0]);
		m_gui[1]=(m_texture.p_FindImage("market"));
		bb_functions.g_MidHandleImage(m_gui[1]);
		m_gui[2]=(m_texture.p_FindImage("shop"));
		bb_functions.g_MidHandleImage(m_gui[2]);
		m_gui[3]=(m_texture.p_FindImage("show"));
		bb_functions.g_MidHandleImage(m_gui[3]);
		m_gui[4]=(m_texture.p_FindImage("mapbut"));
		bb_functions.g_MidHandleImage(m_gui[4]);
		m_gui[20]=(m_texture.p_FindImage("arrowPrev"));
		bb_functions.g_MidHandleImage(m_gui[20]);
		m_gui[21]=(m_texture.p_FindImage("arrowNext"));
		bb_functions.g_MidHandleImage(m_gui[21]);
		// Slots 5 to 10 hold button1, 2, 6, 4, 5 and 7, and slots 11 to 16 hold their grey_
		// versions in the same order, so slot n+6 is the grey counterpart of slot n.
		m_gui[5]=(m_texture.p_FindImage("button1"));
		bb_functions.g_MidHandleImage(m_gui[5]);
		m_gui[6]=(m_texture.p_FindImage("button2"));
		bb_functions.g_MidHandleImage(m_gui[6]);
		m_gui[7]=(m_texture.p_FindImage("button6"));
		bb_functions.g_MidHandleImage(m_gui[7]);
		m_gui[8]=(m_texture.p_FindImage("button4"));
		bb_functions.g_MidHandleImage(m_gui[8]);
		m_gui[9]=(m_texture.p_FindImage("button5"));
		bb_functions.g_MidHandleImage(m_gui[9]);
		m_gui[10]=(m_texture.p_FindImage("button7"));
		bb_functions.g_MidHandleImage(m_gui[10]);
		m_gui[11]=(m_texture.p_FindImage("grey_button1"));
		bb_functions.g_MidHandleImage(m_gui[11]);
		m_gui[12]=(m_texture.p_FindImage("grey_button2"));
		bb_functions.g_MidHandleImage(m_gui[12]);
		m_gui[13]=(m_texture.p_FindImage("grey_button6"));
		bb_functions.g_MidHandleImage(m_gui[13]);
		m_gui[14]=(m_texture.p_FindImage("grey_button4"));
		bb_functions.g_MidHandleImage(m_gui[14]);
		m_gui[15]=(m_texture.p_FindImage("grey_button5"));
		bb_functions.g_MidHandleImage(m_gui[15]);
		m_gui[16]=(m_texture.p_FindImage("grey_button7"));
		bb_functions.g_MidHandleImage(m_gui[16]);
		m_gui[17]=(m_texture.p_FindImage("back"));
		bb_functions.g_MidHandleImage(m_gui[17]);
		m_gui[18]=(m_texture.p_FindImage("yes"));
		bb_functions.g_MidHandleImage(m_gui[18]);
		m_gui[19]=(m_texture.p_FindImage("no"));
		bb_functions.g_MidHandleImage(m_gui[19]);
		m_gui[22]=(m_texture.p_FindImage("addgold"));
		bb_functions.g_MidHandleImage(m_gui[22]);
		m_particle=new c_Image[11];
		// Slots 0-4 take images named "1" to "5". Slots 5-9 take "chmura1" to "chmura5" because
		// the index is offset by 4. Slot 10 is "blast3".
		for(int t_i3=0;t_i3<=4;t_i3=t_i3+1){
			m_particle[t_i3]=(m_texture.p_FindImage(String.valueOf(t_i3+1)));
			bb_functions.g_MidHandleImage(m_particle[t_i3]);
		}
		for(int t_i4=5;t_i4<=9;t_i4=t_i4+1){
			m_particle[t_i4]=(m_texture.p_FindImage("chmura"+String.valueOf(t_i4-4)));
			bb_functions.g_MidHandleImage(m_particle[t_i4]);
		}
		m_particle[10]=(m_texture.p_FindImage("blast3"));
		bb_functions.g_MidHandleImage(m_particle[10]);
		for(int t_i5=0;t_i5<=2;t_i5=t_i5+1){
			m_res[t_i5]=(m_texture.p_FindImage("xres"+String.valueOf(t_i5)));
			bb_functions.g_MidHandleImage(m_res[t_i5]);
		}
		m_cloverRes=(m_texture.p_FindImage("cloverRes"));
		bb_functions.g_MidHandleImage(m_cloverRes);
		// The upper panel is anchored at its top-left and the lower one at its bottom-left, so
		// each can be drawn by giving the y of the matching screen edge.
		m_panelUp=(m_texture.p_FindImage("panelUp"));
		m_panelUp.p_SetHandle(0.0F,0.0F);
		m_panelDown=(m_texture.p_FindImage("panelDol"));
		m_panelDown.p_SetHandle(0.0F,bb_functions.g_ImageHeight(m_panelDown));
		m_buyPanel=(m_texture.p_FindImage("panel2"));
		bb_functions.g_MidHandleImage(m_buyPanel);
		m_marketPanel=(m_texture.p_FindImage("panel"));
		bb_functions.g_MidHandleImage(m_marketPanel);
		m_red=(m_texture.p_FindImage("redpanel"));
		bb_functions.g_MidHandleImage(m_red);
		m_baloon=(m_texture.p_FindImage("dymek"));
		bb_functions.g_MidHandleImage(m_baloon);
		m_awardsPanel=(m_texture.p_FindImage("awardScroll"));
		m_awardsPanel.p_SetHandle(m_awardsPanel.p_Width()/2,0.0F);
		// Frame t is named from t+1 passed to g_NumberToString with 2 as its second argument, so
		// frame 0 asks for number 1. The smoke frames below are stored without any handle being
		// set.
		for(int t_i6=0;t_i6<=40;t_i6=t_i6+1){
			m_hammerAnim[t_i6]=(m_texture.p_FindImage("build-anims/Hammer-"+bb_functions.g_NumberToString(t_i6+1,2)));
			bb_functions.g_MidHandleImage(m_hammerAnim[t_i6]);
		}
		for(int t_i7=0;t_i7<=47;t_i7=t_i7+1){
			m_smokeAnim[t_i7]=(m_texture.p_FindImage("build-anims/Smoke-"+bb_functions.g_NumberToString(t_i7+1,2)));
		}
		m_scaffolding[0]=(m_texture.p_FindImage("build-anims/Scaffolding-01"));
		m_scaffolding[1]=(m_texture.p_FindImage("build-anims/Scaffolding-02"));
		m_character[0]=new c_Image[6];
		for(int t_i8=0;t_i8<=5;t_i8=t_i8+1){
			m_character[0][t_i8]=(m_texture.p_FindImage("bird-"+String.valueOf(t_i8+1)));
		}
		// Handles are set in a second pass, at bottom-centre. Like the later SetHandle calls, this
		// assumes every lookup succeeded, because a null image has no method to call.
		for(int t_i9=0;t_i9<=5;t_i9=t_i9+1){
			m_character[0][t_i9].p_SetHandle(bb_functions.g_ImageWidth(m_character[0][t_i9])/2.0F,bb_functions.g_ImageHeight(m_character[0][t_i9]));
		}
		// Rows 1 to 5 share one layout: slots 0-7 are A-1 to A-8, slot 8 is A-0, slots 9-16 are
		// B-1 to B-8 (index minus 8), and slot 17 is B-0. For example, row 2 slot 9 is
		// "man-2/man-1-B-1". Every frame gets the fixed handle (32, 56) rather than one derived
		// from its size.
		for(int t_j=1;t_j<=5;t_j=t_j+1){
			m_character[t_j]=new c_Image[18];
			for(int t_i10=0;t_i10<=7;t_i10=t_i10+1){
				m_character[t_j][t_i10]=(m_texture.p_FindImage("man-"+String.valueOf(t_j)+"/man-1-A-"+String.valueOf(t_i10+1)));
			}
			for(int t_i11=9;t_i11<=16;t_i11=t_i11+1){
				m_character[t_j][t_i11]=(m_texture.p_FindImage("man-"+String.valueOf(t_j)+"/man-1-B-"+String.valueOf(t_i11-8)));
			}
			m_character[t_j][8]=(m_texture.p_FindImage("man-"+String.valueOf(t_j)+"/man-1-A-0"));
			m_character[t_j][17]=(m_texture.p_FindImage("man-"+String.valueOf(t_j)+"/man-1-B-0"));
			for(int t_i12=0;t_i12<=17;t_i12=t_i12+1){
				m_character[t_j][t_i12].p_SetHandle(32.0F,56.0F);
			}
		}
		// Row 6 holds two ship images, both anchored bottom-centre.
		m_character[6]=new c_Image[2];
		m_character[6][0]=(m_texture.p_FindImage("ship2"));
		m_character[6][1]=(m_texture.p_FindImage("ship6"));
		for(int t_i13=0;t_i13<=1;t_i13=t_i13+1){
			m_character[6][t_i13].p_SetHandle(bb_functions.g_ImageWidth(m_character[6][t_i13])/2.0F,bb_functions.g_ImageHeight(m_character[6][t_i13]));
		}
		for(int t_i14=0;t_i14<=16;t_i14=t_i14+1){
			m_resource[t_i14]=(m_texture.p_FindImage("res"+String.valueOf(t_i14)));
			bb_functions.g_MidHandleImage(m_resource[t_i14]);
		}
		for(int t_i15=0;t_i15<=2;t_i15=t_i15+1){
			m_buildingLevel[t_i15]=(m_texture.p_FindImage("level-"+String.valueOf(t_i15+1)));
			// Level badges are anchored at their bottom-right corner.
			bb_functions.g_SetImageHandle(m_buildingLevel[t_i15],bb_functions.g_ImageWidth(m_buildingLevel[t_i15]),bb_functions.g_ImageHeight(m_buildingLevel[t_i15]));
		}
		for(int t_i16=0;t_i16<=2;t_i16=t_i16+1){
			m_hero[t_i16]=(m_texture.p_FindImage("hero-"+String.valueOf(t_i16)));
		}
		m_comicBaloon=(m_texture.p_FindImage("comic"));
		m_arrow=(m_texture.p_FindImage("arrow"));
		// Anchored at the middle of its bottom edge.
		m_arrow.p_SetHandle(m_arrow.p_Width()/2,m_arrow.p_Height());
		return 0;
	}
	@Override
	public final int p_Free(){
		return 0;
	}
}
