/*
 * Shows a panel that slides in and lets the player pick one of six card back designs and one of
 * three card sets, storing the choice in the profile. p_Setup builds the close button and nine
 * choice buttons. p_Update2 handles clicks only once the fade has settled. p_Draw2 draws a frame
 * over the current back and set choice. Changing the set frees and reloads the card texture at
 * once. Closing saves the profile and, when the window was opened from a game, sets the game state
 * to 2.
 */
package com.galdatix.als2;

class c_TCardsSelectorWindow extends c_TWindow{
	c_TSimpleGui m_gui;
	int m_inGame;
	public c_TCardsSelectorWindow(){
		// p_Setup replaces this gui with a freshly built one.
		m_gui=(new c_TSimpleGui().m_TSimpleGui_new());
		m_inGame=0;
	}
	public final c_TCardsSelectorWindow m_TCardsSelectorWindow_new(){
		super.m_TWindow_new();
		return this;
	}
	@Override
	public final int p_Setup(){
		this.m_gui=(new c_TSimpleGui().m_TSimpleGui_new());
		this.m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(7,988,731,"",bb_MGlobalResources.g_rGlobal,2,1,0.4f,0.1f,null,-1,0.0f,0.0f,3,0,0));
		// Back buttons 1001 to 1006 sit at x = 100 + 99·k, which p_Draw2 relies on to place the
		// selection frame.
		this.m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(1001,100,660,"",bb_MGlobalResources.g_rSolitaire,11,1,0.4f,0.1f,null,-1,0.0f,0.0f,3,0,0));
		this.m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(1002,199,660,"",bb_MGlobalResources.g_rSolitaire,12,1,0.4f,0.1f,null,-1,0.0f,0.0f,3,0,0));
		this.m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(1003,298,660,"",bb_MGlobalResources.g_rSolitaire,13,1,0.4f,0.1f,null,-1,0.0f,0.0f,3,0,0));
		this.m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(1004,397,660,"",bb_MGlobalResources.g_rSolitaire,14,1,0.4f,0.1f,null,-1,0.0f,0.0f,3,0,0));
		this.m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(1005,496,660,"",bb_MGlobalResources.g_rSolitaire,15,1,0.4f,0.1f,null,-1,0.0f,0.0f,3,0,0));
		this.m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(1006,595,660,"",bb_MGlobalResources.g_rSolitaire,16,1,0.4f,0.1f,null,-1,0.0f,0.0f,3,0,0));
		// Set buttons 1007 to 1009 sit at x = 700 + 99·k.
		this.m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(1007,700,660,"",bb_MGlobalResources.g_rSolitaire,3,1,0.4f,0.1f,null,-1,0.0f,0.0f,3,0,0));
		this.m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(1008,799,660,"",bb_MGlobalResources.g_rSolitaire,4,1,0.4f,0.1f,null,-1,0.0f,0.0f,3,0,0));
		this.m_gui.p_Add(new c_TSimpleButton().m_TSimpleButton_new(1009,898,660,"",bb_MGlobalResources.g_rSolitaire,5,1,0.4f,0.1f,null,-1,0.0f,0.0f,3,0,0));
		this.m_aSpeed=0.03f;
		return 0;
	}
	@Override
	public final int p_Draw2(){
		bb_graphics.g_PushMatrix();
		// The vertical offset is 600·(sin(90 − 180·alpha)+1)/2: at alpha 1 the sine is −1 and the
		// panel sits at 0, and at alpha 0 it is pushed 600 down.
		bb_graphics.g_Translate(0.0f,600.0f*(((float)Math.sin((float)((180.0f*(1.0f-this.m_alpha)-90.0f))*bb_std_lang.D2R)+1.0f)*0.5f));
		bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rGlobal.m_panelSellector,512.0f,768.0f,0.0f,1.2f,1.2f,0);
		this.m_gui.p_Draw2();
		// Example: m_cardRevers 2 puts the frame at x 298, over button 1003.
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rGlobal.m_selectorFrame,(float)(GameGlobals.g_profileManager.m_profile.m_cardRevers*99+100),660.0f,0);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rGlobal.m_selectorFrame,(float)(GameGlobals.g_profileManager.m_profile.m_cardSet*99+700),660.0f,0);
		bb_graphics.g_PopMatrix();
		return 0;
	}
	@Override
	public final int p_Update2(){
		// Clicks are only processed when p_UpdateFade returns 0.
		if(this.p_UpdateFade()==0){
			this.m_gui.p_Update2();
			switch(this.m_gui.m_clickedId){
				case 1001:
					GameGlobals.g_profileManager.m_profile.m_cardRevers=0;
					break;
				case 1002:
					GameGlobals.g_profileManager.m_profile.m_cardRevers=1;
					break;
				case 1003:
					GameGlobals.g_profileManager.m_profile.m_cardRevers=2;
					break;
				case 1004:
					GameGlobals.g_profileManager.m_profile.m_cardRevers=3;
					break;
				case 1005:
					GameGlobals.g_profileManager.m_profile.m_cardRevers=4;
					break;
				case 1006:
					GameGlobals.g_profileManager.m_profile.m_cardRevers=5;
					break;
				case 1007:
					GameGlobals.g_profileManager.m_profile.m_cardSet=0;
					// The texture is freed before loading so the newly chosen set is what gets
					// loaded.
					bb_MGlobalResources.g_rSolitaire.p_FreeCardsTexture();
					bb_MGlobalResources.g_rSolitaire.p_LoadCardsTexture();
					break;
				case 1008:
					GameGlobals.g_profileManager.m_profile.m_cardSet=1;
					bb_MGlobalResources.g_rSolitaire.p_FreeCardsTexture();
					bb_MGlobalResources.g_rSolitaire.p_LoadCardsTexture();
					break;
				case 1009:
					GameGlobals.g_profileManager.m_profile.m_cardSet=2;
					bb_MGlobalResources.g_rSolitaire.p_FreeCardsTexture();
					bb_MGlobalResources.g_rSolitaire.p_LoadCardsTexture();
					break;
				// Id 7 is the close button added first in p_Setup.
				case 7:
					if(this.m_inGame!=0){
						GameGlobals.g_solitaireGame.state=2;
					}
					GameGlobals.g_profileManager.saveStatus(0);
					this.p_Close();
					break;
			}
			// p_Clear runs after any click, including ids with no case above.
			if(this.m_gui.m_clickedId!=0){
				this.m_gui.p_Clear();
			}
		}
		return 0;
	}
	@Override
	public final int p_Prepare(){
		super.p_Prepare();
		// p_Clear runs on every Prepare so the window opens without a click left over from the
		// previous time it was shown.
		this.m_gui.p_Clear();
		return 0;
	}
}
