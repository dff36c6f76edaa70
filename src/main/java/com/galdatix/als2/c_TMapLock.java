/*
 * Drives one level lock on the map. p_Prepare compares the required stars with the map total and
 * arms a one-time unlock animation that the profile records as shown. p_Update7 handles hover and
 * press, the tooltip timers, the staged unlock channels and the locked shake. p_Draw3 renders the
 * locked icon with its press highlight, or the unlocking pieces, plus a tooltip with the star
 * count. Call p_Prepare before the others, because it resets every channel.
 */
package com.galdatix.als2;

class c_TMapLock {
	int m_showUnlockEffect;
	/**
	 * Six animation channels. Indexes 0–4 stage the unlock: shake, rotation, backdrop fade, fall
	 * and piece fade. Index 5 is the locked shake. m_dPer holds the target of each channel.
	 */
	float[] m_per;
	float m_overPer;
	float m_overDPer;
	int m_locked;
	float m_x;
	float m_y;
	float m_lx;
	float m_toolTipPer;
	int m_stars;
	int m_lock;
	int m_over;
	int m_pressed;
	float m_toolTipDPer;
	float m_toolTipHidePer;
	float[] m_dPer;
	int m_unlockSoundPlayed;
	int m_lockedShakeEffect;
	int m_level;
	int m_nr;

	c_TMapLock() {
		super();
		this.m_showUnlockEffect = 0;
		this.m_per = new float[6];
		this.m_overPer = 0.0f;
		this.m_overDPer = 0.0f;
		this.m_locked = 0;
		this.m_x = 0.0f;
		this.m_y = 0.0f;
		this.m_lx = 0.0f;
		this.m_toolTipPer = 0.0f;
		this.m_stars = 0;
		this.m_lock = 0;
		this.m_over = 0;
		this.m_pressed = 0;
		this.m_toolTipDPer = 0.0f;
		this.m_toolTipHidePer = 0.0f;
		this.m_dPer = new float[6];
		this.m_unlockSoundPlayed = 0;
		this.m_lockedShakeEffect = 0;
		this.m_level = 0;
		this.m_nr = 0;
	}

	public final int p_UnlockEffectFinished() {
		// The unlock counts as finished once the backdrop is half faded, before the falling pieces
		// are gone.
		if (this.m_per[2] > 0.5f) {
			return 1;
		}
		return 0;
	}

	public final int p_Draw3(float t_sty) {
		// The press highlight is eased here in the draw pass, scaled by the render delta, rather
		// than in p_Update7.
		this.m_overPer = bb_functions.g_UpdatePer(this.m_overPer, this.m_overDPer, 0.05f, bb_MControl.g_deltaRender);
		if (this.m_locked != 0) {
			// The sine envelope makes the shake start and end at 0 offset, and the cosine
			// oscillates within it. At m_per[5] = 0.5, sin 90° = 1 and cos 540° = -1, so the lock
			// shifts -5 px.
			float t_shake = ((float) Math.sin(((double) ((this.m_per[5] * 180.0f) * bb_std_lang.D2R)) * 1.0d) * (float) 1.0d) * (((float) Math.cos(((double) ((this.m_per[5] * 180.0f) * 6.0f * bb_std_lang.D2R)) * 1.0d) * (float) 1.0d) * 5.0f);
			c_Image t_baseImage = bb_MGlobalResources.g_rMap.m_lockImg[0];
			float t_baseX = this.m_x + t_shake;
			float t_baseY = this.m_y + t_sty;
			bb_graphics.g_DrawImage(t_baseImage, t_baseX, t_baseY, 0);
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_lockImg[1], this.m_x + 4.0f + t_shake, t_baseY - 7.0f, 0);
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_lockImg[2], this.m_x + 4.0f + t_shake, t_baseY - 7.0f, 0);
			// The same three images are redrawn with light blending at alpha m_overPer to brighten
			// the lock while it is pressed.
			bb_graphics.g_SetBlend(bb_classes.g_LIGHTBLEND);
			bb_graphics.g_SetAlpha(this.m_overPer);
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_lockImg[0], t_shake + this.m_x, this.m_y + t_sty, 0);
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_lockImg[1], this.m_x + 4.0f + t_shake, (this.m_y + t_sty) - 7.0f, 0);
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_lockImg[2], this.m_x + 4.0f + t_shake, (this.m_y + t_sty) - 7.0f, 0);
			bb_graphics.g_SetAlpha(1.0f);
			bb_graphics.g_SetBlend(bb_classes.g_ALPHABLEND);
		} else if (this.m_showUnlockEffect != 0) {
			float t_shake2 = ((float) Math.sin(((double) ((this.m_per[0] * 180.0f) * bb_std_lang.D2R)) * 1.0d) * (float) 1.0d) * (((float) Math.cos(((double) ((this.m_per[0] * 180.0f) * 17.0f * bb_std_lang.D2R)) * 1.0d) * (float) 1.0d) * 5.0f);
			float t_rot = this.m_per[1] * 15.0f;
			float t_backAlpha = 1.0f - this.m_per[2];
			// The fall grows with the square of its phase, so it accelerates. At 0.5 it is 125 px.
			float t_lockFall = this.m_per[3] * this.m_per[3] * 500.0f;
			float t_lockAlpha = 1.0f - this.m_per[4];
			// The horizontal position stops following the shake once the rotation completes, so
			// the pieces fall straight down.
			if (this.m_per[1] < 1.0f) {
				this.m_lx = (this.m_x + 4.0f) + t_shake2;
			}
			bb_graphics.g_SetAlpha(t_backAlpha);
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_lockImg[0], this.m_x + t_shake2, this.m_y + t_sty, 0);
			bb_graphics.g_SetAlpha(t_lockAlpha);
			c_Image t_lockImage = bb_MGlobalResources.g_rMap.m_lockImg[1];
			float t_lockX = this.m_lx;
			float t_lockY = (this.m_y + t_sty) - 7.0f;
			bb_graphics.g_DrawImage2(t_lockImage, t_lockX, t_lockY + t_lockFall, t_rot, 1.0f, 1.0f, 0);
			bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rMap.m_lockImg[2], t_lockX, t_lockY + t_lockFall, -t_rot, 1.0f, 1.0f, 0);
			bb_graphics.g_SetAlpha(1.0f);
		}
		if (this.m_toolTipPer != 0.0f) {
			bb_graphics.g_SetAlpha(this.m_toolTipPer);
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_toolTip, this.m_x, (this.m_y - 95.0f) + t_sty, 0);
			bb_functions.g_SetImageFont(bb_MFontManager.g_rFont.m_font[2]);
			bb_graphics.g_SetColor(136.0f, 111.0f, 8.0f);
			// The count is drawn twice: first a dark copy offset by 1 px as a shadow, then the
			// gold text.
			bb_functions.g__DrawText(String.valueOf(this.m_stars), (int) (((this.m_x - ((float) bb_functions.g__TextWidth(String.valueOf(this.m_stars)) / 4.0f)) + 13.0f) + 1.0f), (int) ((this.m_y - 75.0f) + 1.0f + t_sty), 0);
			bb_graphics.g_SetColor(231.0f, 209.0f, 84.0f);
			bb_functions.g__DrawText(String.valueOf(this.m_stars), (int) ((this.m_x - ((float) bb_functions.g__TextWidth(String.valueOf(this.m_stars)) / 4.0f)) + 13.0f), (int) ((this.m_y - 75.0f) + t_sty), 0);
			bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
			bb_graphics.g_SetAlpha(1.0f);
		}
		return 0;
	}

	public final int p_ShowToolTip() {
		this.m_toolTipDPer = 1.0f;
		this.m_toolTipHidePer = 0.0f;
		return 0;
	}

	public final int p_Update7(float t_sty, boolean t_fadeing) {
		if (GameGlobals.g_mouse.m_leftHolded == 0) {
			// m_lock is set when the button goes down off the lock. Dragging onto the lock
			// afterwards then cannot count as a press until the button is released.
			this.m_lock = 0;
		}
		// The hit box is half the lock image's width and height, centred on (m_x, m_y + t_sty).
		// Both the cursor and the lock point must also lie inside the map polygon.
		if (this.m_locked != 0 && GameGlobals.g_mouse.p_InRect((int) (this.m_x - ((((float) bb_functions.g_ImageWidth(bb_MGlobalResources.g_rMap.m_lockImg[0])) / 2.0f) * 0.5f)), (int) ((this.m_y - ((((float) bb_functions.g_ImageHeight(bb_MGlobalResources.g_rMap.m_lockImg[0])) / 2.0f) * 0.5f)) + t_sty), (int) (((float) bb_functions.g_ImageWidth(bb_MGlobalResources.g_rMap.m_lockImg[0])) * 0.5f), (int) (((float) bb_functions.g_ImageHeight(bb_MGlobalResources.g_rMap.m_lockImg[0])) * 0.5f)) != 0) {
			if (GameGlobals.g_mouse.p_InPolygon(GameGlobals.g_mapa.m_polygon) != 0 && bb_functions.g_PointInPolygon((int) this.m_x, (int) (this.m_y + t_sty), GameGlobals.g_mapa.m_polygon) != 0) {
				this.m_over = 1;
			} else {
				this.m_over = 0;
			}
		} else {
			this.m_over = 0;
		}
		if (this.m_lock != 0) {
			this.m_over = 0;
		}
		if (GameGlobals.g_mouse.m_leftHolded != 0) {
			if (this.m_over != 0) {
				// Pressing the lock raises the map's m_lockSlide flag and aims the highlight at
				// 0.3.
				GameGlobals.g_mapa.m_lockSlide = 1;
				this.m_pressed = 1;
				this.m_overDPer = 0.3f;
			} else {
				this.m_lock = 1;
				this.m_pressed = 0;
				this.m_overDPer = 0.0f;
			}
		} else {
			this.m_lock = 0;
			// The tooltip opens on release, and only if the press began on the lock.
			if (this.m_pressed != 0) {
				p_ShowToolTip();
			}
			this.m_pressed = 0;
			this.m_overDPer = 0.0f;
		}
		this.m_toolTipPer = bb_functions.g_UpdatePer(this.m_toolTipPer, this.m_toolTipDPer, 0.05f, -1.0f);
		if (this.m_toolTipPer == 1.0f) {
			// The hide timer runs only while the tooltip is fully shown. When it reaches 1, the
			// target drops to 0 and the tooltip fades out. p_ShowToolTip resets this timer, so
			// pressing again restarts it.
			this.m_toolTipHidePer = bb_functions.g_UpdatePer(this.m_toolTipHidePer, 1.0f, bb_functions.g_TimeToPerStep(2000, 60.0f), -1.0f);
		}
		if (this.m_toolTipPer == 1.0f && this.m_toolTipHidePer == 1.0f) {
			this.m_toolTipDPer = 0.0f;
		}
		// The unlock stages pause while t_fadeing is true. Each stage starts when the one before
		// it passes a threshold: rotation at shake > 0.5, backdrop fade at shake > 0.8, the fall
		// when rotation completes, and the piece fade at fall > 0.5.
		if (this.m_showUnlockEffect != 0 && !t_fadeing) {
			this.m_per[0] = bb_functions.g_UpdatePer(this.m_per[0], this.m_dPer[0], 0.01f, -1.0f);
			this.m_per[1] = bb_functions.g_UpdatePer(this.m_per[1], this.m_dPer[1], 0.05f, -1.0f);
			this.m_per[2] = bb_functions.g_UpdatePer(this.m_per[2], this.m_dPer[2], 0.025f, -1.0f);
			this.m_per[3] = bb_functions.g_UpdatePer(this.m_per[3], this.m_dPer[3], 0.01f, -1.0f);
			this.m_per[4] = bb_functions.g_UpdatePer(this.m_per[4], this.m_dPer[4], 0.025f, -1.0f);
			if (this.m_per[0] > 0.5f) {
				this.m_dPer[1] = 1.0f;
			}
			if (this.m_per[0] > 0.8f) {
				this.m_dPer[2] = 1.0f;
			}
			if (this.m_per[1] >= 1.0f) {
				this.m_dPer[3] = 1.0f;
			}
			if (this.m_per[3] > 0.5f) {
				this.m_dPer[4] = 1.0f;
			}
			// The sound plays once per p_Prepare, on the first update of the unlock animation.
			if (this.m_unlockSoundPlayed == 0) {
				this.m_unlockSoundPlayed = 1;
				GameGlobals.g_globalSound.p_PlayMySound(24, 0, 1);
			}
		}
		if (this.m_lockedShakeEffect != 0) {
			this.m_per[5] = bb_functions.g_UpdatePer(this.m_per[5], this.m_dPer[5], 0.02f, -1.0f);
			// When the shake completes, the map is told which level's lock finished shaking.
			if (this.m_per[5] == 1.0f) {
				this.m_lockedShakeEffect = 0;
				GameGlobals.g_mapa.p_LockShakeCallback(this.m_level);
			}
		}
		return 0;
	}

	public final int p_Shake2() {
		this.m_lockedShakeEffect = 1;
		this.m_dPer[5] = 1.0f;
		return 0;
	}

	public final int p_Prepare() {
		// The lock stays closed while the level needs more stars than the map total. Equal counts
		// unlock it.
		if (this.m_stars > GameGlobals.g_mapa.m_stars) {
			this.m_locked = 1;
		} else {
			this.m_locked = 0;
		}
		this.m_lockedShakeEffect = 0;
		this.m_showUnlockEffect = 0;
		this.m_over = 0;
		this.m_pressed = 0;
		this.m_overPer = 0.0f;
		this.m_overDPer = 0.0f;
		this.m_toolTipPer = 0.0f;
		this.m_toolTipDPer = 0.0f;
		for (int t_i = 0; t_i <= 5; t_i++) {
			this.m_per[t_i] = 0.0f;
			this.m_dPer[t_i] = 0.0f;
		}
		// The profile flag at index m_nr is set here, so the unlock animation plays only the first
		// time the lock is seen open.
		if (this.m_locked == 0 && GameGlobals.g_profileManager.m_profile.m_mapLockEffect[this.m_nr] == 0) {
			this.m_showUnlockEffect = 1;
			this.m_dPer[0] = 1.0f;
			GameGlobals.g_profileManager.m_profile.m_mapLockEffect[this.m_nr] = 1;
		}
		this.m_unlockSoundPlayed = 0;
		return 0;
	}

	public final c_TMapLock m_TMapLock_new(int t__nr, int t__level, int t__stars, int t__x, int t__y) {
		this.m_nr = t__nr;
		this.m_level = t__level;
		this.m_stars = t__stars;
		this.m_y = (float) t__y;
		this.m_x = (float) t__x;
		this.m_over = 0;
		return this;
	}

	public final c_TMapLock m_TMapLock_new2() {
		return this;
	}
}
