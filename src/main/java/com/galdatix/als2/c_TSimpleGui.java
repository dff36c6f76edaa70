/*
 * Keeps GUI objects in insertion order and drives them as a group. p_Update2 updates each one and
 * records which reported a click. p_Draw2 draws them in the same order, so later-added objects
 * paint over earlier ones. Callers read m_clicked or m_clickedId after each update.
 */
package com.galdatix.als2;

class c_TSimpleGui {
    c_List22 m_list = new c_List22().m_List_new();
    c_TSimpleGuiObject m_clicked = null;
    int m_clickedId = 0;

    public final c_TSimpleGui m_TSimpleGui_new() {
        return this;
    }

    public final int p_Draw2() {
        c_Enumerator14 t_enumerator=this.m_list.p_ObjectEnumerator();
        while (t_enumerator.p_HasNext()) {
            c_TSimpleGuiObject t_object = t_enumerator.p_NextObject();
            t_object.p_Draw2();
        }
        return 0;
    }

    /**
     * Returns the first object with the id, or null if there is none. With duplicate ids the later
     * objects are never found.
     */
    public final c_TSimpleGuiObject p_GetItem(int t_id) {
        c_Enumerator14 t_enumerator = this.m_list.p_ObjectEnumerator();
        while (t_enumerator.p_HasNext()) {
            c_TSimpleGuiObject t_object = t_enumerator.p_NextObject();
            if (t_object.m_id == t_id) {
                return t_object;
            }
        }
        return null;
    }

    public final int p_Update2() {
        // If several objects report a click in one pass, the last one in the list wins.
        // m_clickedId is not reset when nothing is clicked, so it keeps the previous id until
        // p_Clear. Test m_clicked for the current update.
        this.m_clicked = null;
        c_Enumerator14 t_enumerator=this.m_list.p_ObjectEnumerator();
        while (t_enumerator.p_HasNext()) {
            c_TSimpleGuiObject t_object = t_enumerator.p_NextObject();
            t_object.p_Update2();
            if (t_object.m_clicked != 0) {
                this.m_clicked = t_object;
            }
        }
        if (this.m_clicked != null) {
            m_clickedId = this.m_clicked.m_id;
        }
        return 0;
    }

    public final int p_Clear() {
        this.m_clicked = null;
        this.m_clickedId = 0;
        c_Enumerator14 t_enumerator=this.m_list.p_ObjectEnumerator();
        while (t_enumerator.p_HasNext()) {
            c_TSimpleGuiObject t_object = t_enumerator.p_NextObject();
            t_object.p_Clear();
        }
        return 0;
    }

    public final int p_Add(c_TSimpleGuiObject t_obj) {
        this.m_list.p_AddLast22(t_obj);
        return 0;
    }

    /**
     * Skips objects with a matching id that are not buttons or button subclasses. Returns null if
     * no matching button is found.
     */
    public final c_TSimpleButton p_GetItemAsButton(int t_id) {
        c_Enumerator14 t_enumerator = this.m_list.p_ObjectEnumerator();
        while (t_enumerator.p_HasNext()) {
            c_TSimpleGuiObject t_obj = t_enumerator.p_NextObject();
            if (t_obj.m_id == t_id) {
                if (bb_std_lang.as(c_TSimpleButton.class, t_obj) != null) {
                    return bb_std_lang.as(c_TSimpleButton.class, t_obj);
                }
            }
        }
        return null;
    }
}
