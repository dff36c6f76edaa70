/*
 * Drives an on-screen multiplier and combo gauge made of a row of 20 small bulbs, four large
 * bulbs, a big centre bulb, the combo digits and a multiplier label. Each element keeps a current
 * level (the ...Per fields) and a target level (the matching ...DPer fields). p_Update2 recomputes
 * targets from m_multipler and the game's combo and passes current and target through g_UpdatePer,
 * while p_Prepare2 writes the targets straight into the current levels so nothing animates.
 * p_Draw3 only reads these levels and uses them as alpha multipliers. The multiplier spans 1 to 3:
 * at 1 nothing is lit, and at 3 all 20 small bulbs and all four large bulbs have target 1.
 */
package com.galdatix.als2;

class c_TMedalion {
    /**
     * Centres of the four large bulbs; the multiplier label is also drawn centred on these points.
     */
    float[] m_bulbX = new float[4];
    float[] m_bulbY = new float[4];
    /**
     * Positions of the 20 small bulbs, shifted by the constructor before use.
     */
    float[] m_bx = new float[20];
    float[] m_by = new float[20];
    /**
     * Current lit level of each small bulb, used as the alpha of its lit frame; its target is the
     * matching m_smallBulbDPer entry.
     */
    float[] m_smallBulbPer = new float[20];
    float[] m_bulbPer = new float[4];
    float m_bigBulbPer = .0f;
    /**
     * Last non-zero combo seen by p_Draw3; it is kept when the game's combo drops to 0, so the
     * digits fade out still showing the old value.
     */
    int m_combo = 0;
    float m_digitPer = .0f;
    /**
     * Current visibility of the multiplier label at each of the four large bulbs.
     */
    float[] m_multiplerPer = new float[4];
    String m_multiplerString = "";
    float m_multipler = .0f;
    /**
     * Target levels, recomputed on every p_Update2 call and moved towards by the current levels
     * above.
     */
    float[] m_smallBulbDPer = new float[20];
    float[] m_bulbDPer = new float[4];
    float[] m_multiplerDPer = new float[4];
    float m_bigBulbDPer = .0f;
    float m_digitDPer = .0f;

    public final c_TMedalion m_TMedalion_new() {
        m_bulbX[0] = 369.0f;
        m_bulbY[0] = 39.0f;
        m_bulbX[1] = 424.0f;
        m_bulbY[1] = 52.0f;
        m_bulbX[2] = 558.0f;
        m_bulbY[2] = 51.0f;
        m_bulbX[3] = 613.0f;
        m_bulbY[3] = 34.0f;
        m_bx[0] = 703.0f;
        m_by[0] = 44.0f;
        m_bx[1] = 716.0f;
        m_by[1] = 36.0f;
        m_bx[2] = 733.0f;
        m_by[2] = 35.0f;
        m_bx[3] = 745.0f;
        m_by[3] = 41.0f;
        m_bx[4] = 751.0f;
        m_by[4] = 53.0f;
        m_bx[5] = 752.0f;
        m_by[5] = 68.0f;
        m_bx[6] = 753.0f;
        m_by[6] = 83.0f;
        m_bx[7] = 760.0f;
        m_by[7] = 96.0f;
        m_bx[8] = 773.0f;
        m_by[8] = 104.0f;
        m_bx[9] = 787.0f;
        m_by[9] = 106.0f;
        m_bx[10] = 900.0f;
        m_by[10] = 106.0f;
        m_bx[11] = 916.0f;
        m_by[11] = 105.0f;
        m_bx[12] = 930.0f;
        m_by[12] = 97.0f;
        m_bx[13] = 938.0f;
        m_by[13] = 84.0f;
        m_bx[14] = 940.0f;
        m_by[14] = 68.0f;
        m_bx[15] = 941.0f;
        m_by[15] = 53.0f;
        m_bx[16] = 944.0f;
        m_by[16] = 41.0f;
        m_bx[17] = 957.0f;
        m_by[17] = 33.0f;
        m_bx[18] = 973.0f;
        m_by[18] = 34.0f;
        m_bx[19] = 985.0f;
        m_by[19] = 42.0f;
        // Shifts every small bulb by (-354, -25); the first one goes from (703, 44) to (349, 19).
        // The large-bulb coordinates above are used as written.
        for (int t_i = 0; t_i <= 19; t_i = t_i + 1) {
            m_bx[t_i] = m_bx[t_i] - 354.0f;
            m_by[t_i] = m_by[t_i] - 25.0f;
        }
        return this;
    }

    /**
     * Draws the gauge with t_alpha as overall opacity; each element's alpha is its current level
     * times t_alpha.
     */
    public final int p_Draw3(float t_alpha) {
        bb_graphics.g_SetAlpha(t_alpha);
        for (int t_i = 0; t_i <= 19; t_i = t_i + 1) {
            // The unlit frame is always drawn at full t_alpha, then the lit frame is drawn over it
            // at the bulb's level, so a partly lit bulb blends the two.
            bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_bulbSmall[0], m_bx[t_i], m_by[t_i], 0);
            bb_graphics.g_SetAlpha(m_smallBulbPer[t_i] * t_alpha);
            bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_bulbSmall[1], m_bx[t_i], m_by[t_i], 0);
            // Restores the base alpha before the next unlit frame.
            bb_graphics.g_SetAlpha(t_alpha + 0.0f);
        }
        for (int t_i2 = 0; t_i2 <= 3; t_i2 = t_i2 + 1) {
            bb_graphics.g_SetAlpha(m_bulbPer[t_i2] * t_alpha);
            bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_bulb[t_i2], m_bulbX[t_i2], m_bulbY[t_i2], 0);
        }
        bb_graphics.g_SetAlpha(m_bigBulbPer * t_alpha);
        // The big bulb sits at a fixed point that is not stored in a field.
        bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_bulbBig, 496.0f, 62.0f, 0);
        bb_graphics.g_SetAlpha(t_alpha + 0.0f);
        // Caching only non-zero values lets the fading digits keep a number to show after the
        // combo resets.
        if (GameGlobals.g_solitaireGame.m_combo != 0) {
            m_combo = GameGlobals.g_solitaireGame.m_combo;
        }
        // Digits are centred on x = 492: their total width is summed first, then drawing starts at
        // 492 minus half of it and advances by each digit image's width. Two 20 px digits start at
        // 472.
        float t_width = 0.0f;
        for (int t_i3 = 1; t_i3 <= bb_functions.g_NumbersCount(m_combo); t_i3 = t_i3 + 1) {
            t_width += (float)(bb_MGlobalResources.g_rSolitaire.m_digit[bb_functions.g_NumberAt(m_combo, t_i3)].p_Width());
        }
        bb_graphics.g_SetAlpha(m_digitPer * t_alpha);
        float t_x = 492.0f - t_width / 2.0f + 0.0f;
        for (int t_i4 = 1; t_i4 <= bb_functions.g_NumbersCount(m_combo); t_i4 = t_i4 + 1) {
            bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_digit[bb_functions.g_NumberAt(m_combo, t_i4)], t_x, 41.0f, 0);
            t_x += (float)(bb_MGlobalResources.g_rSolitaire.m_digit[bb_functions.g_NumberAt(m_combo, t_i4)].p_Width());
        }
        bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[1]);
        bb_graphics.g_SetColor(238.0f, 204.0f, 139.0f);
        for (int t_i5 = 0; t_i5 <= 3; t_i5 = t_i5 + 1) {
            bb_graphics.g_SetAlpha(m_multiplerPer[t_i5] * t_alpha);
            // The same string is drawn at all four bulbs, each with its own alpha, so only the
            // bulb whose label level is up shows it, and a change of bulb cross-fades.
            bb_functions.g__DrawText(m_multiplerString, (int)((float)((int)(m_bulbX[t_i5] - bb_functions.g__TextWidth(m_multiplerString) / 2.0f)) + 0.0f), (int)((float)((int)(m_bulbY[t_i5] - bb_functions.g__TextHeight(m_multiplerString) / 2.0f)) + 0.0f), 1);
        }
        // Resets the colour to white so later drawing is not tinted.
        bb_graphics.g_SetColor(0.0f + 255.0f, 0.0f + 255.0f, 0.0f + 255.0f);
        return 0;
    }

    public final int p_Update2() {
        for (int t_i = 1; t_i <= 20; t_i = t_i + 1) {
            // Small bulb t_i (1-based) is lit when t_i <= (m_multipler - 1) / 2 * 20. A multiplier
            // of 2 gives 10, so bulbs 1 to 10 get target 1 and the rest get 0.
            if ((float)(t_i) <= (m_multipler - 1.0f) / 2.0f * 20.0f) {
                m_smallBulbDPer[t_i - 1] = 1.0f;
            } else {
                m_smallBulbDPer[t_i - 1] = 0.0f;
            }
            m_smallBulbPer[t_i - 1] = bb_functions.g_UpdatePer(m_smallBulbPer[t_i - 1], m_smallBulbDPer[t_i - 1], 0.025f, -1.0f);
        }
        for (int t_i2 = 0; t_i2 <= 3; t_i2 = t_i2 + 1) {
            // Each large bulb covers a quarter of the 1 to 3 range: target = (m - 1) / 2 * 4 -
            // index, clamped to 0..1. With m = 1.75 this gives 1.5, 0.5, -0.5 and -1.5, so bulb 0
            // is full, bulb 1 is half lit and bulbs 2 and 3 are off.
            m_bulbDPer[t_i2] = (m_multipler - 1.0f) / 2.0f * 4.0f - (float)(t_i2);
            if (m_bulbDPer[t_i2] < 0.0f) {
                m_bulbDPer[t_i2] = 0.0f;
            }
            if (m_bulbDPer[t_i2] > 1.0f) {
                m_bulbDPer[t_i2] = 1.0f;
            }
            m_bulbPer[t_i2] = bb_functions.g_UpdatePer(m_bulbPer[t_i2], m_bulbDPer[t_i2], 0.015f, -1.0f);
        }
        for (int t_i3 = 0; t_i3 <= 3; t_i3 = t_i3 + 1) {
            m_multiplerDPer[t_i3] = 0.0f;
        }
        // Exactly one label target ends at 1: index 0 up to 1.5, index 1 above 1.5 up to 2, index
        // 2 above 2 up to 2.5, index 3 above 2.5. Each later test clears the slot set before it.
        m_multiplerDPer[0] = 1.0f;
        if (m_multipler > 1.5f) {
            m_multiplerDPer[1] = 1.0f;
            m_multiplerDPer[0] = 0.0f;
        }
        if (m_multipler > 2.0f) {
            m_multiplerDPer[2] = 1.0f;
            m_multiplerDPer[1] = 0.0f;
        }
        if (m_multipler > 2.5f) {
            m_multiplerDPer[3] = 1.0f;
            m_multiplerDPer[2] = 0.0f;
        }
        for (int t_i4 = 0; t_i4 <= 3; t_i4 = t_i4 + 1) {
            m_multiplerPer[t_i4] = bb_functions.g_UpdatePer(m_multiplerPer[t_i4], m_multiplerDPer[t_i4], 0.05f, -1.0f);
        }
        // The big bulb's target is the combo as a fraction of m_comboRank, capped at 1 but not
        // floored.
        m_bigBulbDPer = (float)(GameGlobals.g_solitaireGame.m_combo) / (float)(GameGlobals.g_solitaireGame.m_comboRank);
        if (m_bigBulbDPer > 1.0f) {
            m_bigBulbDPer = 1.0f;
        }
        m_bigBulbPer = bb_functions.g_UpdatePer(m_bigBulbPer, m_bigBulbDPer, 0.025f, -1.0f);
        if (GameGlobals.g_solitaireGame.m_combo != 0) {
            m_digitDPer = 1.0f;
        } else {
            m_digitDPer = 0.0f;
        }
        // Digits fade in at rate 0.1 and out at 0.05, so they appear faster than they vanish.
        if (m_digitDPer == 1.0f) {
            m_digitPer = bb_functions.g_UpdatePer(m_digitPer, m_digitDPer, 0.1f, -1.0f);
        } else {
            m_digitPer = bb_functions.g_UpdatePer(m_digitPer, m_digitDPer, 0.05f, -1.0f);
        }
        return 0;
    }

    /**
     * Changes only the value and its label text; the bulb levels are left for later p_Update2
     * calls to move.
     */
    public final int p_SetMultipler(float t_value) {
        m_multipler = t_value;
        m_multiplerString = bb_functions.g_CutFloat(m_multipler);
        return 0;
    }

    /**
     * Computes the same targets as p_Update2 for t__multipler and the current combo, but also
     * copies them into the current levels, so the next draw shows the final state with no fade. It
     * does not cache the combo in m_combo; p_Draw3 does that.
     */
    public final int p_Prepare2(float t__multipler) {
        m_multipler = t__multipler;
        m_multiplerString = bb_functions.g_CutFloat(m_multipler);
        for (int t_i = 1; t_i <= 20; t_i = t_i + 1) {
            if ((float)(t_i) <= (m_multipler - 1.0f) / 2.0f * 20.0f) {
                m_smallBulbDPer[t_i - 1] = 1.0f;
            } else {
                m_smallBulbDPer[t_i - 1] = 0.0f;
            }
            if ((float)(t_i) <= (m_multipler - 1.0f) / 2.0f * 20.0f) {
                m_smallBulbPer[t_i - 1] = 1.0f;
            } else {
                m_smallBulbPer[t_i - 1] = 0.0f;
            }
        }
        for (int t_i2 = 0; t_i2 <= 3; t_i2 = t_i2 + 1) {
            m_bulbDPer[t_i2] = (m_multipler - 1.0f) / 2.0f * 4.0f - (float)(t_i2);
            m_bulbPer[t_i2] = (m_multipler - 1.0f) / 2.0f * 4.0f - (float)(t_i2);
            if (m_bulbDPer[t_i2] < 0.0f) {
                m_bulbDPer[t_i2] = 0.0f;
            }
            if (m_bulbPer[t_i2] < 0.0f) {
                m_bulbPer[t_i2] = 0.0f;
            }
            if (m_bulbDPer[t_i2] > 1.0f) {
                m_bulbDPer[t_i2] = 1.0f;
            }
            if (m_bulbPer[t_i2] > 1.0f) {
                m_bulbPer[t_i2] = 1.0f;
            }
        }
        for (int t_i3 = 0; t_i3 <= 3; t_i3 = t_i3 + 1) {
            m_multiplerDPer[t_i3] = 0.0f;
        }
        m_multiplerDPer[0] = 1.0f;
        if (m_multipler > 1.5f) {
            m_multiplerDPer[1] = 1.0f;
            m_multiplerDPer[0] = 0.0f;
        }
        if (m_multipler > 2.0f) {
            m_multiplerDPer[2] = 1.0f;
            m_multiplerDPer[1] = 0.0f;
        }
        if (m_multipler > 2.5f) {
            m_multiplerDPer[3] = 1.0f;
            m_multiplerDPer[2] = 0.0f;
        }
        for (int t_i4 = 0; t_i4 <= 3; t_i4 = t_i4 + 1) {
            m_multiplerPer[t_i4] = m_multiplerDPer[t_i4];
        }
        m_bigBulbDPer = (float)(GameGlobals.g_solitaireGame.m_combo) / (float)(GameGlobals.g_solitaireGame.m_comboRank);
        m_bigBulbPer = (float)(GameGlobals.g_solitaireGame.m_combo) / (float)(GameGlobals.g_solitaireGame.m_comboRank);
        if (m_bigBulbDPer > 1.0f) {
            m_bigBulbDPer = 1.0f;
        }
        if (m_bigBulbPer > 1.0f) {
            m_bigBulbPer = 1.0f;
        }
        if (GameGlobals.g_solitaireGame.m_combo != 0) {
            m_digitDPer = 1.0f;
        } else {
            m_digitDPer = 0.0f;
        }
        if (GameGlobals.g_solitaireGame.m_combo != 0) {
            m_digitPer = 1.0f;
        } else {
            m_digitPer = 0.0f;
        }
        return 0;
    }

    /**
     * Scans the large bulbs from index 3 down and returns the position of the highest one whose
     * target level is above 0. Using targets rather than current levels reflects a new multiplier
     * at once. With m = 1.75 the targets are 1, 0.5, 0 and 0, so bulb 1's (424, 52) is returned.
     * If no bulb qualifies, bulb 0's position is returned.
     */
    public final Dimension p_GetMaxBulbDim() {
        for (int t_i = 3; t_i >= 0; t_i = t_i + -1) {
            if (m_bulbDPer[t_i] > 0.0f) {
                return new Dimension().init2((int)(m_bulbX[t_i]), (int)(m_bulbY[t_i]), 0);
            }
        }
        return new Dimension().init2((int)(m_bulbX[0]), (int)(m_bulbY[0]), 0);
    }
}
