/*
 * Sets the draw colour by code: 0 white, 1 red, 2 green; other codes leave it.
 */
package com.galdatix.als2;

class c_TStringFormat
{
	public static void m_SelectColor(int t_color)
	{
		if(t_color==0){
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}else if(t_color==1){
			bb_graphics.g_SetColor(255.0f,0.0f,0.0f);
		}else if(t_color==2){
			bb_graphics.g_SetColor(0.0f,255.0f,0.0f);
		}
	}
}
