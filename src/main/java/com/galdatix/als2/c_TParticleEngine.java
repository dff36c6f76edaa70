/*
 * Keeps two reusable particle pools, one per blend mode, plus a list of emitters. Particles are
 * never removed one by one: p_GetNew hands out the first pooled particle whose m_inUse is 0 or
 * appends a new one, and p_Update2 frees finished ones by zeroing m_inUse and m_res. The draw
 * methods render one layer: the alpha pool first, then the light pool under light blending.
 * Afterwards they reset blend, colour and alpha.
 */
package com.galdatix.als2;

class c_TParticleEngine extends Object{
	/**
	 * Pooled particle objects survive p_Clear so they can be handed out again.
	 */
	c_Stack4 m_listALPHABLEND=new c_Stack4().m_Stack_new();
	c_Stack4 m_listLIGHTBLEND=new c_Stack4().m_Stack_new();
	c_List14 m_emiters=new c_List14().m_List_new();
	public final c_TParticleEngine m_TParticleEngine_new(){
		return this;
	}
	/**
	 * Frees every particle but keeps it in its pool, and drops all emitters.
	 */
	public final int p_Clear(){
		c_Enumerator alphaIt=m_listALPHABLEND.p_ObjectEnumerator();
		while(alphaIt.p_HasNext()){
			c_TParticle p=alphaIt.p_NextObject();
			p.m_res=null;
			p.m_inUse=0;
		}
		c_Enumerator lightIt=m_listLIGHTBLEND.p_ObjectEnumerator();
		while(lightIt.p_HasNext()){
			c_TParticle p2=lightIt.p_NextObject();
			p2.m_res=null;
			p2.m_inUse=0;
		}
		m_emiters.p_Clear();
		return 0;
	}
	/**
	 * Frees all particles, then pops each pool down to at most max entries; with 80 pooled and max
	 * 50, 30 are popped.
	 */
	public final int p_Cut(int max){
		p_Clear();
		while(m_listALPHABLEND.p_Length2()>max){
			m_listALPHABLEND.p_Pop().m_res=null;
		}
		while(m_listLIGHTBLEND.p_Length2()>max){
			m_listLIGHTBLEND.p_Pop().m_res=null;
		}
		return 0;
	}
	public final int p_Draw4(int layer){
		c_Enumerator alphaIt=m_listALPHABLEND.p_ObjectEnumerator();
		while(alphaIt.p_HasNext()){
			c_TParticle p=alphaIt.p_NextObject();
			if(p.m_inUse!=0 && p.layer==layer){
				p.p_Draw2();
			}
		}
		// The alpha pool above was drawn with whatever blend was already set.
		bb_graphics.g_SetBlend(bb_classes.g_LIGHTBLEND);
		c_Enumerator lightIt=m_listLIGHTBLEND.p_ObjectEnumerator();
		while(lightIt.p_HasNext()){
			c_TParticle p2=lightIt.p_NextObject();
			if(p2.m_inUse!=0 && p2.layer==layer){
				p2.p_Draw2();
			}
		}
		bb_graphics.g_SetBlend(bb_classes.g_ALPHABLEND);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f );
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
	public final int p_Update2(){
		c_Enumerator lightIt=m_listLIGHTBLEND.p_ObjectEnumerator();
		while(lightIt.p_HasNext()){
			c_TParticle p=lightIt.p_NextObject();
			if(p.m_inUse!=0){
				p.update();
			}
			// Checked even for free particles, so one left at progress 1.0 is simply reset again.
			if(p.progress==1.0f){
				p.m_res=null;
				p.m_inUse=0;
			}
		}
		c_Enumerator alphaIt=m_listALPHABLEND.p_ObjectEnumerator();
		while(alphaIt.p_HasNext()){
			c_TParticle p2=alphaIt.p_NextObject();
			if(p2.m_inUse!=0){
				p2.update();
			}
			if(p2.progress==1.0f){
				p2.m_res=null;
				p2.m_inUse=0;
			}
		}
		// Emitters run after both pools and are removed once active is 0.
		c_Enumerator20 emiterIt=m_emiters.p_ObjectEnumerator();
		while(emiterIt.p_HasNext()){
			c_TParticleEmiter e=emiterIt.p_NextObject();
			e.update();
			if(e.active==0){
				m_emiters.p_Remove7(e);
			}
		}
		return 0;
	}
	/**
	 * m_inUse is not set here, so a pooled particle stays free until it is set elsewhere; any
	 * other blend value returns null.
	 */
	public final c_TParticle p_GetNew(int blend){
		if(blend==bb_classes.g_LIGHTBLEND){
			c_Enumerator lightIt=m_listLIGHTBLEND.p_ObjectEnumerator();
			while(lightIt.p_HasNext()){
				c_TParticle p=lightIt.p_NextObject();
				if(p.m_inUse==0){
					return p;
				}
			}
			c_TParticle p2=new c_TParticle().m_TParticle_new();
			m_listLIGHTBLEND.p_Push10(p2);
			return p2;
		}else{
			if(blend==bb_classes.g_ALPHABLEND){
				c_Enumerator alphaIt=m_listALPHABLEND.p_ObjectEnumerator();
				while(alphaIt.p_HasNext()){
					c_TParticle p3=alphaIt.p_NextObject();
					if(p3.m_inUse==0){
						return p3;
					}
				}
				c_TParticle p22=new c_TParticle().m_TParticle_new();
				m_listALPHABLEND.p_Push10(p22);
				return p22;
			}
		}
		return null;
	}
	public final int p_DrawST(float x,int layer){
		c_Enumerator alphaIt=m_listALPHABLEND.p_ObjectEnumerator();
		while(alphaIt.p_HasNext()){
			c_TParticle p=alphaIt.p_NextObject();
			if(p.m_inUse!=0 && p.layer==layer){
				p.p_Draw3(x);
			}
		}
		bb_graphics.g_SetBlend(bb_classes.g_LIGHTBLEND);
		c_Enumerator lightIt=m_listLIGHTBLEND.p_ObjectEnumerator();
		while(lightIt.p_HasNext()){
			c_TParticle p2=lightIt.p_NextObject();
			if(p2.m_inUse!=0 && p2.layer==layer){
				p2.p_Draw3(x);
			}
		}
		bb_graphics.g_SetBlend(bb_classes.g_ALPHABLEND);
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f );
		bb_graphics.g_SetAlpha(1.0f);
		return 0;
	}
}
