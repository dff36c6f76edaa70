/*
 * Credits screen that scrolls the lines of the language's credits_monkey.txt up from the bottom
 * edge over a background image. p_Setup parses the lines into m_list with a size class. p_Prepare
 * loads the background and resets the scroll. p_Update advances m_per by delta and returns to
 * MAIN_MENU on a tap or once p_Draw has flagged the end. p_Free discards the image.
 */
package com.galdatix.als2;

class c_TCredits extends c_TScreen
{
	c_Image m_background = null;

	c_List31 m_list = new c_List31().m_List_new();
	float m_per = 0.0F; // scroll offset of the credits text
	int m_finish = 0;
	
	public final c_TCredits m_TCredits_new()
	{
		super.m_TScreen_new();
		m_id = "CREDITS";
		return this;
	}
	@Override
	public final int p_Draw(boolean fadeing)
	{
		float height = 0;
		
		bb_graphics.g_DrawImage(m_background,0.0F,0.0F,0);
			
		{
			c_Enumerator30 enumerator = m_list.p_ObjectEnumerator();
			while(enumerator.p_HasNext())
			{
				c_TCreditsText temp = enumerator.p_NextObject();
				if (temp.m_size == 3) bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[5]);
				else if (temp.m_size == 2) bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[4]);
				else if (temp.m_size == 1) bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[2]);
				// A line's y is 768 - m_per + height, and it is drawn only between -100 and 768;
				// for example, m_per 100 with height 0 gives y 668. The font is set before this
				// test, so the height step below always uses the line's own font.
				if (768 - m_per + height < 768 && 768 - m_per + height > -100)
				{					
					bb_graphics.g_SetAlpha(0.5F);
					bb_graphics.g_SetColor(0,0,0);
					// The shadow copy is offset 3 px at half alpha.
					bb_functions.g__DrawTextFloat(temp.m_text, 1024 * 0.5F - bb_functions.g__TextWidth(temp.m_text) / 2 + 3, 768 - m_per + height + 3, 1);
					
					bb_graphics.g_SetAlpha(1.0F);
					bb_graphics.g_SetColor(247,222,113);
					bb_functions.g__DrawTextFloat(temp.m_text, 1024 * 0.5F - bb_functions.g__TextWidth(temp.m_text) / 2, 768 - m_per + height, 1);
				}
				
				// Each line advances by twice its text height, whether or not it was drawn.
				height += bb_functions.g__TextHeight(temp.m_text)*2;
			}
		}
		
		// Once the bottom of the last line's slot scrolls above 0, m_finish makes the next update
		// leave the screen.
		if (768 - m_per + height < 0) // last box
		{	m_finish = 1;	}
		
		bb_graphics.g_SetColor(255,255,255);
		
		p_DrawBars();
		
		return 0;
	}
	
	@Override
	public final int p_Update(boolean fadeing)
	{
		// exit on tap, or when finish
		if (!fadeing)
		{
			if (GameGlobals.g_mouse.m_leftPressed!=0 || m_finish != 0)
			{	GameGlobals.g_control.p_SetScreen("MAIN_MENU",0);	}
			
			// Scrolling stops while fading.
			m_per += bb_MControl.g_delta;
		}
	
		return 0;
	}
	
	@Override
	public final int p_Prepare()
	{
		m_background	=	bb_graphics.g_LoadImage("gfx/backgrounds/background_3.jpg",1,c_Image.m_DefaultFlags);
		m_per = 0;
		m_finish = 0;
		
		return 0;
	}
	@Override
	public final int p_Free()
	{
		m_background.p_Discard();
		m_background = null;
		return 0;
	}
	
	@Override
	public final int p_Setup()
	{
		int i = 0;
		// load from file txt.
		// $ means big
		// # means middle
		
		c_TTxtFile file = bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/credits_monkey.txt");
		for (i=1; i<=file.p_lines(); i+=1)
		{
			c_TCreditsText temp = new c_TCreditsText().m_TCreditsText_new2();
			temp.m_text = bb_classes.g_readTxtData(file, i);
			// $ is tested first, so a line with both markers gets size 3; both markers are then
			// stripped. Each call appends to m_list.
			if (temp.m_text.indexOf("$", 0) > -1) { temp.m_size = 3; }
			else if (temp.m_text.indexOf("#", 0) > -1) { temp.m_size = 2; } 
			else { temp.m_size = 1; }
			temp.m_text = bb_std_lang.replace(temp.m_text, "$", "");
			temp.m_text = bb_std_lang.replace(temp.m_text, "#", "");
			m_list.p_AddLast31(temp);
		}

		return 0;
	}
}
