/*
 * Holds one shared font resource; it is null until assigned.
 */
package com.galdatix.als2;

class bb_MFontManager{
	static c_RFont g_rFont;
}
