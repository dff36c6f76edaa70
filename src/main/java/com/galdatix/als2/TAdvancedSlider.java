/*
 * Drag-to-scroll state with inertia: p_Update2 runs once per frame, reading the global mouse, and
 * moves the scroll offset m_sty. Mouse y is flipped as 768 minus y, and m_sty is clamped to
 * between zero and allHeight minus height.
 */
package com.galdatix.als2;

class TAdvancedSlider {
	float x = 0, y = 0, width = 0, height = 0, allHeight = 0, m_sty = 0;

	int holded = 0, lock = 0, holdX = 0, holdY = 0;

	float slideV = 0;

	int lastSTY = 0, slideD = 0, lastMY = 0, lastMX = 0;

	public final TAdvancedSlider init(int x, int y, int width, int height,
			int allHeight) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.allHeight = allHeight;
		m_sty = 0;
		return this;
	}

	public final TAdvancedSlider init() {
		return this;
	}

	/**
	 * Maps a fraction to an offset: allHeight 1000, height 400, per 0.5 gives m_sty 300.
	 */
	public final int p_SetPerPosition(float per) {
		m_sty = (allHeight - height) * per;
		return 0;
	}

	public final int p_SetMax() {
		m_sty = allHeight - height;
		return 0;
	}

	public final int p_Update2() {
		if (GameGlobals.g_mouse.m_leftHolded != 0) {
			if (GameGlobals.g_mouse.p_InRect((int) x, (int) y, (int) width, (int) height) != 0) {
				if (GameGlobals.g_mouse.p_InPolygon(GameGlobals.g_mapa.m_polygon) != 0) {
					if (holded == 0) {
						if (lock == 0) {
							// HOLD CHECK
							holded = 1;
							holdX = GameGlobals.g_mouse.x;
							// Storing flipped y plus the current offset lets later frames set
							// m_sty as holdY minus flipped y, keeping content under the pointer.
							holdY = (int) (768 - GameGlobals.g_mouse.y + m_sty);
						}
					}
				}
			} else {
				slideV = 0;
				holded = 0;
			}
			lastSTY = (int) m_sty;
		} else {
			holded = 0;

			if (bb_math.g_Abs(holdY - GameGlobals.g_mouse.y) < 50) {
				slideV = 0;
			}
			// SLIDE
			if (slideV != 0) {
				// After release, inertia moves the offset by speed times last drag direction,
				// scaled by frame delta.
				m_sty += slideV * slideD * bb_MControl.g_delta;
			}
		}
		// HOLDED UPDATE
		if (holded != 0) {
			// Update direction
			if (768 - GameGlobals.g_mouse.y < lastMY) {
				slideD = 1;
			} else {
				slideD = -1;
			}
			// Update scroll position
			m_sty = holdY - (768 - GameGlobals.g_mouse.y);
			// DEFINE INERTIAL VEL
			slideV = bb_math.g_Abs2(lastSTY - m_sty);

			// MIN AND MAX
			if (m_sty < 0) {
				m_sty = 0;
				slideV = 0;
			}
			if (m_sty > allHeight - height) {
				m_sty = allHeight - height;
				slideV = 0;
			}

			lastMX = GameGlobals.g_mouse.x;
			lastMY = 768 - GameGlobals.g_mouse.y;
			lastSTY = (int) m_sty;
		} else {
			// MIN AND MAX
			if (m_sty < 0) {
				m_sty = 0;
				slideV = 0;
			}
			if (m_sty > allHeight - height) {
				m_sty = allHeight - height;
				slideV = 0;
			}
		}
		// SLIDE EFFECT
		if (slideV > 0) {
			// Speed decays by 0.6 per delta unit, then is held between 0 and 40.
			slideV -= 0.6f * bb_MControl.g_delta;
		}
		if (slideV < 0) {
			slideV = 0;
		}
		if (slideV > 40) {
			slideV = 40;
		}

		// A nonzero lock blocks starting a hold only until this reset at the end of the update.
		lock = 0;

		return 0;
	}
}
