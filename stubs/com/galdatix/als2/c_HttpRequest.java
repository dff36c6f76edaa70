// Stand-in for mojo.httprequest's HttpRequest: real HTTP over java.net on a worker thread (honours -Dhttp.proxyHost/Port),
// completed through the async events on the game thread.
package com.galdatix.als2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

class c_HttpRequest implements c_IAsyncEventSource {
	String m_method, m_url;
	c_IOnHttpRequestComplete m_onComplete;
	private volatile boolean m_done;
	private volatile int m_status;
	private volatile String m_response = "";

	public final c_HttpRequest m_HttpRequest_new2(String method, String url, c_IOnHttpRequestComplete onComplete) {
		m_method = method;
		m_url = url;
		m_onComplete = onComplete;
		return this;
	}
	public final void p_Send() {
		p_Send2(null, null, "utf8");
	}
	/**
	 * encoding is ignored in this stub, so the body is always sent as UTF-8; mojo uses it to
	 * choose how the body is encoded.
	 */
	public final void p_Send2(String body, String mimeType, String encoding) {
		m_done = false;
		bb_asyncevent.g_AddAsyncEventSource(this);
		Thread t = new Thread(() -> run(body, mimeType), "HttpRequest");
		t.setDaemon(true);
		t.start();
	}
	private void run(String body, String mimeType) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(m_url).openConnection();
			c.setRequestMethod(m_method);
			c.setConnectTimeout(10000);
			c.setReadTimeout(10000);
			if (body != null) {
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", mimeType);
				try (OutputStream out = c.getOutputStream()) {
					out.write(body.getBytes(StandardCharsets.UTF_8));
				}
			}
			int status = c.getResponseCode();
			InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			if (in != null) try (in) {
				in.transferTo(b);
			}
			m_response = b.toString(StandardCharsets.UTF_8);
			m_status = status;
		} catch (Exception e) {
			m_response = "";
			m_status = 0;
		}
		m_done = true;
	}
	/** The reply's body ("" until it arrives or when the request failed). */
	public final String p_ResponseText() {
		return m_response;
	}
	/** The HTTP status, 0 when the request failed. */
	public final int p_Status() {
		return m_status;
	}
	@Override
	public final void p_UpdateAsyncEvents() {
		if (!m_done) return;
		bb_asyncevent.g_RemoveAsyncEventSource(this);
		m_onComplete.p_OnHttpRequestComplete(this);
	}
}
