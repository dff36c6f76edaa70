/*
 * Draws and animates a decoration placed at (m_x, m_y). Each frame draws layered images with a
 * pulsing glow and, between the back and front layers, a set of orbiting entities. p_Update4 moves
 * the glow alpha toward a target that flips between 0 and 1, advances a looping phase m_per,
 * passes that phase to every entity and then re-sorts them by depth. Both methods return at once
 * when m_y + sty lies outside -100 to 868. The constructor builds 25 orbiting entities and one
 * effect entity, then runs p_Update4 repeatedly so the animation starts partway through.
 */
package com.galdatix.als2;

class c_TStonehenge {
    float m_y = .0f;
    float m_x = .0f;
    float m_a = .0f;
    c_TStonehengeEntityList m_entities = new c_TStonehengeEntityList().m_TStonehengeEntityList_new();
    /**
     * The target handed to g_UpdatePer for m_a; it switches between 0 and 1.
     */
    float m_dA = .0f;
    float m_per = .0f;
    /**
     * Speed at which m_per advances each update; the constructor sets 0.002.
     */
    float m_sPer = .0f;

    public final int p_Draw3(float sty) {
        // Culling uses the same bounds as p_Update4 and the entities' p_Draw3; sty is the vertical
        // scroll added to every y.
        if (this.m_y + sty > 868.0f) {
            return 0;
        }
        if (this.m_y + sty < -100.0f) {
            return 0;
        }
        bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_shShadow, this.m_x, this.m_y + sty, 0);
        bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_shBack, this.m_x, this.m_y + sty, 0);
        // The glow layer alone uses the pulsing alpha, and alpha is reset to 1 right after so
        // later draws are opaque.
        bb_graphics.g_SetAlpha(this.m_a);
        bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_shGlow, this.m_x, this.m_y + sty, 0);
        bb_graphics.g_SetAlpha(1.0f);
        c_Enumerator37 enumerator = this.m_entities.p_ObjectEnumerator();
        while (enumerator.p_HasNext()) {
            // Entities are drawn in list order, which p_Update4's sort sets, so they are layered
            // by m_z between the back and front images.
            enumerator.p_NextObject().p_Draw3(sty);
        }
        bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_shFront, this.m_x, this.m_y + sty, 0);
        return 0;
    }

    public final int p_Update4(float sty) {
        if (this.m_y + sty > 868.0f) {
            return 0;
        }
        if (this.m_y + sty < -100.0f) {
            return 0;
        }
        this.m_a = bb_functions.g_UpdatePer(this.m_a, this.m_dA, 0.025f, -1.0f);
        // The target flips to 0 once m_a equals exactly 1 and back to 1 once it equals exactly 0,
        // so the glow swings between the two.
        if (this.m_a == 1.0f) {
            this.m_dA = 0.0f;
        }
        if (this.m_a == 0.0f) {
            this.m_dA = 1.0f;
        }
        this.m_per = bb_functions.g_UpdatePer(this.m_per, 1.0f, this.m_sPer, -1.0f);
        // The phase wraps to 0 at 1, so entities loop over the same path.
        if (this.m_per >= 1.0f) {
            this.m_per = 0.0f;
        }
        c_Enumerator37 enumerator = this.m_entities.p_ObjectEnumerator();
        while (enumerator.p_HasNext()) {
            enumerator.p_NextObject().p_Update4(this.m_per);
        }
        // Re-sorted every update because each orbiting entity's m_z changes with the phase.
        this.m_entities.p_Sort(1);
        return 0;
    }

    public final c_TStonehenge m_TStonehenge_new(int x, int y, float sty) {
        this.m_x = (float) x;
        this.m_y = (float) y;
        this.m_sPer = 0.002f;
        this.m_a = 0.0f;
        this.m_dA = 1.0f;
        for (int i = 1; i <= 25; i++) {
            c_TStonehengeEntity entity = new c_TStonehengeEntity().m_TStonehengeEntity_new();
            entity.m_id = 1;
            // Phase offsets of i/25 (0.04, 0.08, ... 1.0) spread the 25 entities evenly around the
            // loop.
            entity.m_sp = ((float) i) / 25.0f;
            entity.m_sx = this.m_x + 55.0f;
            // Each entity's centre row gets its own random offset from g_Rnd2(-5, 15).
            entity.m_sy = this.m_y + 24.0f + bb_random.g_Rnd2(-5.0f, 15.0f);
            entity.m_r = 13;
            entity.m_g = 200;
            entity.m_b = 254;
            entity.m_alpha = 1.0f;
            entity.m_w = 14.0f;
            entity.m_h = 7.0f;
            this.m_entities.p_AddLast38(entity);
        }
        c_TStonehengeEntity effect = new c_TStonehengeEntity().m_TStonehengeEntity_new();
        effect.m_id = 0;
        // The effect's depth stays fixed at 0.5 while orbiters range from 0 to 2, so it sorts
        // between the nearer and farther ones.
        effect.m_z = 0.5f;
        effect.m_sx = this.m_x;
        effect.m_sy = this.m_y;
        this.m_entities.p_AddLast38(effect);
        this.m_entities.p_Sort(1);
        // Advance the animation so it does not start from its initial state
        for (int i2 = 0; i2 <= 200; i2++) {
            // The warm-up uses the culling test in p_Update4, so with an sty that puts the
            // decoration off screen these calls change nothing.
            p_Update4(sty);
        }
        return this;
    }

    /**
     * Leaves position and animation fields at their defaults and creates no entities beyond the
     * empty list.
     */
    public final c_TStonehenge m_TStonehenge_new2() {
        return this;
    }
}
