/*
 * Spawns two light-blend particles around (x, y) per p_Execute call, staging each one's start,
 * colour, target and midpoint in static bb_MParticleEngine fields before passing them to init on a
 * particle from GameGlobals.g_particleEngine. The first is pure red when param is 1 and pure green
 * otherwise, with a start jittered up to 2 units. The second has equal red, green and blue, is
 * jittered up to 1 unit and gets a different value in init's fifteenth argument.
 */
package com.galdatix.als2;

class c_GenerateMultiplerParticle extends c_TParticleEmiterDelegate{
	static c_TParticleEmiterDelegate m_instance = null;
	/**
	 * Runs the base delegate setup and returns this for chaining.
	 */
	public final c_GenerateMultiplerParticle m_GenerateMultiplerParticle_new(){
		super.m_TParticleEmiterDelegate_new();
		return this;
	}
	@Override public final int p_Execute(float x,float y,int param){
		bb_MParticleEngine.posX=bb_random.g_Rnd2(-2.0f,2.0f)+x;
		bb_MParticleEngine.posY=bb_random.g_Rnd2(-2.0f,2.0f)+y;
		// shade is the colour level here and must be assigned to a channel before it is
		// overwritten with the angle.
		bb_MParticleEngine.shade=bb_functions.g_Rand(200.0f,255.0f);
		// Only param 1 selects red; any other value, including 0 or negatives, falls to green.
		if(param==1){
			bb_MParticleEngine.red=bb_MParticleEngine.shade;
			bb_MParticleEngine.green=0;
			bb_MParticleEngine.blue=0;
		}else{
			bb_MParticleEngine.red=0;
			bb_MParticleEngine.green=bb_MParticleEngine.shade;
			bb_MParticleEngine.blue=0;
		}
		bb_MParticleEngine.shade=(int)bb_random.g_Rnd2(0.0f,360.0f);
		bb_MParticleEngine.dist1=bb_functions.g_Rand(3.0f,6.0f);
		// Example: angle 0 and dist1 4 put dest at pos + (4, 0) because cos 0 is 1 and sin 0 is 0.
		bb_MParticleEngine.destX=bb_MParticleEngine.posX+(float)Math.cos(bb_MParticleEngine.shade*bb_std_lang.D2R)*bb_MParticleEngine.dist1;
		bb_MParticleEngine.destY=bb_MParticleEngine.posY+(float)Math.sin(bb_MParticleEngine.shade*bb_std_lang.D2R)*bb_MParticleEngine.dist1;
		// midpoint between start and target
		bb_MParticleEngine.midX=bb_MParticleEngine.posX+bb_math.g_Abs2(bb_MParticleEngine.destX-bb_MParticleEngine.posX)*bb_math.g_Sgn2(bb_MParticleEngine.destX-bb_MParticleEngine.posX)/2.0f;
		bb_MParticleEngine.midY=bb_MParticleEngine.posY+bb_math.g_Abs2(bb_MParticleEngine.destY-bb_MParticleEngine.posY)*bb_math.g_Sgn2(bb_MParticleEngine.destY-bb_MParticleEngine.posY)/2.0f;
		bb_MParticleEngine.particle=GameGlobals.g_particleEngine.p_GetNew(bb_classes.g_LIGHTBLEND);
		bb_MParticleEngine.particle.init(bb_MGlobalResources.g_rSolitaire,15,bb_MParticleEngine.posX,bb_MParticleEngine.posY,bb_MParticleEngine.destX,bb_MParticleEngine.destY,bb_MParticleEngine.midX,bb_MParticleEngine.midY,bb_MParticleEngine.red,bb_MParticleEngine.green,bb_MParticleEngine.blue,1.0f,0.0f,0.5f,2.5f,0,0,450,0);
		// Reset after init so the shared field does not keep pointing at the spawned particle.
		bb_MParticleEngine.particle=null;
		// Second particle: tighter start jitter and equal channels; the steps are otherwise the
		// same.
		bb_MParticleEngine.posX=bb_random.g_Rnd2(-1.0f,1.0f)+x;
		bb_MParticleEngine.posY=bb_random.g_Rnd2(-1.0f,1.0f)+y;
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
		bb_MParticleEngine.particle.init(bb_MGlobalResources.g_rSolitaire,15,bb_MParticleEngine.posX,bb_MParticleEngine.posY,bb_MParticleEngine.destX,bb_MParticleEngine.destY,bb_MParticleEngine.midX,bb_MParticleEngine.midY,bb_MParticleEngine.red,bb_MParticleEngine.green,bb_MParticleEngine.blue,1.0f,0.0f,0.5f,1.7f,0,0,450,0);
		bb_MParticleEngine.particle=null;
		return 0;
	}
}
