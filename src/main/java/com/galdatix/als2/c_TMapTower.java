/*
 * Draws a map tower in one of two colours with a half-transparent overlay, then a set of entities.
 * p_Update4 steps one shared phase m_per at m_sPer and passes it with t_sty to every entity. The
 * constructor builds three groups of entities and pre-runs updates.
 */
package com.galdatix.als2;

class c_TMapTower {
	int m_color;
	float m_x;
	float m_y;
	c_List36 m_entities;
	float m_per;
	float m_sPer;

	c_TMapTower() {
		super();
		this.m_color = 0;
		this.m_x = 0.0f;
		this.m_y = 0.0f;
		this.m_entities = new c_List36().m_List_new();
		this.m_per = 0.0f;
		this.m_sPer = 0.001f;
	}

	public final int p_Draw3(float t_sty) {
		// Any nonzero m_color selects the red tower, and 0 selects the blue one.
		if (this.m_color != 0) {
			c_Image t_redImage = bb_MGlobalResources.g_rMap.m_towerRed;
			float t_redX = this.m_x;
			bb_graphics.g_DrawImage(t_redImage, t_redX, this.m_y + t_sty, 0);
		} else {
			c_Image t_blueImage = bb_MGlobalResources.g_rMap.m_towerBlue;
			float t_blueX = this.m_x;
			bb_graphics.g_DrawImage(t_blueImage, t_blueX, this.m_y + t_sty, 0);
		}
		bb_graphics.g_SetAlpha(0.5f);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_towerEffect, this.m_x, this.m_y + t_sty, 0);
		bb_graphics.g_SetAlpha(1.0f);
		c_Enumerator35 t_ = this.m_entities.p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			c_TMapTowerEntity t_temp = t_.p_NextObject();
			t_temp.p_Draw3(t_sty);
		}
		return 0;
	}

	public final int p_Update4(float t_sty) {
		// The step starts at 0.001, and the phase wraps to 0 at 1, so the entities share one slow
		// cycle.
		this.m_per = bb_functions.g_UpdatePer(this.m_per, 1.0f, this.m_sPer, -1.0f);
		if (this.m_per >= 1.0f) {
			this.m_per = 0.0f;
		}
		c_Enumerator35 t_ = this.m_entities.p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			c_TMapTowerEntity t_temp = t_.p_NextObject();
			t_temp.p_Update6(this.m_per, t_sty);
		}
		return 0;
	}

	public final c_TMapTower m_TMapTower_new(int t__x, int t__y, int t__color, float t_sty) {
		this.m_x = (float) t__x;
		this.m_y = (float) t__y;
		this.m_color = t__color;
		this.m_per = 0.0f;
		for (int t_i = 1; t_i <= 20; t_i++) {
			c_TMapTowerEntity t_entity = new c_TMapTowerEntity().m_TMapTowerEntity_new();
			t_entity.m_id = 1;
			// m_sp spreads the 20 entities evenly, from 0.05 to 1.0, so their cycles are
			// staggered.
			t_entity.m_sp = ((float) t_i) / 20.0f;
			t_entity.m_sx = this.m_x + 40.0f;
			t_entity.m_sy = this.m_y + 14.0f;
			t_entity.m_r = 204;
			t_entity.m_g = 136;
			t_entity.m_b = 154;
			t_entity.m_alpha = 0.3f;
			t_entity.m_w = 18.0f;
			t_entity.m_h = 8.0f;
			t_entity.m_se = 0.5f;
			t_entity.m_sr = 1.25f;
			t_entity.m_dir = 1;
			this.m_entities.p_AddLast36(t_entity);
		}
		// The second group has 25 entities at offset (38, 38) with larger width and height. It
		// leaves m_dir at its default instead of setting it to 1.
		for (int t_i2 = 1; t_i2 <= 25; t_i2++) {
			c_TMapTowerEntity t_entity2 = new c_TMapTowerEntity().m_TMapTowerEntity_new();
			t_entity2.m_id = 1;
			t_entity2.m_sp = ((float) t_i2) / 25.0f;
			t_entity2.m_sx = this.m_x + 38.0f;
			t_entity2.m_sy = this.m_y + 38.0f;
			t_entity2.m_r = 204;
			t_entity2.m_g = 136;
			t_entity2.m_b = 154;
			t_entity2.m_alpha = 0.3f;
			t_entity2.m_w = 28.0f;
			t_entity2.m_h = 12.0f;
			t_entity2.m_se = 0.25f;
			t_entity2.m_sr = 1.25f;
			this.m_entities.p_AddLast36(t_entity2);
		}
		// The third group has 20 entities at offset (38, 68), with m_sr 1.0 instead of 1.25.
		for (int t_i3 = 1; t_i3 <= 20; t_i3++) {
			c_TMapTowerEntity t_entity3 = new c_TMapTowerEntity().m_TMapTowerEntity_new();
			t_entity3.m_id = 1;
			t_entity3.m_sp = ((float) t_i3) / 20.0f;
			t_entity3.m_sx = this.m_x + 38.0f;
			t_entity3.m_sy = this.m_y + 68.0f;
			t_entity3.m_r = 204;
			t_entity3.m_g = 136;
			t_entity3.m_b = 154;
			t_entity3.m_alpha = 0.3f;
			t_entity3.m_w = 18.0f;
			t_entity3.m_h = 8.0f;
			t_entity3.m_se = 0.25f;
			t_entity3.m_sr = 1.0f;
			this.m_entities.p_AddLast36(t_entity3);
		}
		// advance the animation so the tower does not start from its initial state
		for (int t_i4 = 0; t_i4 <= 200; t_i4++) {
			// This runs 201 updates using the same scroll offset passed to the constructor.
			p_Update4(t_sty);
		}
		return this;
	}

	public final c_TMapTower m_TMapTower_new2() {
		return this;
	}
}
