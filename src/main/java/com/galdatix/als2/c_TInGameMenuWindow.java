/*
 * Runs the pause menu shown over a game. p_Setup builds the buttons and loads three labels.
 * p_Prepare syncs the pending game mode and the map button with the profile before each opening.
 * p_Update2 handles the sliders and clicks once the fade has settled, and p_Draw2 renders the
 * sliding panel. Slider drags, mute toggles and volume edits write straight into the shared
 * profile, but the game mode stays in gameMode until button 7 either passes it to the restart
 * window or, if it is unchanged, saves and sets the game state. Setup must run before prepare,
 * because prepare looks up button 58 in the gui that setup builds.
 */
package com.galdatix.als2;

/**
 * Pause menu over a running game. It holds navigation buttons, music and sound sliders with mute
 * toggles, and a choice between two game modes.
 */
class c_TInGameMenuWindow extends c_TWindow {
	/**
	 * Vertical offset shared by all instances. It is added to the slider bars, their hit zones and
	 * mute buttons 62 and 63.
	 */
	static int ady;
	/**
	 * Holds every button of this window. p_Draw2, p_Update2 and p_Prepare all look buttons up by
	 * id in it, so setup has to fill it before any of them runs.
	 */
	c_TSimpleGui gui = new c_TSimpleGui().m_TSimpleGui_new();
	/**
	 * Sized for exactly three labels, which p_Draw2 reads by index 0 to 2. Only p_Setup fills
	 * them.
	 */
	String[] text = bb_std_lang.stringArray(3);
	/**
	 * Mode picked in this window. It reaches the profile only through the restart window, after
	 * button 7 confirms it.
	 */
	int gameMode;
	/**
	 * Drag latch for the sound bar. updateSliders sets it when a press starts inside the sound
	 * zone and clears it on release. While it is nonzero, the sound volume follows mouse x every
	 * frame.
	 */
	int soundDraged;
	/**
	 * Drag latch for the music bar, with the same rules as soundDraged.
	 */
	int musicDraged;

	/**
	 * Starts in mode 0 with no drag. p_Prepare overwrites gameMode from the profile every time the
	 * window opens.
	 */
	c_TInGameMenuWindow() {
		this.gameMode = 0;
		this.soundDraged = 0;
		this.musicDraged = 0;
	}

	/**
	 * Only runs the base window constructor and returns this for chaining. The buttons are built
	 * later by p_Setup.
	 */
	public final c_TInGameMenuWindow m_TInGameMenuWindow_new() {
		super.m_TWindow_new();
		return this;
	}

	/**
	 * Builds eight buttons and reads the labels from the current language's settings.txt. Calling
	 * it again after a language change therefore rebuilds the gui and reloads the text.
	 */
	@Override
	public final int p_Setup() {
		// The gui is rebuilt from scratch, so repeated setup calls do not stack duplicate buttons.
		gui = new c_TSimpleGui().m_TSimpleGui_new();

		// Bottom row at y 595: 12 main menu, 58 map, 36 card selector, 7 resume or confirm.
		// update2 and draw2 look these ids up, so they must stay in step.
		gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(12, 380, 595, "",
				bb_MGlobalResources.g_rGlobal, 5, 1, 0.4F, 0.1F, null, -1, 0.0f,
				0.0f, 3, 0, 0));
		gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(58, 470, 595, "",
				bb_MGlobalResources.g_rGlobal, 6, 1, 0.4F, 0.1F, null, -1, 0.0f,
				0.0f, 3, 0, 0));
		gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(36, 565, 595, "",
				bb_MGlobalResources.g_rGlobal, 3, 1, 0.4F, 0.1F, null, -1, 0.0f,
				0.0f, 3, 0, 0));
		gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(7, 650, 595, "",
				bb_MGlobalResources.g_rGlobal, 2, 1, 0.4F, 0.1F, null, -1, 0.0f,
				0.0f, 3, 0, 0));
		// 63 toggles music mute and 62 toggles sound mute. Both sit on their slider rows and move
		// with ady.
		gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(63, 404, 283 + ady, "",
				bb_MGlobalResources.g_rGlobal, 9, 0, 0.4F, 0.1F, null, -1, 0.0f,
				0.0f, 3, 0, 0));
		gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(62, 398, 362 + ady, "",
				bb_MGlobalResources.g_rGlobal, 10, 0, 0.4F, 0.1F, null, -1, 0.0f,
				0.0f, 3, 0, 0));
		// 68 and 67 are the tick boxes for game mode 0 and 1.
		gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(68, 447, 444, "",
				bb_MGlobalResources.g_rGlobal, 8, 0, 0.4F, 0.1F, null, -1, 0.0f,
				0.0f, 3, 0, 0));
		gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(67, 447, 509, "",
				bb_MGlobalResources.g_rGlobal, 8, 0, 0.4F, 0.1F, null, -1, 0.0f,
				0.0f, 3, 0, 0));

		m_aSpeed = 0.03F;

		// The path uses the language directory current at setup time, so the labels follow
		// whichever language is active then.
		c_TTxtFile textFile = bb_classes.g_loadTxtFile("txt/" + GameGlobals.g_langDir
				+ "/settings.txt");
		// Entries 15 to 17 of settings.txt: a heading and the labels beside boxes 68 and 67.
		this.text[0] = bb_classes.g_readTxtData(textFile, 15);
		this.text[1] = bb_classes.g_readTxtData(textFile, 16);
		this.text[2] = bb_classes.g_readTxtData(textFile, 17);

		return 0;
	}

	/**
	 * Draws in a fixed order: panel, bar backgrounds, buttons, fill rectangles, mute marks, the
	 * mode tick and then the labels. Everything happens inside one pushed matrix, so the slide
	 * offset stays local to this window.
	 */
	@Override
	public final int p_Draw2() {
		bb_graphics.g_PushMatrix();
		// Slide the panel in or out horizontally while fading
		if (m_dAlpha == 1.0f) {
			// Slides left when dAlpha is exactly 1.0 and right for any other value. The distance
			// is 1024 times Sin90 of one minus m_alpha.
			bb_graphics.g_Translate(-1024.0F * bb_functions.g_Sin90(1.0F - this.m_alpha),
					0.0F);
		} else
			bb_graphics.g_Translate(1024.0F * bb_functions.g_Sin90(1.0F - this.m_alpha),
					0.0F);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rGlobal.m_panelOptions, 512.0F,
				384.0F, 0);
		// The bar backgrounds sit at x 370 and shift by ady. The buttons and hit zones use the
		// same ady, so all three stay aligned.
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rGlobal.m_soundBar[0], 370.0F,
				ady + 260, 0);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rGlobal.m_soundBar[1], 370.0F,
				ady + 329, 0);

		this.gui.p_Draw2();

		// Filled width is volume times bar width, so volume 0.5 on a 200 px bar shows 100 px.
		bb_graphics.g_DrawImageRect(bb_MGlobalResources.g_rGlobal.m_soundProgress, 449.0F,
				ady + 280, 0, 0,
				(int) (GameGlobals.g_profileManager.m_profile.m_musicVolume * bb_functions
						.g_ImageWidth(bb_MGlobalResources.g_rGlobal.m_soundProgress)),
				(int) bb_functions
						.g_ImageHeight(bb_MGlobalResources.g_rGlobal.m_soundProgress), 0);

		// The sound fill follows the same width rule as the music fill, using soundVolume. Once
		// updateSliders has run, both volumes are clamped to 0..1, so the rectangle never exceeds
		// the image width.
		bb_graphics.g_DrawImageRect(bb_MGlobalResources.g_rGlobal.m_soundProgress, 449.0F,
				ady + 354, 0, 0,
				(int) (GameGlobals.g_profileManager.m_profile.m_soundVolume * bb_functions
						.g_ImageWidth(bb_MGlobalResources.g_rGlobal.m_soundProgress)),
				(int) bb_functions
						.g_ImageHeight(bb_MGlobalResources.g_rGlobal.m_soundProgress), 0);

		// The mute mark is drawn over the button, so it must come after gui.draw2.
		if (GameGlobals.g_profileManager.m_profile.m_muteMusic != 0) {
			// The music mark is drawn 3 px above button 63's y, and the sound mark sits at button
			// 62's own y. Both are drawn at half scale, so moving a button in setup moves its mark
			// too.
			bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rGlobal.m_soundOff,
					this.gui.p_GetItem(63).m_x,
					this.gui.p_GetItem(63).m_y - 3.0F, 0.0F, 0.5F,
					0.5F, 0);
		}
		if (GameGlobals.g_profileManager.m_profile.m_muteSound != 0) {
			bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rGlobal.m_soundOff,
					this.gui.p_GetItem(62).m_x, this.gui.p_GetItem(62).m_y, 0.0f, 0.5F,
					0.5F, 0);
		}

		// gameMode 0 ticks box 68, and any other value ticks 67.
		if (this.gameMode == 0) {
			// The tick is drawn at 0.8 scale at the box position, so moving box 68 or 67 in setup
			// moves its tick as well.
			bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rGlobal.m_tick,
					this.gui.p_GetItem(68).m_x,
					this.gui.p_GetItem(68).m_y, 0.0F, 0.8F, 0.8F,
					0);
		} else {
			bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rGlobal.m_tick,
					this.gui.p_GetItem(67).m_x,
					this.gui.p_GetItem(67).m_y, 0.0F, 0.8F, 0.8F,
					0);
		}

		bb_graphics.g_SetColor(68.0F, 47.0F, 28.0F);
		// Font 2 is set before the heading is measured, so its width, and therefore its centring
		// on x 512, comes from the font it is drawn in.
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[2]);
		bb_functions.g__DrawText(
				this.text[0],
				(int) (512.0F - bb_functions.g__TextWidth(this.text[0]) / 2.0F),
				385, 0);

		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[3]);
		// Each option label starts 45 px right of its box. Its y is the box y minus half the text
		// height plus 10, so a 20 px text height at box y 444 gives 444 - 10 + 10 = 444.
		bb_functions.g__DrawText(
				this.text[1],
				(int) (this.gui.p_GetItem(68).m_x + 45.0F),
				(int) (this.gui.p_GetItem(68).m_y
						- bb_functions.g__TextHeight(this.text[1]) / 2.0F + 10.0F), 0);

		bb_functions.g__DrawText(
				this.text[2],
				(int) (this.gui.p_GetItem(67).m_x + 45.0F),
				(int) (this.gui.p_GetItem(67).m_y
						- bb_functions.g__TextHeight(this.text[2]) / 2.0F + 10.0F), 0);

		// White is restored before leaving so later drawing is not tinted brown.
		bb_graphics.g_SetColor(255.0F, 255.0F, 255.0F);
		bb_graphics.g_PopMatrix();
		return 0;
	}

	/**
	 * Drags the music or sound bar while the left button is held. Both volumes are clamped to 0..1
	 * on every call, dragged or not.
	 */
	public final int updateSliders() {
		if (GameGlobals.g_mouse.m_leftHolded != 0) {
			// A drag only starts when none is active, so sweeping into the other row mid-drag does
			// not switch bars.
			if ((this.soundDraged == 0) && (this.musicDraged == 0)) {
				// Both zones shift by ady, matching the bars drawn in p_Draw2. With ady 0, the
				// music zone spans y 255..315 and the sound zone spans y 329..389, so one press
				// never latches both.
				if ((GameGlobals.g_mouse.x >= 449)
						&& (GameGlobals.g_mouse.x <= 449.0F + bb_functions
								.g_ImageWidth(bb_MGlobalResources.g_rGlobal.m_soundProgress))
						&& (GameGlobals.g_mouse.y >= ady + 255)
						&& (GameGlobals.g_mouse.y <= ady + 315)) {
					this.musicDraged = 1;
				}
				if ((GameGlobals.g_mouse.x >= 449)
						&& (GameGlobals.g_mouse.x <= 659.0F + bb_functions
								.g_ImageWidth(bb_MGlobalResources.g_rGlobal.m_soundProgress))
						&& (GameGlobals.g_mouse.y >= ady + 329)
						&& (GameGlobals.g_mouse.y <= ady + 389)) {
					this.soundDraged = 1;
				}
			}
		} else {
			// Releasing the button ends any drag.
			this.soundDraged = 0;
			this.musicDraged = 0;
		}
		if (this.soundDraged != 0) {
			// Volume is the pointer's offset from the bar's left edge divided by its width. x 549
			// on a 200 px bar gives 0.5, and positions off the bar are clamped below.
			GameGlobals.g_profileManager.m_profile.m_soundVolume = (GameGlobals.g_mouse.x - 449)
					/ bb_functions.g_ImageWidth(bb_MGlobalResources.g_rGlobal.m_soundProgress);
		}
		if (this.musicDraged != 0) {
			// Uses the same formula as sound. A pointer at x 449 gives 0, and a pointer at 449
			// plus the image width gives 1.
			GameGlobals.g_profileManager.m_profile.m_musicVolume = (GameGlobals.g_mouse.x - 449)
					/ bb_functions.g_ImageWidth(bb_MGlobalResources.g_rGlobal.m_soundProgress);
		}
		// The clamps run after the writes above. A drag past either end of the bar therefore pins
		// the volume at 0 or 1 before p_Draw2 uses it as a width factor.
		if (GameGlobals.g_profileManager.m_profile.m_soundVolume > 1.0F) {
			GameGlobals.g_profileManager.m_profile.m_soundVolume = 1.0F;
		}
		if (GameGlobals.g_profileManager.m_profile.m_soundVolume < 0.0F) {
			GameGlobals.g_profileManager.m_profile.m_soundVolume = 0.0F;
		}

		if (GameGlobals.g_profileManager.m_profile.m_musicVolume > 1.0F) {
			GameGlobals.g_profileManager.m_profile.m_musicVolume = 1.0F;
		}
		if (GameGlobals.g_profileManager.m_profile.m_musicVolume < 0.0F) {
			GameGlobals.g_profileManager.m_profile.m_musicVolume = 0.0F;
		}
		return 0;
	}

	/**
	 * Each branch below tests the same clickedId, so at most one of them acts per frame. The click
	 * is then cleared at the end.
	 */
	@Override
	public final int p_Update2() {
		// Input is handled only when updateFade returns 0, so clicks are ignored while the panel
		// slides.
		if (this.p_UpdateFade() == 0) {
			this.updateSliders();
			this.gui.p_Update2();
			if (this.gui.m_clickedId == 7) {
				// A changed mode needs the level restarted. The choice is handed to the restart
				// window rather than written to the profile here.
				if (this.gameMode != GameGlobals.g_profileManager.m_profile.m_gameMode) {
					// The restart window is added, then receives the pending mode in its
					// m_gameMode. This window then closes, and the profile keeps its old mode for
					// now.
					GameGlobals.g_solitaireGame
							.p_AddWindow(GameGlobals.g_restartLevelWindow);
					GameGlobals.g_restartLevelWindow.m_gameMode = this.gameMode;
					p_Close();
				} else {
					GameGlobals.g_profileManager.saveStatus(0);
					// Same mode: save and set the game state to 2.
					GameGlobals.g_solitaireGame.state = 2;
					p_Close();
				}
			}
			if (this.gui.m_clickedId == 12) {
				// Status is saved before leaving the game screen.
				GameGlobals.g_profileManager.saveStatus(0);
				// The main menu is set with 0 and the map, below, with 1. Neither branch closes
				// this window itself; both save first.
				GameGlobals.g_control.p_SetScreen("MAIN_MENU", 0);
				BBMonkeyGame.FlurryLogEvent("in game menu - menu tapped");
			}
			if (this.gui.m_clickedId == 58) {
				GameGlobals.g_profileManager.saveStatus(0);
				GameGlobals.g_control.p_SetScreen("MAP", 1);
				BBMonkeyGame.FlurryLogEvent("in game menu - map tapped");
			}
			if (this.gui.m_clickedId == 36) {
				BBMonkeyGame.FlurryLogEvent("in game menu - cards tapped");
				// Flag the selector as opened from a game before showing it.
				GameGlobals.g_cardsSelectorWindow.m_inGame = 1;
				GameGlobals.g_solitaireGame
						.p_AddWindow(GameGlobals.g_cardsSelectorWindow);
				p_Close();
			}
			// The mute flags flip between exactly 0 and 1. p_Draw2 shows a mark for any nonzero
			// value.
			if (this.gui.m_clickedId == 63) {
				if (GameGlobals.g_profileManager.m_profile.m_muteMusic != 0) {
					GameGlobals.g_profileManager.m_profile.m_muteMusic = 0;
				} else {
					GameGlobals.g_profileManager.m_profile.m_muteMusic = 1;
				}
			}
			if (this.gui.m_clickedId == 62) {
				if (GameGlobals.g_profileManager.m_profile.m_muteSound != 0) {
					GameGlobals.g_profileManager.m_profile.m_muteSound = 0;
				} else {
					GameGlobals.g_profileManager.m_profile.m_muteSound = 1;
				}
			}
			// Boxes 68 and 67 only set the pending mode to 0 and 1. Nothing reaches the profile
			// until button 7 is pressed.
			if (this.gui.m_clickedId == 68) {
				this.gameMode = 0;
			}
			if (this.gui.m_clickedId == 67) {
				this.gameMode = 1;
			}
			// Clearing consumes the click so it is not handled again next frame.
			if (this.gui.m_clickedId != 0) {
				this.gui.p_Clear();
			}
		}
		return 0;
	}

	/**
	 * Runs before each opening. It resyncs gameMode, sets the map button's state, runs the base
	 * prepare and then clears the gui.
	 */
	@Override
	public final int p_Prepare() {
		// Re-read each time the menu opens, so an unconfirmed mode choice is discarded.
		this.gameMode = GameGlobals.g_profileManager.m_profile.m_gameMode;
		// The map button's state depends on whether levelStat[1] is passed.
		if (GameGlobals.g_profileManager.m_profile.m_levelStat[1].m_passed == 0) {
			this.gui.p_GetItem(58).p_SetState(0, 0);
		} else
			this.gui.p_GetItem(58).p_SetState(1, 1);
		super.p_Prepare();
		// Drop any click left over from the previous opening.
		this.gui.p_Clear();
		return 0;
	}
}
