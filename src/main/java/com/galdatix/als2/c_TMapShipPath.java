/*
 * Holds the ship's route as a list of points, each an array of x, y and a direction index.
 * p_SetNextPoint walks them in a loop, copying the current point and the next point's coordinates
 * into fields that c_TMapShip reads.
 */
package com.galdatix.als2;

class c_TMapShipPath {
	int m_actPoint;
	c_List5 m_points;
	int m_x;
	int m_y;
	int m_direction;
	int m_dx;
	int m_dy;

	c_TMapShipPath() {
		super();
		// Starting at -1 makes the first p_SetNextPoint select point 0.
		this.m_actPoint = -1;
		this.m_points = new c_List5().m_List_new();
		this.m_x = 0;
		this.m_y = 0;
		this.m_direction = 0;
		this.m_dx = 0;
		this.m_dy = 0;
	}

	public final int p_SetNextPoint() {
		this.m_actPoint++;
		if (this.m_actPoint > this.m_points.p_Count() - 1) {
			this.m_actPoint = 0;
		}
		this.m_x = this.m_points.p_ToArray()[this.m_actPoint][0];
		this.m_y = this.m_points.p_ToArray()[this.m_actPoint][1];
		this.m_direction = this.m_points.p_ToArray()[this.m_actPoint][2];
		// The last point's destination is point 0, which closes the loop. With three points, index
		// 2 heads to index 0.
		if (this.m_actPoint < this.m_points.p_Count() - 1) {
			this.m_dx = this.m_points.p_ToArray()[this.m_actPoint + 1][0];
			this.m_dy = this.m_points.p_ToArray()[this.m_actPoint + 1][1];
		} else {
			this.m_dx = this.m_points.p_ToArray()[0][0];
			this.m_dy = this.m_points.p_ToArray()[0][1];
		}
		return 0;
	}

	public final c_TMapShipPath m_TMapShipPath_new() {
		return this;
	}

	public final int p_AddPoint(int t__x, int t__y, int t__direction) {
		int[] t_tab = {t__x,t__y,t__direction};
		this.m_points.p_AddLast5(t_tab);
		return 0;
	}
}
