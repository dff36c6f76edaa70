/*
 * Moves a map ship around the closed loop held in m_path. It interpolates from the current point
 * to the next by the phase m_per, and shows the sprite for each segment's stored direction.
 * m_TMapShip_new creates the path, then points and m_speed must be set before p_Prepare selects
 * the first segment and records its length. p_Update4 then advances the ship, and p_Draw3 renders
 * it shifted by t_sty.
 */
package com.galdatix.als2;

class c_TMapShip {
	int m_direction;
	float m_x;
	float m_y;
	float m_per;
	float m_sPer;
	c_TMapShipPath m_path;
	float m_fpDistance;
	float m_speed;

	c_TMapShip() {
		super();
		this.m_direction = 0;
		this.m_x = 0.0f;
		this.m_y = 0.0f;
		this.m_per = 0.0f;
		this.m_sPer = 0.0f;
		this.m_path = null;
		this.m_fpDistance = 0.0f;
		this.m_speed = 0.0f;
	}

	public final int p_Draw3(float t_sty) {
		c_Image t_image = bb_MGlobalResources.g_rMap.m_ship[this.m_direction];
		float t_drawX = this.m_x;
		bb_graphics.g_DrawImage(t_image, t_drawX, this.m_y + t_sty, 0);
		return 0;
	}

	public final int p_Update4(float t_sty) {
		this.m_per = bb_functions.g_UpdatePer(this.m_per, 1.0f, this.m_sPer, -1.0f);
		// Reaching 1 moves to the next segment. The first segment's length is the reference: with
		// m_fpDistance 100, a 200-long segment and m_speed 0.01, the new step is 0.005.
		if (this.m_per == 1.0f) {
			this.m_per = 0.0f;
			this.m_path.p_SetNextPoint();
			this.m_direction = this.m_path.m_direction;
			float t_apDistance = bb_functions.g_Distance((float) this.m_path.m_x, (float) this.m_path.m_y, (float) this.m_path.m_dx, (float) this.m_path.m_dy);
			// scale the step by segment length so the ship moves at the same speed on every segment
			float t_wsp = this.m_fpDistance / t_apDistance;
			this.m_sPer = this.m_speed * t_wsp;
		}
		this.m_x = ((float) this.m_path.m_x) + ((((float) this.m_path.m_dx) - ((float) this.m_path.m_x)) * this.m_per);
		this.m_y = ((float) this.m_path.m_y) + ((((float) this.m_path.m_dy) - ((float) this.m_path.m_y)) * this.m_per);
		return 0;
	}

	public final c_TMapShip m_TMapShip_new() {
		this.m_path = new c_TMapShipPath().m_TMapShipPath_new();
		return this;
	}

	public final int p_Prepare() {
		this.m_path.p_SetNextPoint();
		// The first segment uses m_speed unscaled, since it is the reference length.
		this.m_sPer = this.m_speed;
		this.m_direction = this.m_path.m_direction;
		this.m_fpDistance = bb_functions.g_Distance((float) this.m_path.m_x, (float) this.m_path.m_y, (float) this.m_path.m_dx, (float) this.m_path.m_dy);
		return 0;
	}
}
