/*
 * Keeps a text file's lines in texts. p_getLine returns a line by its 1-based number and p_lines
 * gives the line count.
 */
package com.galdatix.als2;

class c_TTxtFile
{
	String str;
	/**
	 * Starts as an empty array, so p_lines() returns 0 until it is filled.
	 */
	String[] texts;
	String url;
	
	public c_TTxtFile()
	{
		this.str = "";
		this.texts = bb_std_lang.emptyStringArray;
		this.url = "";
	}
	public final c_TTxtFile m_TTxtFile_new()
	{
		return this;
	}
	// line numbers start at 1
	public final String p_getLine(int n)
	{
		// Valid n runs from 1 to p_lines(). A larger n returns a message string instead of a line.
		return n > bb_std_lang.length(this.texts) ? "(INDEX OUT OF ARRAY LENGHT!)" : this.texts[n-1];
	}
	public final int p_lines()
	{
		return bb_std_lang.length(this.texts);
	}
}
