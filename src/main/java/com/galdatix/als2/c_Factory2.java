/*
 * Counts elements during one forward walk with c_Enumerator12 until the count reaches t_index.
 */
package com.galdatix.als2;

/**
 * Picks a list element by position (Factory<TCardData>).
 */
class c_Factory2 {
	// Zero-based; null when the index is past the end.
	public static c_TCardData m_ValueAtIndex(c_List21 t_list, int t_index) {
		c_Enumerator12 it = t_list.p_ObjectEnumerator();
		int i = 0;
		while (it.p_HasNext()) {
			c_TCardData v = it.p_NextObject();
			// A negative t_index never matches, so it also yields null, but only after a full
			// walk.
			if (i == t_index) return v;
			i++;
		}
		return null;
	}
}
