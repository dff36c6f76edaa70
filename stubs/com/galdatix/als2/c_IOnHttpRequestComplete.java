// Stand-in for mojo.httprequest's IOnHttpRequestComplete: told on the game thread when a request has finished.
package com.galdatix.als2;

interface c_IOnHttpRequestComplete {
	void p_OnHttpRequestComplete(c_HttpRequest request);
}
