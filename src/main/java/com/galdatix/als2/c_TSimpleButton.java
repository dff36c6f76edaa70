/*
 * A clickable on-screen button drawn as a resource image, as text, or both, with a highlight level
 * that eases toward a target value. Each frame p_Update2 hit-tests the mouse against the image or
 * text bounds widened by m_adX/m_adY, sets the target m_dPer to 1 while the button is pressed and
 * to 0 otherwise, and raises m_clicked for one update when the button is released. p_Draw2 then
 * steps m_per toward m_dPer and renders with the effect chosen by m_fadeMethod: 0 scales, 1 adds a
 * light-blended overlay, 2 does both. A debug mode can grab the button and move it with the mouse,
 * and normal input handling is skipped while it is held.
 */
package com.galdatix.als2;

class c_TSimpleButton extends c_TSimpleGuiObject {
    float m_px = .0f;
    /**
     * m_px/m_py keep the position as passed in, recorded before any text-alignment shift is
     * applied to m_x.
     */
    float m_py = .0f;
    /**
     * m_tx/m_ty offset only where the button is drawn. Hit-testing uses m_x/m_y alone.
     */
    float m_tx = .0f;
    float m_ty = .0f;
    String m_text = "";
    int m_draged = 0;
    c_Resources m_res = null;
    int m_resId = 0;
    int m_over = 0;
    int m_pressed = 0;
    int m_fadeMethod = 0;
    float m_a = .0f;
    float m_s = .0f;
    /**
     * m_adX/m_adY widen the hit area by this many pixels on each side in p_Update2. They are not
     * used by the debug grab test.
     */
    float m_adX = .0f;
    float m_adY = .0f;
    /**
     * When nonzero, the image is drawn at half size, and hit boxes use a quarter of the image size
     * instead of half.
     */
    int m_retina = 0;
    /**
     * Set while the left button is held after a press that began or slid off the button. It keeps
     * m_over at 0 until release, so dragging onto the button does not press it.
     */
    int m_locked = 0;
    /**
     * -1 means no outline colour override. Any value above -1 makes p_Draw2 set this colour and
     * reset it to black afterwards.
     */
    int m_outlineR = -1;
    int m_outlineG = -1;
    int m_outlineB = -1;
    /**
     * m_per is the current highlight level and m_dPer the target. m_dPer is only ever set to 0 or
     * 1, and p_UpdatePer clamps at the target, so m_per stays between them.
     */
    float m_per = .0f;
    float m_dPer = .0f;
    float m_alpha = .0f;
    /**
     * Grab offset from the button's position to the mouse, kept so a dragged button does not jump
     * to centre on the cursor.
     */
    int m_hx = 0;
    int m_hy = 0;

    public final c_TSimpleButton m_TSimpleButton_new(int t_id, int t_posX, int t_posY, String t_text, c_Resources t_res, int t_resId, int t_fadeMethod, float t_a, float t_s, c_TColor t_color, int t_font, float t_tx, float t_ty, int t_alignType, int t_contureWidth, int t_retina) {
        super.m_TSimpleGuiObject_new();
        this.m_id = t_id;
        this.m_x = (float)t_posX;
        this.m_y = (float)t_posY;
        this.m_px = this.m_x;
        this.m_py = this.m_y;
        this.m_tx = t_tx;
        this.m_ty = t_ty;
        this.m_text = t_text;
        this.m_clicked = 0;
        this.m_draged = 0;
        this.m_res = t_res;
        this.m_resId = t_resId;
        this.m_over = 0;
        this.m_pressed = 0;
        this.m_fadeMethod = t_fadeMethod;
        this.m_outline = t_contureWidth;
        this.m_a = t_a;
        this.m_s = t_s;
        this.m_active = 1;
        this.m_visible = 1;
        this.m_adX = 0.0f;
        this.m_adY = 0.0f;
        this.m_retina = t_retina;
        this.m_adX = 8.0f;
        this.m_adY = 8.0f;
        this.m_color = t_color;
        this.m_locked = 0;
        this.m_fontId = t_font;
        // Font -1 means the default, font 2. The hit-area padding ends up as 8 pixels on each side
        // here.
        if (this.m_fontId == -1) {
            this.m_fontId = 2;
        }
        // Alignment applies only to text-only buttons. Text is drawn centred on m_x, so type 1
        // moves the centre right by half the text width and type 2 moves it left. For example,
        // width 100, posX 50 and type 1 give m_x 100, so the text spans 50..150 and starts at
        // posX. With font 0 no font is selected first, so the width is measured with the current
        // font.
        if (this.m_text.length() != 0 && t_res == null) {
            if (this.m_fontId != 0) {
                bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[this.m_fontId]);
            }
            if (t_alignType == 1) {
                this.m_x += (float)(int)(bb_functions.g__TextWidth(this.m_text) / 2.0f);
            }
            if (t_alignType == 2) {
                this.m_x -= (float)(int)(bb_functions.g__TextWidth(this.m_text) / 2.0f);
            }
        }
        return this;
    }

    /**
     * Bare constructor for subclasses, which then set every field themselves.
     */
    public final c_TSimpleButton m_TSimpleButton_new2() {
        super.m_TSimpleGuiObject_new();
        return this;
    }

    public final int p_SetTextOutlineColor(int t_r, int t_g, int t_b) {
        this.m_outlineR = t_r;
        this.m_outlineG = t_g;
        this.m_outlineB = t_b;
        return 0;
    }

    /**
     * Returns the same factor that the scaling draw methods apply. For example, m_s 0.1 and m_per
     * 0.5 give 1.05. Method 1 does not scale, so it returns 1.
     */
    public final float p_GetScale() {
        float t_scale = 1.0f;
        if (this.m_fadeMethod == 0 || this.m_fadeMethod == 2) {
            t_scale = 1.0f + this.m_per * this.m_s;
        }
        return t_scale;
    }

    /**
     * Moves m_per toward m_dPer by 0.2 times the frame delta and clamps it so it never overshoots.
     * With a delta of 1, going from 0 to 1 takes five calls.
     */
    public final int p_UpdatePer() {
        if (this.m_per > this.m_dPer) {
            this.m_per -= 0.2f * bb_MControl.g_deltaRender;
            if (this.m_per < this.m_dPer) {
                this.m_per = this.m_dPer;
            }
        }
        if (this.m_per < this.m_dPer) {
            this.m_per += 0.2f * bb_MControl.g_deltaRender;
            if (this.m_per > this.m_dPer) {
                this.m_per = this.m_dPer;
            }
        }
        return 0;
    }

    public final int p_DrawWithScaleFade() {
        // The matrix push/pop keeps the translate and scale local. The scale pivots on the
        // translated origin, and the image and text are drawn at that origin.
        bb_graphics.g_PushMatrix();
        bb_graphics.g_Translate(this.m_x + this.m_tx, this.m_y + this.m_ty);
        bb_graphics.g_Scale(this.m_per * this.m_s + 1.0f, this.m_per * this.m_s + 1.0f);
        if (this.m_res != null && this.m_resId > -1) {
            if (this.m_retina != 0) {
                bb_graphics.g_DrawImage2(this.m_res.m_gui[this.m_resId], 0.0f, 0.0f, 0.0f, 0.5f, 0.5f, 0);
            }
            else {
                bb_graphics.g_DrawImage(this.m_res.m_gui[this.m_resId], 0.0f, 0.0f, 0);
            }
        }
        // Text is offset by minus half its width and height, so it is centred on the origin. The
        // colour is reset to white afterwards so later drawing is not tinted.
        if (this.m_text.compareTo("") != 0) {
            bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[this.m_fontId]);
            if (this.m_color != null) {
                bb_graphics.g_SetColor(this.m_color.m_r, this.m_color.m_g, this.m_color.m_b);
            }
            bb_functions.g__DrawText(this.m_text, (int)(-bb_functions.g__TextWidth(this.m_text) / 2.0f), (int)(-bb_functions.g__TextHeight(this.m_text) / 2.0f), this.m_outline);
            bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
        }
        bb_graphics.g_PopMatrix();
        return 0;
    }

    public final int p_DrawWithBlendFade() {
        // The current global alpha is saved so the overlay can be scaled by it and restored
        // afterwards. This is why an outer alpha change, such as a half-faded button, also dims
        // the highlight.
        this.m_alpha = bb_graphics.g_GetAlpha();
        bb_graphics.g_PushMatrix();
        bb_graphics.g_Translate(this.m_x + this.m_tx, this.m_y + this.m_ty);
        if (this.m_res != null && this.m_resId > -1) {
            if (this.m_retina != 0) {
                bb_graphics.g_DrawImage2(this.m_res.m_gui[this.m_resId], 0.0f, 0.0f, 0.0f, 0.5f, 0.5f, 0);
            }
            else {
                bb_graphics.g_DrawImage(this.m_res.m_gui[this.m_resId], 0.0f, 0.0f, 0);
            }
        }
        // The same image is drawn again with light blending at alpha m_per*m_a*saved alpha. For
        // example, m_per 0.5, m_a 0.6 and alpha 1 give an overlay at 0.3. Blend and alpha are
        // restored before the text is drawn.
        if (this.m_per > 0.0f) {
            bb_graphics.g_SetBlend(bb_classes.g_LIGHTBLEND);
            bb_graphics.g_SetAlpha(this.m_per * this.m_a * this.m_alpha);
            if (this.m_res != null && this.m_resId > -1) {
                if (this.m_retina != 0) {
                    bb_graphics.g_DrawImage2(this.m_res.m_gui[this.m_resId], 0.0f, 0.0f, 0.0f, 0.5f, 0.5f, 0);
                }
                else {
                    bb_graphics.g_DrawImage(this.m_res.m_gui[this.m_resId], 0.0f, 0.0f, 0);
                }
            }
            bb_graphics.g_SetBlend(bb_classes.g_ALPHABLEND);
            bb_graphics.g_SetAlpha(this.m_alpha);
        }
        if (this.m_text.compareTo("") != 0) {
            bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[this.m_fontId]);
            if (this.m_color != null) {
                bb_graphics.g_SetColor(this.m_color.m_r, this.m_color.m_g, this.m_color.m_b);
            }
            bb_functions.g__DrawText(this.m_text, (int)(-bb_functions.g__TextWidth(this.m_text) / 2.0f), (int)(-bb_functions.g__TextHeight(this.m_text) / 2.0f), this.m_outline);
            bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
        }
        bb_graphics.g_PopMatrix();
        return 0;
    }

    public final int p_DrawWithBlendAndScaleFade() {
        // Combines both effects: the scaled image, plus the light-blended overlay drawn under the
        // same scale.
        this.m_alpha = bb_graphics.g_GetAlpha();
        bb_graphics.g_PushMatrix();
        bb_graphics.g_Translate(this.m_x + this.m_tx, this.m_y + this.m_ty);
        bb_graphics.g_Scale(this.m_per * this.m_s + 1.0f, this.m_per * this.m_s + 1.0f);
        if (this.m_res != null && this.m_resId > -1) {
            if (this.m_retina != 0) {
                bb_graphics.g_DrawImage2(this.m_res.m_gui[this.m_resId], 0.0f, 0.0f, 0.0f, 0.5f, 0.5f, 0);
            }
            else {
                bb_graphics.g_DrawImage(this.m_res.m_gui[this.m_resId], 0.0f, 0.0f, 0);
            }
        }
        if (this.m_per > 0.0f) {
            bb_graphics.g_SetBlend(bb_classes.g_LIGHTBLEND);
            bb_graphics.g_SetAlpha(this.m_per * this.m_a * this.m_alpha);
            if (this.m_res != null && this.m_resId > -1) {
                if (this.m_retina != 0) {
                    bb_graphics.g_DrawImage2(this.m_res.m_gui[this.m_resId], 0.0f, 0.0f, 0.0f, 0.5f, 0.5f, 0);
                }
                else {
                    bb_graphics.g_DrawImage(this.m_res.m_gui[this.m_resId], 0.0f, 0.0f, 0);
                }
            }
            bb_graphics.g_SetBlend(bb_classes.g_ALPHABLEND);
            bb_graphics.g_SetAlpha(this.m_alpha);
        }
        if (this.m_text.compareTo("") != 0) {
            bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[this.m_fontId]);
            if (this.m_color != null) {
                bb_graphics.g_SetColor(this.m_color.m_r, this.m_color.m_g, this.m_color.m_b);
            }
            bb_functions.g__DrawText(this.m_text, (int)(-bb_functions.g__TextWidth(this.m_text) / 2.0f), (int)(-bb_functions.g__TextHeight(this.m_text) / 2.0f), this.m_outline);
            bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
        }
        bb_graphics.g_PopMatrix();
        return 0;
    }

    @Override
    public int p_Draw2() {
        // The highlight keeps easing even while the button is hidden, so it does not resume
        // mid-fade when shown again.
        p_UpdatePer();
        if (this.m_visible != 0) {
            if (this.m_outlineR > -1) {
                bb_functions.g_SetOutlineColor(this.m_outlineR, this.m_outlineG, this.m_outlineB);
            }
            // A fade method other than 0, 1 or 2 draws nothing.
            switch (this.m_fadeMethod) {
                case 0:
                    p_DrawWithScaleFade();
                    break;
                case 1:
                    p_DrawWithBlendFade();
                    break;
                case 2:
                    p_DrawWithBlendAndScaleFade();
                    break;
            }
            if (this.m_outlineR > -1) {
                bb_functions.g_SetOutlineColor(0, 0, 0);
            }
            // While dragged in debug mode, the integer position is printed 30 pixels above the
            // button.
            if (this.m_draged != 0) {
                bb_graphics.g_DrawText(String.valueOf((int)this.m_x) + " -  " + String.valueOf((int)this.m_y), this.m_x + this.m_tx, this.m_y + this.m_ty - 30.0f, 0.0f, 0.0f);
            }
        }
        return 0;
    }

    // Debug positioning: key code 72 grabs the button under the mouse, key code 82 releases it.
    public final int p_UpdateDebugMode() {
        // Returns 1 while the button is being dragged, which makes p_Update2 skip normal input.
        // The grab test uses the image bounds when an image is set, otherwise the text bounds,
        // without the m_adX/m_adY padding.
        boolean t_IsActive = false;
        if (bb_input.g_KeyHit(72) != 0) {
            if (this.m_res != null && this.m_resId > -1) {
                if (this.m_retina != 0) {
                    if (GameGlobals.g_mouse.x >= this.m_x - (float)bb_functions.g_ImageWidth(this.m_res.m_gui[this.m_resId]) / 4.0f && GameGlobals.g_mouse.x <= this.m_x + (float)bb_functions.g_ImageWidth(this.m_res.m_gui[this.m_resId]) / 4.0f && GameGlobals.g_mouse.y >= this.m_y - (float)bb_functions.g_ImageHeight(this.m_res.m_gui[this.m_resId]) / 4.0f && GameGlobals.g_mouse.y <= this.m_y + (float)bb_functions.g_ImageHeight(this.m_res.m_gui[this.m_resId]) / 4.0f) {
                        this.m_draged = 1;
                        m_hx = (int)(GameGlobals.g_mouse.x - this.m_x);
                        m_hy = (int)(GameGlobals.g_mouse.y - this.m_y);
                    }
                } else {
                    if (GameGlobals.g_mouse.x >= this.m_x - (float)bb_functions.g_ImageWidth(this.m_res.m_gui[this.m_resId]) / 2.0f && GameGlobals.g_mouse.x <= this.m_x + (float)bb_functions.g_ImageWidth(this.m_res.m_gui[this.m_resId]) / 2.0f && GameGlobals.g_mouse.y >= this.m_y - (float)bb_functions.g_ImageHeight(this.m_res.m_gui[this.m_resId]) / 2.0f && GameGlobals.g_mouse.y <= this.m_y + (float)bb_functions.g_ImageHeight(this.m_res.m_gui[this.m_resId]) / 2.0f) {
                        this.m_draged = 1;
                        m_hx = (int)(GameGlobals.g_mouse.x - this.m_x);
                        m_hy = (int)(GameGlobals.g_mouse.y - this.m_y);
                    }
                }
            } else if (this.m_text.compareTo("") != 0) {
                if (GameGlobals.g_mouse.x >= this.m_x - bb_functions.g__TextWidth(this.m_text) / 2.0f && GameGlobals.g_mouse.x <= this.m_x + bb_functions.g__TextWidth(this.m_text) / 2.0f && GameGlobals.g_mouse.y >= this.m_y - bb_functions.g__TextHeight(this.m_text) / 2.0f && GameGlobals.g_mouse.y <= this.m_y + bb_functions.g__TextHeight(this.m_text) / 2.0f) {
                    this.m_draged = 1;
                    m_hx = (int)(GameGlobals.g_mouse.x - this.m_x);
                    m_hy = (int)(GameGlobals.g_mouse.y - this.m_y);
                }
            }
        }
        // The release key is only checked while dragging, and releasing takes effect in the same
        // call.
        if (this.m_draged != 0) {
            if (bb_input.g_KeyHit(82) != 0) {
                this.m_draged = 0;
            }
        }
        if (this.m_draged != 0) {
            t_IsActive = true;
            // Subtracting the grab offset keeps the point under the cursor fixed while the button
            // moves.
            this.m_x = GameGlobals.g_mouse.x - m_hx;
            this.m_y = GameGlobals.g_mouse.y - m_hy;
        }
        return t_IsActive ? 1 : 0;
    }

    @Override
    public final int p_Update2() {
        if (p_UpdateDebugMode() == 0) {
            if (this.m_active != 0) {
                // m_clicked is cleared on every update, so a click is reported for one update
                // only.
                this.m_clicked = 0;
                if (this.m_text.compareTo("") != 0) {
                    // Selecting the button's font first makes the text measurements below match
                    // what p_Draw2 draws.
                    bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[this.m_fontId]);
                }
                if (this.m_res != null && this.m_resId > -1) {
                    if (this.m_retina != 0) {
                        if (GameGlobals.g_mouse.x >= this.m_x - (float)bb_functions.g_ImageWidth(this.m_res.m_gui[this.m_resId]) / 4.0f - this.m_adX && GameGlobals.g_mouse.x <= this.m_x + (float)bb_functions.g_ImageWidth(this.m_res.m_gui[this.m_resId]) / 4.0f + this.m_adX && GameGlobals.g_mouse.y >= this.m_y - (float)bb_functions.g_ImageHeight(this.m_res.m_gui[this.m_resId]) / 4.0f - this.m_adY && GameGlobals.g_mouse.y <= this.m_y + (float)bb_functions.g_ImageHeight(
                                this.m_res.m_gui[this.m_resId]) / 4.0f + this.m_adY) {
                            this.m_over = 1;
                        } else {
                            this.m_over = 0;
                        }
                    } else {
                        if (GameGlobals.g_mouse.x >= this.m_x - (float)bb_functions.g_ImageWidth(this.m_res.m_gui[this.m_resId]) / 2.0f - this.m_adX && GameGlobals.g_mouse.x <= this.m_x + (float)bb_functions.g_ImageWidth(this.m_res.m_gui[this.m_resId]) / 2.0f + this.m_adX && GameGlobals.g_mouse.y >= this.m_y - (float)bb_functions.g_ImageHeight(this.m_res.m_gui[this.m_resId]) / 2.0f - this.m_adY && GameGlobals.g_mouse.y <= this.m_y + (float)bb_functions.g_ImageHeight(
                                this.m_res.m_gui[this.m_resId]) / 2.0f + this.m_adY) {
                            this.m_over = 1;
                        } else {
                            this.m_over = 0;
                        }
                    }
                } else {
                    // With no image and empty text, m_over keeps its previous value.
                    if (this.m_text.compareTo("") != 0) {
                        if (GameGlobals.g_mouse.x >= this.m_x - bb_functions.g__TextWidth(this.m_text) / 2.0f - this.m_adX && GameGlobals.g_mouse.x <= this.m_x + bb_functions.g__TextWidth(this.m_text) / 2.0f + this.m_adX && GameGlobals.g_mouse.y >= this.m_y - bb_functions.g__TextHeight(this.m_text) / 2.0f - this.m_adY && GameGlobals.g_mouse.y <= this.m_y + bb_functions.g__TextHeight(
                                this.m_text) / 2.0f + this.m_adY) {
                            this.m_over = 1;
                        } else {
                            this.m_over = 0;
                        }
                    }
                }
                if (this.m_locked != 0) {
                    this.m_over = 0;
                }
                // Holding over the button presses it and raises the highlight. Holding elsewhere
                // cancels the press and locks the button, so sliding off and releasing does not
                // click. On release, a click is fired only if the button was still pressed, then
                // sound 20 plays.
                if (GameGlobals.g_mouse.m_leftHolded != 0) {
                    if (this.m_over != 0) {
                        this.m_pressed = 1;
                        this.m_dPer = 1.0f;
                    } else {
                        this.m_locked = 1;
                        this.m_pressed = 0;
                        this.m_dPer = 0.0f;
                    }
                } else {
                    this.m_locked = 0;
                    if (this.m_pressed != 0) {
                        GameGlobals.g_globalSound.p_PlayMySound(20, 0, 1);
                        this.m_clicked = 1;
                    }
                    this.m_pressed = 0;
                    this.m_dPer = 0.0f;
                }
            }
        }
        return 0;
    }

    @Override
    public final int p_Clear() {
        // m_per is left as is, so an active highlight eases back to 0 instead of vanishing.
        this.m_dPer = 0.0f;
        this.m_over = 0;
        this.m_pressed = 0;
        this.m_clicked = 0;
        return 0;
    }
}
