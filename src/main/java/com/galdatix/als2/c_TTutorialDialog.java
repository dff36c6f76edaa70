/*
 * Runs a tutorial dialog whose parts take turns, each with its own text and hero portrait. p_Show
 * must come first: it prepares every part, rewinds to part 0 and starts fading it in. After that,
 * p_Update2 runs once per frame. It moves the arrows' shared fade, advances on clicks, and hands
 * portraits from one part to the next. p_Draw2 draws every part and then every arrow.
 */
package com.galdatix.als2;

/**
 * A dialog shows its parts one after another. p_Update2 returns 1 once the last part's text has
 * faded out. parts must hold at least one part, since parts[actPart] and parts[0] are read without
 * a length check.
 */
class c_TTutorialDialog extends c_TTutorialTip
{
	int m_dialogId;
	TTutorialDialogPart[] parts;
	/**
	 * per is the fade value copied into every arrow's alpha on each update. deltaPer is the value
	 * it moves toward: 1 after p_Show, and 0 once the final part hides.
	 */
	float per;
	float deltaPer;
	/**
	 * Stays 1 from an accepted click until the left button is released.
	 */
	int lock;
	/**
	 * Index of the part whose text is current. Only p_Update2 increases it, and p_Show puts it
	 * back to 0.
	 */
	int actPart;
	
	public c_TTutorialDialog()
	{
		super();
		this.m_dialogId = 0;
		this.parts = new TTutorialDialogPart[0];
		this.per = 0;
		this.deltaPer = 0;
		this.lock = 0;
		this.actPart = 0;
	}
	public final c_TTutorialDialog m_TTutorialDialog_new()
	{
		super.m_TTutorialTip_new();
		return this;
	}
	@Override
	public final int p_Draw2()
	{
		// Parts are drawn in array order, and arrows are drawn after all of them.
		for (int _idx = 0; _idx <= bb_std_lang.length(parts) - 1; _idx += 1)
		{
			parts[_idx].p_Draw2();
		}
		c_Enumerator16 _eobj = this.arrows.p_ObjectEnumerator();
		while (_eobj.p_HasNext())
		{
			final c_TTutorialArrow temp = _eobj.p_NextObject();
			temp.p_Draw2();
		}
		return 0;
	}
	@Override
	public final int p_Update2()
	{
		// per is updated before the arrow loop, so the arrows get this frame's value.
		per = bb_functions.g_UpdatePer(per, deltaPer, 0.05f, -1.0f);
		
		c_Enumerator16 _eobj = this.arrows.p_ObjectEnumerator();
		while (_eobj.p_HasNext())
		{
			final c_TTutorialArrow temp = _eobj.p_NextObject();
			temp.m_alpha = per;
			temp.p_Update2();
		}
		for (int _idx = 0; _idx <= bb_std_lang.length(parts) - 1; _idx += 1)
		{
			parts[_idx].p_Update2();
		}
		if (GameGlobals.g_mouse.m_leftHolded == 0)
		{
			lock = 0;
		}
		// A click advances at most once per press, because lock is cleared only on release. It
		// only acts once the current text is fully visible. On the last part a click fades
		// nothing.
		if (GameGlobals.g_mouse.m_leftHolded != 0 && lock == 0 && parts[actPart].textAlpha == 1)
		{
			lock = 1;
			if (actPart < bb_std_lang.length(parts) - 1)
			{
				// Setting the target to 0 only starts the fade. The block below switches to the
				// next part once the text reaches 0. For example, a click on part 0 of 3 fades its
				// text, and only then does actPart become 1.
				parts[actPart].textDeltaAlpha = 0;
				for (int i = 0; i <= bb_std_lang.length(parts) - 1; i += 1)
				{
					// Earlier parts on the next speaker's side that show a different hero lose
					// their portrait, so two heroes never overlap on one side.
					if (parts[i].side == parts[actPart + 1].side && parts[i].hero != parts[actPart + 1].hero && i < actPart + 1)
					{
						parts[i].heroDeltaAlpha = 0;
					}
				}
			}
		}
		// The final part fades out by itself only when every erase condition holds.
		if (actPart == bb_std_lang.length(parts) - 1 && this.p_CanHide() != 0)
		{
			for (int i = 0; i <= bb_std_lang.length(parts) - 1; i += 1)
			{
				parts[i].textDeltaAlpha = 0;
				parts[i].heroDeltaAlpha = 0;
			}
			// With deltaPer at 0, the arrows fade out along with the parts.
			deltaPer = 0;
		}
		// The next part starts only after the current text has fully faded out with target 0.
		if (parts[actPart].textAlpha == 0 && parts[actPart].textDeltaAlpha == 0)
		{
			if (actPart < bb_std_lang.length(parts) - 1)
			{
				actPart += 1;
				// The new part fades in both its text and its portrait, unless the hand-over below
				// already set the portrait to full.
				parts[actPart].textDeltaAlpha = 1;
				parts[actPart].heroDeltaAlpha = 1;
				for (int i = 0; i <= bb_std_lang.length(parts) - 1; i += 1)
				{
					// If the same hero is already fully shown on that side, the portrait is handed
					// over at full alpha instead of fading in again.
					if (parts[i].side == parts[actPart].side && parts[i].hero == parts[actPart].hero && parts[i].heroAlpha == 1 && i < actPart) 
					{
						parts[actPart].heroAlpha = 1;
						parts[i].heroAlpha = 0;
						parts[i].heroDeltaAlpha = 0;
					}
				}
			} else
			{
				// the last part has faded out, so the dialog is finished
				return 1;
			}
		}
		return 0;
	}
	@Override
	public final int p_Show()
	{
		for (int _idx = 0; _idx <= bb_std_lang.length(parts) - 1; _idx += 1)
		{
			parts[_idx].p_Prepare();
		}
		// Showing again always restarts from the first part.
		actPart = 0;
		parts[0].heroDeltaAlpha = 1;
		parts[0].textDeltaAlpha = 1;
		per = 0;
		// per starts at 0 with a target of 1, so the arrows fade in together with the first part.
		deltaPer = 1;
		return 0;
	}
}
