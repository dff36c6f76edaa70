/*
 * Holds the data recorded for one card move; m_TMove_new creates m_coveredCards as an empty list,
 * so it is not null after construction.
 */
package com.galdatix.als2;

class c_TMove {
    int m_lock = 0;
    c_List2 m_coveredCards = null;
    int m_moveType = 0;
    int m_posOnList = 0;
    float m_lx = 0.0f;
    float m_ly = 0.0f;
    float m_lRot = 0.0f;
    c_TCard m_ivyCard = null;
    int m_wasGlass = 0;
    int m_collectedCards = 0;
    int m_combo = 0;
    float m_multipler = .0f;

    public final c_TMove m_TMove_new() {
        m_coveredCards = new c_List2().m_List_new();
        return this;
    }
}
