/*
 * Models a kingdom purchase button that unfolds horizontally, highlights while pressed and opens
 * the buy window on release. p_UpdateScale eases m_scale toward m_dScale. p_Update2 handles hover,
 * press and release, using m_locked so that a press started elsewhere cannot trigger the button.
 * p_Draw2 draws the button, its level badge, a light-blend highlight whose strength is m_per, and
 * a red marker when the item cannot be bought.
 */
package com.galdatix.als2;

class c_TKingdomObjectButton
{
	int m_id = 0;
	int m_nr = 0;
	int m_level = 0;
	float m_per = .0f;
	float m_dPer = .0f;
	float m_scale = .0f;
	float m_dScale = .0f;
	float m_x = .0f;
	float m_y = .0f;
	int m_over = 0;
	int m_locked = 0;
	int m_pressed = 0;
	public final c_TKingdomObjectButton m_TKingdomObjectButton_new(int id,int nr,int level){
		this.m_id = id;
		this.m_nr = nr;
		this.m_level = level;
		this.m_per = .0f;
		this.m_dPer = .0f;
		this.m_scale = .0f;
		this.m_dScale = .0f;
		return this;
	}
	public final c_TKingdomObjectButton m_TKingdomObjectButton_new2(){
		return this;
	}
	public final int p_Draw2(){
		// m_per eases toward m_dPer, which is 0.3 while pressed and 0 otherwise, and sets the
		// strength of the highlight.
		this.m_per = bb_functions.g_UpdatePer(this.m_per,this.m_dPer,.05f,bb_MControl.g_deltaRender);
		bb_graphics.g_PushMatrix();
		bb_graphics.g_Translate(this.m_x,this.m_y);
		// Only x is scaled, so the button unfolds sideways from its centre.
		bb_graphics.g_Scale(this.m_scale,1.0f);
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rKingdom.m_button[m_id],.0f,.0f,0);
		if(m_level!=0){
			// Level 0 has no badge, and level n uses badge image n-1.
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rKingdom.m_buildingLevel[m_level-1],(float)(bb_functions.g_ImageWidth(bb_MGlobalResources.g_rKingdom.m_button[m_id])/2.0f -12.0f),(float)(bb_functions.g_ImageHeight(bb_MGlobalResources.g_rKingdom.m_button[m_id])-8.0f),0);
		}
		if(this.m_per > 0.0f){
			// The same images are drawn again in light blend at alpha m_per to brighten the
			// button.
			bb_graphics.g_SetBlend(bb_classes.g_LIGHTBLEND);
			bb_graphics.g_SetAlpha(this.m_per);
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rKingdom.m_button[m_id],.0f,.0f,0);
			if(m_level!=0){
				bb_graphics.g_DrawImage(bb_MGlobalResources.g_rKingdom.m_buildingLevel[m_level-1],(float)(bb_functions.g_ImageWidth(bb_MGlobalResources.g_rKingdom.m_button[m_id])/2.0f -12.0f),(float)(bb_functions.g_ImageHeight(bb_MGlobalResources.g_rKingdom.m_button[m_id])-8.0f),0);
			}
			// Restores the default blend and alpha so later drawing is not tinted.
			bb_graphics.g_SetBlend(bb_classes.g_ALPHABLEND);
			bb_graphics.g_SetAlpha(1.0f);
		}
		// The marker appears only while the button's target scale is fully open.
		if(GameGlobals.kingdom.p_CanBuy(m_id)==0 && m_dScale ==1.0f){
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rKingdom.m_red,.0f,(float)(0.0f+bb_functions.g_ImageHeight(bb_MGlobalResources.g_rKingdom.m_button[m_id])/2.0f),0);
		}
		bb_graphics.g_PopMatrix();
		return 0;
	}
	public final int p_UpdateScale(){
		// Kept separate from p_Draw2, so the caller decides when the unfold animation advances.
		this.m_scale = bb_functions.g_UpdatePer(this.m_scale,this.m_dScale,.05f,-1.0f);
		return 0;
	}
	public final int p_Update2(){
		this.m_over = 0;
		if(GameGlobals.kingdom.m_panelDownPer ==0.0f){
			// Hover requires the button to be fully open, the panel to be at rest, the mouse to be
			// in the viewport and the view to have stopped scrolling (m_tx equals m_dTx). The hit
			// box is centred on m_x and extends down from m_y by the image height.
			if(this.m_scale ==1.0f && this.m_dScale ==1.0f && GameGlobals.kingdom.p_XInViewPort(GameGlobals.g_mouse.x)!=0&& GameGlobals.kingdom.m_tx == GameGlobals.kingdom.m_dTx && GameGlobals.g_mouse.x >= this.m_x-bb_functions.g_ImageWidth(bb_MGlobalResources.g_rKingdom.m_button[m_id])/2.0f && GameGlobals.g_mouse.x <=this.m_x+bb_functions.g_ImageWidth(bb_MGlobalResources.g_rKingdom.m_button[m_id])/2.0f && GameGlobals.g_mouse.y >= this.m_y && GameGlobals.g_mouse.y <= this.m_y+bb_functions.g_ImageHeight(bb_MGlobalResources.g_rKingdom.m_button[m_id])){
				m_over = 1;
			}
			if(this.m_locked!=0){
				m_over = 0;
			}
			// A hold that starts outside sets m_locked, which keeps m_over at 0 until release.
			// Dragging onto the button therefore does not press it.
			if(GameGlobals.g_mouse.m_leftHolded !=0){
				if(this.m_over!=0)
				{
					this.m_pressed = 1;
					this.m_dPer = .3f;
				}else{
					this.m_locked = 1;
					this.m_pressed = 0;
					this.m_dPer = .0f;
				}
			}else{
				this.m_locked = 0;
				// The click acts on release. During the tutorial it acts only when the current tip
				// has id 12.
				if(this.m_pressed!=0){
					if(GameGlobals.g_tutorial.m_actTip == null){
						GameGlobals.kingdom.p_ShowBuyWindow(m_id);
					}else if(GameGlobals.g_tutorial.m_actTip.m_id==12){
						GameGlobals.kingdom.p_ShowBuyWindow(m_id);
					}
				}
				this.m_pressed = 0;
				this.m_dPer = .0f;
			}
		}
		return 0;
	}
}
