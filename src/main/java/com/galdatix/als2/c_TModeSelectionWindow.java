/*
 * Shows a pop-up for choosing between two game modes before a new game starts. p_Setup loads four
 * localized text lines and builds three buttons: id 19 starts the game, and ids 68 and 67 select
 * mode 0 and mode 1. p_Update2 reacts to clicks only when p_UpdateFade returns 0. p_Draw2 slides
 * the panel and ticks the selected option, and p_Prepare resets the choice to mode 0.
 */
package com.galdatix.als2;

class c_TModeSelectionWindow extends c_TWindow {
    String[] m_text = bb_std_lang.stringArray(4);
    c_TSimpleGui m_gui = new c_TSimpleGui().m_TSimpleGui_new();
    int m_gameMode = 0;

    public final c_TModeSelectionWindow m_TModeSelectionWindow_new() {
        super.m_TWindow_new();
        return this;
    }

    @Override
    public final int p_Setup() {
        c_TTxtFile t_txt = bb_classes.g_loadTxtFile("txt/" + GameGlobals.g_langDir + "/difficulty.txt");
        for (int t_i = 0; t_i <= 3; t_i = t_i + 1) {
            m_text[t_i] = bb_classes.g_readTxtData(t_txt, t_i + 1);
        }
        m_gui = new c_TSimpleGui().m_TSimpleGui_new();
        m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(19, 703, 544, "", bb_MGlobalResources.g_rGlobal, 2, 1, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
        m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(68, 436, 337, "", bb_MGlobalResources.g_rGlobal, 8, 0, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
        m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(67, 436, 420, "", bb_MGlobalResources.g_rGlobal, 8, 0, 0.4f, 0.1f, null, -1, 0.0f, 0.0f, 3, 0, 0));
        m_aSpeed = 0.03f;
        return 0;
    }

    @Override
    public final int p_Draw2() {
        bb_graphics.g_PushMatrix();
        if (m_dAlpha == 1.0f) {
            // The horizontal offset scales with g_Sin90(1 - m_alpha). It is negative when m_dAlpha
            // is 1 and positive otherwise, so the panel enters from and leaves towards opposite
            // sides of the 1024-wide screen.
            bb_graphics.g_Translate(-1024.0f * bb_functions.g_Sin90(1.0f - m_alpha), 0.0f);
        } else {
            bb_graphics.g_Translate(1024.0f * bb_functions.g_Sin90(1.0f - m_alpha), 0.0f);
        }
        bb_graphics.g_DrawImage(bb_MGlobalResources.g_rGlobal.m_panelPopUp, 1024.0f / 2.0f, 768.0f / 2.0f, 0);
        bb_graphics.g_SetColor(68.0f, 47.0f, 28.0f);
        bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[3]);
        bb_functions.g__DrawText(m_text[0], (int)((float)((int)(1024.0f / 2.0f - bb_functions.g__TextWidth(m_text[0]) / 2.0f)) + 0.0f), 265 + 0, 0);
        // Option labels sit 45 px right of their button, vertically centred on it and shifted 10
        // px lower.
        bb_functions.g__DrawText(m_text[1], (int)((float)((int)(m_gui.p_GetItem(68).m_x + 45.0f)) + 0.0f), (int)((float)((int)(m_gui.p_GetItem(68).m_y - bb_functions.g__TextHeight(m_text[1]) / 2.0f + 10.0f)) + 0.0f), 0);
        bb_functions.g__DrawText(m_text[2], (int)((float)((int)(m_gui.p_GetItem(67).m_x + 45.0f)) + 0.0f), (int)((float)((int)(m_gui.p_GetItem(67).m_y - bb_functions.g__TextHeight(m_text[2]) / 2.0f + 10.0f)) + 0.0f), 0);
        bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[1]);
        bb_functions.g_drawSpecText(m_text[3], 161 * 2 + 0, 240 * 2 + 0, 380.0f, "CENTER", -1.0f, null, 5, 0);
        bb_graphics.g_SetColor(0.0f + 255.0f, 0.0f + 255.0f, 0.0f + 255.0f);
        m_gui.p_Draw2();
        // A tick scaled to 80% marks the selected mode on its button.
        if (m_gameMode == 0) {
            bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rGlobal.m_tick, m_gui.p_GetItem(68).m_x, m_gui.p_GetItem(68).m_y, 0.0f, 0.8f, 0.8f, 0);
        } else {
            bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rGlobal.m_tick, m_gui.p_GetItem(67).m_x, m_gui.p_GetItem(67).m_y, 0.0f, 0.8f, 0.8f, 0);
        }
        bb_graphics.g_PopMatrix();
        return 0;
    }

    @Override
    public final int p_Update2() {
        int t_fadeState = p_UpdateFade();
        if (t_fadeState == 0) {
            m_gui.p_Update2();
            if (m_gui.m_clickedId == 19) {
                // Start logs an analytics event carrying the mode and asks flow control to begin a
                // new quest in that mode.
                BBMonkeyGame.FlurryLogEventWithParam("start new game", "mode", String.valueOf(m_gameMode));
                GameGlobals.g_flowControl.p_NewQuest(m_gameMode);
            }
            if (m_gui.m_clickedId == 68) {
                m_gameMode = 0;
            }
            if (m_gui.m_clickedId == 67) {
                m_gameMode = 1;
            }
            // GUI state is cleared after any non-zero click id has been handled.
            if (m_gui.m_clickedId != 0) {
                m_gui.p_Clear();
            }
        }
        return 0;
    }

    @Override
    public final int p_Prepare() {
        // The mode is reset before the base prepare, so each opening starts with mode 0 ticked.
        m_gameMode = 0;
        super.p_Prepare();
        m_gui.p_Clear();
        return 0;
    }
}
