// Stand-in for the Monkey language runtime's helpers (print, error, array length, strings with Monkey semantics, casts).
package com.galdatix.als2;

import java.lang.reflect.Array;

class bb_std_lang {
	static final float D2R = 0.017453292519943295f;
	static final float R2D = 57.29577951308232f;
	static final String[] emptyStringArray = new String[0];
	static final float[] emptyFloatArray = new float[0];

	public static void print(String s) {
		System.out.println(s);
	}
	/** A fatal runtime error: throws. */
	public static void error(String message) {
		throw new RuntimeException(message);
	}
	public static int length(Object[] a) {
		return a.length;
	}
	public static int length(int[] a) {
		return a.length;
	}
	public static int length(float[] a) {
		return a.length;
	}
	public static String[] stringArray(int n) {
		String[] a = new String[n];
		java.util.Arrays.fill(a, "");
		return a;
	}
	/** Monkey's Split: every piece, empty ones too; an empty separator splits into characters. */
	public static String[] split(String s, String sep) {
		if (sep.isEmpty()) return s.chars().mapToObj(c -> String.valueOf((char) c)).toArray(String[]::new);
		java.util.ArrayList<String> parts = new java.util.ArrayList<>();
		int i = 0, j;
		while ((j = s.indexOf(sep, i)) != -1) {
			parts.add(s.substring(i, j));
			i = j + sep.length();
		}
		parts.add(s.substring(i));
		return parts.toArray(new String[0]);
	}
	public static String replace(String s, String find, String with) {
		return find.isEmpty() ? s : s.replace(find, with);
	}
	/** Monkey's slice: negative indices count from the end, both are held inside the string. */
	public static String slice(String s, int from, int to) {
		int n = s.length();
		from = from < 0 ? Math.max(from + n, 0) : Math.min(from, n);
		to = to < 0 ? Math.max(to + n, 0) : Math.min(to, n);
		return from >= to ? "" : s.substring(from, to);
	}
	public static int[] toChars(String s) {
		return s.chars().toArray();
	}
	public static String fromChars(int[] chars) {
		StringBuilder b = new StringBuilder(chars.length);
		for (int c : chars) b.append((char) c);
		return b.toString();
	}
	/** Monkey's cast: the object as a T, or null when it is not one. */
	public static <T> T as(Class<T> type, Object o) {
		return type.isInstance(o) ? type.cast(o) : null;
	}
	/** A copy of the array with the new length (new slots null). */
	public static Object resize(Object[] a, int n, Class<?> type) {
		Object b = Array.newInstance(type, n);
		System.arraycopy(a, 0, b, 0, Math.min(a.length, n));
		return b;
	}
}
