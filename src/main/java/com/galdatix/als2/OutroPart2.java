package com.galdatix.als2;

class OutroPart2 extends StoryPart
{
  public final OutroPart2 create()
  {
    super.create();
    
    // 20 s of progress at 60 steps per second.
    this.speed = Functions.timeToPerStep(20000, 60.0f);
    
    return this;
  }
  
  @Override
  public final int draw()
  {
    Graphics.drawImage(StoryGlobals.rOutro2.layers[0], 512.0f, 384.0f, 0);
    
    // Over the part, layers 1 and 2 drift right by 20 and 30 px and grow from 0.8 to 1.0 scale.
    Graphics.drawImage2(StoryGlobals.rOutro2.layers[1], 740.0f + 20.0f * this.progress, 768.0f, 0.0f, 0.8f + this.progress*0.2f, 0.8f + this.progress*0.2f, 0);
    Graphics.drawImage2(StoryGlobals.rOutro2.layers[2], 520.0f + 30.0f * this.progress, 768.0f, 0.0f, 0.8f + this.progress*0.2f, 0.8f + this.progress*0.2f, 0);
    
    Graphics.drawImage(StoryGlobals.rOutro2.layers[3], 0.0f, 768.0f, 0);
    
    // Full alpha is restored before drawFade().
    Graphics.setAlpha(1.0f);
    
    this.drawFade();
   
    return 0;
  }
  
  @Override
  public final int prepare()
  {
    super.prepare();
    
    StoryGlobals.rOutro2.load2();
    
    return 0;
  }
  
  @Override
  public final int free()
  {
    StoryGlobals.rOutro2.free();

    return 0;
  }
}
