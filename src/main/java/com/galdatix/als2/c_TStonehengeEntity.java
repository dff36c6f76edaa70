/*
 * Moves and draws one part of the decoration in c_TStonehenge. An entity with a nonzero m_id
 * orbits an ellipse centred on (m_sx, m_sy) with radii m_w and m_h, and its m_z and scale follow
 * the phase. An entity with m_id 0 draws a fixed effect image at (m_sx, m_sy).
 */
package com.galdatix.als2;

class c_TStonehengeEntity {
    int m_id = 0;
    float m_y = .0f;
    float m_alpha = .0f;
    int m_r = 0;
    int m_g = 0;
    int m_b = 0;
    float m_x = .0f;
    float m_scale = .0f;
    float m_sx = .0f;
    float m_sy = .0f;
    /**
     * Phase offset added to the parent's phase.
     */
    float m_sp = .0f;
    float m_per = .0f;
    /**
     * 0 or nonzero picks one of two mirrored orbit directions.
     */
    int m_dir = 0;
    float m_w = .0f;
    float m_h = .0f;
    /**
     * Depth used for sort order; orbiters set it to 1 - sin(angle), from 0 to 2.
     */
    float m_z = .0f;

    public final int p_Draw3(float sty) {
        if (this.m_id != 0) {
            if (this.m_y + sty > 868.0f) {
                return 0;
            }
            if (this.m_y + sty < -100.0f) {
                return 0;
            }
            // Light blending with the entity's tint; colour, alpha and blend are restored
            // afterwards so later draws are not tinted.
            bb_graphics.g_SetBlend(bb_classes.g_LIGHTBLEND);
            bb_graphics.g_SetAlpha(this.m_alpha);
            bb_graphics.g_SetColor((float) this.m_r, (float) this.m_g, (float) this.m_b);
            bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rMap.m_shEntity, this.m_x, this.m_y + sty, 0.0f, this.m_scale, this.m_scale, 0);
            bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
            bb_graphics.g_SetAlpha(1.0f);
            bb_graphics.g_SetBlend(bb_classes.g_ALPHABLEND);
        } else {
            // The effect image uses the fixed m_sx, m_sy and is not culled.
            bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_shEffect, this.m_sx, this.m_sy + sty, 0);
        }
        return 0;
    }

    public final int p_Update4(float basePer) {
        if (this.m_id != 0) {
            // Wraps the sum back into 0..1: offset 0.6 with parent phase 0.7 gives 1.3, then 0.3.
            this.m_per = this.m_sp + basePer;
            if (this.m_per > 1.0f) {
                this.m_per -= 1.0f;
            }
            if (this.m_dir != 0) {
                this.m_x = this.m_sx + (((float) Math.cos((double) ((this.m_per * 360.0f) * bb_std_lang.D2R))) * this.m_w);
            } else {
                // The phase is turned into degrees (per * 360) and then radians via D2R; with
                // m_dir 0 and phase 0.25, cos is 0 and sin is 1, so x = m_sx and y = m_sy + m_h.
                this.m_x = this.m_sx - (((float) Math.cos((double) ((this.m_per * 360.0f) * bb_std_lang.D2R))) * this.m_w);
            }
            if (this.m_dir != 0) {
                this.m_y = this.m_sy - (((float) Math.sin((double) ((this.m_per * 360.0f) * bb_std_lang.D2R))) * this.m_h);
            } else {
                this.m_y = this.m_sy + (((float) Math.sin((double) ((this.m_per * 360.0f) * bb_std_lang.D2R))) * this.m_h);
            }
            this.m_z = 1.0f - ((float) Math.sin((double) ((this.m_per * 360.0f) * bb_std_lang.D2R)));
            // Scale shrinks as depth grows: z 0 gives 0.25, z 1 gives 0.2, z 2 gives 0.15.
            this.m_scale = 0.2f + 0.05f * (1.0f - this.m_z);
        } else {
            // For the effect entity, m_per is |sin| of twice the angle (720 degrees per parent
            // loop), so it completes two peaks per loop.
            this.m_per = bb_math.g_Abs2((float) Math.sin((double) ((basePer * 720.0f) * bb_std_lang.D2R)));
        }
        return 0;
    }

    public final c_TStonehengeEntity m_TStonehengeEntity_new() {
        return this;
    }
}
