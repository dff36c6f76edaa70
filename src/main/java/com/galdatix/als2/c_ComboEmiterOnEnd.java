/*
 * Emitter end delegate: when an emitter finishes, it adds a new combo emitter whose point
 * arguments are all (x, y), so it stays in place.
 */
package com.galdatix.als2;

class c_ComboEmiterOnEnd extends c_TParticleEmiterDelegate {
	/**
	 * This field is typed as the base delegate and is not assigned in this class.
	 */
	static c_TParticleEmiterDelegate m_instance;

	public final c_ComboEmiterOnEnd m_ComboEmiterOnEnd_new() {
		super.m_TParticleEmiterDelegate_new();
		return this;
	}

	/**
	 * param is passed on to the new emitter unchanged, and the return value is always 0.
	 */
	@Override
	final public int p_Execute(float x, float y, int param) {
		// The combo has reached the big bulb: it sparkles there briefly, then
		// c_MultiplerEmiterOnEnd carries it on to the multiplier bulbs.
		GameGlobals.g_particleEngine.m_emiters.p_AddLast14(new c_TParticleEmiter().m_TParticleEmiter_new(250, x, y, x, y, x, y, c_GenerateComboParticle.m_instance, c_MultiplerEmiterOnEnd.m_instance, param));
		return 0;
	}

}
