/*
 * Animates one caption image, chosen by m_id from the solitaire resources, with a state machine
 * that p_Update2 advances one step per frame. State 0 applies the start alpha and scale, 1 waits
 * m_delay, 2 grows and fades both to 1, 3 holds for m_showTime, and 4 fades out, ending in state 5
 * with m_active cleared. p_Draw2 draws at the current alpha and scale, then resets alpha to 1.
 * Caption 1 also sets the game's playCaptionFinish flag when it ends.
 */
package com.galdatix.als2;

class c_TCaption {
	float m_alpha = 0.0f;
	int m_id = 0;
	float m_x = 0.0f;
	float m_y = 0.0f;
	float m_scale = 0.0f;
	int m_state = 0;
	int m_active = 0;
	float m_per = 0.0f;
	int m_delay = 0;
	int m_showTime = 0;
	float m_inAlphaSpeed = 0.0f;
	float m_outAlphaSpeed = 0.0f;
	float m_inScaleSpeed = 0.0f;
	float m_outScaleSpeed = 0.0f;
	float m_startAlpha = 0.0f;
	float m_startScale = 0.0f;

	public final c_TCaption m_TCaption_new(int t_id, int t_x, int t_y,
			int t_showTime, int t_delay, float t_startScale,
			float t_startAlpha, float t_inScaleSpeed, float t_inAlpaSpeed,
			float t_outScaleSpeed, float t_outAlphaSpeed) {
		if (m_id > 2) {
			bb_std_lang.error("captions error");
		}
		m_state = 0;
		m_active = 1;
		m_id = t_id;
		m_x = (float) t_x;
		m_y = (float) t_y;
		m_per = 0.0f;
		m_delay = t_delay;
		m_showTime = t_showTime;
		m_inAlphaSpeed = t_inAlpaSpeed;
		m_outAlphaSpeed = t_outAlphaSpeed;
		m_inScaleSpeed = t_inScaleSpeed;
		m_outScaleSpeed = t_outScaleSpeed;
		m_startAlpha = t_startAlpha;
		m_startScale = t_startScale;
		return this;
	}

	public final c_TCaption m_TCaption_new2() {
		return this;
	}

	public int p_Draw2() {
		bb_graphics.g_SetAlpha(m_alpha);
		bb_graphics.g_DrawImage2(
				bb_MGlobalResources.g_rSolitaire.m_caption[m_id], m_x, m_y, 0.0f,
				m_scale, m_scale, 0);
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}

	public int p_Update2() {
		if (m_state == 0) {
			m_alpha = m_startAlpha;
			m_scale = m_startScale;
			m_state = 1;
		} else if (m_state == 1) {
			if (m_delay == 0) {
				m_state = 2;
			} else {
				// The delay runs m_per from 0 to 1 using a per-frame step that g_TimeToPerStep
				// derives from m_delay and 60.
				m_per = bb_functions.g_UpdatePer(m_per, 1.0f,
						bb_functions.g_TimeToPerStep(m_delay, 60.0f), -1.0f);
				if (m_per == 1.0f) {
					m_state = 2;
				}
			}
		} else if (m_state == 2) {
			m_scale = bb_functions.g_UpdatePer(m_scale, 1.0f, m_inScaleSpeed,
					-1.0f);
			m_alpha = bb_functions.g_UpdatePer(m_alpha, 1.0f, m_inAlphaSpeed,
					-1.0f);
			// Moves on only when scale and alpha both equal exactly 1.0.
			if (m_scale == 1.0f && m_alpha == 1.0f) {
				// m_per is reset because the delay phase can leave it at 1, which would end the
				// hold at once.
				m_per = 0.0f;
				m_state = 3;
			}
		} else if (m_state == 3) {
			m_per = bb_functions.g_UpdatePer(m_per, 1.0f,
					bb_functions.g_TimeToPerStep(m_showTime, 60.0f), -1.0f);
			if (m_per == 1.0f) {
				m_state = 4;
			}
		} else if (m_state == 4) {
			m_alpha = bb_functions.g_UpdatePer(m_alpha, 0.0f, m_outAlphaSpeed,
					-1.0f);
			m_scale = bb_functions.g_UpdatePer(m_scale, 0.0f, m_outScaleSpeed,
					-1.0f);
			// Only alpha ends the fade-out, so scale may still be above 0 when the caption goes
			// inactive.
			if (m_alpha == 0.0f) {
				m_state = 5;
				m_active = 0;
				if (m_id == 1) {
					GameGlobals.g_solitaireGame.playCaptionFinish = 1;
				}
			}
		}
		return 0;
	}
}
