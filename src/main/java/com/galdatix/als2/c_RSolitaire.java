/*
 * Loads the card-game screen's images from three texture pages: a card set chosen from the
 * player's profile, the shared page gfx/textures/solitaire.xml, and a caption page chosen by
 * GameGlobals.g_langDir. p_Load2 first allocates a 99-slot m_gui, then calls p_LoadCardsTexture
 * for page 0, then loads pages 1 and 2 into the remaining fields. p_FreeCardsTexture clears only
 * what p_LoadCardsTexture set, so page 0 can be released on its own while pages 1 and 2 stay
 * loaded. p_Free returns without releasing anything.
 */
package com.galdatix.als2;

class c_RSolitaire extends c_Resources{
	c_Image m_panelLeft=null;
	c_Image m_panelRight=null;
	c_Image m_drive=null;
	c_Image m_deckHolder=null;
	c_Image m_cardsCounter=null;
	c_Image[] m_levelStar=new c_Image[2];
	c_Image[] m_bulbSmall=new c_Image[2];
	c_Image[] m_bulb=new c_Image[4];
	c_Image m_bulbBig=null;
	c_Image[] m_digit=new c_Image[10];
	/**
	 * Slots 1 to 52 hold the card faces from the card-set page and slots 53 to 67 the extra cards
	 * from the game page; slot 0 is never filled.
	 */
	c_Image[] m_card=new c_Image[68];
	c_Image[] m_revers=new c_Image[6];
	c_Image[] m_reversCover=new c_Image[6];
	c_Image[] m_rock=new c_Image[9];
	c_Image[] m_ice=new c_Image[8];
	c_Image m_ivy=null;
	c_Image m_snow=null;
	c_Image[] m_resource=new c_Image[17];
	c_Image m_over=null;
	c_Image m_endCombo=null;
	c_Image m_endHand=null;
	c_Image m_deckCounter=null;
	c_Image m_arrow=null;
	c_Image[] m_caption=new c_Image[7];
	c_Image m_awardsPanel=null;
	/**
	 * Index 0 is the card-set page, 1 the game page and 2 the caption page.
	 */
	c_TexturePage[] m_texture=new c_TexturePage[3];
	c_Image[] m_lsRes=new c_Image[5];
	c_Image[] m_lsStarBack=new c_Image[2];
	c_Image[] m_lsStar=new c_Image[2];
	c_Image m_bsStarBack=null;
	c_Image m_bsStar=null;
	c_Image m_resCharger=null;
	public final c_RSolitaire m_RSolitaire_new(){
		super.m_Resources_new();
		return this;
	}
	/**
	 * Needs m_gui to hold at least 17 slots, because it writes slots 11 to 16; p_Load2 allocates
	 * that array before calling it.
	 */
	public final int p_LoadCardsTexture(){
		// The profile's card-set index counts from 0 and the file names count from 1, so an
		// m_cardSet of 0 loads cards1.xml.
		m_texture[0]=(new c_TexturePage().m_TexturePage_new("gfx/textures","cards"+String.valueOf(GameGlobals.g_profileManager.m_profile.m_cardSet+1)+".xml"));
		for(int i=1;i<=52;i=i+1){
			// The number passed to g_NumberToString counts down while the suffix counts up: i = 1
			// passes 51 with width 4 and ends in "-2", and i = 52 passes 0 and ends in "-53".
			m_card[i]=m_texture[0].p_FindImage("card_"+bb_functions.g_NumberToString(52-i,4)+"_Warstwa-"+String.valueOf(i+1));
			bb_functions.g_MidHandleImage(m_card[i]);
		}
		for(int i2=0;i2<=5;i2=i2+1){
			m_revers[i2]=m_texture[0].p_FindImage("revers-"+String.valueOf(i2+1));
			bb_functions.g_MidHandleImage(m_revers[i2]);
		}
		for(int i3=0;i3<=5;i3=i3+1){
			// Each card back has a matching cover image, named for example "revers-1-cover" for
			// index 0, with handle (width/2, 0) at its top centre.
			m_reversCover[i3]=m_texture[0].p_FindImage("revers-"+String.valueOf(i3+1)+"-cover");
			m_reversCover[i3].p_SetHandle((float)(m_reversCover[i3].p_Width()/2),0.0f);
		}
		for(int i5=0;i5<=16;i5=i5+1){
			// The names res0 to res16 fill all 17 slots of m_resource.
			m_resource[i5]=m_texture[0].p_FindImage("res"+String.valueOf(i5));
			bb_functions.g_MidHandleImage(m_resource[i5]);
		}
		m_snow=m_texture[0].p_FindImage("snow");
		bb_functions.g_MidHandleImage(m_snow);
		m_ivy=m_texture[0].p_FindImage("ivy");
		bb_functions.g_MidHandleImage(m_ivy);
		m_over=m_texture[0].p_FindImage("over");
		bb_functions.g_MidHandleImage(m_over);
		// The six card backs are also reachable as m_gui slots 11 to 16; these entries are the
		// same objects as m_revers[0] to m_revers[5], not copies.
		m_gui[11]=m_revers[0];
		m_gui[12]=m_revers[1];
		m_gui[13]=m_revers[2];
		m_gui[14]=m_revers[3];
		m_gui[15]=m_revers[4];
		m_gui[16]=m_revers[5];
		for(int j=11;j<=16;j=j+1){
			bb_functions.g_MidHandleImage(m_gui[j]);
		}
		return 0;
	}
	@Override
	public final int p_Load2(){
		// Must come before p_LoadCardsTexture, which writes m_gui[11] to m_gui[16]; allocating the
		// array afterwards would lose those entries.
		m_gui=new c_Image[99];
		p_LoadCardsTexture();
		m_texture[1]=(new c_TexturePage().m_TexturePage_new("gfx/textures","solitaire.xml"));
		// The caption page's file name is built from the language directory, so a g_langDir of
		// "en" would load captions_en.xml.
		m_texture[2]=(new c_TexturePage().m_TexturePage_new("gfx/textures","captions_"+GameGlobals.g_langDir+".xml"));
		for(int i2=0;i2<=8;i2=i2+1){
			// Rocks use the same countdown naming as the cards: i2 = 0 passes 8 and ends in "-1",
			// and i2 = 8 passes 0 and ends in "-9".
			m_rock[i2]=m_texture[1].p_FindImage("rock_"+bb_functions.g_NumberToString(8-i2,4)+"_Warstwa-"+String.valueOf(i2+1));
			// Bottom-right handle (width, height), unlike the centred ice pieces below.
			m_rock[i2].p_SetHandle((float)(m_rock[i2].p_Width()),(float)(m_rock[i2].p_Height()));
		}
		for(int i3=0;i3<=7;i3=i3+1){
			m_ice[i3]=m_texture[1].p_FindImage("ice_"+bb_functions.g_NumberToString(7-i3,4)+"_Warstwa-"+String.valueOf(i3+1));
			bb_functions.g_MidHandleImage(m_ice[i3]);
		}
		// Extra cards fill slots 53 to 67 in order: sword-A at 53, sword-2 to sword-10 at 54 to 62
		// (slot i5 + 53, name number i5 + 1), then J, Q, K, goldCard and card-klucz at 63 to 67.
		m_card[53]=m_texture[1].p_FindImage("sword-A");
		for(int i5=1;i5<=9;i5=i5+1){
			m_card[i5+53]=m_texture[1].p_FindImage("sword-"+String.valueOf(i5+1));
		}
		m_card[63]=m_texture[1].p_FindImage("sword-J");
		m_card[64]=m_texture[1].p_FindImage("sword-Q");
		m_card[65]=m_texture[1].p_FindImage("sword-K");
		m_card[66]=m_texture[1].p_FindImage("goldCard");
		m_card[67]=m_texture[1].p_FindImage("card-klucz");
		// Centres all fifteen extra cards in one pass, since the lookups above set no handle.
		for(int i6=53;i6<=67;i6=i6+1){
			bb_functions.g_MidHandleImage(m_card[i6]);
		}
		// Slots 0 to 7 take buttons and card images from the game page; slots 11 to 16 already
		// hold the card backs, and the other slots stay null.
		m_gui[0]=m_texture[1].p_FindImage("addwildcard");
		m_gui[1]=m_texture[1].p_FindImage("menu-button");
		m_gui[2]=m_texture[1].p_FindImage("undo-button");
		m_gui[3]=m_texture[1].p_FindImage("card1");
		m_gui[4]=m_texture[1].p_FindImage("card2");
		m_gui[5]=m_texture[1].p_FindImage("card3");
		m_gui[6]=m_texture[1].p_FindImage("wildcard");
		m_gui[7]=m_texture[1].p_FindImage("goldCard");
		for(int i7=0;i7<=7;i7=i7+1){
			bb_functions.g_MidHandleImage(m_gui[i7]);
		}
		// Replaces the empty inherited array with 17 slots: 0 to 11 hold the named effect images,
		// 12 to 16 the images named "1" to "5".
		m_particle=new c_Image[17];
		m_particle[0]=m_texture[1].p_FindImage("ice-particle1");
		bb_functions.g_MidHandleImage(m_particle[0]);
		m_particle[1]=m_texture[1].p_FindImage("ice-particle2");
		bb_functions.g_MidHandleImage(m_particle[1]);
		m_particle[2]=m_texture[1].p_FindImage("ice-particle3");
		bb_functions.g_MidHandleImage(m_particle[2]);
		m_particle[3]=m_texture[1].p_FindImage("ice-particle4");
		bb_functions.g_MidHandleImage(m_particle[3]);
		m_particle[4]=m_texture[1].p_FindImage("ivy0");
		bb_functions.g_MidHandleImage(m_particle[4]);
		m_particle[5]=m_texture[1].p_FindImage("ivy1");
		bb_functions.g_MidHandleImage(m_particle[5]);
		m_particle[6]=m_texture[1].p_FindImage("ivy2");
		bb_functions.g_MidHandleImage(m_particle[6]);
		m_particle[7]=m_texture[1].p_FindImage("snow-1");
		bb_functions.g_MidHandleImage(m_particle[7]);
		m_particle[8]=m_texture[1].p_FindImage("snow-2");
		bb_functions.g_MidHandleImage(m_particle[8]);
		m_particle[9]=m_texture[1].p_FindImage("snow-3");
		bb_functions.g_MidHandleImage(m_particle[9]);
		m_particle[10]=m_texture[1].p_FindImage("stone-particle1");
		bb_functions.g_MidHandleImage(m_particle[10]);
		m_particle[11]=m_texture[1].p_FindImage("stone-particle2");
		bb_functions.g_MidHandleImage(m_particle[11]);
		// i8 runs from 1 to 5, so image "1" lands in slot 12 and image "5" in slot 16.
		for(int i8=1;i8<=5;i8=i8+1){
			m_particle[i8+11]=m_texture[1].p_FindImage(String.valueOf(i8));
			bb_functions.g_MidHandleImage(m_particle[i8+11]);
		}
		m_drive=m_texture[1].p_FindImage("gui-drive");
		m_bulb[0]=m_texture[1].p_FindImage("bulb-1");
		m_bulb[1]=m_texture[1].p_FindImage("bulb-2");
		m_bulb[2]=m_texture[1].p_FindImage("bulb-3");
		m_bulb[3]=m_texture[1].p_FindImage("bulb-4");
		m_bulbSmall[0]=m_texture[1].p_FindImage("bulb-small");
		m_bulbSmall[1]=m_texture[1].p_FindImage("bulb-small-2");
		m_bulbBig=(m_texture[1].p_FindImage("bulb-green"));
		m_panelLeft=m_texture[1].p_FindImage("stage-name");
		m_panelRight=m_texture[1].p_FindImage("resources");
		m_deckHolder=m_texture[1].p_FindImage("deck-holder");
		m_cardsCounter=m_texture[1].p_FindImage("deck-holder-counter");
		m_levelStar[0]=m_texture[1].p_FindImage("starGame1");
		bb_functions.g_MidHandleImage(m_levelStar[0]);
		m_levelStar[1]=m_texture[1].p_FindImage("starGame0");
		bb_functions.g_MidHandleImage(m_levelStar[1]);
		// After loading, m_cardsCounter holds this centred "cards" image; the
		// "deck-holder-counter" image is stored in m_deckCounter further down.
		m_cardsCounter=m_texture[1].p_FindImage("cards");
		bb_functions.g_MidHandleImage(m_cardsCounter);
		m_lsRes[0]=m_texture[1].p_FindImage("xres0");
		bb_functions.g_MidHandleImage(m_lsRes[0]);
		m_lsRes[1]=m_texture[1].p_FindImage("xres1");
		bb_functions.g_MidHandleImage(m_lsRes[1]);
		m_lsRes[2]=m_texture[1].p_FindImage("xres2");
		bb_functions.g_MidHandleImage(m_lsRes[2]);
		m_lsRes[3]=m_texture[1].p_FindImage("gold");
		m_lsRes[4]=m_texture[1].p_FindImage("cards2");
		m_lsStarBack[0]=m_texture[1].p_FindImage("starSummary0");
		bb_functions.g_MidHandleImage(m_lsStarBack[0]);
		m_lsStarBack[1]=m_texture[1].p_FindImage("starSummaryBig0");
		bb_functions.g_MidHandleImage(m_lsStarBack[1]);
		m_lsStar[0]=m_texture[1].p_FindImage("starSummary1");
		bb_functions.g_MidHandleImage(m_lsStar[0]);
		m_lsStar[1]=m_texture[1].p_FindImage("starSummaryBig1");
		bb_functions.g_MidHandleImage(m_lsStar[1]);
		m_bsStarBack=(m_texture[1].p_FindImage("starSmallSummary0"));
		bb_functions.g_MidHandleImage(m_bsStarBack);
		m_bsStar=(m_texture[1].p_FindImage("starSmallSummary1"));
		bb_functions.g_MidHandleImage(m_bsStar);
		m_resCharger=(m_texture[1].p_FindImage("resChanger1"));
		bb_functions.g_MidHandleImage(m_resCharger);
		// These lookups repeat the bulb assignments above and add centre handles, so once p_Load2
		// finishes every bulb image is centred.
		m_bulbBig=(m_texture[1].p_FindImage("bulb-green"));
		bb_functions.g_MidHandleImage(m_bulbBig);
		m_bulb[0]=m_texture[1].p_FindImage("bulb-1");
		bb_functions.g_MidHandleImage(m_bulb[0]);
		m_bulb[1]=m_texture[1].p_FindImage("bulb-2");
		bb_functions.g_MidHandleImage(m_bulb[1]);
		m_bulb[2]=m_texture[1].p_FindImage("bulb-3");
		bb_functions.g_MidHandleImage(m_bulb[2]);
		m_bulb[3]=m_texture[1].p_FindImage("bulb-4");
		bb_functions.g_MidHandleImage(m_bulb[3]);
		m_bulbSmall[0]=m_texture[1].p_FindImage("bulb-small");
		bb_functions.g_MidHandleImage(m_bulbSmall[0]);
		m_bulbSmall[1]=m_texture[1].p_FindImage("bulb-small-2");
		bb_functions.g_MidHandleImage(m_bulbSmall[1]);
		for(int i9=0;i9<=9;i9=i9+1){
			// The digit images c0 to c9 receive no handle call here.
			m_digit[i9]=m_texture[1].p_FindImage("c"+String.valueOf(i9));
		}
		m_deckCounter=m_texture[1].p_FindImage("deck-holder-counter");
		m_arrow=(m_texture[1].p_FindImage("arrow"));
		// Bottom-centre handle (width/2, height); the awards panel below is anchored at its top
		// centre instead.
		m_arrow.p_SetHandle((float)(m_arrow.p_Width()/2),(float)(m_arrow.p_Height()));
		m_awardsPanel=m_texture[1].p_FindImage("awardScroll");
		m_awardsPanel.p_SetHandle((float)(m_awardsPanel.p_Width()/2),0.0f);
		// Captions come from the language page, so the images differ by language while the names
		// looked up stay the same.
		m_caption[0]=m_texture[2].p_FindImage("perfect");
		bb_functions.g_MidHandleImage(m_caption[0]);
		m_caption[1]=m_texture[2].p_FindImage("play");
		bb_functions.g_MidHandleImage(m_caption[1]);
		m_caption[2]=m_texture[2].p_FindImage("combo");
		bb_functions.g_MidHandleImage(m_caption[2]);
		// ca5, ca7, x and Multi get no handle call, unlike the three captions above.
		m_caption[3]=m_texture[2].p_FindImage("ca5");
		m_caption[4]=m_texture[2].p_FindImage("ca7");
		m_caption[5]=m_texture[2].p_FindImage("x");
		m_caption[6]=m_texture[2].p_FindImage("Multi");
		m_endCombo=m_texture[2].p_FindImage("end-combo");
		bb_functions.g_MidHandleImage(m_endCombo);
		m_endHand=m_texture[2].p_FindImage("end-hand");
		bb_functions.g_MidHandleImage(m_endHand);
		return 0;
	}
	@Override
	public final int p_Free(){
		return 0;
	}
	/**
	 * Clears exactly the slots p_LoadCardsTexture fills, including the shared m_gui slots 11 to
	 * 16, and then discards page 0. Card slots 53 to 67 and pages 1 and 2 stay as they are. Page 0
	 * must be loaded when this runs, because m_texture[0] is read without a null check.
	 */
	public final int p_FreeCardsTexture(){
		for(int i=1;i<=52;i=i+1){
			m_card[i]=null;
		}
		for(int i2=0;i2<=5;i2=i2+1){
			m_revers[i2]=null;
		}
		for(int i3=0;i3<=5;i3=i3+1){
			m_reversCover[i3]=null;
		}
		for(int i4=0;i4<=16;i4=i4+1){
			m_resource[i4]=null;
		}
		m_snow=null;
		m_ivy=null;
		m_over=null;
		for(int i5=11;i5<=16;i5=i5+1){
			m_gui[i5]=null;
		}
		// Discards the page's texture image first, then clears both the image reference and the
		// page slot.
		if(m_texture[0].m_textureImage!=null) m_texture[0].m_textureImage.p_Discard();
		m_texture[0].m_textureImage=null;
		m_texture[0]=null;
		return 0;
	}
}
