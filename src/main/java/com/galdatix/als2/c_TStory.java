/*
 * Plays an illustrated story screen: the current part draws a background scaled from a 1024x768
 * canvas between black top and bottom bars, and subtitle texts run under it, with a GUI button (id
 * 13) that skips ahead. p_SetupTexts and filling m_part (at least one element) must come before
 * p_Prepare, which resets m_actPart and m_actText to 0. Texts step forward on a mouse click or
 * once they expire, and the part is advanced when the next text's scene is later. Leaving the last
 * text or finishing the last part switches to "KINGDOM".
 */
package com.galdatix.als2;

abstract class c_TStory extends c_TScreen
{
	int m_maxPart=0;
	c_TStoryPart[] m_part=new c_TStoryPart[0];
	c_TSimpleGui m_gui=new c_TSimpleGui().m_TSimpleGui_new();
	c_TStoryText[] m_text=new c_TStoryText[0];
	int m_maxText=0;
	float m_backgroundScale=0.0f;
	int m_actPart=0;
	int m_actText=0;
	public final c_TStory m_TStory_new()
	{
		super.m_TScreen_new();
		return this;
	}
	public final int p_SetupTexts(c_TRCMFile t_file,c_TTxtFile t_txt)
	{
		// Texts come from 1-based keys "story::textN::..." and are stored 0-based; the float count
		// is truncated to int.
		this.m_text=new c_TStoryText[(int)t_file.p_getFloat("story::i",0,0)];
		for(int t_i=1;t_i<=t_file.p_getFloat("story::i",0,0);t_i=t_i+1){
			this.m_text[t_i-1]=new c_TStoryText().m_TStoryText_new();
			this.m_text[t_i-1].m_text=bb_std_lang.replace(bb_classes.g_readTxtData(t_txt,(int)t_file.p_getFloat("story::text"+String.valueOf(t_i)+"::txt",0,0)),"#ENTER#","");
			this.m_text[t_i-1].m_scene=(int)t_file.p_getFloat("story::text"+String.valueOf(t_i)+"::scene",0,0);
			this.m_text[t_i-1].m_delay=bb_functions.g_TimeToPerStep((int)t_file.p_getFloat("story::text"+String.valueOf(t_i)+"::startTime",0,0),60.0f);
			this.m_text[t_i-1].m_lifeTime=bb_functions.g_TimeToPerStep((int)t_file.p_getFloat("story::text"+String.valueOf(t_i)+"::lifeTime",0,0),60.0f);
		}
		// Last valid text index, e.g. 3 texts give 2.
		this.m_maxText=(int)(t_file.p_getFloat("story::i",0,0)-1.0f);
		return 0;
	}
	@Override
	public final int p_Draw(boolean t_fadeing)
	{
		bb_graphics.g_PushMatrix();
		// Centres the scaled canvas: with scale 1.25 the offset is -(1280-1024)/2 = -128 in x and
		// -(960-768)/2 = -96 in y.
		bb_graphics.g_Translate(-(1024.0f*this.m_backgroundScale-1024.0f)/2.0f,-(768.0f*this.m_backgroundScale-768.0f)/2.0f);
		bb_graphics.g_Scale(this.m_backgroundScale,this.m_backgroundScale);
		this.m_part[this.m_actPart].p_Draw2();
		bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
		// Bars are drawn inside the transform, so they scale with the background.
		bb_graphics.g_DrawRect(-2.0f,0.0f,1026.0f,96.0f);
		bb_graphics.g_DrawRect(-2.0f,672.0f,1026.0f,96.0f);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		// Popped before texts and GUI so those draw unscaled.
		bb_graphics.g_PopMatrix();
		this.m_text[this.m_actText].p_Draw2();
		this.m_gui.p_Draw2();
		return 0;
	}
	@Override
	public final int p_Update(boolean t_fadeing)
	{
		// The part keeps animating even while the screen fades.
		this.m_part[this.m_actPart].p_Update2();
		if(!t_fadeing){
			this.m_gui.p_Update2();
			if(this.m_gui.m_clickedId==13){
				GameGlobals.g_control.p_SetScreen("KINGDOM",0);
			}
			if(this.m_gui.m_clickedId!=0){
				// Drops the handled click so it does not fire again next frame.
				this.m_gui.p_Clear();
			}
			if(GameGlobals.g_mouse.m_leftPressed!=0){
				if(this.m_actText==this.m_maxText){
					GameGlobals.g_control.p_SetScreen("KINGDOM",0);
				}else{
					this.m_actText+=1;
					// Scenes are 1-based, so m_actPart+1 is the current scene; a text for a later
					// scene starts this part's fade-out.
					if(this.m_text[this.m_actText].m_scene>this.m_actPart+1 && this.m_actPart<this.m_maxPart){
						this.m_part[this.m_actPart].m_dFade=1.0f;
					}
				}
			}
			// A part reaches m_active 0 only after it has faded fully to black.
			if(this.m_part[this.m_actPart].m_active==0){
				if(this.m_actPart==this.m_maxPart){
					GameGlobals.g_control.p_SetScreen("KINGDOM",0);
				}else{
					this.m_part[this.m_actPart].p_Free();
					this.m_actPart+=1;
					this.m_part[this.m_actPart].p_Prepare();
				}
			}
			// Texts run only once the part has rendered and its black overlay is gone.
			if(this.m_part[this.m_actPart].m_renderDelay==0 && !(this.m_part[this.m_actPart].m_fade>0.0f)){
				this.m_text[this.m_actText].p_Update5(this.m_actPart+1);
				if(this.m_text[this.m_actText].m_active==0 && this.m_actText<this.m_maxText){
					this.m_actText+=1;
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_Prepare()
	{
		// Background scale is device width over DisplayHR*1024.
		this.m_backgroundScale=bb_app.g_DeviceWidth()/(bb_autofit.g_DisplayHR()*1024.0f);
		// Ratio 0.745 or more counts as 4:3 (0.75); the static flag is never reset to 0 here.
		if(bb_autofit.g_DeviceRatio()>=0.745f){
			c_TStoryText.m_ratio4_3=1;
		}
		// Top edge of the bottom bar on screen, e.g. scale 1.25 gives 840-96 = 744; capped at 768,
		// then raised by 30.
		c_TStoryText.m_y=672.0f*this.m_backgroundScale-(this.m_backgroundScale*768.0f-768.0f)/2.0f;
		if(c_TStoryText.m_y>768.0f){
			c_TStoryText.m_y=768.0f;
		}
		c_TStoryText.m_y-=30.0f;
		// Font 2 is selected first so the button's text is measured in it.
		bb_functions.g_SetImageFont2(2);
		this.m_gui.p_GetItem(13).m_x=(1024.0f+-(1024.0f-this.m_backgroundScale*1024.0f)/2.0f-bb_functions.g__TextWidth(bb_std_lang.as(c_TSimpleButton.class,this.m_gui.p_GetItem(13)).m_text)/2.0f-30.0f);
		// Bottom edge of the top bar on screen, e.g. 120-96 = 24 at scale 1.25, clamped to 0.
		int t_btny=(int)(96.0f*this.m_backgroundScale-(this.m_backgroundScale*768.0f-768.0f)/2.0f);
		if(t_btny<0){
			t_btny=0;
		}
		if(!(bb_autofit.g_DeviceRatio()>=0.745f)){
			this.m_gui.p_GetItem(13).m_y=bb_functions.g__TextHeight(bb_std_lang.as(c_TSimpleButton.class,this.m_gui.p_GetItem(13)).m_text)/2.0f+t_btny+30.0f;
		}
		this.m_gui.p_Clear();
		this.m_actPart=0;
		this.m_actText=0;
		this.m_part[this.m_actPart].p_Prepare();
		c_TStoryText[] t_texts=this.m_text;
		int t_index=0;
		while(t_index<bb_std_lang.length(t_texts)){
			c_TStoryText t_temp=t_texts[t_index];
			t_index=t_index+1;
			t_temp.p_Prepare();
		}
		bb_MStory.g_rStoryEffects.p_Load2();
		return 0;
	}
	@Override
	public final int p_Free()
	{
		for(int t_i=0;t_i<=this.m_maxPart;t_i=t_i+1){
			this.m_part[t_i].p_Free();
		}
		bb_MStory.g_rStoryEffects.p_Free();
		return 0;
	}
}
