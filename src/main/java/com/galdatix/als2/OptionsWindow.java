package com.galdatix.als2;

/**
 * Options panel with volume sliders, mute toggles and menu buttons. Edits go straight into the
 * current profile, and only the close button (id 7) saves it.
 */
class OptionsWindow extends Window
{
	SimpleGui gui = (new SimpleGui()).create();
	int soundDragged = 0;
	int musicDragged = 0;
	
	public final OptionsWindow create()
	{
		super.create();
		return this;
	}

	@Override
	public final int setup()
	{
		// update() acts on these ids, and draw() also reads the positions of 63 and 62, so ids
		// must stay in step across setup(), draw() and update().
		this.gui = (new SimpleGui()).create();
		
		this.gui.add((new SimpleButton()).create(1, 470, 595, "", GlobalResources.rGlobal, 4, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		
		this.gui.add((new SimpleButton()).create(36, 565, 595, "", GlobalResources.rGlobal, 3, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		
		this.gui.add((new SimpleButton()).create(7, 650, 595, "", GlobalResources.rGlobal, 2, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		
		this.gui.add((new SimpleButton()).create(63, 404, 283, "", GlobalResources.rGlobal, 9, 0, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		
		this.gui.add((new SimpleButton()).create(62, 398, 362, "", GlobalResources.rGlobal, 10, 0, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
		
		this.aSpeed = 0.03f;
		
		return 0;
	}

	@Override
	public final int draw()
	{
		// The slide offset is pushed and popped here so it does not carry over into later drawing.
		Graphics.pushMatrix();
		
		// The offset is 0 at alpha 1 and a full 1024 px at alpha 0. The sign follows dAlpha, so
		// the panel slides off left when dAlpha is 1.0 and right otherwise.
		if (this.dAlpha == 1.0f)
		{
			Graphics.translate(-1024.0f * Functions.sin90(1.0f - this.alpha), 0.0f);
		}
		else
		{
			Graphics.translate(1024.0f * Functions.sin90(1.0f - this.alpha), 0.0f);
		}
		
		Graphics.drawImage(GlobalResources.rGlobal.panelOptions, 512.0f, 384.0f, 0);
    
		Graphics.drawImage(GlobalResources.rGlobal.soundBar[0], OPTIONS_SOUND_CONTROL_X1, OPTIONS_SOUND_CONTROL_Y1, 0);
		Graphics.drawImage(GlobalResources.rGlobal.soundBar[1], OPTIONS_SOUND_CONTROL_X1, OPTIONS_SOUND_CONTROL_Y2, 0);
	
		this.gui.draw();
		
		//music progress
		Graphics.drawImageRect(GlobalResources.rGlobal.soundProgress, OPTIONS_SOUND_CONTROL_X2, OPTIONS_SOUND_CONTROL_Y1_1, 0, 0, (int)(GameGlobals.profileManager.profile.musicVolume * Functions.imageWidth(GlobalResources.rGlobal.soundProgress)), (int)Functions.imageHeight(GlobalResources.rGlobal.soundProgress), 0);
		
		//sound progress
		Graphics.drawImageRect(GlobalResources.rGlobal.soundProgress, OPTIONS_SOUND_CONTROL_X2, OPTIONS_SOUND_CONTROL_Y2_1, 0, 0, (int)(GameGlobals.profileManager.profile.soundVolume * Functions.imageWidth(GlobalResources.rGlobal.soundProgress)), (int)Functions.imageHeight(GlobalResources.rGlobal.soundProgress), 0);
		
		// Mute markers sit on the toggle buttons, so moving buttons 63 or 62 moves the markers
		// too. The music marker is raised 3 px.
		if (GameGlobals.profileManager.profile.muteMusic != 0)
		{
			Graphics.drawImage2(GlobalResources.rGlobal.soundOff, this.gui.getItem(63).x, this.gui.getItem(63).y - 3.0f, 0.0f, 0.5f, 0.5f, 0);
		}
		
		if (GameGlobals.profileManager.profile.muteSound != 0)
		{
			Graphics.drawImage2(GlobalResources.rGlobal.soundOff, this.gui.getItem(62).x, this.gui.getItem(62).y, 0.0f, 0.5f, 0.5f, 0);
		}
    
		Graphics.popMatrix();
		
		return 0;
	}
	
	public final int updateSliders()
	{
		// Once a slider is latched, the hit boxes are not tested again until release, so the
		// pointer may leave the bar while dragging.
		if (GameGlobals.mouse.leftHolded != 0)
		{
			if (this.soundDragged == 0 && this.musicDragged == 0)
			{
				// The music hit band is y 255..315, around the bar drawn at CONTROL_Y1 = 260.
				if (GameGlobals.mouse.x >= OPTIONS_SOUND_CONTROL_X2 && GameGlobals.mouse.x <= OPTIONS_SOUND_CONTROL_X2 + Functions.imageWidth(GlobalResources.rGlobal.soundProgress) && GameGlobals.mouse.y >= 255 && GameGlobals.mouse.y <= 315)
				{
					musicDragged = 1;
				}
        
				if (GameGlobals.mouse.x >= OPTIONS_SOUND_CONTROL_X2 && GameGlobals.mouse.x <= 210 + OPTIONS_SOUND_CONTROL_X2 + Functions.imageWidth(GlobalResources.rGlobal.soundProgress) && GameGlobals.mouse.y >= 329 && GameGlobals.mouse.y <= 389)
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
			GameGlobals.profileManager.profile.soundVolume = (GameGlobals.mouse.x - OPTIONS_SOUND_CONTROL_X2) / Functions.imageWidth(GlobalResources.rGlobal.soundProgress);
		}
		
		if (musicDragged != 0)
		{
			GameGlobals.profileManager.profile.musicVolume = (GameGlobals.mouse.x - OPTIONS_SOUND_CONTROL_X2) / Functions.imageWidth(GlobalResources.rGlobal.soundProgress);
		}
    
		// The clamps run every frame, dragging or not, so any out-of-range profile volume is
		// pulled into 0..1.
		if (GameGlobals.profileManager.profile.soundVolume > 1.0f)
		{
			GameGlobals.profileManager.profile.soundVolume = 1.0f;
		}
		
		if (GameGlobals.profileManager.profile.soundVolume < 0.0f)
		{
			GameGlobals.profileManager.profile.soundVolume = 0.0f;
		}
		
		if (GameGlobals.profileManager.profile.musicVolume > 1.0f)
		{
			GameGlobals.profileManager.profile.musicVolume = 1.0f;
		}
		
		if (GameGlobals.profileManager.profile.musicVolume < 0.0f)
		{
			GameGlobals.profileManager.profile.musicVolume = 0.0f;
		}
    
		return 0;
	}
	
	@Override
	public final int update()
	{
		// Input is ignored while updateFade() returns non-zero.
		if (this.updateFade() == 0)
		{
			this.updateSliders();
    
			this.gui.update();
			
			if (this.gui.clickedId == 1)
			{
				GameGlobals.control.setScreen("CREDITS", 0);
				BBMonkeyGame.FlurryLogEvent("options - credits tapped");
			}
		
			if (this.gui.clickedId == 2)
			{
				// Profile select is added before this window closes.
				GameGlobals.mainMenu.addWindow(GameGlobals.profileSelectWindow);
				this.close();
				
				BBMonkeyGame.FlurryLogEvent("options - profiles tapped");
			}
		
			if (this.gui.clickedId == 7)
			{
				this.close();
				
				GameGlobals.profileManager.saveStatus(0);
			}
		
			if (this.gui.clickedId == 36)
			{
				BBMonkeyGame.FlurryLogEvent("options - cards tapped");
				
				GameGlobals.cardsSelectorWindow.inGame = 0;
				GameGlobals.mainMenu.addWindow(GameGlobals.cardsSelectorWindow);
				this.close();
			}
		
			if (this.gui.clickedId == 63)
			{
				if (GameGlobals.profileManager.profile.muteMusic != 0)
				{
					GameGlobals.profileManager.profile.muteMusic = 0;
				}
				else
				{
					GameGlobals.profileManager.profile.muteMusic = 1;
				}
			}
		
			if (this.gui.clickedId == 62)
			{
				if (GameGlobals.profileManager.profile.muteSound != 0)
				{
					GameGlobals.profileManager.profile.muteSound = 0;
				}
				else
				{
					GameGlobals.profileManager.profile.muteSound = 1;
				}
			}
		
			// Any non-zero click id clears the gui, including ids not handled above.
			if (this.gui.clickedId != 0)
			{
				this.gui.clear();
			}
		}
		
		return 0;
	}
	
	@Override
	public final int prepare()
	{
		super.prepare();
		
		// Clears leftover gui state each time the window is prepared.
		this.gui.clear();
		
		return 0;
	}
	
	/**
	 * Derived values: CONTROL_Y1 = 260, CONTROL_Y2 = 329, Y1_1 = 280, Y2_1 = 354. Bars start at x
	 * 370 and fills at x 449.
	 */
	static final int OPTIONS_SOUND_SCROLL_Y1 = 286;
	static final int OPTIONS_SOUND_SCROLL_Y2 = 360;
	
	static final int OPTIONS_SOUND_CONTROL_X1 = 370;
	static final int OPTIONS_SOUND_CONTROL_Y1 = OPTIONS_SOUND_SCROLL_Y1 - 26;
	static final int OPTIONS_SOUND_CONTROL_Y2 = OPTIONS_SOUND_SCROLL_Y2 - 31;
	
	static final int OPTIONS_SOUND_CONTROL_X2 = 449;
	static final int OPTIONS_SOUND_CONTROL_Y1_1 = OPTIONS_SOUND_SCROLL_Y1 - 6;
	static final int OPTIONS_SOUND_CONTROL_Y2_1 = OPTIONS_SOUND_SCROLL_Y2 - 6;
}
