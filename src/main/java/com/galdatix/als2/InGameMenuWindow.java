package com.galdatix.als2;

/**
 * Pause menu over a running game. It holds navigation buttons, music and sound sliders with mute
 * toggles, and a choice between two game modes.
 */
class InGameMenuWindow extends Window {
	/**
	 * Vertical offset shared by all instances. It is added to the slider bars, their hit zones and
	 * mute buttons 62 and 63.
	 */
	static int ady;
	SimpleGui gui = new SimpleGui().init();
	String[] text = StdLang.stringArray(3);
	/**
	 * Mode picked in this window. It reaches the profile only through the restart window, after
	 * button 7 confirms it.
	 */
	int gameMode;
	int soundDraged;
	int musicDraged;

	InGameMenuWindow() {
		this.gameMode = 0;
		this.soundDraged = 0;
		this.musicDraged = 0;
	}

	public final InGameMenuWindow initInGameMenuWindow() {
		super.init();
		return this;
	}

	@Override
	public final int setup() {
		// The gui is rebuilt from scratch, so repeated setup calls do not stack duplicate buttons.
		gui = new SimpleGui().init();

		// Bottom row at y 595: 12 main menu, 58 map, 36 card selector, 7 resume or confirm.
		// update2 and draw2 look these ids up, so they must stay in step.
		gui.add(new SimpleButton().init(12, 380, 595, "",
				GlobalResources.rGlobal, 5, 1, 0.4F, 0.1F, null, -1, 0.0f,
				0.0f, 3, 0, 0));
		gui.add(new SimpleButton().init(58, 470, 595, "",
				GlobalResources.rGlobal, 6, 1, 0.4F, 0.1F, null, -1, 0.0f,
				0.0f, 3, 0, 0));
		gui.add(new SimpleButton().init(36, 565, 595, "",
				GlobalResources.rGlobal, 3, 1, 0.4F, 0.1F, null, -1, 0.0f,
				0.0f, 3, 0, 0));
		gui.add(new SimpleButton().init(7, 650, 595, "",
				GlobalResources.rGlobal, 2, 1, 0.4F, 0.1F, null, -1, 0.0f,
				0.0f, 3, 0, 0));
		// 63 toggles music mute and 62 toggles sound mute. Both sit on their slider rows and move
		// with ady.
		gui.add(new SimpleButton().init(63, 404, 283 + ady, "",
				GlobalResources.rGlobal, 9, 0, 0.4F, 0.1F, null, -1, 0.0f,
				0.0f, 3, 0, 0));
		gui.add(new SimpleButton().init(62, 398, 362 + ady, "",
				GlobalResources.rGlobal, 10, 0, 0.4F, 0.1F, null, -1, 0.0f,
				0.0f, 3, 0, 0));
		// 68 and 67 are the tick boxes for game mode 0 and 1.
		gui.add(new SimpleButton().init(68, 447, 444, "",
				GlobalResources.rGlobal, 8, 0, 0.4F, 0.1F, null, -1, 0.0f,
				0.0f, 3, 0, 0));
		gui.add(new SimpleButton().init(67, 447, 509, "",
				GlobalResources.rGlobal, 8, 0, 0.4F, 0.1F, null, -1, 0.0f,
				0.0f, 3, 0, 0));

		aSpeed = 0.03F;

		TxtFile textFile = Classes.loadTxtFile("txt/" + GameGlobals.langDir
				+ "/settings.txt");
		// Entries 15 to 17 of settings.txt: a heading and the labels beside boxes 68 and 67.
		this.text[0] = Classes.readTxtData(textFile, 15);
		this.text[1] = Classes.readTxtData(textFile, 16);
		this.text[2] = Classes.readTxtData(textFile, 17);

		return 0;
	}

	@Override
	public final int draw2() {
		Graphics.pushMatrix();
		// Slide the panel in or out horizontally while fading
		if (dAlpha == 1.0f) {
			Graphics.translate(-1024.0F * Functions.sin90(1.0F - this.alpha),
					0.0F);
		} else
			Graphics.translate(1024.0F * Functions.sin90(1.0F - this.alpha),
					0.0F);
		Graphics.drawImage(GlobalResources.rGlobal.panelOptions, 512.0F,
				384.0F, 0);
		Graphics.drawImage(GlobalResources.rGlobal.soundBar[0], 370.0F,
				ady + 260, 0);
		Graphics.drawImage(GlobalResources.rGlobal.soundBar[1], 370.0F,
				ady + 329, 0);

		this.gui.draw2();

		// Filled width is volume times bar width, so volume 0.5 on a 200 px bar shows 100 px.
		Graphics.drawImageRect(GlobalResources.rGlobal.soundProgress, 449.0F,
				ady + 280, 0, 0,
				(int) (GameGlobals.profileManager.profile.musicVolume * Functions
						.imageWidth(GlobalResources.rGlobal.soundProgress)),
				(int) Functions
						.imageHeight(GlobalResources.rGlobal.soundProgress), 0);

		Graphics.drawImageRect(GlobalResources.rGlobal.soundProgress, 449.0F,
				ady + 354, 0, 0,
				(int) (GameGlobals.profileManager.profile.soundVolume * Functions
						.imageWidth(GlobalResources.rGlobal.soundProgress)),
				(int) Functions
						.imageHeight(GlobalResources.rGlobal.soundProgress), 0);

		// The mute mark is drawn over the button, so it must come after gui.draw2.
		if (GameGlobals.profileManager.profile.muteMusic != 0) {
			Graphics.drawImage2(GlobalResources.rGlobal.soundOff,
					this.gui.getItem(63).x,
					this.gui.getItem(63).y - 3.0F, 0.0F, 0.5F,
					0.5F, 0);
		}
		if (GameGlobals.profileManager.profile.muteSound != 0) {
			Graphics.drawImage2(GlobalResources.rGlobal.soundOff,
					this.gui.getItem(62).x, this.gui.getItem(62).y, 0.0f, 0.5F,
					0.5F, 0);
		}

		// gameMode 0 ticks box 68, and any other value ticks 67.
		if (this.gameMode == 0) {
			Graphics.drawImage2(GlobalResources.rGlobal.tick,
					this.gui.getItem(68).x,
					this.gui.getItem(68).y, 0.0F, 0.8F, 0.8F,
					0);
		} else {
			Graphics.drawImage2(GlobalResources.rGlobal.tick,
					this.gui.getItem(67).x,
					this.gui.getItem(67).y, 0.0F, 0.8F, 0.8F,
					0);
		}

		Graphics.setColor(68.0F, 47.0F, 28.0F);
		Functions.setImageFont(FontManager.rFont.font[2]);
		Functions.drawText(
				this.text[0],
				(int) (512.0F - Functions.textWidth(this.text[0]) / 2.0F),
				385, 0);

		Functions.setImageFont(FontManager.rFont.font[3]);
		Functions.drawText(
				this.text[1],
				(int) (this.gui.getItem(68).x + 45.0F),
				(int) (this.gui.getItem(68).y
						- Functions.textHeight(this.text[1]) / 2.0F + 10.0F), 0);

		Functions.drawText(
				this.text[2],
				(int) (this.gui.getItem(67).x + 45.0F),
				(int) (this.gui.getItem(67).y
						- Functions.textHeight(this.text[2]) / 2.0F + 10.0F), 0);

		// White is restored before leaving so later drawing is not tinted brown.
		Graphics.setColor(255.0F, 255.0F, 255.0F);
		Graphics.popMatrix();
		return 0;
	}

	/**
	 * Drags the music or sound bar while the left button is held. Both volumes are clamped to 0..1
	 * on every call, dragged or not.
	 */
	public final int updateSliders() {
		if (GameGlobals.mouse.leftHolded != 0) {
			// A drag only starts when none is active, so sweeping into the other row mid-drag does
			// not switch bars.
			if ((this.soundDraged == 0) && (this.musicDraged == 0)) {
				if ((GameGlobals.mouse.x >= 449)
						&& (GameGlobals.mouse.x <= 449.0F + Functions
								.imageWidth(GlobalResources.rGlobal.soundProgress))
						&& (GameGlobals.mouse.y >= ady + 255)
						&& (GameGlobals.mouse.y <= ady + 315)) {
					this.musicDraged = 1;
				}
				if ((GameGlobals.mouse.x >= 449)
						&& (GameGlobals.mouse.x <= 659.0F + Functions
								.imageWidth(GlobalResources.rGlobal.soundProgress))
						&& (GameGlobals.mouse.y >= ady + 329)
						&& (GameGlobals.mouse.y <= ady + 389)) {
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
			GameGlobals.profileManager.profile.soundVolume = (GameGlobals.mouse.x - 449)
					/ Functions.imageWidth(GlobalResources.rGlobal.soundProgress);
		}
		if (this.musicDraged != 0) {
			GameGlobals.profileManager.profile.musicVolume = (GameGlobals.mouse.x - 449)
					/ Functions.imageWidth(GlobalResources.rGlobal.soundProgress);
		}
		if (GameGlobals.profileManager.profile.soundVolume > 1.0F) {
			GameGlobals.profileManager.profile.soundVolume = 1.0F;
		}
		if (GameGlobals.profileManager.profile.soundVolume < 0.0F) {
			GameGlobals.profileManager.profile.soundVolume = 0.0F;
		}

		if (GameGlobals.profileManager.profile.musicVolume > 1.0F) {
			GameGlobals.profileManager.profile.musicVolume = 1.0F;
		}
		if (GameGlobals.profileManager.profile.musicVolume < 0.0F) {
			GameGlobals.profileManager.profile.musicVolume = 0.0F;
		}
		return 0;
	}

	@Override
	public final int update2() {
		// Input is handled only when updateFade returns 0, so clicks are ignored while the panel
		// slides.
		if (this.updateFade() == 0) {
			this.updateSliders();
			this.gui.update2();
			if (this.gui.clickedId == 7) {
				// A changed mode needs the level restarted. The choice is handed to the restart
				// window rather than written to the profile here.
				if (this.gameMode != GameGlobals.profileManager.profile.gameMode) {
					GameGlobals.solitaireGame
							.addWindow(GameGlobals.restartLevelWindow);
					GameGlobals.restartLevelWindow.gameMode = this.gameMode;
					close();
				} else {
					GameGlobals.profileManager.saveStatus(0);
					// Same mode: save and set the game state to 2.
					GameGlobals.solitaireGame.state = 2;
					close();
				}
			}
			if (this.gui.clickedId == 12) {
				// Status is saved before leaving the game screen.
				GameGlobals.profileManager.saveStatus(0);
				GameGlobals.control.setScreen("MAIN_MENU", 0);
				BBMonkeyGame.FlurryLogEvent("in game menu - menu tapped");
			}
			if (this.gui.clickedId == 58) {
				GameGlobals.profileManager.saveStatus(0);
				GameGlobals.control.setScreen("MAP", 1);
				BBMonkeyGame.FlurryLogEvent("in game menu - map tapped");
			}
			if (this.gui.clickedId == 36) {
				BBMonkeyGame.FlurryLogEvent("in game menu - cards tapped");
				// Flag the selector as opened from a game before showing it.
				GameGlobals.cardsSelectorWindow.inGame = 1;
				GameGlobals.solitaireGame
						.addWindow(GameGlobals.cardsSelectorWindow);
				close();
			}
			if (this.gui.clickedId == 63) {
				if (GameGlobals.profileManager.profile.muteMusic != 0) {
					GameGlobals.profileManager.profile.muteMusic = 0;
				} else {
					GameGlobals.profileManager.profile.muteMusic = 1;
				}
			}
			if (this.gui.clickedId == 62) {
				if (GameGlobals.profileManager.profile.muteSound != 0) {
					GameGlobals.profileManager.profile.muteSound = 0;
				} else {
					GameGlobals.profileManager.profile.muteSound = 1;
				}
			}
			if (this.gui.clickedId == 68) {
				this.gameMode = 0;
			}
			if (this.gui.clickedId == 67) {
				this.gameMode = 1;
			}
			// Clearing consumes the click so it is not handled again next frame.
			if (this.gui.clickedId != 0) {
				this.gui.clear();
			}
		}
		return 0;
	}

	@Override
	public final int prepare() {
		// Re-read each time the menu opens, so an unconfirmed mode choice is discarded.
		this.gameMode = GameGlobals.profileManager.profile.gameMode;
		// The map button's state depends on whether levelStat[1] is passed.
		if (GameGlobals.profileManager.profile.levelStat[1].passed == 0) {
			this.gui.getItem(58).setState(0, 0);
		} else
			this.gui.getItem(58).setState(1, 1);
		super.prepare();
		// Drop any click left over from the previous opening.
		this.gui.clear();
		return 0;
	}
}
