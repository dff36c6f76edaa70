package com.galdatix.als2;

class Intro extends Story
{
  public final Intro initIntro()
  {
    super.init();

    id = "INTRO";
    // part holds indices 0 to maxPart, which is five entries.
    maxPart = 4;

    part = new StoryPart[5];
    part[0] = new IntroPart1().initIntroPart1();
    part[1] = new IntroPart2().initIntroPart2();
    part[2] = new IntroPart3().initIntroPart3();
    part[3] = new IntroPart4().initIntroPart4();
    part[4] = new IntroPart5().initIntroPart5();

    return this;
  }

  @Override
  public final int setup()
  {
    RcmFile rFile = Classes.loadRCMFile("data/introTexts.dat", 0);
    TxtFile tFile = Classes.loadTxtFile(new StringBuilder().append("txt/").append(GameGlobals.langDir).append("/").append("story_intro_texts.txt").toString());
    
    setupTexts(rFile, tFile);
    
    tFile = Classes.loadTxtFile(new StringBuilder().append("txt/").append(GameGlobals.langDir).append("/").append("story.txt").toString());
    
    // Button 13's x is 1004 minus half its label width, so font 2 must be set before measuring.
    Functions.setImageFont2(2);
    
    gui.add(new SimpleButton().init(13, (int)(1004.0F - Functions.textWidth(Classes.readTxtData(tFile, 1)) / 2.0F), 50, Classes.readTxtData(tFile, 1), null, -1, 0, 0.4F, 0.1F, new Color().init(255, 255, 255), 2, 0.0F, 0.0F, 3, 0, 0));
    
    return 0;
  }
}
