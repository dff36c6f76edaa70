/*
 * Animates a map marker that rocks and hops using two channels that hand off to each other. Both
 * advance inside p_Draw7 by the render delta, so drawing also runs the animation.
 */
package com.galdatix.als2;

class c_TMapMarker {
	float[] m_per;
	float[] m_dPer;

	c_TMapMarker() {
		super();
		this.m_per = new float[2];
		this.m_dPer = new float[2];
	}

	public final c_TMapMarker m_TMapMarker_new() {
		this.m_per[0] = 0.0f;
		this.m_dPer[0] = 1.0f;
		this.m_per[1] = 0.0f;
		this.m_dPer[1] = 0.0f;
		return this;
	}

	public final int p_Draw7(float t_x, float t_y, int t_side) {
		this.m_per[0] = bb_functions.g_UpdatePer(this.m_per[0], this.m_dPer[0], 0.03f, bb_MControl.g_deltaRender);
		this.m_per[1] = bb_functions.g_UpdatePer(this.m_per[1], this.m_dPer[1], 0.06f, bb_MControl.g_deltaRender);
		// Channel 0 drives the rocking and channel 1 the 3 px hop. Each turns the other around
		// past 0.6, and channel 0 restarts when it falls back to 0.
		if (this.m_per[0] > 0.6f) {
			this.m_dPer[1] = 1.0f;
		}
		if (this.m_per[1] == 1.0f) {
			this.m_dPer[1] = 0.0f;
		}
		if (this.m_per[1] > 0.6f) {
			this.m_dPer[0] = 0.0f;
		}
		if (this.m_per[0] == 0.0f) {
			this.m_dPer[0] = 1.0f;
		}
		// A nonzero side mirrors the image with x scale -1, which flips the rotation sign and uses
		// a different x offset. With side 0, the angle runs from -10 at m_per[0] = 0 to 10 at
		// m_per[0] = 1.
		if (t_side != 0) {
			bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rMap.m_marker, t_x - 15.0f, t_y - (3.0f * this.m_per[1]), (20.0f * (1.0f - this.m_per[0])) - 10.0f, -1.0f, 1.0f, 0);
		} else {
			bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rMap.m_marker, t_x - 7.0f, t_y - (3.0f * this.m_per[1]), ((-20.0f) * (1.0f - this.m_per[0])) + 10.0f, 1.0f, 1.0f, 0);
		}
		return 0;
	}
}
