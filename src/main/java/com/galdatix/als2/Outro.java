package com.galdatix.als2;

class Outro extends Story
{
	public final Outro create()
	{
		super.create();
		
		this.id = "OUTRO";
		
		this.gui = (new SimpleGui()).create();
		
		this.maxPart = 2;

		// maxPart is the last index, so the array holds three parts, indexes 0 to 2.
		this.part = new StoryPart[this.maxPart+1];
		
		this.part[0] = (new OutroPart1()).create();
		this.part[1] = (new OutroPart2()).create();
		this.part[2] = (new OutroPart3()).create();
		
		return this;
	}

	@Override
	public final int setup()
	{
		RcmFile rcm = Classes.loadRcmFile("data/outroTexts.dat", 0);
		TxtFile txt;
  
		txt = Classes.loadTxtFile("txt/"+GameGlobals.langDir+"/story_outro_texts.txt");
		
		this.setupTexts(rcm, txt);
  
  txt = Classes.loadTxtFile("txt/"+GameGlobals.langDir+"/story.txt");
  
  // The font is set before measuring, so textWidth uses font 2, the same font the button is given.
  // The label is centred on x 1004.
  Functions.setImageFont2(2);
  
  this.gui.add((new SimpleButton()).create(13, (int)(1004.0f - Functions.textWidth(Classes.readTxtData(txt, 2)) / 2.0f), 50, Classes.readTxtData(txt, 2), null, -1, 0, 0.4f, 0.1f, (new Color()).create(255, 255, 255), 2, 0.0f, 0.0f, 3, 0, 0));
  
  return 0;
	}
}
