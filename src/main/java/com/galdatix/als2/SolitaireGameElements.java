package com.galdatix.als2;

class SolitaireGameElements
{

	/**
	 * Queues one combo emitter at x, y on the global particle engine and always returns 0.
	 */
	public static int createComboEmiter(float x, float y)
	{
		GameGlobals.particleEngine.emiters.addLast(new ParticleEmiter().init(750,x,y,494,60,700,500,GenerateComboParticle.instance,ComboEmiterOnEnd.instance,0));
		return 0;
	}

}
