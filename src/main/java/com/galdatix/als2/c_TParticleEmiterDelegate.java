/*
 * Callback with a do-nothing p_Execute(x, y, param); m_TParticleEmiterDelegate_new does no setup
 * and returns the same instance.
 */
package com.galdatix.als2;

/**
 * Base callback that returns 0. Subclasses override execute(). ParticleEmiter ignores the return
 * value.
 */
class c_TParticleEmiterDelegate
{
	public int p_Execute(float x, float y, int param)
	{
		return 0;
	}
	
	public final c_TParticleEmiterDelegate m_TParticleEmiterDelegate_new()
	{
		return this;
	}
}
