// Stand-in for mojo.asyncevent: polls the registered sources (store, HTTP requests) on the game thread.
package com.galdatix.als2;

class bb_asyncevent {
	static c_IAsyncEventSource g__current;
	static c_Stack3 g__sources;

	/** Called once per OnUpdate; a source that removes itself is not skipped over. */
	public static void g_UpdateAsyncEvents() {
		if (g__current != null) return;
		int i = 0;
		while (i < g__sources.p_Length2()) {
			g__current = g__sources.p_Get2(i);
			g__current.p_UpdateAsyncEvents();
			if (g__current != null) i++;
		}
		g__current = null;
	}
	public static void g_AddAsyncEventSource(c_IAsyncEventSource source) {
		g__sources.p_Push7(source);
	}
	public static void g_RemoveAsyncEventSource(c_IAsyncEventSource source) {
		if (source == g__current) g__current = null;
		g__sources.p_RemoveEach(source);
	}
}
