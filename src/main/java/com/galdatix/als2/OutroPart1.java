/*
 * Draws the first outro scene from the layers of bb_MStory.g_rOutro1 and zooms two of them as
 * m_per changes. p_Prepare loads those layers before drawing, and p_Free releases them.
 */
package com.galdatix.als2;

class OutroPart1 extends c_TStoryPart
{
	public final OutroPart1 create()
	{
		super.m_TStoryPart_new();
		
		this.m_speed = bb_functions.g_TimeToPerStep(40000, 60.0f);
		
		return this;
	}
	
	@Override
	public final int p_Draw2()
	{
		bb_graphics.g_DrawImage(bb_MStory.g_rOutro1.m_layers[0], 512.0f, 384.0f, 0);
		
		// The scale grows linearly with m_per, so m_per 0.5 gives a scale of 1.05.
		bb_graphics.g_DrawImage2(bb_MStory.g_rOutro1.m_layers[1], 512.0f, 384.0f, 0.0f, 1.0f + this.m_per*0.1f, 1.0f + this.m_per*0.1f, 0);
		bb_graphics.g_DrawImage2(bb_MStory.g_rOutro1.m_layers[2], 1024.0f, 768.0f, 0.0f, 0.9f + this.m_per*0.2f, 0.9f + this.m_per*0.2f, 0);
		
		this.p_DrawFade();
		
		return 0;
	}
	
	@Override
	public final int p_Prepare()
	{
		super.p_Prepare();
		
		bb_MStory.g_rOutro1.p_Load2();
		
		return 0;
	}
	
	@Override
	public final int p_Free()
	{
		bb_MStory.g_rOutro1.p_Free();
		
		return 0;
	}
}
