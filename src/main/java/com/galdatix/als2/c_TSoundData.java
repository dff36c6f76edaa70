/*
 * Holds a sound with its id and priority.
 */
package com.galdatix.als2;

class c_TSoundData {
    int m_id = 0;
    int m_priority = 0;
    c_Sound m_snd = null;

    public final c_TSoundData m_TSoundData_new() {
        return this;
    }
}
