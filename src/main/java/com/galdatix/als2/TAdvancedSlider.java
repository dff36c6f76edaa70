package com.galdatix.als2;

class TAdvancedSlider {
	/**
	 * sty is the scroll offset, clamped to 0..allHeight - height; when allHeight is below height
	 * the upper clamp runs last and leaves it negative.
	 */
	float x = 0, y = 0, width = 0, height = 0, allHeight = 0, sty = 0;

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
		sty = 0;
		return this;
	}

	public final TAdvancedSlider init() {
		return this;
	}

	public final int setPerPosition(float per) {
		sty = (allHeight - height) * per;
		return 0;
	}

	public final int setMax() {
		sty = allHeight - height;
		return 0;
	}

	public final int update() {
		if (GameGlobals.mouse.leftHolded != 0) {
			if (GameGlobals.mouse.inRect((int) x, (int) y, (int) width, (int) height) != 0) {
				if (GameGlobals.mouse.inPolygon(GameGlobals.mapa.polygon) != 0) {
					if (holded == 0) {
						if (lock == 0) {
							// HOLD CHECK
							holded = 1;
							holdX = GameGlobals.mouse.x;
							// Y is flipped as 768 minus mouse y, and the current offset is added
							// so the drag continues from the grabbed position.
							holdY = (int) (768 - GameGlobals.mouse.y + sty);
						}
					}
				}
			} else {
				slideV = 0;
				holded = 0;
			}
			lastSTY = (int) sty;
		} else {
			holded = 0;

			// Released: inertia is cancelled when mouse y is within 50 of holdY; otherwise sty
			// keeps moving by slideV in direction slideD.
			if (MathUtils.abs(holdY - GameGlobals.mouse.y) < 50) {
				slideV = 0;
			}
			// SLIDE
			if (slideV != 0) {
				sty += slideV * slideD * Control.delta;
			}
		}
		// HOLDED UPDATE
		if (holded != 0) {
			// Update direction
			if (768 - GameGlobals.mouse.y < lastMY) {
				slideD = 1;
			} else {
				slideD = -1;
			}
			// Update scroll position
			sty = holdY - (768 - GameGlobals.mouse.y);
			// DEFINE INERTIAL VEL
			slideV = MathUtils.abs2(lastSTY - sty);

			// MIN AND MAX
			if (sty < 0) {
				sty = 0;
				slideV = 0;
			}
			if (sty > allHeight - height) {
				sty = allHeight - height;
				slideV = 0;
			}

			lastMX = GameGlobals.mouse.x;
			lastMY = 768 - GameGlobals.mouse.y;
			lastSTY = (int) sty;
		} else {
			// MIN AND MAX
			if (sty < 0) {
				sty = 0;
				slideV = 0;
			}
			if (sty > allHeight - height) {
				sty = allHeight - height;
				slideV = 0;
			}
		}
		// SLIDE EFFECT
		if (slideV > 0) {
			// Velocity decays by 0.6 per unit of Control.delta, then is kept within 0..40.
			slideV -= 0.6f * Control.delta;
		}
		if (slideV < 0) {
			slideV = 0;
		}
		if (slideV > 40) {
			slideV = 40;
		}

		// A lock set elsewhere blocks a new grab only until this update finishes.
		lock = 0;

		return 0;
	}
}
