/*
 * Draws the third outro scene from bb_MStory.g_rOutro3 and moves two middle layers left while
 * enlarging them as m_per grows, between a fixed back layer and a fixed front layer. p_Prepare
 * loads the layers and p_Free releases them.
 */
package com.galdatix.als2;

class OutroPart3 extends c_TStoryPart
{
	public final OutroPart3 create()
	{
		super.m_TStoryPart_new();
		
		m_speed = bb_functions.g_TimeToPerStep(18000, 60.0f);
		
		return this;
	}

	@Override
	public final int p_Draw2()
	{  
		bb_graphics.g_DrawImage(bb_MStory.g_rOutro3.m_layers[0], 512.0f, 384.0f, 0);

		bb_graphics.g_DrawImage2(bb_MStory.g_rOutro3.m_layers[1], 512.0f - 20.0f * this.m_per, 384.0f, 0.0f, 1.0f + this.m_per*0.2f, 1.0f + this.m_per*0.2f, 0);
		// This layer moves 30 per unit of m_per against 20 for the layer above, so m_per 1 puts it
		// at x 482.
		bb_graphics.g_DrawImage2(bb_MStory.g_rOutro3.m_layers[2], 512.0f - 30.0f * this.m_per, 484.0f, 0.0f, 0.8f + this.m_per*0.2f, 0.8f + this.m_per*0.2f, 0);

		bb_graphics.g_DrawImage(bb_MStory.g_rOutro3.m_layers[3], 512.0f, 384.0f, 0);
		
		this.p_DrawFade();
		
		return 0;
	}

	@Override
	public final int p_Prepare()
	{
		super.p_Prepare();
		
		bb_MStory.g_rOutro3.p_Load2();
		
		return 0;
	}

	@Override
	public final int p_Free()
	{
		bb_MStory.g_rOutro3.p_Free();
		
		return 0;
	}
}
