// Stand-in for AutoFit's VirtualDisplay: a fixed-size virtual screen scaled to fit the device and centred on it.
package com.galdatix.als2;

class c_VirtualDisplay {
	static c_VirtualDisplay m_Display;
	float m_vwidth, m_vheight, m_scale = 1, m_offX, m_offY;

	final c_VirtualDisplay m_VirtualDisplay_new(int width, int height) {
		m_vwidth = width;
		m_vheight = height;
		m_Display = this;
		p_Fit();
		return this;
	}
	/** Scale (virtual to device) and offsets for the current device size. */
	final void p_Fit() {
		float dw = bb_app.g_DeviceWidth(), dh = bb_app.g_DeviceHeight();
		m_scale = dw > 0 && dh > 0 ? Math.min(dw / m_vwidth, dh / m_vheight) : 1;
		m_offX = (dw - m_vwidth * m_scale) / 2;
		m_offY = (dh - m_vheight * m_scale) / 2;
	}
	/** A device x or y in virtual pixels, held inside the virtual display. */
	final int p_VirtualX(float x) {
		return (int) Math.max(0, Math.min(m_vwidth, (x - m_offX) / m_scale));
	}
	final int p_VirtualY(float y) {
		return (int) Math.max(0, Math.min(m_vheight, (y - m_offY) / m_scale));
	}
}
