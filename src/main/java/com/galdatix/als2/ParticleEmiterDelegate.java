package com.galdatix.als2;

/**
 * Base callback that returns 0. Subclasses override execute(). ParticleEmiter ignores the return
 * value.
 */
class ParticleEmiterDelegate
{
	public int execute(float x, float y, int param)
	{
		return 0;
	}
	
	public final ParticleEmiterDelegate create()
	{
		return this;
	}
}
