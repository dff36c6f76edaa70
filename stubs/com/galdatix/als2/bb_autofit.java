// Stand-in for the AutoFit module: the game draws on a 1024x768 virtual display fitted to the device.
package com.galdatix.als2;

class bb_autofit {
	public static void g_SetVirtualDisplay(int width, int height) {
		new c_VirtualDisplay().m_VirtualDisplay_new(width, height);
	}
	/** Called first in OnRender: clears the device black and sets the virtual-to-device matrix. */
	public static void g_UpdateVirtualDisplay(boolean zoomborders, boolean keepborders, float delta) {
		c_VirtualDisplay d = c_VirtualDisplay.m_Display;
		d.p_Fit();
		g__ResetScissor();
		bb_graphics.g_Cls(0, 0, 0);
		bb_graphics.g_SetMatrix(d.m_scale, 0, 0, d.m_scale, d.m_offX, d.m_offY);
	}
	public static int g_VMouseX() {
		return c_VirtualDisplay.m_Display.p_VirtualX(bb_input.g_TouchX(0));
	}
	public static int g_VMouseY() {
		return c_VirtualDisplay.m_Display.p_VirtualY(bb_input.g_TouchY(0));
	}
	public static int g_VMouseX2() {
		return c_VirtualDisplay.m_Display.p_VirtualX(bb_input.g_TouchX(1));
	}
	public static int g_VMouseY2() {
		return c_VirtualDisplay.m_Display.p_VirtualY(bb_input.g_TouchY(1));
	}
	/** Device pixels per virtual pixel. */
	public static float g_DisplayHR() {
		return c_VirtualDisplay.m_Display.m_scale;
	}
	/** Device height / width (0.75 for 4:3). */
	public static float g_DeviceRatio() {
		return (float) bb_app.g_DeviceHeight() / bb_app.g_DeviceWidth();
	}
	/** Scissor given in virtual pixels. */
	public static void g__SetScissor(float x, float y, float w, float h) {
		c_VirtualDisplay d = c_VirtualDisplay.m_Display;
		bb_graphics.g_SetScissor(d.m_offX + x * d.m_scale, d.m_offY + y * d.m_scale, w * d.m_scale, h * d.m_scale);
	}
	public static void g__ResetScissor() {
		bb_graphics.g_SetScissor(0, 0, bb_app.g_DeviceWidth(), bb_app.g_DeviceHeight());
	}
}
