/*
 * Holds one credits line and its size class, 1 to 3, as set by c_TCredits.
 */
package com.galdatix.als2;

class c_TCreditsText
{
	int m_size = 0;
	String m_text = "";
	
	public final c_TCreditsText m_TCreditsText_new(int text, int size)
	{
		m_text = String.valueOf(text);
		m_size = size;
		return this;
	}
		
	public final c_TCreditsText m_TCreditsText_new2()
	{
		return this;
	}
}
