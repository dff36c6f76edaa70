/*
 * Animates a lighthouse on the scrolling map. p_Update5 steps a looping phase m_per by m_sPer and
 * derives from it the beam rotation, the beam stretch and the light brightness. p_Draw4 then
 * layers the tower, beam, glow and cover images, shifting them down by the scroll offset t_sty.
 */
package com.galdatix.als2;

class c_TMapLighthouse {
	float m_y;
	float m_py;
	float m_x;
	float m_lightAlphaPer;
	float m_px;
	float m_beamRotPer;
	float m_beamScalePer;
	float m_per;
	float m_sPer;

	c_TMapLighthouse() {
		super();
		this.m_y = 0.0f;
		this.m_py = 0.0f;
		this.m_x = 0.0f;
		this.m_lightAlphaPer = 0.0f;
		this.m_px = 0.0f;
		this.m_beamRotPer = 0.0f;
		this.m_beamScalePer = 0.0f;
		this.m_per = 0.0f;
		this.m_sPer = 0.0f;
	}

	public final int p_Draw4(int t_sty) {
		int t_y = (int) (this.m_y + (float) t_sty);
		int t_py = (int) (this.m_py + (float) t_sty);
		c_Image t_image = bb_MGlobalResources.g_rMap.m_lhImage;
		float t_drawX = this.m_x;
		float t_drawY = (float) t_y;
		bb_graphics.g_DrawImage(t_image, t_drawX, t_drawY, 0);
		bb_graphics.g_SetAlpha(0.85f + this.m_lightAlphaPer * 0.15f);
		// The beam turns against the phase and is stretched only vertically, to between 0.4 and
		// 1.0 of its height.
		bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rMap.m_lhBeam, this.m_px, (float) t_py, -this.m_beamRotPer, 1.0f, 0.4f + this.m_beamScalePer * 0.6f, 0);
		bb_graphics.g_SetAlpha(0.3f + this.m_lightAlphaPer * 0.7f);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_lhLight, this.m_x, t_drawY, 0);
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetColor(255.0f, 255.0f, 255.0f);
		// The cover is drawn last, at full alpha, so it sits over the base of the beam.
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_lhCover, this.m_x, t_drawY, 0);
		return 0;
	}

	public final int p_Update5(int t_sty) {
		this.m_per = bb_functions.g_UpdatePer(this.m_per, 1.0f, this.m_sPer, -1.0f);
		// Resetting to 0 repeats the cycle, and the rotation returns to 0 degrees at the same
		// moment.
		if (this.m_per >= 1.0f) {
			this.m_per = 0.0f;
		}
		this.m_beamRotPer = this.m_per * 360.0f;
		if (this.m_per <= 0.5f) {
			this.m_lightAlphaPer = this.m_per * 2.0f;
		} else {
			this.m_lightAlphaPer = 1.0f - ((this.m_per - 0.5f) * 2.0f);
		}
		// Beam stretch peaks twice per cycle. For example, m_per 0.6 gives a stretch of
		// (0.6-0.5)*4 = 0.4 and a light alpha of 1-(0.1*2) = 0.8.
		if (this.m_per <= 0.25f) {
			this.m_beamScalePer = this.m_per * 4.0f;
		}
		if (this.m_per > 0.25f && this.m_per <= 0.5f) {
			this.m_beamScalePer = 1.0f - ((this.m_per - 0.25f) * 4.0f);
		}
		if (this.m_per > 0.5f && this.m_per <= 0.75f) {
			this.m_beamScalePer = (this.m_per - 0.5f) * 4.0f;
		}
		if (this.m_per > 0.75f) {
			this.m_beamScalePer = 1.0f - ((this.m_per - 0.75f) * 4.0f);
		}
		return 0;
	}

	public final c_TMapLighthouse m_TMapLighthouse_new(int t__x, int t__y, float t__speed) {
		this.m_x = (float) t__x;
		this.m_y = (float) t__y;
		this.m_px = this.m_x + 28.0f;
		this.m_py = this.m_y + 18.0f;
		this.m_sPer = t__speed;
		return this;
	}

	public final c_TMapLighthouse m_TMapLighthouse_new2() {
		return this;
	}
}
