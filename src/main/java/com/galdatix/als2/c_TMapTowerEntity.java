/*
 * Animates and draws one glow sprite on the map. Update6 either moves it around an ellipse,
 * shrinking it to nothing in the middle of each loop, or, when m_id is 0, only swings m_per. Draw3
 * then draws the sprite at the position and scale Update6 left. Both methods skip the work when
 * the vertical offset puts the entity outside the band from -100 to 868.
 */
package com.galdatix.als2;

class c_TMapTowerEntity {

	float m_y = 0.0f;
	float m_alpha = 0.0f;
	int m_r = 0;
	int m_g = 0;
	int m_b = 0;
	float m_x = 0.0f;
	float m_scale = 0.0f;
	int m_id = 0;
	int m_dir = 0;

	// начальная фаза и текущая фаза движения (0..1)
	float m_sp = 0.0f;
	float m_per = 0.0f;

	// Эллипс, по которому движется сущность
	float m_sx = 0.0f;
	float m_w = 0.0f;

	float m_sy = 0.0f;
	float m_h = 0.0f;

	float m_z = 0.0f;
	float m_se = 0.0f; // при scale < этого → скрываем
	float m_sr = 0.0f;

	/**
	 * Blend, alpha and colour are set only for this draw and put back to alpha-blend, full alpha
	 * and white, so later draws are unaffected.
	 */
	public final int p_Draw3(float dY){
		if(m_y + dY > 868.0f || m_y + dY < -100.0f){
			return 0;
		}
		bb_graphics.g_SetBlend(bb_classes.g_LIGHTBLEND);
		bb_graphics.g_SetAlpha(m_alpha);
		bb_graphics.g_SetColor(m_r,m_g,m_b);
		bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rMap.m_towerEntity,m_x,m_y + dY,0.0f,m_scale,m_scale,0);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		bb_graphics.g_SetBlend(bb_classes.g_ALPHABLEND);
		return 0;
	}

	/**
	 * The phase is start phase plus dTime, not an accumulated sum, so the caller must pass a
	 * running value measured in whole loops.
	 */
	public final int p_Update6(float dTime,float approximateMapOffsetY){
		if(m_y + approximateMapOffsetY > 868.0f || m_y + approximateMapOffsetY < -100.0f){
			return 0;
		}
		if(m_id != 0){
			if(m_dir != 0){
				m_per = m_sp - dTime;
			}else{
				m_per = m_sp + dTime;
			}
			// One wrap keeps m_per in 0..1 only while dTime is within one loop of m_sp.
			if(m_per > 1.0f){
				m_per -= 1.0f;
			}
			if(m_per < 0.0f){
				m_per += 1.0f;
			}
			if(m_dir != 0){
				// m_dir mirrors both axes, reversing travel round the ellipse; the 60 degree
				// offset shifts where phase 0 sits on it.
				m_x = m_sx + (float)Math.cos((m_per * 360.0f + 60.0f) * bb_std_lang.D2R) * m_w;
			}else{
				m_x = m_sx - (float)Math.cos((m_per * 360.0f + 60.0f) * bb_std_lang.D2R) * m_w;
			}
			if(m_dir != 0){
				m_y = m_sy - (float)Math.sin((m_per * 360.0f + 60.0f) * bb_std_lang.D2R) * m_h;
			}else{
				m_y = m_sy + (float)Math.sin((m_per * 360.0f + 60.0f) * bb_std_lang.D2R) * m_h;
			}
			// m_z peaks at phase 0.5, where the scale 1 - m_z falls to 0.
			m_z = (float)Math.sin(180.0f * m_per * bb_std_lang.D2R);
			m_scale = 1.0f - m_z;
			if(m_scale < m_se){
				m_scale = 0.0f;
			}else{
				// With m_se 0.1 and phase 0.25, m_z is about 0.707 and the scale is 0.293, which
				// becomes 1 - 0.1/0.293 ≈ 0.66 before m_sr multiplies it.
				m_scale = 1.0f - m_se / m_scale;
			}
			m_scale *= m_sr;
		}else{
			// With m_id 0 the position and scale are left as they are; m_per only swings between 0
			// and 1 twice per unit of dTime.
			m_per = bb_math.g_Abs2((float)Math.sin(720.0f * dTime * bb_std_lang.D2R));
		}
		return 0;
	}

	public final c_TMapTowerEntity m_TMapTowerEntity_new(){
		return this;
	}
}
