package com.galdatix.als2;

/**
 * Pop-up showing a caller-set message with a single close button, id 19.
 */
class InfoWindow extends Window {
  SimpleGui gui = new SimpleGui().init();
  String text = "";
  /**
   * When nonzero, closing re-enables keyboard input once and resets the flag.
   */
  int enableKeyboardAfterClose;

  InfoWindow() {
    this.enableKeyboardAfterClose = 0;
  }

  public final InfoWindow initInfoWindow()
  {
    super.init();
    return this;
  }

  @Override
  public final int setup() {
    gui = new SimpleGui().init();

    gui.add(new SimpleButton().init(19, 690, 500, "", 
      GlobalResources.rGlobal, 0, 1, 0.4F, 0.1F, 
      null, -1, 0.0F, 0.0F, 
      3, 0, 0));

    aSpeed = 0.03F;
    return 0;
  }

  @Override
  public final int draw2()
  {
    Graphics.pushMatrix();

    // Slide the panel in or out horizontally while fading
    if (dAlpha == 1.0F)
      Graphics.translate(-1024.0F * Functions.sin90(1.0F - alpha), 0.0F);
    else {
      Graphics.translate(1024.0F * Functions.sin90(1.0F - alpha), 0.0F);
    }
    Graphics.drawImage(GlobalResources.rGlobal.panelPopUp, 512.0F, 384.0F, 0);
    Graphics.setColor(68.0F, 47.0F, 28.0F);
    Functions.setImageFont(FontManager.rFont.font[3]);
    // The wrapped text is measured at 380 px width to centre it vertically. A height of 100 puts
    // the top at 384 - 50 - 20 = 314.
    int h = Functions.countSpecText(text, 320, 0, 380.0F, "CENTER", -1.0F, null, 10);
    Functions.drawSpecText(text, 322, 384 - h / 2 - 20, 380.0F, "CENTER", -1.0F, null, 10, 0);
    Graphics.setColor(255.0F, 255.0F, 255.0F);
    // Drawn inside the translated matrix so the button slides with the panel.
    gui.draw2();
    Graphics.popMatrix();
    return 0;
  }

  @Override
  public final int update2() {
    if (updateFade() == 0) {
      gui.update2();

      if (gui.clickedId == 19) {
        close();

        if (enableKeyboardAfterClose != 0) {
          enableKeyboardAfterClose = 0;
          Input.enableKeyboard();
        }
      }
      if (gui.clickedId != 0)
      {
        gui.clear();
      }
    }return 0;
  }

  @Override
  public final int prepare() {
    super.prepare();
    gui.clear();
    return 0;
  }
}
