/*
 * String stack whose p_Join joins only the pushed entries, giving an empty string when empty.
 */
package com.galdatix.als2;

class c_StringStack extends c_Stack6 {
	public final c_StringStack m_StringStack_new2() {
		return this;
	}

	final public String p_Join(String separator) {
		return String.join(separator, p_ToArray());
	}
}
