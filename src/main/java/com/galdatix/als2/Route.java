/*
 * Holds one leg of a KingdomCharacter path: the start point x1,y1, the end point x2,y2, the middle
 * point mx,my, the start and end scale, the m_per step, a frame range, and the frame and stand
 * times. KingdomCharacter reads these fields on every update and draw.
 */
package com.galdatix.als2;

class Route
{
	float m_x1 = 0.0f;
	float m_y1 = 0.0f;
	float m_x2 = 0.0f;
	float m_y2 = 0.0f;
	float m_mx = 0.0f;
	float m_my = 0.0f;
	/**
	 * A nonzero value makes KingdomCharacter negate the scale, which mirrors the sprite.
	 */
	int m_side = 0;
	float m_s1 = 0.0f;
	float m_s2 = 0.0f;
	float m_speed = 0.0f;
	int m_firstFrame = 0;
	int m_lastFrame = 0;
	/**
	 * Frame time and stand time, both passed to g_TimeToPerStep by KingdomCharacter.
	 */
	int m_animSpeed = 0;
	int m_standTime = 0;
	int m_standFrame = 0;
	/**
	 * Takes every field as given. m_standFrame keeps its default of 0.
	 */
	public final Route init(int t__x1,int t__y1,int t__x2,int t__y2,int t__mx,int t__my,int t__side,float t__s1,float t__s2,float t__speed,int t__firstFrame,int t__lastFrame,int t__animSpeed,int t__standTime){
		m_x1 = (float)(t__x1);
		m_y1 = (float)(t__y1);
		m_x2 = (float)(t__x2);
		m_y2 = (float)(t__y2);
		m_mx = (float)(t__mx);
		m_my = (float)(t__my);
		// Stored as given, so unlike in init2, a side of 1 here mirrors the sprite.
		m_side = t__side;
		m_s1 = t__s1;
		m_s2 = t__s2;
		m_speed = t__speed;
		m_firstFrame = t__firstFrame;
		m_lastFrame = t__lastFrame;
		m_animSpeed = t__animSpeed;
		m_standTime = t__standTime;
		return this;
	}
	/**
	 * Side codes 0 and 1 give side 0, and codes 2 and 3 give side 1. Even codes use frames 0-7
	 * with stand frame 8; odd codes use frames 9-16 with stand frame 17. Any other code leaves the
	 * side and frame fields unchanged.
	 */
	public final Route init2(int t__x1,int t__y1,int t__x2,int t__y2,int t__mx,int t__my,int t__side,float t__s1,float t__s2,float t__speed,int t__animSpeed,int t__standTime){
		m_x1 = (float)(t__x1);
		m_y1 = (float)(t__y1);
		m_x2 = (float)(t__x2);
		m_y2 = (float)(t__y2);
		m_mx = (float)(t__mx);
		m_my = (float)(t__my);
		m_s1 = t__s1;
		m_s2 = t__s2;
		m_speed = t__speed;
		m_animSpeed = t__animSpeed;
		m_standTime = t__standTime;
		// the side code picks the facing and the animation frame range
		int t_side = t__side;
		// Example: code 3 gives side 1 with frames 9 to 16 and stand frame 17, the mirrored facing
		// of code 1.
		if(t_side==0){
			m_side = 0;
			m_firstFrame = 0;
			m_lastFrame = 7;
			m_standFrame = 8;
		}else{
			if(t_side==1){
				m_side = 0;
				m_firstFrame = 9;
				m_lastFrame = 16;
				m_standFrame = 17;
			}else{
				if(t_side==2){
					m_side = 1;
					m_firstFrame = 0;
					m_lastFrame = 7;
					m_standFrame = 8;
				}else{
					if(t_side==3){
						m_side = 1;
						m_firstFrame = 9;
						m_lastFrame = 16;
						m_standFrame = 17;
					}
				}
			}
		}
		return this;
	}
	/**
	 * Leaves every field at its zero default.
	 */
	public final Route m_TRoute_new3(){
		return this;
	}
}
