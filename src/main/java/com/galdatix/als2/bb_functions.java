/*
 * Static helpers shared across the game: text splitting and formatting, random numbers, digit
 * extraction, point and polygon tests, easing curves, and text drawing with a current bitmap font.
 * The drawing helpers share mutable static state: the active font, which g_GetAngelFont replaces
 * with the standard font while none is set; the alpha and color read at the start of each draw;
 * and the outline color set by g_SetOutlineColor. Word-wrapped text is measured by g_countSpecText
 * and drawn by g_drawSpecText, which wrap the same way, and g_SelectPropperFontForSpecText uses
 * the measuring pass to choose a font.
 */
package com.galdatix.als2;

class bb_functions {
    /**
     * When nonzero, g__DrawText hands every call to g__DrawFormatedText, which ignores the outline
     * color and treats any nonzero out as a shadow.
     */
    static int g_TEXT_IS_FORMATED = 0;
    static c_TAngelFont g__standardFont = null;
    /**
     * Active font; while null, the next g_GetAngelFont call replaces it with g__standardFont.
     */
    static c_TAngelFont g__actFont = null;
    /**
     * Alpha and color captured at the start of each draw call, so they can be restored after the
     * outline passes change them.
     */
    static float g_actAlpha = .0f;
    static float[] g_actColor;
    static float g__pamSX = .0f;
    static float g__pamSY = .0f;
    /**
     * Outline color components, applied by g__DrawText only for outline modes 1 and 2.
     */
    static int g_outlineR = 0;
    static int g_outlineG = 0;
    static int g_outlineB = 0;

    /**
     * Converts a duration in milliseconds into the fraction covered per frame, e.g. t=500, fps=60
     * gives 1/(0.5*60) = 1/30; t of 0 gives positive infinity.
     */
    public static float g_TimeToPerStep(int t, float fps) {
        return 1.0f / (((float) t / 1000.0f) * fps);
    }

    public static int g_MilliSecs() {
        return bb_app.g_Millisecs();
    }

    public static String g_Chr(int t) {
        return String.valueOf((char) t);
    }

    // Splits text on the key; while inside a bez0...bez1 tag the key is not matched and the tag characters are dropped.
    public static String[] g_rozbijTekst(String t, String key, String bez0, String bez1) {
        // A match covers positions i through i+n.
        int n = (key.length() - 1);
        StringList List1 = new StringList().init();
        c_StringStack T1 = new c_StringStack().m_StringStack_new2();
        int byl = 0;
        for (int i = 0; i <= (t.length() - 1); i = i + 1) {
            // Only positions where the whole key still fits are tested; trailing characters are
            // copied as they are, without the tag filtering.
            if ((((i + n) < (t.length())) ? 1 : 0) != 0) {
                int byl1 = 1;
                // Inside a tag, matching is skipped only when both markers are non-empty.
                if (byl != 0 && bez0.compareTo("") != 0 && bez1.compareTo("") != 0) {
                    byl1 = 0;
                } else {
                    for (int p = 0; p <= n; p = p + 1) {
                        if (t.charAt((p + i)) != key.charAt(p)) {
                            byl1 = 0;
                            break;
                        }
                    }
                }
                // On a match the pending chunk is emitted even if empty, so "a,,b" split on ","
                // gives "a", "", "b"; i then skips the rest of the key.
                if (byl1 != 0) {
                    List1.p_AddLast18(T1.p_Join(""));
                    T1.p_Clear();
                    i = i + n;
                } else if (bez0.compareTo("") != 0) {
                    // Markers are compared with single characters, so a marker longer than one
                    // character never matches; an opening marker only enters a tag when not
                    // already inside one.
                    if (g_Chr((int) (t.charAt(i))).compareTo(bez0) == 0 && byl == 0) {
                        byl = 1;
                    } else if (g_Chr((int) (t.charAt(i))).compareTo(bez1) == 0) {
                        byl = 0;
                    } else {
                        T1.p_Push16(g_Chr((int) (t.charAt(i))));
                    }
                } else {
                    T1.p_Push16(g_Chr((int) (t.charAt(i))));
                }
            } else {
                T1.p_Push16(g_Chr((int) (t.charAt(i))));
            }
        }
        // The final chunk is added only when non-empty, so "a b " split on " " gives just "a" and
        // "b".
        if (!T1.p_IsEmpty()) {
            List1.p_AddLast18(T1.p_Join(""));
        }
        int i2 = 0;
        String[] Result1 = bb_std_lang.stringArray(List1.p_Count());
        for (c_Enumerator8 i3 = List1.p_ObjectEnumerator(); i3.p_HasNext(); ) {
            String obj = i3.p_NextObject();
            Result1[i2] = obj;
            i2 = i2 + 1;
        }
        return Result1;
    }

    public static String g_Trim(String s) {
        return s.trim();
    }

    public static String g_usunCytat(String t) {
        c_StringStack T1 = new c_StringStack().m_StringStack_new2();
        for (int i = 0; i <= (t.length() - 1); i = i + 1) {
            // Drops every double-quote character (code 34) and keeps all others in order.
            if ((g_Chr((int) (t.charAt(i)))).compareTo(g_Chr(34)) != 0) {
                T1.p_Push16(g_Chr((int) (t.charAt(i))));
            }
        }
        return T1.p_Join("");
    }

    public static int g_RandInt(int min, int max) {
        // Truncates the random value to its integer part, then takes it modulo the range size;
        // e.g. 1234.56 with min 0, max 9 gives 1234 % 10 = 4. Equal bounds return max directly.
        return (min != max) ? ((int) ((bb_random.g_Rnd2(1.0f, 65535.0f)) * 10.0f) / 10 % (max - min + 1) + min) : (max);
    }

    public static int g_RandFrom(int[] t) {
        // Needs a non-empty array: with none, the range size is zero and the integer modulo throws
        // ArithmeticException.
        int r = g_RandInt(0, bb_std_lang.length(t) - 1);
        return t[r];
    }

    public static int g_SetImageFont(c_TAngelFont f) {
        // A null argument leaves the current font in place.
        if (f != null) {
            g__actFont = f;
        }
        return 0;
    }

    public static int g_SetImageFont2(int f1) {
        // An index past the end of the font manager's array is ignored and the active font stays
        // unchanged.
        if (f1 <= bb_std_lang.length(bb_MFontManager.g_rFont.m_font) - 1) {
            c_TAngelFont f = bb_MFontManager.g_rFont.m_font[f1];
            if (f != null) {
                g__actFont = f;
            }
        }
        return 0;
    }

    public static c_TAngelFont g_GetAngelFont() {
        if (g__actFont == null) {
            g__actFont = g__standardFont;
        }
        return g__actFont;
    }

    public static float g__TextWidth(String txt) {
        return g_GetAngelFont().p_TextWidth(txt);
    }

    public static float g__TextHeight(String txt) {
        // Always measures "A", so every string reports the same height regardless of txt.
        return g_GetAngelFont().p_TextHeight("A");
    }

    public static int g__DrawFormatedText(String txt, int x, int y, int out) {
        g_actAlpha = bb_graphics.g_GetAlpha();
        g_actColor = bb_graphics.g_GetColor();
        // With any nonzero out, draws a half-alpha copy offset by the font's outline amount before
        // the main pass; alpha is restored before the main text.
        if (out != 0) {
            bb_graphics.g_SetAlpha(g_actAlpha * 0.5f);
            g_GetAngelFont().p_DrawFormatedText(txt, (float) x + (float) g_GetAngelFont().m_outline, (float) y + (float) g_GetAngelFont().m_offsetY + (float) g_GetAngelFont().m_outline,
                    0, 0, 0);
            bb_graphics.g_SetAlpha(g_actAlpha);
        }
        g_GetAngelFont().p_DrawFormatedText(txt, (float) x, (float) y + (float) g_GetAngelFont().m_offsetY, -1, -1, -1);
        return 0;
    }

    public static int g__DrawText(String txt, int x, int y, int out) {
        if (g_TEXT_IS_FORMATED != 0) {
            g__DrawFormatedText(txt, (int) x, (int) y, (int) out);
        } else {
            g_actAlpha = bb_graphics.g_GetAlpha();
            g_actColor = bb_graphics.g_GetColor();
            // Mode 1 draws one half-alpha copy down and right by the outline amount; mode 2 draws
            // four full-alpha copies at the four diagonal offsets; other values draw no outline.
            // Color is restored to the captured color before the main text.
            if (out == 1) {
                bb_graphics.g_SetAlpha(g_actAlpha * 0.5f);
                bb_graphics.g_SetColor((float) g_outlineR, (float) g_outlineG, (float) g_outlineB);
                g_GetAngelFont().p_DrawText(txt, (float) x + (float) g_GetAngelFont().m_outline, (float) y + (float) g_GetAngelFont().m_offsetY + (float) g_GetAngelFont().m_outline);
                bb_graphics.g_SetAlpha(g_actAlpha);
                bb_graphics.g_SetColor(g_actColor[0], g_actColor[1], g_actColor[2]);
            }
            if (out == 2) {
                bb_graphics.g_SetColor((float) g_outlineR, (float) g_outlineG, (float) g_outlineB);
                g_GetAngelFont().p_DrawText(txt, (float) x + (float) g_GetAngelFont().m_outline, (float) y + (float) g_GetAngelFont().m_offsetY + (float) g_GetAngelFont().m_outline);
                g_GetAngelFont().p_DrawText(txt, (float) x - (float) g_GetAngelFont().m_outline, (float) y + (float) g_GetAngelFont().m_offsetY - (float) g_GetAngelFont().m_outline);
                g_GetAngelFont().p_DrawText(txt, (float) x - (float) g_GetAngelFont().m_outline, (float) y + (float) g_GetAngelFont().m_offsetY + (float) g_GetAngelFont().m_outline);
                g_GetAngelFont().p_DrawText(txt, (float) x + (float) g_GetAngelFont().m_outline, (float) y + (float) g_GetAngelFont().m_offsetY - (float) g_GetAngelFont().m_outline);
                bb_graphics.g_SetColor(g_actColor[0], g_actColor[1], g_actColor[2]);
            }
            g_GetAngelFont().p_DrawText(txt, (float) x, (float) y + (float) g_GetAngelFont().m_offsetY);
        }
        return 0;
    }

    public static float g_UpdatePer(float per, float endPer, float stepPer, float delta) {
        // A negative delta means use the global bb_MControl.g_delta instead. Either way per moves
        // toward endPer and is clamped so it never overshoots: per 0.9, end 1, step 0.2, delta 1
        // gives 1.1, clamped to 1.
        if (delta < 0.0f) {
            if (per < endPer) {
                per += bb_MControl.g_delta * stepPer;
                if (per > endPer) {
                    per = endPer;
                }
            }
            // After a clamp per equals endPer, so this second check cannot move it back.
            if (per > endPer) {
                per -= bb_MControl.g_delta * stepPer;
                if (per < endPer) {
                    per = endPer;
                }
            }
        } else {
            if (per < endPer) {
                per += stepPer * delta;
                if (per > endPer) {
                    per = endPer;
                }
            }
            if (per > endPer) {
                per -= stepPer * delta;
                if (per < endPer) {
                    per = endPer;
                }
            }
        }
        return per;
    }

    public static float g_Sin90(float per) {
        // Eases 0..1 along a quarter sine, e.g. 0.5 gives sin 45° ≈ 0.707; the endpoints 0 and 1
        // are returned exactly.
        return (per != 0.0f) ? (per == 1.0f) ? 1.0f : (float) Math.sin(90.0f * per * bb_std_lang.D2R) : 0.0f;
    }

    public static int g_NumbersCount(int c) {
        int num = 0;
        // The do-while makes 0 count as one digit; Java division truncates toward zero, so -123
        // counts 3.
        do {
            num = num + 1;
            c /= 10;
        } while (c != 0);
        return num;
    }

    /**
     * Position 1 is the most significant digit. For c=4729, pos 2: n=1000, n2=100, l1=729,
     * (729-29)/100 = 7. A position out of range returns 0, the same as a digit 0.
     */
    public static int g_NumberAt(int c, int pos) {
        int num = g_NumbersCount(c);
        if (pos < 1) {
            return 0;
        }
        if (pos > num) {
            return 0;
        }
        int n = (int) (float) (Math.pow(10.0, (float) (num - pos + 1)));
        int n2 = (int) (float) (Math.pow(10.0, (float) (num - pos)));
        int l1 = (int) (c % n);
        return (l1 - l1 % n2) / n2;
    }

    public static float g_Distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(((float) ((x2 - x1)) * (x2 - x1) + (y2 - y1) * (y2 - y1)));
    }

    // Ray casting: returns 1 when the point lies inside the polygon.
    public static int g_PointInPolygon(int pointx, int pointy, c_TPolygon polygon) {
        // j trails i as the previous vertex, starting at the last one so the first edge closes the
        // polygon.
        int j = bb_std_lang.length(polygon.m_point) - 1;
        int oddNodes = 0;
        for (int i = 0; i <= bb_std_lang.length(polygon.m_point) - 1; i = i + 1) {
            // Only edges that straddle the horizontal line through pointy count; the half-open
            // test keeps a shared vertex from being counted twice.
            if ((polygon.m_point[i].m_y < pointy && polygon.m_point[j].m_y >= pointy) || (polygon.m_point[j].m_y < pointy && polygon.m_point[i].m_y >= pointy)) {
                // Each crossing left of the point flips the parity.
                if ((polygon.m_point[i].m_x + (pointy - polygon.m_point[i].m_y) * ((polygon.m_point[j].m_x - polygon.m_point[i].m_x)) / (polygon.m_point[j].m_y - polygon.m_point[i].m_y)) < pointx) {
                    if (oddNodes != 0) {
                        oddNodes = 0;
                    } else {
                        oddNodes = 1;
                    }
                }
            }
            j = i;
        }
        return oddNodes;
    }

    public static String g_Upper(String st) {
        return st.toUpperCase();
    }

    /**
     * Runs the same word wrap as g_drawSpecText without drawing and returns the total height in
     * pixels.
     */
    public static int g_countSpecText(String txt, int x, int y, float w, String align, float lineheight, c_TAngelFont rfont, int vspace) {
        // The appended space leaves a trailing separator, which g_rozbijTekst turns into no extra
        // empty word.
        txt += " ";
        int ii = 0;
        float scale = 1.0f;
        int align_nr = 1;
        String oneline = "";
        int rows = 0;
        // No tag markers are used, so two consecutive spaces give an empty word.
        String[] tab = g_rozbijTekst(txt, " ", "", "");
        String txt1 = "";
        float i0 = 0.0f;
        int i2 = 0;
        float word_spacing = 8.0f;
        if (g_Trim(align).compareTo("") != 0) {
            align = g_Upper(g_Trim(align));
            if (align.compareTo("LEFT") == 0) {
                align_nr = 1;
            } else if (align.compareTo("RIGHT") == 0) {
                align_nr = 0;
            } else if (align.compareTo("CENTER") == 0) {
                align_nr = 2;
            } else if (align.compareTo("JUSTIFY") == 0) {
                align_nr = 3;
            }
        }
        if (rfont != null) {
            g_SetImageFont(rfont);
        }
        // Line height is the font's text height plus vspace, truncated to int.
        int lineheight1 = (int) (g__TextHeight("ACHUJ") + vspace);
        for (ii = 0; ii <= bb_std_lang.length(tab) - 1; ii = ii + 1) {
            if ((g__TextWidth(oneline + " " + tab[ii])) > w * scale) {
                oneline = g_Trim(oneline);
                float k = ii - 1;
                if (align_nr == 3) {
                    if (k != i0) {
                        word_spacing = (w - g__TextWidth(txt1)) / (k - i0);
                    }
                    String s1 = "";
                    for (int ki = (int) (i0 - ii); ki <= k - ii; ki = ki + 1) {
                        String s = tab[ki + ii];
                        s1 = s1 + s;
                    }
                }
                oneline = tab[ii];
                rows = rows + 1;
                i0 = ii + 1;
                i2 = 0;
                txt1 = "";
            } else {
                if (oneline.compareTo("") == 0) {
                    oneline = oneline + tab[ii];
                    txt1 = txt1 + tab[ii];
                } else {
                    oneline = oneline + " " + tab[ii];
                    txt1 = txt1 + tab[ii];
                }
                i2 = i2 + 1;
            }
        }
        // rows counts completed lines; one more is added for the last line still in progress.
        int DY0 = (rows + 1) * lineheight1;
        return DY0;
    }

    /**
     * Draws the text word-wrapped to width w, row r at y + r*line height, and returns the same
     * total height that g_countSpecText computes.
     */
    public static int g_drawSpecText(String txt, int x, int y, float w, String align, float lineheight, c_TAngelFont rfont, int vspace, int out) {
        txt += " ";
        int ii = 0;
        float scale = 1.0f;
        int align_nr = 1;
        String oneline = "";
        int rows = 0;
        String[] tab = bb_std_lang.split(txt, " ");
        String txt1 = "";
        float i0 = 0.0f;
        int i2 = 0;
        float word_spacing = 8.0f;
        // Alignment is trimmed and upper-cased before matching; an unknown or empty value keeps
        // LEFT. Note that RIGHT is 0 and LEFT is 1.
        align = g_Trim(align);
        align = g_Upper(align);
        if (g_Trim(align).compareTo("") != 0) {
            if (align.compareTo("LEFT") == 0) {
                align_nr = 1;
            } else if (align.compareTo("RIGHT") == 0) {
                align_nr = 0;
            } else if (align.compareTo("CENTER") == 0) {
                align_nr = 2;
            } else if (align.compareTo("JUSTIFY") == 0) {
                align_nr = 3;
            }
        }
        if (rfont != null) {
            g_SetImageFont(rfont);
        }
        int lineheight1 = (int) (g__TextHeight("ACHUJ") + vspace);
        for (ii = 0; ii <= bb_std_lang.length(tab) - 1; ii = ii + 1) {
            // When the next word does not fit, the pending line is drawn at the current row before
            // the word starts a new one.
            if ((g__TextWidth(oneline + " " + tab[ii])) > w * scale) {
                oneline = g_Trim(oneline);
                float k = ii - 1;
                if (align_nr == 1) {
                    g__DrawText(oneline, x, lineheight1 * rows + y, out);
                }
                if (align_nr == 0) {
                    // Right alignment places the line's right edge at x + w.
                    g__DrawText(oneline, (int) (x + (w - g__TextWidth(oneline))), lineheight1 * rows + y, out);
                }
                if (align_nr == 2) {
                    g__DrawText(oneline, (int) (x + (float) w / 2.0f - g__TextWidth(oneline) / 2.0f), lineheight1 * rows + y, out);
                }
                // Justify sets the gap as (w - width of the line's words without spaces) / (gap
                // count), e.g. w=200, words 140 wide, 4 words gives 60/3 = 20. Each word is placed
                // at x + gap*index + width of the words before it.
                if (align_nr == 3) {
                    word_spacing = 8.0f;
                    if (k != i0) {
                        word_spacing = (w - g__TextWidth(txt1)) / (k - i0);
                    }
                    String s1 = "";
                    // ki runs from i0-ii to k-ii, so tab[ki+ii] visits words i0 through k of the
                    // finished line.
                    for (int ki = (int) (i0 - ii); ki <= k - ii; ki = ki + 1) {
                        String s = tab[ki + ii];
                        g__DrawText(tab[ki + ii], (int) (x + (word_spacing) * (ki + ii - i0) + g__TextWidth(s1)), lineheight1 * rows + y, out);
                        s1 = s1 + s;
                    }
                }
                oneline = tab[ii];
                rows = rows + 1;
                // The word that did not fit becomes the first word of the next line, so i0 and
                // txt1 start from it.
                i0 = ii;
                i2 = 0;
                txt1 = tab[ii];
            } else {
                if (oneline.compareTo("") == 0) {
                    oneline = oneline + tab[ii];
                    txt1 = txt1 + tab[ii];
                } else {
                    oneline = oneline + " " + tab[ii];
                    txt1 = txt1 + tab[ii];
                }
                i2 = i2 + 1;
            }
        }
        // The last line is drawn after the loop; with justify it is drawn left-aligned at x.
        if (align_nr == 1) {
            g__DrawText(oneline, x, lineheight1 * rows + y, out);
        }
        if (align_nr == 0) {
            g__DrawText(oneline, (int) (x + (w - g__TextWidth(oneline))), lineheight1 * rows + y, out);
        }
        if (align_nr == 2) {
            g__DrawText(oneline, (int) (x + (float) w / 2.0f - g__TextWidth(oneline) / 2.0f), lineheight1 * rows + y, out);
        }
        if (align_nr == 3) {
            g__DrawText(oneline, x, lineheight1 * rows + y, out);
        }
        int DY0 = (rows + 1) * lineheight1;
        return DY0;
    }

    public static float g_UpdateBezier(float x0, float x1, float x_, float per) {
        // Quadratic Bézier with control x_, expanded as x0 + 2t(x_-x0) + t²(x1-2x_+x0); e.g. x0=0,
        // x_=10, x1=0, t=0.5 gives 5. At t=1 x1 is returned exactly.
        return (per != 1.0f) ? ((2.0f * (per) * (x_ - x0) + (x0) + per * per * (x1 - 2.0f * x_ + x0))) : (x1);
    }

    public static int g_Rand(float min, float max) {
        return (int) bb_random.g_Rnd2(min, max);
    }

    public static String g_CutFloat(float n) {
        // Keeps one decimal, truncated: 3.76 gives l1=3 and l2=(int)(37.6 % 10)=7, so "3.7".
        float n2 = n * 10.0f;
        int l1 = (int) (n2 / 10.0f);
        int l2 = (int) (n2 % 10.0f);
        return String.valueOf(l1) + "." + String.valueOf(l2);
    }

    public static int g_MidHandleImage(c_Image img) {
        // The handle is truncated to ints, so a width of 33 gives 16.
        img.p_SetHandle((int) (img.p_Width() * .5f), (int) (img.p_Height() * .5f));
        return 0;
    }

    public static int g__DrawTextFloat(String txt, float x, float y, int out) {
        g_actAlpha = bb_graphics.g_GetAlpha();
        g_actColor = bb_graphics.g_GetColor();
        // The outline is drawn only when requested, the font has an outline, and all three color
        // channels exceed 100: two black copies at 70% alpha, down-right and up-left.
        if ((out != 0 && g_GetAngelFont().m_outline != 0 && g_actColor[0] > 100.0f && g_actColor[1] > 100.0f && g_actColor[2] > 100.0f ? 1 : 0) != 0) {
            bb_graphics.g_SetAlpha(g_actAlpha * 0.7f);
            bb_graphics.g_SetColor(0.0f, 0.0f, 0.0f);
            g_GetAngelFont().p_DrawText(txt, (float) x + (float) g_GetAngelFont().m_outline, (float) y + (float) g_GetAngelFont().m_offsetY + (float) g_GetAngelFont().m_outline);
            g_GetAngelFont().p_DrawText(txt, (float) x - (float) g_GetAngelFont().m_outline, (float) y + (float) g_GetAngelFont().m_offsetY - (float) g_GetAngelFont().m_outline);
            bb_graphics.g_SetAlpha(g_actAlpha);
            bb_graphics.g_SetColor(g_actColor[0], g_actColor[1], g_actColor[2]);
        }
        g_GetAngelFont().p_DrawText(txt, (float) x, (float) y + (float) g_GetAngelFont().m_offsetY);
        return 0;
    }

    public static float g_ImageWidth(c_Image img) {
        return img.p_Width();
    }

    public static float g_ImageHeight(c_Image img) {
        return img.p_Height();
    }

    public static String g_NumberToString(int n, int places) {
        String Result = String.valueOf(n);
        // Pads on the left with zeros, e.g. 7 with places 3 gives "007"; longer numbers are
        // returned unchanged.
        int r = places - Result.length();
        if (r > 0) {
            for (int i = 1; i <= r; i = i + 1) {
                Result = ("0") + (Result);
            }
        }
        return Result;
    }

    public static int g_SetImageHandle(c_Image img, float hx, float hy) {
        img.p_SetHandle((int) hx, (int) hy);
        return 0;
    }

    public static int g_IsInt(String txt) {
        int wyst = 0;
        // Accepts digits with an optional leading minus; "" and "-" alone return 0.
        if (((((txt.compareTo("") != 0 && txt.compareTo("-") != 0) ? 1 : 0)) != 0)) {
            for (int i = 0; i <= (txt.length() - 1); i = i + 1) {
                int bb = 0;
                // A minus is accepted only at index 0, so "5-3" fails.
                if ((g_Chr((int) (txt.charAt(i)))).compareTo("-") == 0 && (i == 0)) {
                    bb = 1;
                }
                if (g_Chr((int) (txt.charAt(i))).compareTo("0") == 0) {
                    bb = 1;
                }
                if ((g_Chr((int) (txt.charAt(i)))).compareTo("1") == 0) {
                    bb = 1;
                }
                if (g_Chr((int) (txt.charAt(i))).compareTo("2") == 0) {
                    bb = 1;
                }
                if (g_Chr((int) (txt.charAt(i))).compareTo("3") == 0) {
                    bb = 1;
                }
                if (g_Chr((int) (txt.charAt(i))).compareTo("4") == 0) {
                    bb = 1;
                }
                if (g_Chr((int) (txt.charAt(i))).compareTo("5") == 0) {
                    bb = 1;
                }
                if (g_Chr((int) (txt.charAt(i))).compareTo("6") == 0) {
                    bb = 1;
                }
                if (g_Chr((int) (txt.charAt(i))).compareTo("7") == 0) {
                    bb = 1;
                }
                if (g_Chr((int) (txt.charAt(i))).compareTo("8") == 0) {
                    bb = 1;
                }
                if (g_Chr((int) (txt.charAt(i))).compareTo("9") == 0) {
                    bb = 1;
                }
                if (bb == 0) {
                    return 0;
                }
            }
            wyst = 1;
        }
        return wyst;
    }

    public static String g_ThousandSeparator(String txt, String sep) {
        String Result = "";
        int count = 1;
        int[] temp = bb_std_lang.toChars(txt);
        // Walks from the last character, inserting sep before every third one counted from the
        // right but never before the first, e.g. "1234567" gives "1,234,567". It works on any
        // characters, not just digits.
        for (int i = bb_std_lang.length(temp); i >= 1; i = i - 1) {
            Result = String.valueOf((char) (temp[i - 1])) + Result;
            if (count % 3 == 0) {
                if (i > 1) {
                    Result = sep + Result;
                }
            }
            count = count + 1;
        }
        return Result;
    }

    /**
     * Tries the font indices in order and returns the first whose centered, wrapped height fits
     * maxHeight, otherwise the last index. The active font stays set to the last font tried.
     */
    public static int g_SelectPropperFontForSpecText(String txt, int width, int maxHeight, int[] fonts, int vspace) {
        if (bb_std_lang.length(fonts) == 0) {
            bb_std_lang.error("SelectPropperFontForSpecText Error");
        }
        for (int i = 0; i <= bb_std_lang.length(fonts) - 1; i = i + 1) {
            g_SetImageFont(bb_MFontManager.g_rFont.m_font[fonts[i]]);
            // No font is passed, so the measurement uses the font set just above.
            int h = g_countSpecText(txt, 0, 0, (float) width, "CENTER", -1.0f, null, vspace);
            if (h <= maxHeight) {
                return fonts[i];
            }
        }
        return fonts[bb_std_lang.length(fonts) - 1];
    }

    public static float g_PerStepToTime(float perstep, float fps) {
        // Inverse of g_TimeToPerStep, e.g. 1/30 at 60 fps gives 500 ms.
        return 1.0f / perstep / fps * 1000.0f;
    }

    /**
     * The stored color is read by g__DrawText for outline modes 1 and 2.
     */
    public static int g_SetOutlineColor(int r, int g, int b) {
        g_outlineR = r;
        g_outlineG = g;
        g_outlineB = b;
        return 0;
    }
}
