/*
 * Holds one subtitle line tied to a 1-based scene number; static m_ratio4_3 and m_y are shared by
 * all texts and set by the story's p_Prepare.
 */
package com.galdatix.als2;

class c_TStoryText
{
	String m_text="";
	int m_scene;
	float m_delay;
	float m_lifeTime;
	float m_alpha;
	float m_dAlpha;
	float[] m_per=new float[2];
	int m_active;
	static int m_ratio4_3;
	static float m_y;
	public final c_TStoryText m_TStoryText_new()
	{
		return this;
	}
	public final int p_Draw2()
	{
		if(this.m_alpha!=0.0f){
			bb_graphics.g_SetAlpha(this.m_alpha);
			// Picks from fonts 3, 2, 1 one that fits 924x80; x 50 plus width 924 centres the text
			// in 1024.
			int t_font=bb_functions.g_SelectPropperFontForSpecText(this.m_text,924,80,new int[]{3,2,1},10);
			float t_th=bb_functions.g_countSpecText(this.m_text,0,0,924.0f,"CENTER",-1.0f,null,10);
			bb_functions.g_SetImageFont2(t_font);
			if(m_ratio4_3!=0){
				// On 4:3 the text is centred on y 721, inside the bottom bar from 672 to 768.
				bb_functions.g_drawSpecText(this.m_text,50,(int)(721.0f-t_th/2.0f),924.0f,"CENTER",-1.0f,null,10,0);
			}else{
				bb_functions.g_drawSpecText(this.m_text,50,(int)(m_y-t_th),924.0f,"CENTER",-1.0f,null,10,2);
			}
			bb_graphics.g_SetAlpha(1.0f);
		}
		return 0;
	}
	public final int p_Update5(int t_scene)
	{
		if(this.m_scene==t_scene){
			// Fades in while the lifetime runs, then targets 0; it goes inactive only once alpha
			// reaches 0.
			this.m_dAlpha=1.0f;
			this.m_per[1]=bb_functions.g_UpdatePer(this.m_per[1],1.0f,this.m_lifeTime,-1.0f);
			if(this.m_per[1]==1.0f){
				this.m_dAlpha=0.0f;
			}
			this.m_alpha=bb_functions.g_UpdatePer(this.m_alpha,this.m_dAlpha,0.05f,-1.0f);
			if(this.m_alpha==0.0f && this.m_dAlpha==0.0f){
				this.m_active=0;
			}
		}
		return 0;
	}
	public final int p_Prepare()
	{
		this.m_active=1;
		this.m_alpha=0.0f;
		this.m_dAlpha=0.0f;
		this.m_per[0]=0.0f;
		this.m_per[1]=0.0f;
		return 0;
	}
}
