/*
 * Spawns three light-blend particles around (x, y) per p_Execute call: two with equal red and blue
 * and no green, then one with equal red, green and blue. Each particle's start, colour, target and
 * midpoint are staged in static bb_MParticleEngine fields and passed to init on a particle from
 * GameGlobals.g_particleEngine, so each block must finish before the next one overwrites those
 * fields.
 */
package com.galdatix.als2;

class c_GenerateComboParticle extends c_TParticleEmiterDelegate{
	static c_TParticleEmiterDelegate m_instance = null;
	/**
	 * Runs the base delegate setup and returns this for chaining.
	 */
	public final c_GenerateComboParticle m_GenerateComboParticle_new(){
		super.m_TParticleEmiterDelegate_new();
		return this;
	}
	@Override public final int p_Execute(float x,float y,int param){
		// t takes 0 and 1, so the loop makes two particles.
		for(int t=0;t<=1;t++){
			bb_MParticleEngine.posX=bb_random.g_Rnd2(-3.0f,3.0f)+x;
			bb_MParticleEngine.posY=bb_random.g_Rnd2(-3.0f,3.0f)+y;
			// shade holds the colour level only until it is copied into red and blue; it is reused
			// as the angle below.
			bb_MParticleEngine.shade=(int)bb_random.g_Rnd2(200.0f,255.0f);
			bb_MParticleEngine.red=bb_MParticleEngine.shade;
			bb_MParticleEngine.green=0;
			bb_MParticleEngine.blue=bb_MParticleEngine.shade;
			bb_MParticleEngine.shade=(int)bb_random.g_Rnd2(0.0f,360.0f);
			bb_MParticleEngine.dist1=bb_random.g_Rnd2(5.0f,10.0f);
			// Example: angle 0 and dist1 8 give cos 1 and sin 0, so dest is pos + (8, 0) and the
			// midpoint pos + (4, 0).
			bb_MParticleEngine.destX=bb_MParticleEngine.posX+(float)Math.cos(bb_MParticleEngine.shade*bb_std_lang.D2R)*bb_MParticleEngine.dist1;
			bb_MParticleEngine.destY=bb_MParticleEngine.posY+(float)Math.sin(bb_MParticleEngine.shade*bb_std_lang.D2R)*bb_MParticleEngine.dist1;
			// midpoint between start and target
			bb_MParticleEngine.midX=bb_MParticleEngine.posX+bb_math.g_Abs2(bb_MParticleEngine.destX-bb_MParticleEngine.posX)*bb_math.g_Sgn2(bb_MParticleEngine.destX-bb_MParticleEngine.posX)/2.0f;
			bb_MParticleEngine.midY=bb_MParticleEngine.posY+bb_math.g_Abs2(bb_MParticleEngine.destY-bb_MParticleEngine.posY)*bb_math.g_Sgn2(bb_MParticleEngine.destY-bb_MParticleEngine.posY)/2.0f;
			bb_MParticleEngine.particle=GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_LIGHTBLEND);
			bb_MParticleEngine.particle.init(bb_MGlobalResources.g_rSolitaire,16,bb_MParticleEngine.posX,bb_MParticleEngine.posY,bb_MParticleEngine.destX,bb_MParticleEngine.destY,bb_MParticleEngine.midX,bb_MParticleEngine.midY,bb_MParticleEngine.red,bb_MParticleEngine.green,bb_MParticleEngine.blue,1.0f,0.0f,1.0f,3.0f,0,0,450,0);
			// Cleared once init has taken the values, so the shared field holds no particle
			// between spawns.
			bb_MParticleEngine.particle=null;
		}
		// Third particle: same steps with red, green and blue all equal and a shorter travel
		// distance.
		bb_MParticleEngine.posX=bb_random.g_Rnd2(-3.0f,3.0f)+x;
		bb_MParticleEngine.posY=bb_random.g_Rnd2(-3.0f,3.0f)+y;
		bb_MParticleEngine.shade=bb_functions.g_Rand(200.0f,255.0f);
		bb_MParticleEngine.red=bb_MParticleEngine.shade;
		bb_MParticleEngine.green=bb_MParticleEngine.shade;
		bb_MParticleEngine.blue=bb_MParticleEngine.shade;
		bb_MParticleEngine.shade=(int)bb_random.g_Rnd2(0.0f,360.0f);
		bb_MParticleEngine.dist1=bb_functions.g_Rand(3.0f,6.0f);
		bb_MParticleEngine.destX=bb_MParticleEngine.posX+(float)Math.cos(bb_MParticleEngine.shade*bb_std_lang.D2R)*bb_MParticleEngine.dist1;
		bb_MParticleEngine.destY=bb_MParticleEngine.posY+(float)Math.sin(bb_MParticleEngine.shade*bb_std_lang.D2R)*bb_MParticleEngine.dist1;
		bb_MParticleEngine.midX=bb_MParticleEngine.posX+bb_math.g_Abs2(bb_MParticleEngine.destX-bb_MParticleEngine.posX)*bb_math.g_Sgn2(bb_MParticleEngine.destX-bb_MParticleEngine.posX)/2.0f;
		bb_MParticleEngine.midY=bb_MParticleEngine.posY+bb_math.g_Abs2(bb_MParticleEngine.destY-bb_MParticleEngine.posY)*bb_math.g_Sgn2(bb_MParticleEngine.destY-bb_MParticleEngine.posY)/2.0f;
		bb_MParticleEngine.particle=GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_LIGHTBLEND);
		bb_MParticleEngine.particle.init(bb_MGlobalResources.g_rSolitaire,15,bb_MParticleEngine.posX,bb_MParticleEngine.posY,bb_MParticleEngine.destX,bb_MParticleEngine.destY,bb_MParticleEngine.midX,bb_MParticleEngine.midY,bb_MParticleEngine.red,bb_MParticleEngine.green,bb_MParticleEngine.blue,1.0f,0.0f,1.0f,3.0f,0,0,450,0);
		bb_MParticleEngine.particle=null;
		return 0;
	}
}
