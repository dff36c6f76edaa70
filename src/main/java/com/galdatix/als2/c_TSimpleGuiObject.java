/*
 * Common base for objects managed by c_TSimpleGui: it holds the id, position, active/visible flags
 * and text style. Subclasses must update and draw, and clearing is optional and does nothing by
 * default.
 */
package com.galdatix.als2;

abstract class c_TSimpleGuiObject {
    int m_id = 0;
    int m_active = 0;
    int m_visible = 0;
    float m_x = .0f;
    int m_clicked = 0;
    float m_y = .0f;
    int m_outline = 1;
    c_TColor m_color = null;
    int m_fontId = 0;

    public final int p_SetState(int t_active, int t_visible) {
        this.m_active = t_active;
        this.m_visible = t_visible;
        return 0;
    }

    public abstract int p_Update2();

    public int p_Clear() {
        return 0;
    }

    public abstract int p_Draw2();

    public final c_TSimpleGuiObject m_TSimpleGuiObject_new() {
        return this;
    }
}
