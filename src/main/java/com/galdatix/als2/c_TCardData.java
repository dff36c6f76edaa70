/*
 * Holds a card's number and kind; m_TCardData_new sets both and returns this for chaining.
 */
package com.galdatix.als2;

class c_TCardData {
    int m_number = 0;
    int m_kind = 0;
    
    public final c_TCardData m_TCardData_new(int t_number, int t_kind) {
        m_number = t_number;
        m_kind = t_kind;
        return this;
    }
    
    public final c_TCardData m_TCardData_new2() {
        return this;
    }
}
