/*
 * The joiners write t_separator only between values. The parsers split on the literal separator
 * and read each piece leniently through m_ToInt.
 */
package com.galdatix.als2;

/**
 * Converts int lists and arrays to and from separated strings (Factory<Int>).
 */
class c_Factory {
	public static String m_ArrayToString(int[] t_array, String t_separator) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < t_array.length; i++) {
			// For example, {1,2,3} with "," gives "1,2,3", and an empty array gives "".
			if (i > 0) sb.append(t_separator);
			sb.append(t_array[i]);
		}
		return sb.toString();
	}

	public static String m_ListToString(c_List19 t_list, String t_separator) {
		StringBuilder sb = new StringBuilder();
		c_Enumerator10 it = t_list.p_ObjectEnumerator();
		while (it.p_HasNext()) {
			// An int always prints at least one character, so a non-empty builder means a value
			// has already been written.
			if (sb.length() > 0) sb.append(t_separator);
			sb.append(it.p_NextObject());
		}
		return sb.toString();
	}

	// Every piece becomes one value, so "" gives one 0, as Monkey's Int() of an empty string.
	public static int[] m_StringToArray(String t_str, String t_separator) {
		// Pattern.quote makes "." or "|" match literally, and limit -1 keeps trailing pieces, so
		// "1,,3," gives {1,0,3,0}.
		String[] parts = t_str.split(java.util.regex.Pattern.quote(t_separator), -1);
		int[] arr = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			arr[i] = m_ToInt(parts[i]);
		}
		return arr;
	}

	public static c_List19 m_StringToList(String t_str, String t_separator) {
		c_List19 list = new c_List19().m_List_new();
		for (int v : m_StringToArray(t_str, t_separator)) {
			list.p_AddLast19(v);
		}
		return list;
	}

	// Leading blanks, an optional sign and the digits up to the first other character; 0 when there are none.
	static int m_ToInt(String t_str) {
		// For example, "  -12ab" trims to "-12ab", takes the minus sign, reads 12 and returns -12,
		// while "x5" returns 0.
		String s = t_str.trim();
		int i = 0;
		boolean neg = false;
		if (i < s.length() && (s.charAt(i) == '-' || s.charAt(i) == '+')) {
			neg = s.charAt(i) == '-';
			i++;
		}
		int v = 0;
		while (i < s.length() && Character.isDigit(s.charAt(i))) {
			v = v * 10 + (s.charAt(i) - '0');
			i++;
		}
		return neg ? -v : v;
	}
}
