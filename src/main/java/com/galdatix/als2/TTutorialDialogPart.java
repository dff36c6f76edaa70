/*
 * Draws one step of a tutorial dialog: a character and a comic balloon holding the step's text,
 * each faded by its own alpha. p_Prepare zeroes both alphas and their targets, p_Update2 moves
 * each alpha toward its target once per frame, and p_Draw2 renders the current state. The hero
 * field picks the character art and layout, and side picks which half of the screen it stands on.
 */
package com.galdatix.als2;

class TTutorialDialogPart
{
	/**
	 * Selects the p_Draw2 branch: 0 to 2 draw kingdom hero frames, with 0 switching to shop art on
	 * the shop screen; 3 and 4 share the m_druid and m_kostur layout; any other value draws
	 * nothing.
	 */
	int hero;
	int font;
	/**
	 * Nonzero draws the character on the left, mirrored with x scale -1, with the text at a fixed
	 * left x; zero draws it on the right with the text's right edge fixed.
	 */
	int side;
	String text;
	/**
	 * Shared by every dialog part and used for font fitting, measuring and drawing, so it must be
	 * set before p_Draw2 runs.
	 */
	static int baloonWidth;
	static int baloonHeight;
	/**
	 * Text height from the latest p_Draw2, used only to center the text vertically.
	 */
	int th;
	float heroAlpha;
	float textAlpha;
	/**
	 * Targets that p_Update2 moves heroAlpha and textAlpha toward; nothing in this class sets them
	 * above 0.
	 */
	float heroDeltaAlpha;
	float textDeltaAlpha;
	
	public TTutorialDialogPart()
	{
		this.hero = 0;
		this.font= 0;
		this.side = 0;
		this.text = "";
		this.th = 0;
		this.heroAlpha = 0;
		this.textAlpha = 0;
		this.heroDeltaAlpha = 0;
		this.textDeltaAlpha = 0;
	}
	public final TTutorialDialogPart m_TTutorialDialogPart_new()
	{
		return this;
	}
	public final int p_Draw2()
	{
		// Font and height are recomputed every frame from the current text, with the font picked
		// from candidates 3, 2 and 1 to fit baloonWidth by baloonHeight.
		this.font = bb_functions.g_SelectPropperFontForSpecText(this.text, baloonWidth, baloonHeight, new int[] {3,2,1}, 10);
		th = bb_functions.g_countSpecText(this.text, 0, 0, baloonWidth, "CENTER", -1, null, 10);
		bb_functions.g_SetImageFont2(this.font);
		if (hero == 0)
		{
			if (side != 0)
			{
				bb_graphics.g_SetAlpha(heroAlpha);
				if (GameGlobals.g_control.m_screen == GameGlobals.g_shop) 
				{
					bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rShop.m_hero, 184, 335, 0, -1, 1, 0);
				} else
				{
					bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_hero[0], 184, 335, 0, -1, 1, 0); 
				}
				bb_graphics.g_SetAlpha(textAlpha);
				if (GameGlobals.g_control.m_screen == GameGlobals.g_shop) 
				{
					bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rShop.m_comicBaloon, 460, 117, 0, -1, 1, 0);
				} else
				{
					bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_comicBaloon, 460, 117, 0, -1, 1, 0); 
				}
				bb_graphics.g_SetColor(0,0,0);
				// Black text centered on y 222: for th 60 the top is 222 - 30 = 192. The colour
				// goes back to white so later drawing is not tinted.
				bb_functions.g_drawSpecText(this.text, 124, 222 - th / 2, baloonWidth, "CENTER", -1, null, 10, 0);
				bb_graphics.g_SetColor(255,255,255);
			} else
			{
				bb_graphics.g_SetAlpha(heroAlpha);
				if (GameGlobals.g_control.m_screen == GameGlobals.g_shop) 
				{
					bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rShop.m_hero, 840, 335, 0, 1, 1, 0);
				} else
				{
					bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_hero[0], 840, 335, 0, 1, 1, 0); 
				}
				bb_graphics.g_SetAlpha(textAlpha);
				if (GameGlobals.g_control.m_screen == GameGlobals.g_shop) 
				{
					bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rShop.m_comicBaloon, 564, 117, 0, 1, 1, 0);
				} else
				{
					bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_comicBaloon, 564, 117, 0, 1, 1, 0); 
				}
				bb_graphics.g_SetColor(0,0,0);
				// Right-side text keeps its right edge at x 900 whatever baloonWidth is.
				bb_functions.g_drawSpecText(this.text, 900 - baloonWidth, 222 - th / 2, baloonWidth, "CENTER", -1, null, 10, 0);
				bb_graphics.g_SetColor(255,255,255);
			}
		} else if (hero == 1)
		{
			if (side != 0)
			{
				bb_graphics.g_SetAlpha(heroAlpha);
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_hero[1], 268, 335, 0, -1, 1, 0); 
				bb_graphics.g_SetAlpha(textAlpha);
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_comicBaloon, 460, 117, 0, -1, 1, 0); 
				bb_graphics.g_SetColor(0,0,0);
				bb_functions.g_drawSpecText(this.text, 124, 222 - th / 2, baloonWidth, "CENTER", -1, null, 10, 0);
				bb_graphics.g_SetColor(255,255,255);
			} else
			{
				bb_graphics.g_SetAlpha(heroAlpha);
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_hero[1], 756, 335, 0, 1, 1, 0); 
				bb_graphics.g_SetAlpha(textAlpha);
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_comicBaloon, 564, 117, 0, 1, 1, 0); 
				bb_graphics.g_SetColor(0,0,0);
				bb_functions.g_drawSpecText(this.text, 900 - baloonWidth, 222 - th / 2, baloonWidth, "CENTER", -1, null, 10, 0);
				bb_graphics.g_SetColor(255,255,255);
			}
		} else if (hero == 2)
		{
			if (side != 0)
			{
				bb_graphics.g_SetAlpha(heroAlpha);
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_hero[2], 200, 325, 0, -1, 1, 0); 
				bb_graphics.g_SetAlpha(textAlpha);
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_comicBaloon, 440, 117, 0, -1, 1, 0); 
				bb_graphics.g_SetColor(0,0,0);
				bb_functions.g_drawSpecText(this.text, 104, 222 - th / 2, baloonWidth, "CENTER", -1, null, 10, 0);
				bb_graphics.g_SetColor(255,255,255);
			} else
			{
				bb_graphics.g_SetAlpha(heroAlpha);
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_hero[2], 824, 325, 0, 1, 1, 0);
				bb_graphics.g_SetAlpha(textAlpha);
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_comicBaloon, 584, 117, 0, 1, 1, 0); 
				bb_graphics.g_SetColor(0,0,0);
				bb_functions.g_drawSpecText(this.text, 920 - baloonWidth, 222 - th / 2, baloonWidth, "CENTER", -1, null, 10, 0);
				bb_graphics.g_SetColor(255,255,255);
			}
		} else if (hero == 3 || hero == 4)
		{
			if (side != 0)
			{
				bb_graphics.g_SetAlpha(heroAlpha);
				// The druid and m_kostur images are drawn at 0.8 scale, so this layout sits lower,
				// with the text centered on y 307 instead of 222.
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rMap.m_druid, 284, 420, 0, -0.8f, 0.8f, 0); 
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rMap.m_kostur, 176, 399.2f, 0, -0.8f, 0.8f, 0); 
				bb_graphics.g_SetAlpha(textAlpha);
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rMap.m_comicBaloon, 520, 202, 0, -1, 1, 0); 
				bb_graphics.g_SetColor(0,0,0);
				bb_functions.g_drawSpecText(this.text, 184, 307 - th / 2, baloonWidth, "CENTER", -1, null, 10, 0);
				bb_graphics.g_SetColor(255,255,255);
			} else
			{
				bb_graphics.g_SetAlpha(heroAlpha);
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rMap.m_druid, 740, 420, 0, 0.8f, 0.8f, 0); 
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rMap.m_kostur, 848, 399.2f, 0, 0.8f, 0.8f, 0);
				bb_graphics.g_SetAlpha(textAlpha);
				bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rMap.m_comicBaloon, 504, 202, 0, 1, 1, 0); 
				bb_graphics.g_SetColor(0,0,0);
				bb_functions.g_drawSpecText(this.text, 840 - baloonWidth, 307 - th / 2, baloonWidth, "CENTER", -1, null, 10, 0);
				bb_graphics.g_SetColor(255,255,255);
			}
		}
		// Resets the global alpha so later drawing is opaque, also when no branch matched.
		bb_graphics.g_SetAlpha(1);
		return 0;
	}
	public final int p_Update2()
	{
		// Both fades share the 0.05 step, so hero and balloon differ only through their targets.
		heroAlpha = bb_functions.g_UpdatePer(heroAlpha, heroDeltaAlpha, 0.05f, -1);
		textAlpha = bb_functions.g_UpdatePer(textAlpha, textDeltaAlpha, 0.05f, -1);
		return 0;
	}
	public final int p_Prepare()
	{
		// The step starts invisible with no target, so nothing shows until the targets are raised.
		heroAlpha = 0;
		heroDeltaAlpha = 0;
		textAlpha = 0;
		textDeltaAlpha = 0;
		return 0;
	}
}
