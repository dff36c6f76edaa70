/*
 * Holds what every tutorial tip shares: its arrows, the screen id and level it belongs to, and the
 * lists of show and erase conditions. p_CanShow checks the show conditions and p_CanHide checks
 * the erase conditions. The constructor creates all three lists empty, so neither check meets a
 * null list. Subclasses override draw, update, show and hide.
 */
package com.galdatix.als2;

/**
 * Base for tutorial tips. Draw, update, show and hide do nothing here.
 */
class c_TTutorialTip
{
	c_List23 arrows;
	c_List28 eraseConditions;
	int m_id;
	String m_screenId;
	int levelId;
	c_List30 showConditions;
	
	public c_TTutorialTip()
	{
		this.arrows = new c_List23().m_List_new();
		this.eraseConditions = new c_List28().m_List_new();
		this.m_id = 0;
		this.m_screenId = "";
		this.levelId = 0;
		this.showConditions = new c_List30().m_List_new();
	}
	public int p_Draw2()
	{
		return 0;
	}
	public int p_Hide()
	{
		return 0;
	}
	public int p_Update2()
	{
		return 0;
	}
	/**
	 * Returns 1 only if every erase condition holds. An empty list gives 1, so such a tip hides as
	 * soon as it is allowed to.
	 */
	public final int p_CanHide()
	{
		c_Enumerator25 _eobj = this.eraseConditions.p_ObjectEnumerator();
		while (_eobj.p_HasNext())
		{
			final EraseCondition temp = _eobj.p_NextObject();
			// The first failing condition returns 0, and the later conditions are not checked.
			if (temp.p_Satisfy() == 0)
			{
				return 0;
			}
		}
		return 1;
	}
	/**
	 * The screen id must match exactly. Every show condition must hold, and an empty list allows
	 * showing.
	 */
	public final int p_CanShow(int currentLevelId)
	{
		// a level id of 0 means the tip applies to every level
		if (this.m_screenId.compareTo(GameGlobals.g_control.m_screen.m_id) == 0 && (this.levelId == 0 || this.levelId == currentLevelId))
		{
			// Show conditions are checked in list order, and the first one that fails ends the
			// check.
			c_Enumerator27 _eobj = this.showConditions.p_ObjectEnumerator();
			while(_eobj.p_HasNext())
			{
				final c_TShowCondition temp = _eobj.p_NextObject();	
				if (temp.p_Satisfy() == 0)
				{
					return 0;
				}
			}
			return 1;
		} else
		{
			return 0;
		}
	}
	
	public int p_Show()
	{
		return 0;
	}
	public final c_TTutorialTip m_TTutorialTip_new()
	{
		return this;
	}
}
