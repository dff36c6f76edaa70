// Stand-in for mojo.asyncevent's IAsyncEventSource: something polled once per update until its work is done.
package com.galdatix.als2;

interface c_IAsyncEventSource {
	void p_UpdateAsyncEvents();
}
