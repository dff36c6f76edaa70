/*
 * Drives the main-menu options panel. p_Setup builds six buttons, and p_Prepare clears stale
 * clicks before each opening. p_Update2 moves the volume sliders and reacts to clicks once the
 * fade has settled, and p_Draw2 renders the sliding panel. Buttons 1, 2 and 36 leave for the
 * credits screen, profile select and the card selector. Slider geometry comes from the constants
 * at the end, which p_Draw2 and updateSliders share.
 */
package com.galdatix.als2;

/**
 * Options panel with volume sliders, mute toggles and menu buttons. Edits go straight into the
 * current profile, and only the close button (id 7) saves it.
 */
class c_TOptionsWindow extends c_TWindow
{
	/**
	 * Replaced in p_Setup. p_Draw2 reads buttons 63 and 62 from it, so setup must run before the
	 * first draw.
	 */
	c_TSimpleGui gui = (new c_TSimpleGui()).m_TSimpleGui_new();
	/**
	 * Drag latches. While one is nonzero, that volume follows mouse x until the left button is
	 * released.
	 */
	int soundDragged = 0;
	int musicDragged = 0;
	
	public final c_TOptionsWindow m_TOptionsWindow_new()
	{
		super.m_TWindow_new();
		return this;
	}

	@Override
	public final int p_Setup()
	{
		// update() acts on these ids, and draw() also reads the positions of 63 and 62, so ids
		// must stay in step across setup(), draw() and update().
		this.gui = (new c_TSimpleGui()).m_TSimpleGui_new();
		
		this.gui.p_Add((new c_TSimpleButton()).m_TSimpleButton_new(1, 470, 595, "", bb_MGlobalResources.g_rGlobal, 4, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		
		this.gui.p_Add((new c_TSimpleButton()).m_TSimpleButton_new(2, 370, 595, "", bb_MGlobalResources.g_rGlobal, 11, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		
		this.gui.p_Add((new c_TSimpleButton()).m_TSimpleButton_new(36, 565, 595, "", bb_MGlobalResources.g_rGlobal, 3, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		
		this.gui.p_Add((new c_TSimpleButton()).m_TSimpleButton_new(7, 650, 595, "", bb_MGlobalResources.g_rGlobal, 2, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		
		// The mute toggles sit beside their fills: 63 at y 283 near the music fill at 280, and 62
		// at y 362 near the sound fill at 354.
		this.gui.p_Add((new c_TSimpleButton()).m_TSimpleButton_new(63, 404, 283, "", bb_MGlobalResources.g_rGlobal, 9, 0, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		
		this.gui.p_Add((new c_TSimpleButton()).m_TSimpleButton_new(62, 398, 362, "", bb_MGlobalResources.g_rGlobal, 10, 0, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		
		this.m_aSpeed = 0.03f;
		
		return 0;
	}

	@Override
	public final int p_Draw2()
	{
		// The slide offset is pushed and popped here so it does not carry over into later drawing.
		bb_graphics.g_PushMatrix();
		
		// The offset is 0 at alpha 1 and a full 1024 px at alpha 0. The sign follows dAlpha, so
		// the panel slides off left when dAlpha is 1.0 and right otherwise.
		if (this.m_dAlpha == 1.0f)
		{
			bb_graphics.g_Translate(-1024.0f * bb_functions.g_Sin90(1.0f - this.m_alpha), 0.0f);
		}
		else
		{
			bb_graphics.g_Translate(1024.0f * bb_functions.g_Sin90(1.0f - this.m_alpha), 0.0f);
		}
		
		// The bar backgrounds are drawn at x 370 and the fills at x 449, 79 px further right.
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rGlobal.m_panelOptions, 512.0f, 384.0f, 0);
    
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rGlobal.m_soundBar[0], OPTIONS_SOUND_CONTROL_X1, OPTIONS_SOUND_CONTROL_Y1, 0);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rGlobal.m_soundBar[1], OPTIONS_SOUND_CONTROL_X1, OPTIONS_SOUND_CONTROL_Y2, 0);
	
		// Buttons are drawn before the fills and mute marks, so those layers appear on top of
		// them.
		this.gui.p_Draw2();
		
		//music progress
		bb_graphics.g_DrawImageRect(bb_MGlobalResources.g_rGlobal.m_soundProgress, OPTIONS_SOUND_CONTROL_X2, OPTIONS_SOUND_CONTROL_Y1_1, 0, 0, (int)(GameGlobals.g_profileManager.m_profile.m_musicVolume * bb_functions.g_ImageWidth(bb_MGlobalResources.g_rGlobal.m_soundProgress)), (int)bb_functions.g_ImageHeight(bb_MGlobalResources.g_rGlobal.m_soundProgress), 0);
		
		//sound progress
		bb_graphics.g_DrawImageRect(bb_MGlobalResources.g_rGlobal.m_soundProgress, OPTIONS_SOUND_CONTROL_X2, OPTIONS_SOUND_CONTROL_Y2_1, 0, 0, (int)(GameGlobals.g_profileManager.m_profile.m_soundVolume * bb_functions.g_ImageWidth(bb_MGlobalResources.g_rGlobal.m_soundProgress)), (int)bb_functions.g_ImageHeight(bb_MGlobalResources.g_rGlobal.m_soundProgress), 0);
		
		// Mute markers sit on the toggle buttons, so moving buttons 63 or 62 moves the markers
		// too. The music marker is raised 3 px.
		if (GameGlobals.g_profileManager.m_profile.m_muteMusic != 0)
		{
			bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rGlobal.m_soundOff, this.gui.p_GetItem(63).m_x, this.gui.p_GetItem(63).m_y - 3.0f, 0.0f, 0.5f, 0.5f, 0);
		}
		
		if (GameGlobals.g_profileManager.m_profile.m_muteSound != 0)
		{
			bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rGlobal.m_soundOff, this.gui.p_GetItem(62).m_x, this.gui.p_GetItem(62).m_y, 0.0f, 0.5f, 0.5f, 0);
		}
    
		bb_graphics.g_PopMatrix();
		
		return 0;
	}
	
	/**
	 * Called from p_Update2 only after the fade has settled, so a drag advances only while input
	 * is accepted.
	 */
	public final int updateSliders()
	{
		// Once a slider is latched, the hit boxes are not tested again until release, so the
		// pointer may leave the bar while dragging.
		if (GameGlobals.g_mouse.m_leftHolded != 0)
		{
			if (this.soundDragged == 0 && this.musicDragged == 0)
			{
				// The music hit band is y 255..315, around the bar drawn at CONTROL_Y1 = 260.
				if (GameGlobals.g_mouse.x >= OPTIONS_SOUND_CONTROL_X2 && GameGlobals.g_mouse.x <= OPTIONS_SOUND_CONTROL_X2 + bb_functions.g_ImageWidth(bb_MGlobalResources.g_rGlobal.m_soundProgress) && GameGlobals.g_mouse.y >= 255 && GameGlobals.g_mouse.y <= 315)
				{
					musicDragged = 1;
				}
        
				// The sound hit band is y 329..389 and starts at the bar drawn at CONTROL_Y2 =
				// 329.
				if (GameGlobals.g_mouse.x >= OPTIONS_SOUND_CONTROL_X2 && GameGlobals.g_mouse.x <= 210 + OPTIONS_SOUND_CONTROL_X2 + bb_functions.g_ImageWidth(bb_MGlobalResources.g_rGlobal.m_soundProgress) && GameGlobals.g_mouse.y >= 329 && GameGlobals.g_mouse.y <= 389)
				{
					soundDragged = 1;
				}
			}
		}
		else
		{
			soundDragged = 0;
			musicDragged = 0;
		}

		if (soundDragged != 0)
		{
			// Volume is the pointer offset over the bar width. With width 200 and mouse.x 549:
			// (549 - 449) / 200 = 0.5.
			GameGlobals.g_profileManager.m_profile.m_soundVolume = (GameGlobals.g_mouse.x - OPTIONS_SOUND_CONTROL_X2) / bb_functions.g_ImageWidth(bb_MGlobalResources.g_rGlobal.m_soundProgress);
		}
		
		if (musicDragged != 0)
		{
			// A pointer at x 449 gives 0, and one at 449 plus the image width gives 1. Beyond
			// either end, the clamps below apply.
			GameGlobals.g_profileManager.m_profile.m_musicVolume = (GameGlobals.g_mouse.x - OPTIONS_SOUND_CONTROL_X2) / bb_functions.g_ImageWidth(bb_MGlobalResources.g_rGlobal.m_soundProgress);
		}
    
		// The clamps run every frame, dragging or not, so any out-of-range profile volume is
		// pulled into 0..1.
		if (GameGlobals.g_profileManager.m_profile.m_soundVolume > 1.0f)
		{
			GameGlobals.g_profileManager.m_profile.m_soundVolume = 1.0f;
		}
		
		if (GameGlobals.g_profileManager.m_profile.m_soundVolume < 0.0f)
		{
			GameGlobals.g_profileManager.m_profile.m_soundVolume = 0.0f;
		}
		
		if (GameGlobals.g_profileManager.m_profile.m_musicVolume > 1.0f)
		{
			GameGlobals.g_profileManager.m_profile.m_musicVolume = 1.0f;
		}
		
		if (GameGlobals.g_profileManager.m_profile.m_musicVolume < 0.0f)
		{
			GameGlobals.g_profileManager.m_profile.m_musicVolume = 0.0f;
		}
    
		return 0;
	}
	
	@Override
	public final int p_Update2()
	{
		// Input is ignored while updateFade() returns non-zero.
		if (this.p_UpdateFade() == 0)
		{
			this.updateSliders();
    
			this.gui.p_Update2();
			
			// Credits is opened through p_SetScreen with 0 and leaves this window open. Profile
			// select and cards instead add a window to the main menu and close this one.
			if (this.gui.m_clickedId == 1)
			{
				GameGlobals.g_control.p_SetScreen("CREDITS", 0);
				BBMonkeyGame.FlurryLogEvent("options - credits tapped");
			}
		
			if (this.gui.m_clickedId == 2)
			{
				// Profile select is added before this window closes.
				GameGlobals.g_mainMenu.p_AddWindow(GameGlobals.g_profileSelectWindow);
				this.p_Close();
				
				BBMonkeyGame.FlurryLogEvent("options - profiles tapped");
			}
		
			if (this.gui.m_clickedId == 7)
			{
				this.p_Close();
				
				GameGlobals.g_profileManager.saveStatus(0);
			}
		
			if (this.gui.m_clickedId == 36)
			{
				BBMonkeyGame.FlurryLogEvent("options - cards tapped");
				
				// inGame 0 marks the selector as opened from the main menu, which is why it is
				// added there rather than to the game.
				GameGlobals.g_cardsSelectorWindow.m_inGame = 0;
				GameGlobals.g_mainMenu.p_AddWindow(GameGlobals.g_cardsSelectorWindow);
				this.p_Close();
			}
		
			if (this.gui.m_clickedId == 63)
			{
				// The mute flags flip between exactly 0 and 1. p_Draw2 draws a mark for any
				// nonzero value.
				if (GameGlobals.g_profileManager.m_profile.m_muteMusic != 0)
				{
					GameGlobals.g_profileManager.m_profile.m_muteMusic = 0;
				}
				else
				{
					GameGlobals.g_profileManager.m_profile.m_muteMusic = 1;
				}
			}
		
			if (this.gui.m_clickedId == 62)
			{
				if (GameGlobals.g_profileManager.m_profile.m_muteSound != 0)
				{
					GameGlobals.g_profileManager.m_profile.m_muteSound = 0;
				}
				else
				{
					GameGlobals.g_profileManager.m_profile.m_muteSound = 1;
				}
			}
		
			// Any non-zero click id clears the gui, including ids not handled above.
			if (this.gui.m_clickedId != 0)
			{
				this.gui.p_Clear();
			}
		}
		
		return 0;
	}
	
	@Override
	public final int p_Prepare()
	{
		// Prepare does not rebuild the buttons, so the layout made in p_Setup persists across
		// openings.
		super.p_Prepare();
		
		// Clears leftover gui state each time the window is prepared.
		this.gui.p_Clear();
		
		return 0;
	}
	
	/**
	 * Derived values: CONTROL_Y1 = 260, CONTROL_Y2 = 329, Y1_1 = 280, Y2_1 = 354. Bars start at x
	 * 370 and fills at x 449.
	 */
	static final int OPTIONS_SOUND_SCROLL_Y1 = 286;
	static final int OPTIONS_SOUND_SCROLL_Y2 = 360;
	
	/**
	 * X1 is the x of the bar image. X2 is the left edge of both the fill and the hit box, and
	 * updateSliders measures volume from X2.
	 */
	static final int OPTIONS_SOUND_CONTROL_X1 = 370;
	static final int OPTIONS_SOUND_CONTROL_Y1 = OPTIONS_SOUND_SCROLL_Y1 - 26;
	static final int OPTIONS_SOUND_CONTROL_Y2 = OPTIONS_SOUND_SCROLL_Y2 - 31;
	
	static final int OPTIONS_SOUND_CONTROL_X2 = 449;
	static final int OPTIONS_SOUND_CONTROL_Y1_1 = OPTIONS_SOUND_SCROLL_Y1 - 6;
	static final int OPTIONS_SOUND_CONTROL_Y2_1 = OPTIONS_SOUND_SCROLL_Y2 - 6;
}
