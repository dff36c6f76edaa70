/*
 * When an emitter ends, spawns two emitters at (x, y), each sized to the medalion's largest bulb,
 * one with its target 50 units lower and one 50 higher. Only the second chains to
 * c_MultiplerEmiterOnEnd2.
 */
package com.galdatix.als2;

class c_MultiplerEmiterOnEnd extends c_TParticleEmiterDelegate {
	static c_TParticleEmiterDelegate m_instance;

	public final c_MultiplerEmiterOnEnd m_MultiplerEmiterOnEnd_new() {
		super.m_TParticleEmiterDelegate_new();
		return this;
	}

	@Override
	final public int p_Execute(float x, float y, int param) {
		Dimension dim = GameGlobals.g_solitaireGame.m_medalion.p_GetMaxBulbDim();
		// The target x is x - (x - w) / 2. For example, x = 300 and w = 100 give 300 - 100 = 200;
		// y uses the same formula with a +50 or -50 shift.
		GameGlobals.g_particleEngine.m_emiters.p_AddLast14(new c_TParticleEmiter().m_TParticleEmiter_new(400,x,y,dim.m_x,dim.m_y, x - (x - dim.m_x) / 2.0f, y - (y - dim.m_y) / 2.0f + 50.0f, c_GenerateMultiplerParticle.m_instance, null, 1));
		GameGlobals.g_particleEngine.m_emiters.p_AddLast14(new c_TParticleEmiter().m_TParticleEmiter_new(400,x,y,dim.m_x,dim.m_y, x - (x - dim.m_x) / 2.0f, y - (y - dim.m_y) / 2.0f - 50.0f, c_GenerateMultiplerParticle.m_instance, c_MultiplerEmiterOnEnd2.m_instance, 2));
		return 0;
	}

}
