/*
 * Holds the shared screen list and frame-timing objects, and provides small drawing helpers.
 */
package com.galdatix.als2;

class bb_MControl{

	static c_List7 g_screens;
	static c_TDeltaTime g_fpsCounter;
	static c_TDeltaTime g_deltaTime;
	static c_TDeltaTime g_deltaTimeRender;
	static float g_delta, g_deltaRender;
	
	static public String g_GetLocalisation(){
		return BBMonkeyGame.GetDeviceLanguage();
	}

	/**
	 * Resets the tint to white at full opacity so later draws are not affected by colour or alpha
	 * left by earlier drawing.
	 */
	static public int  g_ResetDraw(){
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}

	/**
	 * Draws every texture page once at the origin: global, solitaire, kingdom, kingdom buildings,
	 * map, shop and commerce. All of these resources must be loaded first. Solitaire uses fixed
	 * indices 0 to 2, so its array needs at least three entries.
	 */
	static public int g_PrerenderTextures(){
		c_TexturePage tp[]=bb_MGlobalResources.g_rGlobal.m_texture.m_texture;
		int n=bb_std_lang.length(tp);		
		for(int i=0;i<n;i++){
			bb_graphics.g_DrawImage(tp[i].m_textureImage,0,0,0);
		}
		for(int i=0;i<=2;i++){
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rSolitaire.m_texture[i].m_textureImage,0,0,0);
		}
		tp=bb_MGlobalResources.g_rKingdom.m_texture.m_texture;
		n=bb_std_lang.length(tp);		
		for(int i=0;i<n;i++){
			bb_graphics.g_DrawImage(tp[i].m_textureImage,0,0,0);
		}
		// budynki
		tp=bb_MGlobalResources.g_rKingdom.m_textureBuildings.m_texture;
		n=bb_std_lang.length(tp);		
		for(int i=0;i<n;i++){
			bb_graphics.g_DrawImage(tp[i].m_textureImage,0,0,0);
		}

		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rMap.m_texture.m_textureImage,0,0,0);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rShop.m_texture.m_textureImage,0,0,0);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rCommerce.m_texture.m_textureImage,0,0,0);
		return 0;
	}

	

	
}
