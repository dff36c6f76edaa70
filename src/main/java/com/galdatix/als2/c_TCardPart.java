/*
 * Represents one tile of the profile's chosen card back, cut as a 4 column by 5 row grid and moved
 * by its own c_TParticle. The constructor finds the tile's source rectangle and starts the
 * particle on a path shifted by the tile's grid offset. p_Update2 steps the particle and clears
 * m_active once progress reaches 1. p_Draw2 draws the tile rotated at the particle's position and
 * alpha.
 */
package com.galdatix.als2;

class c_TCardPart{	
	c_TParticle m_particle = null;
	float m_w = 0.0f;
	float m_h = 0.0f;
	float m_sx = 0.0f;
	float m_sy = 0.0f;
	int m_active = 0;

	public final c_TCardPart m_TCardPart_new(int t_row, int t_col, int t_x1, int t_y1, int t_x2, int t_y2, int t_mx, int t_my, int t_ro, int t_dro, int t_lifeTime, int t_delayTime){
		// Source offset within the back image; e.g. a back 100 wide gives tiles 25 wide, so column
		// 2 starts at 50.
		m_sx = bb_MGlobalResources.g_rSolitaire.m_revers[GameGlobals.g_profileManager.m_profile.m_cardRevers].p_Width() / 4 * t_col;
		m_sy = bb_MGlobalResources.g_rSolitaire.m_revers[GameGlobals.g_profileManager.m_profile.m_cardRevers].p_Height() / 5 * t_row;
		m_w = bb_MGlobalResources.g_rSolitaire.m_revers[GameGlobals.g_profileManager.m_profile.m_cardRevers].p_Width() / 4;
		m_h = bb_MGlobalResources.g_rSolitaire.m_revers[GameGlobals.g_profileManager.m_profile.m_cardRevers].p_Height() / 5;
		m_particle = (new c_TParticle().m_TParticle_new());
		// Start, end and middle points are all shifted by the same tile offset, so the tiles keep
		// their layout along the path.
		m_particle.init(null, 0, t_x1 + (m_w * t_col), t_y1 + (m_h * t_row), t_x2 + (m_w * t_col), t_y2 + (m_h * t_row), t_mx + (m_w * t_col), t_my + (m_h * t_row), 0, 0, 0, 1.0f, 0.0f, 1.0f, 1.0f, t_ro, t_dro, t_lifeTime, t_delayTime);
		m_active = 1;
		return this;
	}

	public final c_TCardPart m_TCardPart_new2(){

		return this;
	}

	public final int p_Draw2(){
		bb_graphics.g_SetAlpha(m_particle.alpha);
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(m_particle.x - (bb_MGlobalResources.g_rSolitaire.m_revers[GameGlobals.g_profileManager.m_profile.m_cardRevers].p_Width() / 4) + m_w / 4.0f, m_particle.y - (bb_MGlobalResources.g_rSolitaire.m_revers[GameGlobals.g_profileManager.m_profile.m_cardRevers].p_Height() / 4) + m_h / 4.0f);
		// The rotation sits between the two translations, so the tile turns about a point set by a
		// quarter of the tile size and half the image handle, not about its corner.
		bb_graphics.g_Rotate(m_particle.rotation);
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(-m_w / 4.0f + bb_MGlobalResources.g_rSolitaire.m_revers[GameGlobals.g_profileManager.m_profile.m_cardRevers].p_HandleX() / 2.0f, -m_h / 4.0f + bb_MGlobalResources.g_rSolitaire.m_revers[GameGlobals.g_profileManager.m_profile.m_cardRevers].p_HandleY() / 2.0f);
		bb_graphics.g_DrawImageRect(bb_MGlobalResources.g_rSolitaire.m_revers[GameGlobals.g_profileManager.m_profile.m_cardRevers], 0.0f, 0.0f, (int)m_sx, (int)m_sy, (int)m_w, (int)m_h, 0);
		bb_graphics.g_PopMatrix();
		bb_graphics.g_PopMatrix();
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}

	public final int p_Update2(){
		m_particle.update();
		// Exact equality: the part stays active until the particle's progress is exactly 1.0.
		if (m_particle.progress == 1.0f) {
			m_active = 0;
		}
		return 0;
	}
}
