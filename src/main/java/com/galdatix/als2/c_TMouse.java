/*
 * Samples touch input once per frame into simple flags and virtual-screen coordinates, and offers
 * hit tests against rectangles and polygons that use the last sampled x and y. p_Lock blocks input
 * until touch 0 is released, and after that p_Update2 resumes sampling.
 */
package com.galdatix.als2;

class c_TMouse {
    int m_lock = 0;
    int m_leftPressed = 0;
    int m_leftHolded = 0;
    int m_draging = 0;
    int m_touching = 0;
    int x = 0;
    int y = 0;
    int m_x2 = 0;
    int m_y2 = 0;

    public final c_TMouse m_TMouse_new() {
        return this;
    }

    public final int p_Update2() {
        // The lock lasts until touch 0 is up; while locked, the flags read 0 and the coordinates
        // keep their last values.
        if (bb_input.g_TouchDown(0) == 0) {
            m_lock = 0;
        }
        if (m_lock != 0) {
            m_leftPressed = 0;
            m_leftHolded = 0;
        } else {
            m_leftPressed = bb_input.g_TouchHit(0);
            m_leftHolded = bb_input.g_TouchDown(0);
            // A hold is reported only after the press frame and only while m_draging is 0, so a
            // press and a hold never show on the same frame.
            if (m_leftPressed != 0) {
                m_leftHolded = 0;
            }
            if (m_leftHolded == 0) {
                m_draging = 0;
            }
            if (m_draging != 0) {
                m_leftHolded = 0;
            }
            m_touching = 0;
            // Counts how many of touches 0 to 31 are down.
            for (int t_i = 0; t_i < 32; t_i = t_i + 1) {
                if (bb_input.g_TouchDown(t_i) != 0) {
                    m_touching++;
                }
            }
            x = bb_autofit.g_VMouseX();
            y = bb_autofit.g_VMouseY();
            m_x2 = bb_autofit.g_VMouseX2();
            m_y2 = bb_autofit.g_VMouseY2();
        }
        return 0;
    }

    /**
     * Even-odd ray test: counts the edges that cross the point's row to the left of x and returns
     * 1 for an odd count. The half-open y comparison skips horizontal edges, so the division never
     * has a zero denominator. For the square (0,0),(10,0),(10,10),(0,10) and the point (5,5), only
     * the vertical edges span y, and only the one at x = 0 lies to the left, giving 1.
     */
    public final int p_InPolygon(c_TPolygon t_polygon) {
        int t_j = bb_std_lang.length(t_polygon.m_point) - 1;
        int t_oddNodes = 0;
        for (int t_i = 0; t_i <= bb_std_lang.length(t_polygon.m_point) - 1; t_i = t_i + 1) {
            if ((t_polygon.m_point[t_i].m_y < (float)(y) && t_polygon.m_point[t_j].m_y >= (float)(y)) || (t_polygon.m_point[t_j].m_y < (float)(y) && t_polygon.m_point[t_i].m_y >= (float)(y))) {
                if (t_polygon.m_point[t_i].m_x + ((float)(y) - t_polygon.m_point[t_i].m_y) * (t_polygon.m_point[t_j].m_x - t_polygon.m_point[t_i].m_x) / (t_polygon.m_point[t_j].m_y - t_polygon.m_point[t_i].m_y) < (float)(x)) {
                    if (t_oddNodes != 0) {
                        t_oddNodes = 0;
                    } else {
                        t_oddNodes = 1;
                    }
                }
            }
            t_j = t_i;
        }
        return t_oddNodes;
    }

    /**
     * Clears the flags at once so code still running this frame also sees no press.
     */
    public final int p_Lock() {
        m_lock = 1;
        m_leftHolded = 0;
        m_leftPressed = 0;
        return 0;
    }

    /**
     * Takes two opposite corners, with every edge inclusive.
     */
    public final int p_InRect2(int t_xx, int t_yy, int t_xx2, int t_yy2) {
        if (x >= t_xx && x <= t_xx2 && y >= t_yy && y <= t_yy2) {
            return 1;
        }
        return 0;
    }

    /**
     * Width and height are inclusive: t_xx = 0 with t_ww = 10 accepts x from 0 to 10.
     */
    public final int p_InRect(int t_xx, int t_yy, int t_ww, int t_hh) {
        if (x >= t_xx && x <= t_xx + t_ww && y >= t_yy && y <= t_yy + t_hh) {
            return 1;
        }
        return 0;
    }
}
