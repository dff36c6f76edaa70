/*
 * Builds a particle emitter at point (x, y) and appends it to the shared particle engine's emitter
 * list.
 */
package com.galdatix.als2;

class SolitaireGameElements
{

	public static int createComboEmiter(float x, float y)
	{
		GameGlobals.g_particleEngine.m_emiters.p_AddLast14(new c_TParticleEmiter().m_TParticleEmiter_new(750,x,y,494,60,700,500,c_GenerateComboParticle.m_instance,c_ComboEmiterOnEnd.m_instance,0));
		// Always returns 0, whatever happens above.
		return 0;
	}

}
