package com.galdatix.als2;

class TAreYouSureWindow extends TWindow {
	String text = "";

	TSimpleGui gui = new TSimpleGui().init();

	public final TAreYouSureWindow init() {
		super.init();
		return this;
	}

	@Override
	public final int setup() {
		TTxtFile txt = Classes.loadTxtFile("txt/" + GameGlobals.langDir
				+ "/resume.txt");
		text = Classes.readTxtData(txt, 4);
		gui = new TSimpleGui().init();
		gui.add(new TSimpleButton().init(19, 690, 500, "", GlobalResources.rGlobal,
				0, 1, 0.4f, 0.1f, null, -1, 0, 0, 3, 0, 0));
		gui.add(new TSimpleButton().init(20, 337, 500, "", GlobalResources.rGlobal,
				1, 1, 0.4f, 0.1f, null, -1, 0, 0, 3, 0, 0));

		aSpeed = 0.03f;
		return 0;
	}

	@Override
	public final int draw() {
		int textH;

		Graphics.pushMatrix();

		// Slide in or out horizontally depending on fade direction
		if (dAlpha == 1) {
			// Slides off-screen by 1024 times sin90 of 1 - alpha: left while dAlpha is 1, right
			// otherwise.
			Graphics.translate(-1024 * Functions.sin90(1 - alpha), 0);
		} else {
			Graphics.translate(1024 * Functions.sin90(1 - alpha), 0);
		}

		Graphics.drawImage(GlobalResources.rGlobal.panelPopUp, 512, 384, 0);

		Graphics.setColor(68, 47, 28);

		// Text
		Functions.setImageFont(FontManager.rFont.font[3]);
		textH = Functions.countSpecText(text, 320, 0, 380f, "CENTER", -1, null,
				10);
		// Text is centered vertically around 384, raised by 20, using the height from
		// countSpecText.
		Functions.drawSpecText(text, 322, 384 - textH / 2 - 20, 380f, "CENTER",
				-1, null, 10, 0);

		Graphics.setColor(255, 255, 255);

		// Buttons
		gui.draw();
		Graphics.popMatrix();

		return 0;
	}

	@Override
	public final int update() {

		if (updateFade() == 0) {

			gui.update();

			// Button 20 only closes; button 19 first opens the mode selection window.
			if (gui.clickedId == 20) {
				close();
			}
			if (gui.clickedId == 19) {
				GameGlobals.mainMenu.addWindow(GameGlobals.modeSelectionWindow);
				close();
			}

			// Each non-zero clickedId is handled once, then the gui is cleared.
			if (gui.clickedId != 0) {
				gui.clear();
			}
		}
		return 0;
	}

	@Override
	public final int prepare() {
		super.prepare();

		gui.clear();

		return 0;
	}

}
