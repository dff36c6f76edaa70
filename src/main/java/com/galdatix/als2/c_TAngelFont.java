/*
 * Bitmap font built from a text descriptor plus PNG page images. loadFont fills the chars glyph
 * table and kernPairs. The draw methods then walk a string, map each char through getCharIndex,
 * draw glyphs from image[c.page] and advance the shared xOffset. p_TextWidth and p_TextHeight use
 * the same lookup but do not apply the g__pamSX scale. Every measure and draw call rewrites
 * prevChar, thisChar and xOffset on the instance, so those fields hold only the last call's
 * values. Constructing with a non-empty url loads the font, makes it m_current and adds it to the
 * static list.
 */
package com.galdatix.als2;

class c_TAngelFont {
	static StringMap2 list; // List of Fonts

	static c_TAngelFont m_current; // Current Font Active

	/**
	 * Off by default; when true, measuring and drawing add the kernPairs amount for each adjacent
	 * glyph pair.
	 */
	boolean useKerning = false;

	/**
	 * Key half of the previous glyph, carried between loop steps to build the kerning key; each
	 * call resets it to empty when kerning is on.
	 */
	String prevChar = "";

	/**
	 * Slot index of the first glyph whose code is above 255; it stays 0 until loadFont stores one,
	 * and while it is 0 getCharIndex searches from slot 0.
	 */
	int firstUniChar = 0;

	/**
	 * 256 slots for codes 0..255, plus room for codes above 255, which loadFont stores in the
	 * slots after the last used one.
	 */
	Char[] chars = new Char[256 + 256];

	String thisChar = "";

	/**
	 * Kerning amounts keyed as two codes cast to chars and joined with an underscore, as loadFont
	 * inserts them.
	 */
	StringMap kernPairs = new StringMap().init();

	int m_outline = 0;

	/**
	 * xOffset is the pen position relative to x in scaled pixels; each draw call resets it to 0.
	 */
	float m_offsetY = 0, xOffset = 0;

	/**
	 * Page images indexed by Char.page; two slots until loadFont, when it loads pages itself,
	 * finds a page number of 2 or higher.
	 */
	c_Image[] image = new c_Image[2];

	String name = "", iniText = "";

	int height = 0;

	int heightOffset = 9999;

	/**
	 * Codes up to 255 index chars directly; higher codes are found by a linear search over stored
	 * asc values from firstUniChar. Without a match the code comes back unchanged, and callers
	 * skip it when it is not below the array length.
	 */
	public final int getCharIndex(int c) {
		int i;
		if (c > 255) {
			// Search for true unicode char ID
			for (i = firstUniChar; i <= bb_std_lang.length(chars) - 1; i++) {
				if (chars[i] != null && chars[i].asc == c) {
					c = i;
					break;
				}
			}
		}
		return c;
	}

	/**
	 * Sums xAdvance, plus kerning when it is on, over chars that have a glyph and ignores the
	 * rest; e.g. glyphs with xAdvance 10 and 12 and a pair amount of -2 give 20. A ']' is measured
	 * as its glyph rather than as a line break, so a multi-line string measures as one line.
	 */
	public final int p_TextWidth(String txt) {
		int asc, i, width = 0;
		Char c;
		String finalTxt;

		// Clearing prevChar stops the first char from pairing with the last char of an earlier
		// call.
		if (useKerning)
			prevChar = "";

		// Kerning adds the kernPairs amount keyed "prev_this" before each xAdvance; widths here
		// are unscaled, while drawText multiplies both by Functions.pamSX.
		for (i = 0; i < txt.length(); i++) {
			// charAt yields one UTF-16 unit, so a char outside the basic plane is looked up as two
			// separate halves.
			asc = getCharIndex(txt.charAt(i));
			// If char exists
			if (asc < bb_std_lang.length(chars)) {
				// Select char
				c = chars[asc];
				// If exists
				if (c != null) {
					// Kerning
					if (useKerning) {
						// Get this char
						thisChar = String.valueOf((char) asc);

						// Get kerning pair
						finalTxt = prevChar + "_" + thisChar;

						// If it kerning pair than
						if (kernPairs.contains(finalTxt)) {
							// Add offset x
							width += kernPairs.get(finalTxt).amount;
						}

						// Set specifics
						prevChar = thisChar;
					}

					// Increase width
					width += c.xAdvance;
				}
			}
		}
		return width;
	}

	/**
	 * Returns the tallest glyph height in the string; 0 for an empty string or when no glyph
	 * exists.
	 */
	public final int p_TextHeight(String txt) {

		int asc, i, height = 0;
		Char c;

		for (i = 0; i < txt.length(); i++) {
			asc = getCharIndex(txt.charAt(i));
			// If char exists
			if (asc < bb_std_lang.length(chars)) {
				// Select char
				c = chars[asc];
				// If exists
				if (c != null) {
					if (c.height > height) {
						height = c.height;
					}
				}
			}
		}
		return height;
	}

	/**
	 * When r, g and b are all non-negative, one fixed color is used; any negative value lets
	 * backslash codes pick colors through TStringFormat.selectColor.
	 */
	public final void p_DrawFormatedText(String text, float x, float y, int r, int g,
			int b) {
		// color starts at 0, so in code-driven mode the text before the first backslash code uses
		// SelectColor(0), and each code stays in force until the next.
		int asc, i, color = 0;
		Char c;
		String finalTxt;

		if (useKerning) {
			prevChar = "";

			bb_std_lang.print("OMG");
		}

		// Resetting xOffset makes the first glyph land at x rather than after the previous call's
		// text.
		xOffset = 0;
		// Draw font
		if (r > -1 && g > -1 && b > -1) {
			bb_graphics.g_SetColor(r, g, b);
		}
		// Trace for text a\2bc (a, backslash, 2, b, c) with r negative: i=0 draws a in color 0;
		// i=1 reads code 2 and jumps to i=3, so b and then c draw in color 2. The char reached
		// after a skip is not checked for another backslash, so a second code placed directly
		// after one is drawn as text.
		for (i = 0; i < text.length(); i++) {
			// A backslash followed by a digit selects the color of the following text
			if (i < text.length() - 2) {
				// A code is recognized only before the last two chars. After skipping two chars, i
				// points at the first char of the new color. A non-digit after the backslash makes
				// parseInt throw NumberFormatException.
				if (bb_std_lang.slice(text, i, i + 1).compareTo("\\") == 0) {
					color = Integer.parseInt(bb_std_lang.slice(text, i + 1, i + 2)
							.trim());
					i += 2;

					if (i > text.length() - 1) {
						break;
					}
				}
			}
			// In fixed-color mode the color set before the loop stays; otherwise SelectColor runs
			// before every char, even one with no glyph.
			if (r > -1 && g > -1 && b > -1) {

			} else {
				c_TStringFormat.m_SelectColor(color);
			}

			asc = getCharIndex(text.charAt(i));

			if (asc < bb_std_lang.length(chars)) {

				// "]" is a line break, not a glyph: y moves down by the height of "A" and x
				// restarts at 0.
				if (bb_functions.g_Chr(asc).compareTo("]") == 0) {
					// Add offset y
					y += p_TextHeight("A");

					// Reset x
					xOffset = 0;
				} else {

					// Select char
					c = chars[asc];

					// If exists
					if (c != null) {
						// Kerning logic
						if (useKerning) {
							// Get this char
							thisChar = String.valueOf((char) asc);

							// Get kerning pair
							finalTxt = prevChar + "_" + thisChar;

							// If it kerning pair than
							if (kernPairs.contains(finalTxt)) {
								// Add offset x
								xOffset += kernPairs.get(finalTxt).amount
										* bb_functions.g__pamSX;
							}

							// Set specifics
							prevChar = thisChar;
						}

						// Draw character
						c.draw(image[c.page], xOffset + x, y);

						// Increase xOffset
						xOffset += c.xAdvance * bb_functions.g__pamSX;
					}
				}
			}
		}

		// Reset color
		bb_graphics.g_SetColor(255, 255, 255);

	}

	/**
	 * Draws left to right from x, placing each glyph through Char.draw on its page image and
	 * advancing by xAdvance times g__pamSX. A ']' starts a new line: y grows by p_TextHeight("A"),
	 * which is unscaled, and the pen returns to x. Unlike p_DrawFormatedText it leaves the current
	 * color alone.
	 */
	public final void p_DrawText(String txt, float x, float y) {
		int asc, i;
		Char c;
		String finalTxt;

		if (useKerning) {
			prevChar = "";

			bb_std_lang.print("OMG");
		}

		xOffset = 0;
		// Draw font
		for (i = 0; i < txt.length(); i++) {
			asc = getCharIndex(txt.charAt(i));
			// If char exists
			if (asc < bb_std_lang.length(chars)) {

				if (bb_functions.g_Chr(asc).compareTo("]") == 0) {
					// Add offset y
					y += p_TextHeight("A");

					// Reset x
					xOffset = 0;
				} else {
					// Select char
					c = chars[asc];
					// If exists
					if (c != null) {
						// Kerning logic
						if (useKerning) {
							// Get this char
							thisChar = String.valueOf((char) asc);

							// Get kerning pair
							finalTxt = prevChar + "_" + thisChar;

							// If it kerning pair than
							if (kernPairs.contains(finalTxt)) {
								// Add offset x
								xOffset += kernPairs.get(finalTxt).amount
										* bb_functions.g__pamSX;
							}

							// Set specifics
							prevChar = thisChar;
						}

						// Draw character
						c.draw(image[c.page], xOffset + x, y);

						// Increase xOffset
						xOffset += c.xAdvance * bb_functions.g__pamSX;
					}
				}
			}
		}
	}

	/**
	 * align 0 draws left at x, 1 centers on x, 2 right-aligns to x; any other value draws nothing.
	 * Centering halves the width with integer division.
	 */
	public final void drawTextAligned(String txt, int x, int y, int align) {
		xOffset = 0;
		int mode = align;
		if (mode == 1) {
			// e.g. a string 51 wide centred on x = 100 starts at 100 - 25 = 75.
			p_DrawText(txt, x - p_TextWidth(txt) / 2, y);
		} else {
			if (mode == 2) {
				// The measured width ends at x: width 51 at x = 100 starts at 49.
				p_DrawText(txt, x - p_TextWidth(txt), y);
			} else {
				if (mode == 0) {
					p_DrawText(txt, x, y);
				}
			}
		}
	}

	/**
	 * Reads the descriptor at url plus ".txt" one line at a time. Blank lines and lines starting
	 * with id, or first, are ignored. An mtxt line sets a texture base path and x/y offsets and
	 * stops page loading. A line of three fields is a kerning pair, and other lines with at least
	 * eight fields become glyphs. Afterwards chars is cut to lastChar+1 slots, and unless an mtxt
	 * line was seen, pages 0 to maxPages are loaded. A non-numeric field throws
	 * NumberFormatException out of the method and leaves the font partly built.
	 */
	public final void loadFont(String url) {
		// tmpSplit is reassigned to each line's fields; the for-each below keeps walking the
		// original line array because Java evaluates that array only once.
		String tmp, tmpSplit[], pngs = "";
		// Highest page number found in glyph lines; pages 0 through this value are loaded.
		int maxPages = 0;
		// Cleared by an mtxt line, after which no page PNGs are loaded here and image keeps its
		// current slots.
		boolean multi = true;
		String pageName = "";
		// Added to x and y of each glyph parsed after the mtxt line.
		int ox = 0, oy = 0;
		// Slot of the last glyph stored; codes above 255 go to lastChar+1, and the final resize
		// keeps lastChar+1 slots.
		int lastChar = 0;

		// Get name of font
		name = bb_std_lang.replace(url, "gfx/fonts/", "");

		// Loading a font also makes it the current one.
		m_current = this;

		iniText = bb_app.g_LoadString(url + ".txt");

		pngs = url; // Base path

		// Resize calls
		tmpSplit = bb_std_lang.split(iniText, String.valueOf('\n'));
		// Check array bounds
		if (bb_std_lang.length(tmpSplit) > 256 + 256) {
			// Gives line count plus 256 slots when the descriptor has more than 512 lines; e.g.
			// 600 lines give 856 slots.
			chars = (Char[]) bb_std_lang.resize(chars, bb_std_lang.length(tmpSplit)
					+ 256, Char.class);
		}

		// For each line
		for (String i : tmpSplit) {

			// Remove any trailing spaces
			tmp = i.trim();
			// If line contains data than process it
			if (tmp.startsWith("id,") == false && tmp.compareTo("") != 0
					&& tmp.startsWith("first,") == false) {
				// If line points to an external texture
				if (tmp.startsWith("mtxt,")) {
					// Parse line
					tmpSplit = bb_std_lang.split(tmp, ",");

					// Set Data
					pngs = tmpSplit[1];
					pageName = tmpSplit[2];

					ox = Integer.parseInt(tmpSplit[3].trim());
					oy = Integer.parseInt(tmpSplit[4].trim());

					// Not needs loading
					multi = false;

				}

				else {
					// Parse line
					tmpSplit = bb_std_lang.split(tmp, ",");

					for (int i2 = 0; i2 < bb_std_lang.length(tmpSplit); i2++) {
						tmpSplit[i2] = tmpSplit[i2].trim();
					}

					// Check length
					if (bb_std_lang.length(tmpSplit) > 0) {

						// Three fields form a kerning pair, keyed by both codes as chars joined
						// with "_".
						if (bb_std_lang.length(tmpSplit) == 3) {
							// Kerning pair
							kernPairs
									.insert(String.valueOf(
											(char) Integer
													.parseInt(tmpSplit[0].trim()))
											+ "_"
											+ String.valueOf((char) Integer
													.parseInt(tmpSplit[1].trim())),
											new c_KernPair()
													.init(Integer
															.parseInt(tmpSplit[0]
																	.trim()),
															Integer.parseInt(tmpSplit[1]
																	.trim()),
															Integer.parseInt(tmpSplit[2]
																	.trim())));
						} else {
							// Font char

							// Check for minimum of parameters
							if (bb_std_lang.length(tmpSplit) >= 8) {
								// Char ID
								int _char = Integer.parseInt(tmpSplit[0].trim());

								// Unicode chars are stored after the last used slot
								if (_char > 255) {

									// Codes above 255 take consecutive slots after lastChar, and
									// asc keeps the real code for getCharIndex; e.g. after code
									// 122, code 1025 goes to slot 123.
									lastChar++;
									_char = lastChar;

									// Only the first code above 255 sets firstUniChar, because
									// later ones find it non-zero; getCharIndex starts its search
									// there.
									if (firstUniChar == 0) {
										// Save
										firstUniChar = lastChar;

									}

								} else {

									// Save
									lastChar = _char;
								}

								// Negative codes are stored in slot 0.
								if (_char < 0) {
									_char = 0;
								}

								// Parse data
								chars[_char] = new Char()
										.init(Integer.parseInt(tmpSplit[1]
												.trim())
												+ ox,
												Integer.parseInt(tmpSplit[2]
														.trim()) + oy,
												Integer.parseInt(tmpSplit[3]
														.trim()),
												Integer.parseInt(tmpSplit[4]
														.trim()),
												Integer.parseInt(tmpSplit[5]
														.trim()),
												Integer.parseInt(tmpSplit[6]
														.trim()),
												Integer.parseInt(tmpSplit[7]
														.trim()),
												Integer.parseInt(tmpSplit[8]
														.trim()));

								// Set asc
								Char ch = chars[_char];

								if (ch.height > height) {
									// Store height
									height = ch.height;
								}
								// heightOffset tracks the smallest yOffset, starting from 9999.
								if (ch.yOffset < heightOffset) {
									// Store height offset
									heightOffset = ch.yOffset;
								}

								// asc keeps the file's code even when _char was remapped to a
								// later slot, and that code is what getCharIndex compares against.
								ch.asc = Integer.parseInt(tmpSplit[0].trim());

								// Multiple pages
								if (tmpSplit[8].compareTo(String
										.valueOf(maxPages)) > 0) {
									// Field 8 is compared with maxPages as strings and then
									// parsed, so maxPages takes that page number whenever its text
									// sorts higher; e.g. "1" after "0" sets it to 1.
									maxPages = Integer
											.parseInt(tmpSplit[8].trim());
								}
							}
						}
					}
				}
			}
		}

		// Resize calls
		chars = (Char[]) bb_std_lang.resize(chars, lastChar + 1, Char.class);

		// Load pages
		if (multi) {
			// Multiple Pages
			if (maxPages >= 2) {
				// Resize call
				image = (c_Image[]) bb_std_lang.resize(image, maxPages + 1, c_Image.class);
			}

			// Pages load as <pngs>_<n>.png for n = 0..maxPages; image keeps its two slots unless
			// maxPages is at least 2.
			for (int i = 0; i <= maxPages; i++) {
				// Load page
				image[i] = bb_graphics.g_LoadImage(pngs + "_" + String.valueOf(i)
						+ ".png", 1, c_Image.m_DefaultFlags);
			}
		}
	}

	/**
	 * An empty url leaves the font unloaded and unlisted; otherwise it is registered in list under
	 * url, replacing the short name loadFont set.
	 */
	public final c_TAngelFont m_TAngelFont_new(String url) {
		// If doesnt exists in the list
		if (url.compareTo("") != 0) {
			// Load font and insert in linked list
			loadFont(url);
			// Set name
			name = url;
			// Insert url
			list.insert(url, this);
		}
		return this;
	}
}
