/*
 * Confirmation popup for deleting one profile. p_Setup loads the two message fragments and the
 * confirm and cancel buttons; the caller sets m_profileId and m_profileName, and p_Prepare then
 * builds the message from them. p_Draw2 slides the panel with the fade and centres the wrapped
 * message. p_Update2 waits for the fade to settle, removes the profile on confirm, and on either
 * button reopens the profile selection window before closing.
 */
package com.galdatix.als2;

class c_TDeleteProfileWindow extends c_TWindow{

    String[] m__text = bb_std_lang.stringArray(2);
    c_TSimpleGui m_gui = (new c_TSimpleGui()).m_TSimpleGui_new();
    /**
     * Id passed to p_RemoveProfile on confirm; m_profileName is only shown in the message.
     */
    int m_profileId = 0;
    String m_profileName = "";
    String m_text = "";

    public final c_TDeleteProfileWindow m_TDeleteProfileWindow_new(){
        super.m_TWindow_new();
        return this;
    }

    @Override
    public final int p_Setup(){
        c_TTxtFile t = bb_classes.g_loadTxtFile("txt/" + GameGlobals.g_langDir + "/profileManager.txt");
        this.m__text[0] = bb_classes.g_readTxtData(t, 8);
        this.m__text[1] = bb_classes.g_readTxtData(t, 9);
        // Replaces the gui created with the field, so running p_Setup again leaves just these two
        // buttons.
        this.m_gui = new c_TSimpleGui().m_TSimpleGui_new();
        // Button ids 19 and 20 are the ones p_Update2 checks: 19 confirms the deletion, 20
        // cancels.
        this.m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(19, 690, 500, "", bb_MGlobalResources.g_rGlobal, 0, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
        this.m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(20, 337, 500, "", bb_MGlobalResources.g_rGlobal, 1, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
        this.m_aSpeed = 0.03f;
        return 0;
    }

    @Override
    public final int p_Draw2(){
        bb_graphics.g_PushMatrix();
        if (this.m_dAlpha == 1.0f) {
            // Shifts the window up to 1024 pixels sideways while m_alpha is below 1; the direction
            // depends on whether m_dAlpha is exactly 1.
            bb_graphics.g_Translate(-1024.0f * bb_functions.g_Sin90(1.0f - this.m_alpha), 0.0f);
        } else {
            bb_graphics.g_Translate(1024.0f * bb_functions.g_Sin90(1.0f - this.m_alpha), 0.0f);
        }
        bb_graphics.g_DrawImage(bb_MGlobalResources.g_rGlobal.m_panelPopUp, 512.0f, 384.0f, 0);
        bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[3]);
        bb_graphics.g_SetColor(68.0f, 47.0f, 28.0f);
        // Measured with the same width, alignment and spacing as the draw call below, so the
        // height matches the text actually drawn.
        int textHeight = bb_functions.g_countSpecText(this.m_text, 320, 0, 380.0f, "CENTER", -1.0f, null, 10);
        // Centres the wrapped text block vertically on y 364, 20 pixels above the panel centre.
        bb_functions.g_drawSpecText(this.m_text, 320, 384 - (textHeight / 2) - 20, 380.0f, "CENTER", -1.0f, null, 10, 0);
        // The colour is reset to white so the buttons are drawn untinted.
        bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
        this.m_gui.p_Draw2();
        bb_graphics.g_PopMatrix();
        return 0;
    }

    @Override
    public final int p_Update2(){
        // Clicks are read only once p_UpdateFade returns 0.
        if (p_UpdateFade() == 0) {
            this.m_gui.p_Update2();
            if (this.m_gui.m_clickedId == 20) {
                // The selection window is added before p_Close, so the menu returns to it on both
                // cancel and confirm.
                GameGlobals.g_mainMenu.p_AddWindow(GameGlobals.g_profileSelectWindow);
                p_Close();
            }
            if (this.m_gui.m_clickedId == 19) {
                GameGlobals.g_profileManager.p_RemoveProfile(this.m_profileId);
                GameGlobals.g_mainMenu.p_AddWindow(GameGlobals.g_profileSelectWindow);
                p_Close();
            }
            // Any click is cleared after handling, so it is not acted on again.
            if (this.m_gui.m_clickedId != 0) {
                this.m_gui.p_Clear();
            }
        }
        return 0;
    }

    @Override
    public final int p_Prepare(){
        super.p_Prepare();
        this.m_gui.p_Clear();
        // Built here rather than in p_Setup, so m_profileName must be set before the window is
        // prepared.
        this.m_text = this.m__text[0] + " '" + this.m_profileName + "'" + this.m__text[1];
        return 0;
    }
}
