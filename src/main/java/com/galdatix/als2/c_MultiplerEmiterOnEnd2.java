/*
 * End-of-emitter callback that passes the game's current multipler value to the medalion, run
 * after the second emitter started by c_MultiplerEmiterOnEnd.
 */
package com.galdatix.als2;

class c_MultiplerEmiterOnEnd2 extends c_TParticleEmiterDelegate {
	static c_TParticleEmiterDelegate m_instance;

	public final c_MultiplerEmiterOnEnd2 m_MultiplerEmiterOnEnd2_new() {
		super.m_TParticleEmiterDelegate_new();
		return this;
	}

	@Override
	final public int p_Execute(float x, float y, int param) {
		GameGlobals.g_solitaireGame.m_medalion.p_SetMultipler(GameGlobals.g_solitaireGame.multipler);
		return 0;
	}

}
