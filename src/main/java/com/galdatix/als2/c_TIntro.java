/*
 * Builds the intro story. The constructor fills five story parts. p_Setup loads the intro texts
 * from a data file and the current language's text file, then adds button 13, labelled with entry
 * 1 of story.txt.
 */
package com.galdatix.als2;

class c_TIntro extends c_TStory
{
  public final c_TIntro m_TIntro_new()
  {
    super.m_TStory_new();

    m_id = "INTRO";
    // part holds indices 0 to maxPart, which is five entries.
    m_maxPart = 4;

    // The array length must stay maxPart plus one, so adding a part means raising both.
    m_part = new c_TStoryPart[5];
    m_part[0] = new IntroPart1().initIntroPart1();
    m_part[1] = new c_TIntroPart2().m_TIntroPart2_new();
    m_part[2] = new c_TIntroPart3().m_TIntroPart3_new();
    m_part[3] = new c_TIntroPart4().m_TIntroPart4_new();
    m_part[4] = new c_TIntroPart5().m_TIntroPart5_new();

    return this;
  }

  @Override
  public final int p_Setup()
  {
    c_TRCMFile rFile = bb_classes.g_loadRCMFile("data/introTexts.dat", 0);
    c_TTxtFile tFile = bb_classes.g_loadTxtFile(new StringBuilder().append("txt/").append(GameGlobals.g_langDir).append("/").append("story_intro_texts.txt").toString());
    
    p_SetupTexts(rFile, tFile);
    
    // tFile is reused for story.txt only after p_SetupTexts has finished with the intro text file.
    tFile = bb_classes.g_loadTxtFile(new StringBuilder().append("txt/").append(GameGlobals.g_langDir).append("/").append("story.txt").toString());
    
    // Button 13's x is 1004 minus half its label width, so font 2 must be set before measuring.
    bb_functions.g_SetImageFont2(2);
    
    m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(13, (int)(1004.0F - bb_functions.g__TextWidth(bb_classes.g_readTxtData(tFile, 1)) / 2.0F), 50, bb_classes.g_readTxtData(tFile, 1), null, -1, 0, 0.4F, 0.1F, new c_TColor().m_TColor_new(255, 255, 255), 2, 0.0F, 0.0F, 3, 0, 0));
    
    return 0;
  }
}
