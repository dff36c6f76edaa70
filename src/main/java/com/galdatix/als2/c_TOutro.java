/*
 * Builds the outro story. The constructor creates a fresh gui and three story parts. p_Setup loads
 * the outro texts from a data file and the current language's text file, then adds button 13,
 * labelled with entry 2 of story.txt.
 */
package com.galdatix.als2;

class c_TOutro extends c_TStory
{
	public final c_TOutro m_TOutro_new()
	{
		super.m_TStory_new();
		
		this.m_id = "OUTRO";
		
		this.m_gui = (new c_TSimpleGui()).m_TSimpleGui_new();
		
		this.m_maxPart = 2;

		// maxPart is the last index, so the array holds three parts, indexes 0 to 2.
		this.m_part = new c_TStoryPart[this.m_maxPart+1];
		
		this.m_part[0] = (new OutroPart1()).create();
		this.m_part[1] = (new OutroPart2()).create();
		this.m_part[2] = (new OutroPart3()).create();
		
		return this;
	}

	@Override
	public final int p_Setup()
	{
		c_TRCMFile rcm = bb_classes.g_loadRCMFile("data/outroTexts.dat", 0);
		c_TTxtFile txt;
  
		txt = bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/story_outro_texts.txt");
		
		this.p_SetupTexts(rcm, txt);
  
  // txt is reused for story.txt only after p_SetupTexts has finished with the outro text file.
  txt = bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/story.txt");
  
  // The font is set before measuring, so textWidth uses font 2, the same font the button is given.
  // The label is centred on x 1004.
  bb_functions.g_SetImageFont2(2);
  
  this.m_gui.p_Add((new c_TSimpleButton()).m_TSimpleButton_new(13, (int)(1004.0f - bb_functions.g__TextWidth(bb_classes.g_readTxtData(txt, 2)) / 2.0f), 50, bb_classes.g_readTxtData(txt, 2), null, -1, 0, 0.4f, 0.1f, (new c_TColor()).m_TColor_new(255, 255, 255), 2, 0.0f, 0.0f, 3, 0, 0));
  
  return 0;
	}
}
