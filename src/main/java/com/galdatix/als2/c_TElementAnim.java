/*
 * Animates one element: typ 0 draws m_hammerAnim frames, 1 draws m_smokeAnim frames, and 2 and 3
 * each draw a fixed m_scaffolding image. p_Update4 takes a progress value, sets the alpha for it
 * and steps the frame; p_Draw8 then draws with that alpha at an offset, and p_Reset restarts
 * alpha, timing and frame. The static m_hidePer, indexed by m_typ, must hold a fade share for
 * every typ in use.
 */
package com.galdatix.als2;

class c_TElementAnim {
    static float[] m_hidePer;
    int m_typ = 0;
    int m_x = 0;
    int m_y = 0;
    float m_start = 0.0f;
    float m_finish = 0.0f;
    float m_scale = 0.0f;
    /**
     * Frame used after p_Reset, which lets instances run out of step with each other.
     */
    int m_startFrame = 0;
    float m_a = 0.0f;
    float m_per = 0.0f;
    float m_time = 0.0f;
    int m_frame = 0;
    /**
     * Extra offset that only the smoke drawing adds.
     */
    int m_losX = 0;
    int m_losY = 0;

    public final c_TElementAnim m_TElementAnim_new(){
        return this;
    }

    public final int p_Update4(float per){
        this.m_a = 0.0f;
        // Outside the start-finish window alpha stays 0 and the frame does not advance.
        if (per < this.m_start || per > this.m_finish) {
            return 0;
        }
        // Normalises per to 0..1 within the window; m_finish must differ from m_start.
        this.m_per = (per - this.m_start) / (this.m_finish - this.m_start);

        // Fades in over the first m_hidePer share and out over the last: with 0.2, m_per 0.1 and
        // 0.9 both give alpha 0.5.
        if (this.m_per < m_hidePer[this.m_typ]) {
            this.m_a = this.m_per / m_hidePer[this.m_typ];
        } else if (this.m_per > 1.0f - m_hidePer[this.m_typ]) {
            this.m_a = 1.0f - ((this.m_per - (1.0f - m_hidePer[this.m_typ])) / m_hidePer[this.m_typ]);
        } else {
            this.m_a = 1.0f;
        }

        // Frame timing runs on g_deltaRender and does not depend on per; it only advances while
        // per is inside the window, because of the early return above.
        this.m_time = bb_functions.g_UpdatePer(this.m_time, 1.0f, bb_functions.g_TimeToPerStep(20, 60.0f), bb_MControl.g_deltaRender);

        // The frame advances only when m_time is exactly 1.0.
        if (this.m_time == 1.0f) {
            this.m_frame++;
            this.m_time = 0.0f;
        }

        // Hammer loops over 41 frames and smoke over 48; the image arrays indexed by m_frame must
        // be at least that long.
        if (this.m_typ == 0 && this.m_frame == 41) {
            this.m_frame = 0;
        }
        if (this.m_typ == 1 && this.m_frame == 48) {
            this.m_frame = 0;
        }
        return 0;
    }

    public final int p_Draw8(int ix, int iy){

        // Any m_typ outside 0 to 3 draws nothing, though alpha is still restored below.
        if (this.m_typ == 0) {
            bb_graphics.g_SetAlpha(this.m_a);
            bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_hammerAnim[this.m_frame], (float) (this.m_x + ix), (float) (this.m_y + iy), 0.0f, this.m_scale, this.m_scale, 0);
        } else if (this.m_typ == 1) {
            bb_graphics.g_SetAlpha(this.m_a * 0.5f);
            // Smoke is drawn at half alpha and double scale, shifted by m_losX/m_losY and by the
            // per-frame smokeHx/smokeHy offsets less 128, so those tables need an entry for every
            // smoke frame.
            bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_smokeAnim[this.m_frame], (float) (((this.m_x + ix) + this.m_losX) + bb_MKingdom.smokeHx[this.m_frame] - 128), (float) (((this.m_y + iy) + this.m_losY) + bb_MKingdom.smokeHy[this.m_frame] - 128), 0.0f, this.m_scale * 2.0f, this.m_scale * 2.0f, 0);
        } else if (this.m_typ == 2 || this.m_typ == 3) {
            bb_graphics.g_SetAlpha(this.m_a);
            // Scaffolding ignores m_frame; typ 2 and 3 each pick one of two fixed images.
            if (this.m_typ == 2) {
                bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_scaffolding[0], (float) (this.m_x + ix), (float) (this.m_y + iy), 0.0f, this.m_scale, this.m_scale, 0);
            } else {
                bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_scaffolding[1], (float) (this.m_x + ix), (float) (this.m_y + iy), 0.0f, this.m_scale, this.m_scale, 0);
            }
        }

        // Restores full alpha so later drawing is unaffected.
        bb_graphics.g_SetAlpha(1.0f);
        return 0;
    }

    public final int p_Reset(){
        this.m_per = 0.0f;
        this.m_a = 0.0f;
        this.m_time = 0.0f;
        // Restarts from m_startFrame, not 0.
        this.m_frame = this.m_startFrame;
        return 0;
    }
}
