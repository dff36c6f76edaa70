/*
 * Fills the kingdom view's shared data. setupCharacters appends characters with hand-set route
 * legs to GameGlobals.kingdom.characters. setupEffects fills starDim and reads two point sets from
 * data files into g_points1 and g_points2, and setSmokeHandle writes fixed smoke offsets into
 * smokeHx and smokeHy. getResourceType groups resource ids. None of the setup methods checks
 * whether it has run before: each call rewrites the arrays or adds to the list.
 */
package com.galdatix.als2;

/**
 * Static setup data for the kingdom view. starDim, smokeHx and smokeHy are indexed here but never
 * allocated. They must already hold at least 18, 48 and 48 entries before setupEffects and
 * setSmokeHandle run.
 */
class bb_MKingdom
{
	/**
	 * Each setupEffects call replaces this with a fresh array sized by the file's count.
	 */
	static Dimension g_points1[];
	static Dimension g_points2[];
	
	static Dimension starDim[];
	static int smokeHx[];
	static int smokeHy[];
	
	/**
	 * Each call appends twelve characters to GameGlobals.kingdom.characters, so a second call adds
	 * duplicates. For every character, the third init argument equals the number of route slots
	 * filled after it.
	 */
	public static int setupCharacters()
	{
		// Ids 1 to 7 are gated by p_CheckActive on owned kingdom objects, while the id 0
		// characters built later are always active; the second init argument picks the m_character
		// sprite row.
		KingdomCharacter temp=new KingdomCharacter().init(2,2,5);
		// Legs chain end to start, and the last leg returns to 352,415 to close the loop. Editing
		// a shared point means changing both legs that use it.
		temp.route[0]=new Route().init2(352,415,295,411,323,413,1,0.6f,0.55f,0.0025f,100,1000);
		temp.route[1]=new Route().init2(295,411,360,368,331,386,3,0.55f,0.5f,0.003f,100,1000);
		temp.route[2]=new Route().init2(360,368,352,339,356,354,1,0.5f,0.4f,0.0025f,100,1000);
		temp.route[3]=new Route().init2(352,339,391,340,372,339,2,0.4f,0.4f,0.0015f,100,1000);
		temp.route[4]=new Route().init2(391,340,352,415,374,373,0,0.4f,0.6f,0.003f,100,1000);
		GameGlobals.kingdom.characters.addLast(temp);
		
		
		// Three legs out and the same three back; each return leg has the opposite mirroring to
		// its outbound twin, for example code 3 going out and code 0 coming back.
		temp=new KingdomCharacter().init(3,3,6);
		temp.route[0]=new Route().init2(41,586,99,578,70,582,3,0.75f,0.75f,0.003f,100,1000);
		temp.route[1]=new Route().init2(99,578,146,545,126,559,3,0.75f,0.75f,0.003f,100,1000);
		temp.route[2]=new Route().init2(146,545,111,510,129,527,1,0.75f,0.7f,0.003f,100,1000);
		temp.route[3]=new Route().init2(111,510,146,545,129,527,2,0.7f,0.75f,0.003f,100,1000);
		temp.route[4]=new Route().init2(146,545,99,578,126,559,0,0.75f,0.75f,0.003f,100,1000);
		temp.route[5]=new Route().init2(99,578,41,586,70,582,0,0.75f,0.75f,0.003f,100,1000);
		GameGlobals.kingdom.characters.addLast(temp);
		
		
		// Four legs out to 292,423 and the same four reversed back to 196,532, each return leg
		// using the opposite mirroring to its outbound twin.
		temp=new KingdomCharacter().init(4,4,8);
		temp.route[0]=new Route().init2(196,532,237,521,218,525,3,0.65f,0.65f,0.003f,100,1000);
		temp.route[1]=new Route().init2(237,521,268,481,255,498,3,0.65f,0.65f,0.003f,100,1000);
		temp.route[2]=new Route().init2(268,481,257,448,262,463,1,0.65f,0.6f,0.003f,100,1000);
		temp.route[3]=new Route().init2(257,448,292,423,276,435,3,0.6f,0.5f,0.003f,100,1000);
		temp.route[4]=new Route().init2(292,423,257,448,276,435,0,0.5f,0.6f,0.003f,100,1000);
		temp.route[5]=new Route().init2(257,448,268,481,262,463,2,0.6f,0.65f,0.003f,100,1000);
		temp.route[6]=new Route().init2(268,481,237,521,255,498,0,0.65f,0.65f,0.003f,100,1000);
		temp.route[7]=new Route().init2(237,521,196,532,218,525,0,0.65f,0.65f,0.003f,100,1000);
		GameGlobals.kingdom.characters.addLast(temp);
		
		
		// A six-leg loop that closes back at 570,650; the scale rises from 0.8 to 0.95 along the
		// far side and returns to 0.8.
		temp=new KingdomCharacter().init(5,5,6);
		temp.route[0]=new Route().init2(570,650,612,667,591,659,2,0.8f,0.85f,0.003f,100,1000);
		temp.route[1]=new Route().init2(612,667,634,708,623,687,2,0.85f,0.90f,0.003f,100,1000);
		temp.route[2]=new Route().init2(634,708,688,714,663,712,2,0.9f,0.95f,0.003f,100,1000);
		temp.route[3]=new Route().init2(688,714,737,671,714,692,3,0.95f,0.85f,0.003f,100,1000);
		temp.route[4]=new Route().init2(737,671,695,633,717,652,1,0.85f,0.80f,0.003f,100,1000);
		temp.route[5]=new Route().init2(695,633,570,650,638,640,0,0.8f,0.8f,0.003f,100,1000);
		GameGlobals.kingdom.characters.addLast(temp);
		
		
		// Two legs over the same segment, out and back.
		temp=new KingdomCharacter().init(6,1,2);
		// Side 1 on the way out and side 0 on the way back, so the two legs are mirror images.
		temp.route[0]=new Route().init2(695,395,778,417,736,406,2,0.55f,0.55f,0.002f,100,1000);
		temp.route[1]=new Route().init2(778,417,695,395,736,406,1,0.55f,0.55f,0.002f,100,1000);
		GameGlobals.kingdom.characters.addLast(temp);
		
		
		
		// Shares sprite row 2 with the id 2 character but has its own activation rule; its five
		// legs close back at 389,461.
		temp=new KingdomCharacter().init(7,2,5);
		temp.route[0]=new Route().init2(389,461,429,491,408,476,2,0.65f,0.60f,0.003f,100,1000);
		temp.route[1]=new Route().init2(429,491,439,552,434,520,2,0.60f,0.60f,0.003f,100,1000);
		temp.route[2]=new Route().init2(439,552,366,537,402,544,1,0.60f,0.55f,0.003f,100,1000);
		temp.route[3]=new Route().init2(366,537,405,501,388,516,3,0.55f,0.60f,0.003f,100,1000);
		temp.route[4]=new Route().init2(405,501,389,461,397,483,1,0.60f,0.65f,0.003f,100,1000);
		GameGlobals.kingdom.characters.addLast(temp);
		
		
		// Three legs that close at 508,583, each with its own speed between 0.002 and 0.003.
		temp=new KingdomCharacter().init(1,1,3);
		temp.route[0]=new Route().init2(508,583,428,612,467,597,0,0.7f,0.7f,0.0025f,100,1000);
		temp.route[1]=new Route().init2(428,612,357,551,392,581,1,0.7f,0.65f,0.003f,100,1000);
		temp.route[2]=new Route().init2(357,551,508,583,429,567,2,0.65f,0.7f,0.002f,100,1000);
		GameGlobals.kingdom.characters.addLast(temp);
		
		
		// With only one route, the wrap after the stand always restarts this same leg from its
		// start x.
		temp=new KingdomCharacter().init(0,0,1);
		// Grey characters with a single leg that runs from x -300 to 1300, past both sides of a
		// 1024-wide centre at 512.
		temp.route[0]=new Route().init(-300,190,1300,190,512,190,0,0.5f,0.5f,0.001f,0,5,100,0);
		temp.r=128;
		temp.g=128;
		temp.b=128;
		GameGlobals.kingdom.characters.addLast(temp);
		
		temp=new KingdomCharacter().init(0,0,1);
		// Runs the other way at y 150, from x 1300 to -300, with side 1, so it is mirrored
		// relative to the first grey character.
		temp.route[0]=new Route().init(1300,150,-300,150,512,150,1,0.4f,0.4f,0.0007f,0,5,100,0);
		temp.r=128;
		temp.g=128;
		temp.b=128;
		GameGlobals.kingdom.characters.addLast(temp);
		
		// The x offset shared by the three rows built in the next loop.
		float adx=0;

		for (int i=0;i<=2;i++)
		{
			// Two route slots: an out leg with side 0 and a back leg with side 1, which mirrors
			// the sprite.
			temp=new KingdomCharacter().init(0,0,2);
			// Example for the middle row, i equal to 1 with adx 35: the out leg runs from x -265
			// to 1335 and the back leg from 1265 to -335.
			temp.route[0]=new Route().init((int) (-300+adx),110+i*7,(int) (1300+adx),110+i*7,512,110+i*7,0,0.15f+0.05f*i,0.15f+0.05f*i,0.00025f,0,5,100,0);
			temp.route[1]=new Route().init((int) (1300-adx),110+i*7,(int) (-300-adx),110+i*7,512,110+i*7,1,0.15f+0.05f*i,0.15f+0.05f*i,0.00025f,0,5,100,1000);
			// adx changes only after both legs are built, so the rows use offsets 0, 35 and 0.
			// Those rows sit at y 110, 117 and 124, with the 0.15f+0.05f*i values 0.15, 0.20 and
			// 0.25.
			if(i<1)
				adx+=35;
			else
				adx-=35;
			temp.r=128;
			temp.g=128;
			temp.b=128;
			GameGlobals.kingdom.characters.addLast(temp);
		}

				
		return 0;
	}
	
	public static int setupEffects()
	{
		// Each call builds new Dimension objects for all 18 slots, replacing any from an earlier
		// call.
		starDim[0]=new Dimension().init2(122,254,0);
		starDim[1]=new Dimension().init2(108,245,0);
		starDim[2]=new Dimension().init2(109,265,0);
		starDim[3]=new Dimension().init2(122,292,0);
		starDim[4]=new Dimension().init2(121,319,0);
		starDim[5]=new Dimension().init2(84,353,0);
		starDim[6]=new Dimension().init2(80,308,0);
		starDim[7]=new Dimension().init2(78,263,0);
		starDim[8]=new Dimension().init2(99,306,0);
		starDim[9]=new Dimension().init2(125,275,0);
		starDim[10]=new Dimension().init2(118,219,0);
		starDim[11]=new Dimension().init2(98,231,0);
		starDim[12]=new Dimension().init2(134,229,0);
		starDim[13]=new Dimension().init2(105,285,0);
		starDim[14]=new Dimension().init2(129,344,0);
		starDim[15]=new Dimension().init2(108,361,0);
		starDim[16]=new Dimension().init2(67,363,0);
		starDim[17]=new Dimension().init2(79,333,0);

		
		// The file gives the count as "points::i" and the points as p1..pN, with x at index 0 and
		// y at index 1. Point pK lands in slot K-1. A count of 0 leaves an empty array, and a
		// fractional count is truncated to size the array.
		c_TRCMFile file=bb_classes.g_loadRCMFile("data/kingdomPoints1.txt",0);
		// The loop compares i with the float count, read again on every test. For example, a count
		// of 3.7 stops after i equals 3, matching the size of 3 the cast gives.
		g_points1=new Dimension[(int) file.p_getFloat("points::i",0,0)];
		for(int i=1;i<=file.p_getFloat("points::i",0,0);i++)
			g_points1[i-1]=new Dimension().init2((int) file.p_getFloat("points::p"+(i),0,0),(int) file.p_getFloat("points::p"+(i),1,0),0);
		// Reuses file for the second set, which is read the same way into g_points2.
		file=bb_classes.g_loadRCMFile("data/kingdomPoints2.txt",0);
		g_points2=new Dimension[(int) file.p_getFloat("points::i",0,0)];
		for(int i=1;i<=file.p_getFloat("points::i",0,0);i++)
			g_points2[i-1]=new Dimension().init2((int) file.p_getFloat("points::p"+(i),0,0),(int) file.p_getFloat("points::p"+(i),1,0),0);
		return 0;
	}
	
	public static int setSmokeHandle()
	{
		// Exactly 48 x/y pairs, indices 0 to 47, written in step into the two arrays.
		smokeHx[0]=81; smokeHy[0]=81; smokeHx[1]=81; smokeHy[1]=76; smokeHx[2]=74; smokeHy[2]=75; 
		smokeHx[3]=66; smokeHy[3]=73; smokeHx[4]=69; smokeHy[4]=67; smokeHx[5]=64; smokeHy[5]=70; 
		smokeHx[6]=68; smokeHy[6]=63; smokeHx[7]=71; smokeHy[7]=62; smokeHx[8]=60; smokeHy[8]=58; 
		smokeHx[9]=66; smokeHy[9]=59; smokeHx[10]=68; smokeHy[10]=51; smokeHx[11]=61; smokeHy[11]=39; 
		smokeHx[12]=56; smokeHy[12]=42; smokeHx[13]=62; smokeHy[13]=41; smokeHx[14]=46; smokeHy[14]=39; 
		smokeHx[15]=52; smokeHy[15]=37; smokeHx[16]=50; smokeHy[16]=38; smokeHx[17]=49; smokeHy[17]=33; 
		smokeHx[18]=43; smokeHy[18]=28; smokeHx[19]=56; smokeHy[19]=29; smokeHx[20]=51; smokeHy[20]=23; 
		smokeHx[21]=40; smokeHy[21]=26; smokeHx[22]=49; smokeHy[22]=19; smokeHx[23]=48; smokeHy[23]=18; 
		smokeHx[24]=47; smokeHy[24]=20; smokeHx[25]=55; smokeHy[25]=13; smokeHx[26]=50; smokeHy[26]=10; 
		smokeHx[27]=52; smokeHy[27]=7; smokeHx[28]=48; smokeHy[28]=15; smokeHx[29]=54; smokeHy[29]=15; 	
		smokeHx[30]=50; smokeHy[30]=12; smokeHx[31]=47; smokeHy[31]=15; smokeHx[32]=55; smokeHy[32]=17; 
		smokeHx[33]=48; smokeHy[33]=11; smokeHx[34]=47; smokeHy[34]=10; smokeHx[35]=51; smokeHy[35]=11; 
		smokeHx[36]=45; smokeHy[36]=16; smokeHx[37]=47; smokeHy[37]=16; smokeHx[38]=50; smokeHy[38]=8; 
		smokeHx[39]=49; smokeHy[39]=17; smokeHx[40]=47; smokeHy[40]=10; smokeHx[41]=44; smokeHy[41]=7; 
		smokeHx[42]=34; smokeHy[42]=0; smokeHx[43]=52; smokeHy[43]=0; smokeHx[44]=40; smokeHy[44]=0; 
		smokeHx[45]=50; smokeHy[45]=2; smokeHx[46]=95; smokeHy[46]=11; smokeHx[47]=96; smokeHy[47]=14; 	
		
		// Every call writes the same 48 pairs, so calling it again leaves the arrays as they were.
		return 0;
	}
	
	// Maps a resource id to its group: 1-5 -> 0, 6-11 -> 1, 12-17 -> 2, anything else -> 0
	public static int getResourceType(int index)
	{
		int result=0;

		// Ids outside 1-17, including 0 and negatives, return the same 0 as the 1-5 group.
		switch(index)
		{
			case 1:	
			case 2:	
			case 3:	
			case 4:	
			case 5:	
					result=0;
					break;
			case 6:	
			case 7:	
			case 8:
			case 9:
			case 10:
			case 11:
					result=1;
					break;
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
					result=2;
					break;
		}
		
		return result;
	}
}
