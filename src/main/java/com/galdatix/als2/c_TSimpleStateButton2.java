/*
 * A single-image button that is drawn at half the current alpha while inactive. Unlike the base
 * button, it widens the hit area by 8 pixels only when there is no resource, so image buttons hit
 * exactly their image bounds.
 */
package com.galdatix.als2;

class c_TSimpleStateButton2 extends c_TSimpleButton {
    float m_na = .0f;

    public final c_TSimpleStateButton2 m_TSimpleStateButton2_new(int t_id, int t_posX, int t_posY, String t_text, c_Resources t_res, int t_resId1, int t_fadeMethod, float t_a, float t_s, c_TColor t_color, int t_font, float t_tx, float t_ty, int t_alignType, int t_contureWidth, int t_retina, float t_na) {
        super.m_TSimpleButton_new2();
        this.m_id = t_id;
        this.m_x = (float)t_posX;
        this.m_y = (float)t_posY;
        this.m_px = this.m_x;
        this.m_py = this.m_y;
        this.m_tx = t_tx;
        this.m_ty = t_ty;
        this.m_text = t_text;
        this.m_clicked = 0;
        this.m_draged = 0;
        this.m_res = t_res;
        this.m_resId = t_resId1;
        this.m_over = 0;
        this.m_pressed = 0;
        this.m_fadeMethod = t_fadeMethod;
        this.m_outline = t_contureWidth;
        this.m_a = t_a;
        this.m_s = t_s;
        this.m_na = t_na;
        this.m_active = 1;
        this.m_visible = 1;
        this.m_adX = 0.0f;
        this.m_adY = 0.0f;
        this.m_retina = t_retina;
        // With an image, the padding stays 0.
        if (t_res == null) {
            this.m_adX = 8.0f;
            this.m_adY = 8.0f;
        }
        this.m_color = t_color;
        this.m_locked = 0;
        this.m_fontId = t_font;
        if (this.m_fontId == -1) {
            this.m_fontId = 2;
        }
        if (this.m_text.length() != 0 && t_res == null) {
            if (this.m_fontId != 0) {
                bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[this.m_fontId]);
            }
            if (t_alignType == 1) {
                this.m_x += (float)(int)(bb_functions.g__TextWidth(this.m_text) / 2.0f);
            }
            if (t_alignType == 2) {
                this.m_x -= (float)(int)(bb_functions.g__TextWidth(this.m_text) / 2.0f);
            }
        }
        return this;
    }

    public final c_TSimpleStateButton2 m_TSimpleStateButton2_new2() {
        super.m_TSimpleButton_new2();
        return this;
    }

    @Override
    public final int p_Draw2() {
        // The alpha is saved and restored around drawing so later objects are unaffected. For
        // example, alpha 1 becomes 0.5 while inactive. Blend-fade overlays read this alpha, so
        // they are halved too.
        float t_alpha = bb_graphics.g_GetAlpha();
        if (this.m_active == 0) {
            bb_graphics.g_SetAlpha(t_alpha * 0.5f);
        }
        super.p_Draw2();
        bb_graphics.g_SetAlpha(t_alpha);
        return 0;
    }
}
