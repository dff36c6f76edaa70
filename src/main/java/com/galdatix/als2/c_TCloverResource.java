/*
 * Draws a clover balloon that bobs up and down, and turns a tap on it or on its object area into a
 * rewarded-video prompt. p_Prepare4 turns the balloon on with a random bob phase and direction.
 * When anim is set, the scale starts at 0 so the balloon grows in. p_Draw2 both draws and advances
 * the bob and scale, so the balloon only animates while it is being drawn. p_Get hides it and
 * opens the rewarded video question window.
 */
package com.galdatix.als2;

class c_TCloverResource extends Object{
	float m_baloonX;
	float m_baloonY;
	float m_objectX;
	float m_objectY;
	float m_objectW;
	float m_objectH;
	int m_generate;
	float m_resPer;
	float m_resScale;
	float m_resDPer;
	public c_TCloverResource(){
		m_baloonX=0.0f;
		m_baloonY=0.0f;
		m_objectX=0.0f;
		m_objectY=0.0f;
		m_objectW=0.0f;
		m_objectH=0.0f;
		m_generate=0;
		m_resPer=0.0f;
		m_resScale=0.0f;
		m_resDPer=0.0f;
	}
	public final c_TCloverResource m_TCloverResource_new(float t_baloonX,float t_baloonY,float t_objectX,float t_objectY,float t_objectW,float t_objectH){
		this.m_baloonX=t_baloonX;
		this.m_baloonY=t_baloonY;
		this.m_objectX=t_objectX;
		this.m_objectY=t_objectY;
		this.m_objectW=t_objectW;
		this.m_objectH=t_objectH;
		return this;
	}
	public final c_TCloverResource m_TCloverResource_new2(){
		return this;
	}
	public final int p_Draw2(){
		if(this.m_generate!=0){
			bb_graphics.g_PushMatrix();
			// The lift is (sin(90 − 180·resPer)+1)/2·20, so it is 0 at resPer 1 and 20 pixels up
			// at resPer 0.
			bb_graphics.g_Translate(this.m_baloonX,this.m_baloonY-((float)Math.sin((float)((180.0f*(1.0f-this.m_resPer)-90.0f))*bb_std_lang.D2R)+1.0f)*0.5f*20.0f);
			bb_graphics.g_Scale(this.m_resScale,this.m_resScale);
			bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_baloon,0.0f,10.0f,0.0f,1.0f,1.0f,0);
			bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rKingdom.m_cloverRes,0.0f,2.0f,0.0f,0.5f,0.5f,0);
			bb_graphics.g_PopMatrix();
			this.m_resPer=bb_functions.g_UpdatePer(this.m_resPer,this.m_resDPer,0.025f,bb_MControl.g_deltaRender);
			this.m_resScale=bb_functions.g_UpdatePer(this.m_resScale,1.0f,0.025f,bb_MControl.g_deltaRender);
			// bounce the balloon up and down
			if(this.m_resPer==0.0f){
				this.m_resDPer=1.0f;
			}
			if(this.m_resPer==1.0f){
				this.m_resDPer=0.0f;
			}
		}
		return 0;
	}
	public final int p_Get(){
		this.m_generate=0;
		GameGlobals.kingdom.p_AddWindow(GameGlobals.g_rewardedVideoQuestionWindow);
		return 0;
	}
	public final int p_Update2(){
		if(this.m_generate!=0){
			// The hit box is 80 by 100 pixels centred on the balloon point. Locking the mouse
			// after p_Get stops the same press being handled again.
			if(GameGlobals.g_mouse.m_leftHolded!=0 && GameGlobals.g_mouse.p_InRect((int)(this.m_baloonX-40.0f),(int)(this.m_baloonY-50.0f),80,100)!=0){
				this.p_Get();
				GameGlobals.g_mouse.p_Lock();
			}else{
				// The object area uses only half of its stored width and height, measured from its
				// top-left corner.
				if(GameGlobals.g_mouse.m_leftHolded!=0 && GameGlobals.g_mouse.p_InRect((int)(this.m_objectX),(int)(this.m_objectY),(int)(this.m_objectW/2.0f),(int)(this.m_objectH/2.0f))!=0){
					this.p_Get();
					GameGlobals.g_mouse.p_Lock();
				}
			}
		}
		return 0;
	}
	public final int p_Prepare4(int t_generate,int t_anim){
		this.m_generate=t_generate;
		this.m_resDPer=(float)bb_functions.g_RandInt(0,1);
		this.m_resPer=bb_random.g_Rnd2(0.0f,1.0f);
		if(t_anim!=0){
			this.m_resScale=0.0f;
		}else{
			this.m_resScale=1.0f;
		}
		return 0;
	}
}
