/*
 * Confirmation popup with two buttons and a short message. Setup reads the message from resume.txt
 * and builds the gui. Draw2 slides the panel sideways with the fade and centres the text above the
 * buttons. Update2 reads clicks only after the fade has settled: button 19 adds the mode selection
 * window to the main menu and then closes, and button 20 just closes. Prepare clears any leftover
 * click, so a reopened window starts with no pending id.
 */
package com.galdatix.als2;

class c_TAreYouSureWindow extends c_TWindow {
	String text = "";

	/**
	 * Setup replaces this gui with a fresh one and adds both buttons to that one, so the buttons
	 * exist only after Setup has run.
	 */
	c_TSimpleGui gui = new c_TSimpleGui().m_TSimpleGui_new();

	public final c_TAreYouSureWindow m_TAreYouSureWindow_new() {
		super.m_TWindow_new();
		return this;
	}

	@Override
	public final int p_Setup() {
		c_TTxtFile txt = bb_classes.g_loadTxtFile("txt/" + GameGlobals.g_langDir
				+ "/resume.txt");
		text = bb_classes.g_readTxtData(txt, 4);
		gui = new c_TSimpleGui().m_TSimpleGui_new();
		gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(19, 690, 500, "", bb_MGlobalResources.g_rGlobal,
				0, 1, 0.4f, 0.1f, null, -1, 0, 0, 3, 0, 0));
		gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(20, 337, 500, "", bb_MGlobalResources.g_rGlobal,
				1, 1, 0.4f, 0.1f, null, -1, 0, 0, 3, 0, 0));

		m_aSpeed = 0.03f;
		return 0;
	}

	@Override
	public final int p_Draw2() {
		int textH;

		bb_graphics.g_PushMatrix();

		// Slide in or out horizontally depending on fade direction
		if (m_dAlpha == 1) {
			// Slides off-screen by 1024 times sin90 of 1 - alpha: left while dAlpha is 1, right
			// otherwise.
			bb_graphics.g_Translate(-1024 * bb_functions.g_Sin90(1 - m_alpha), 0);
		} else {
			bb_graphics.g_Translate(1024 * bb_functions.g_Sin90(1 - m_alpha), 0);
		}

		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rGlobal.m_panelPopUp, 512, 384, 0);

		bb_graphics.g_SetColor(68, 47, 28);

		// Text
		bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[3]);
		// The text height is measured in the same font and width it is drawn with, so the vertical
		// centring below matches what is drawn.
		textH = bb_functions.g_countSpecText(text, 320, 0, 380f, "CENTER", -1, null,
				10);
		// Text is centered vertically around 384, raised by 20, using the height from
		// countSpecText.
		bb_functions.g_drawSpecText(text, 322, 384 - textH / 2 - 20, 380f, "CENTER",
				-1, null, 10, 0);

		bb_graphics.g_SetColor(255, 255, 255);

		// Buttons
		gui.p_Draw2();
		bb_graphics.g_PopMatrix();

		return 0;
	}

	@Override
	public final int p_Update2() {

		// Input is read only when p_UpdateFade returns 0, so clicks made while the panel is still
		// sliding are ignored.
		if (p_UpdateFade() == 0) {

			gui.p_Update2();

			// Button 20 only closes; button 19 first opens the mode selection window.
			if (gui.m_clickedId == 20) {
				p_Close();
			}
			if (gui.m_clickedId == 19) {
				GameGlobals.g_mainMenu.p_AddWindow(GameGlobals.g_modeSelectionWindow);
				p_Close();
			}

			// Each non-zero clickedId is handled once, then the gui is cleared.
			if (gui.m_clickedId != 0) {
				gui.p_Clear();
			}
		}
		return 0;
	}

	@Override
	public final int p_Prepare() {
		super.p_Prepare();

		// This runs after the base prepare so that a click left over from the last time the window
		// was shown is not acted on in its first update.
		gui.p_Clear();

		return 0;
	}

}
