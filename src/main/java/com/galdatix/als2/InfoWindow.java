/*
 * Shows a pop-up panel with centered text and one button (id 19) that closes it. p_Setup rebuilds
 * the GUI, p_Update2 passes input to it only when p_UpdateFade returns 0, and p_Draw2 slides the
 * panel horizontally as it fades.
 */
package com.galdatix.als2;

class InfoWindow extends c_TWindow {
  c_TSimpleGui gui = new c_TSimpleGui().m_TSimpleGui_new();
  String text = "";
  /**
   * When non-zero, keyboard input is re-enabled once as the button closes the window, and the flag
   * then resets to 0.
   */
  int enableKeyboardAfterClose;

  InfoWindow() {
    this.enableKeyboardAfterClose = 0;
  }

  public final InfoWindow initInfoWindow()
  {
    super.m_TWindow_new();
    return this;
  }

  @Override
  public final int p_Setup() {
    gui = new c_TSimpleGui().m_TSimpleGui_new();

    // Id 19 is the value p_Update2 checks to close the window.
    gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(19, 690, 500, "", 
      bb_MGlobalResources.g_rGlobal, 0, 1, 0.4F, 0.1F, 
      null, -1, 0.0F, 0.0F, 
      3, 0, 0));

    m_aSpeed = 0.03F;
    return 0;
  }

  @Override
  public final int p_Draw2()
  {
    bb_graphics.g_PushMatrix();

    // Slide the panel in or out horizontally while fading
    if (m_dAlpha == 1.0F)
      bb_graphics.g_Translate(-1024.0F * bb_functions.g_Sin90(1.0F - m_alpha), 0.0F);
    else {
      bb_graphics.g_Translate(1024.0F * bb_functions.g_Sin90(1.0F - m_alpha), 0.0F);
    }
    bb_graphics.g_DrawImage(bb_MGlobalResources.g_rGlobal.m_panelPopUp, 512.0F, 384.0F, 0);
    bb_graphics.g_SetColor(68.0F, 47.0F, 28.0F);
    bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[3]);
    // Centers the text block vertically: with a measured height of 100, the top lands at 384 - 50
    // - 20 = 314.
    int h = bb_functions.g_countSpecText(text, 320, 0, 380.0F, "CENTER", -1.0F, null, 10);
    bb_functions.g_drawSpecText(text, 322, 384 - h / 2 - 20, 380.0F, "CENTER", -1.0F, null, 10, 0);
    bb_graphics.g_SetColor(255.0F, 255.0F, 255.0F);
    gui.p_Draw2();
    bb_graphics.g_PopMatrix();
    return 0;
  }

  @Override
  public final int p_Update2() {
    if (p_UpdateFade() == 0) {
      gui.p_Update2();

      if (gui.m_clickedId == 19) {
        p_Close();

        if (enableKeyboardAfterClose != 0) {
          enableKeyboardAfterClose = 0;
          bb_input.g_EnableKeyboard();
        }
      }
      // Any click, whether handled or not, triggers p_Clear.
      if (gui.m_clickedId != 0)
      {
        gui.p_Clear();
      }
    }return 0;
  }

  @Override
  public final int p_Prepare() {
    super.p_Prepare();
    gui.p_Clear();
    return 0;
  }
}
