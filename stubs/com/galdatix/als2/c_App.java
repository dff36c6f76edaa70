// Stand-in for mojo.app's App class: the game's controller extends it and BBGame calls its On... methods.
package com.galdatix.als2;

class c_App {
	public final c_App m_App_new() {
		if (bb_app.g__app != null) bb_std_lang.error("App has already been created");
		bb_app.g__app = this;
		return this;
	}
	public int p_OnCreate() { return 0; }
	public int p_OnUpdate() { return 0; }
	public int p_OnRender() { return 0; }
	public int p_OnSuspend() { return 0; }
	public int p_OnResume() { return 0; }
	public int p_OnClose() {
		bb_app.g_EndApp();
		return 0;
	}
}
