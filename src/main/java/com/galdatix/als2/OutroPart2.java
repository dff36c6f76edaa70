/*
 * Draws the second outro scene from bb_MStory.g_rOutro2: a fixed backdrop, two layers that drift
 * right and grow with m_per, and a fixed foreground, with p_DrawFade drawn last over them.
 * p_Prepare loads the layers and p_Free releases them.
 */
package com.galdatix.als2;

class OutroPart2 extends c_TStoryPart
{
  public final OutroPart2 create()
  {
    super.m_TStoryPart_new();
    
    this.m_speed = bb_functions.g_TimeToPerStep(20000, 60.0f);
    
    return this;
  }
  
  @Override
  public final int p_Draw2()
  {
    bb_graphics.g_DrawImage(bb_MStory.g_rOutro2.m_layers[0], 512.0f, 384.0f, 0);
    
    // At m_per 0.5 this layer sits at x 750 with a scale of 0.9.
    bb_graphics.g_DrawImage2(bb_MStory.g_rOutro2.m_layers[1], 740.0f + 20.0f * this.m_per, 768.0f, 0.0f, 0.8f + this.m_per*0.2f, 0.8f + this.m_per*0.2f, 0);
    bb_graphics.g_DrawImage2(bb_MStory.g_rOutro2.m_layers[2], 520.0f + 30.0f * this.m_per, 768.0f, 0.0f, 0.8f + this.m_per*0.2f, 0.8f + this.m_per*0.2f, 0);
    
    bb_graphics.g_DrawImage(bb_MStory.g_rOutro2.m_layers[3], 0.0f, 768.0f, 0);
    
    bb_graphics.g_SetAlpha(1.0f);
    
    this.p_DrawFade();
   
    return 0;
  }
  
  @Override
  public final int p_Prepare()
  {
    super.p_Prepare();
    
    bb_MStory.g_rOutro2.p_Load2();
    
    return 0;
  }
  
  @Override
  public final int p_Free()
  {
    bb_MStory.g_rOutro2.p_Free();

    return 0;
  }
}
