/*
 * A list of decoration entities whose sort order comes from comparing m_z.
 */
package com.galdatix.als2;

class c_TStonehengeEntityList extends c_List38 {
    public final c_TStonehengeEntityList m_TStonehengeEntityList_new() {
        super.m_List_new();
        return this;
    }

    @Override
    public final int p_Compare4(c_TStonehengeEntity first, c_TStonehengeEntity second) {
        // A higher m_z counts as smaller, so 1.8 against 0.5 returns -1 and the higher value sorts
        // ahead.
        if (first.m_z > second.m_z) {
            return -1;
        }
        if (first.m_z == second.m_z) {
            return 0;
        }
        if (first.m_z < second.m_z) {
            return 1;
        }
        // Reached only when none of the three comparisons holds, such as when an m_z is NaN.
        return 0;
    }
}
