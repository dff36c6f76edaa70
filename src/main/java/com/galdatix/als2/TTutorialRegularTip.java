/*
 * Shows a tutorial tip as centered text over a translucent black band, with its arrows fading
 * along with it. p_Show and p_Hide set the fade target, p_Update2 advances the fade, copies it to
 * the arrows and reports when the tip is gone, and p_Draw2 renders the current fade.
 */
package com.galdatix.als2;

class TTutorialRegularTip extends c_TTutorialTip
{
	String text;
	static int textBorderTop;
	static int textBorderBottom;
	static float textX;
	static float textWidth;
	static int lineSpaces;
	static int tipFont;
	static float tipY;
	float th;
	float ty;
	float ry;
	float rh;
	float per;
	float dPer;
	
	public TTutorialRegularTip()
	{
		super();
		this.text = "";
		this.th = 0;
		this.ty = 0;
		this.ry = 0;
		this.rh = 0;
		this.per = 0;
		this.dPer = 0;
	}
	@Override
	public final int p_Draw2()
	{
		// Formatted-text mode is on only while the text is measured and drawn, and is switched off
		// at the end.
		bb_functions.g_TEXT_IS_FORMATED = 1;
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[tipFont]);
		th = bb_functions.g_countSpecText(this.text, (int)textX,0, textWidth, "CENTER", -1, null, lineSpaces);
		// The text is centered on y 0 before the translate to tipY: th 40 with borders of 10 gives
		// ty -20, ry -30 and rh 60.
		ty = -th/2;
		ry = ty - textBorderTop;
		rh = textBorderTop + th + textBorderBottom;
		
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(0, tipY);
		bb_graphics.g_SetAlpha(per * 0.6f);
		bb_graphics.g_SetColor(0, 0, 0);
		// The band starts at x -1000 and is 3024 wide, reaching well past the screen edges; it is
		// drawn at 0.6 of the text's alpha.
		bb_graphics.g_DrawRect(-1000, ry, 3024, rh);
		bb_graphics.g_SetColor(255,255,255);
		bb_graphics.g_SetAlpha(per);
		bb_functions.g_drawSpecText(text, (int)textX, (int)ty, textWidth, "CENTER", -1, null, lineSpaces, 0);
		bb_graphics.g_PopMatrix();
		
		bb_graphics.g_SetAlpha(1);
		bb_functions.g_TEXT_IS_FORMATED = 0;
		
		
		c_Enumerator16 _eobj = this.arrows.p_ObjectEnumerator();
		while (_eobj.p_HasNext())
		{
			final c_TTutorialArrow temp = _eobj.p_NextObject();
			temp.p_Draw2();
		}
		
		return 0;
	}
	@Override
	public final int p_Hide()
	{
		this.dPer = 0;
		return 0;
	}
	@Override
	public final int p_Update2()
	{	
		this.per = bb_functions.g_UpdatePer(this.per, this.dPer, 0.05f, -1);
		c_Enumerator16 _eobj = this.arrows.p_ObjectEnumerator();
		while (_eobj.p_HasNext())
		{
			final c_TTutorialArrow temp = _eobj.p_NextObject();
			temp.m_alpha = per;
			temp.p_Update2();
		}
		// Returns 1 only when fully faded out with no pending show, marking the tip finished; once
		// fully shown, it starts its own fade-out when p_CanHide allows.
		if (this.per == 0 && this.dPer == 0)
		{
			return 1;
		} else
		{
			if (this.per == 1 && this.dPer == 1 && this.p_CanHide() != 0)
			{
				this.p_Hide();
			}
			return 0;
		}
	}
	public final TTutorialRegularTip init()
	{
		super.m_TTutorialTip_new();
		return this;
	}
	@Override
	public final int p_Show()
	{
		// Restarts from transparent even when the tip is already visible.
		this.per = 0;
		this.dPer = 1;
		return 0;
	}
}
