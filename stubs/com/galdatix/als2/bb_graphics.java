// Stand-in for mojo.graphics: keeps its state in g_context (the game's c_GraphicsContext) and draws through g_renderDevice.
package com.galdatix.als2;

import java.awt.image.BufferedImage;

class bb_graphics {
	static gxtkGraphics g_device, g_renderDevice;
	static c_GraphicsContext g_context;
	static int g_setColorEnabled, g_countTexSwaps, g_swapsCount;
	static BufferedImage g_lastSurface;

	/** The image, its width split into frames, or null when the file is missing. */
	public static c_Image g_LoadImage(String path, int frames, int flags) {
		BufferedImage s = gxtkGraphics.LoadSurface(path);
		return s == null ? null : new c_Image().p_Init(s, 0, 0, s.getWidth() / Math.max(frames, 1), s.getHeight(), flags);
	}

	/** Resets the context for a new frame, as mojo does before OnRender. */
	static void g_BeginRender() {
		g_renderDevice = g_device;
		g_context.m_matrixSp = 0;
		g_SetMatrix(1, 0, 0, 1, 0, 0);
		g_SetColor(255, 255, 255);
		g_SetAlpha(1);
		g_SetBlend(0);
		g_SetScissor(0, 0, bb_app.g_DeviceWidth(), bb_app.g_DeviceHeight());
	}
	static void g_EndRender() {
		g_device.EndRender();
	}

	static void g_SetMatrix(float ix, float iy, float jx, float jy, float tx, float ty) {
		c_GraphicsContext c = g_context;
		c.m_ix = ix; c.m_iy = iy; c.m_jx = jx; c.m_jy = jy; c.m_tx = tx; c.m_ty = ty;
		c.m_tformed = (ix != 1 || iy != 0 || jx != 0 || jy != 1 || tx != 0 || ty != 0) ? 1 : 0;
		c.m_matDirty = 1;
	}
	static void g_Transform(float ix, float iy, float jx, float jy, float tx, float ty) {
		c_GraphicsContext c = g_context;
		g_SetMatrix(ix * c.m_ix + iy * c.m_jx, ix * c.m_iy + iy * c.m_jy, jx * c.m_ix + jy * c.m_jx, jx * c.m_iy + jy * c.m_jy,
				tx * c.m_ix + ty * c.m_jx + c.m_tx, tx * c.m_iy + ty * c.m_jy + c.m_ty);
	}
	public static void g_Translate(float x, float y) {
		g_Transform(1, 0, 0, 1, x, y);
	}
	public static void g_Scale(float x, float y) {
		g_Transform(x, 0, 0, y, 0, 0);
	}
	/** Degrees; positive turns anticlockwise on screen. */
	public static void g_Rotate(float angle) {
		float c = (float) Math.cos(angle * bb_std_lang.D2R), s = (float) Math.sin(angle * bb_std_lang.D2R);
		g_Transform(c, -s, s, c, 0, 0);
	}
	public static void g_PushMatrix() {
		c_GraphicsContext c = g_context;
		int sp = c.m_matrixSp;
		if (sp == c.m_matrixStack.length) c.m_matrixStack = java.util.Arrays.copyOf(c.m_matrixStack, sp * 2);
		float[] m = {c.m_ix, c.m_iy, c.m_jx, c.m_jy, c.m_tx, c.m_ty};
		System.arraycopy(m, 0, c.m_matrixStack, sp, 6);
		c.m_matrixSp = sp + 6;
	}
	public static void g_PopMatrix() {
		c_GraphicsContext c = g_context;
		int sp = c.m_matrixSp - 6;
		if (sp < 0) bb_std_lang.error("Matrix stack underflow");
		float[] m = c.m_matrixStack;
		g_SetMatrix(m[sp], m[sp + 1], m[sp + 2], m[sp + 3], m[sp + 4], m[sp + 5]);
		c.m_matrixSp = sp;
	}
	public static void g_SetColor(float r, float g, float b) {
		g_context.m_color_r = r;
		g_context.m_color_g = g;
		g_context.m_color_b = b;
	}
	public static float[] g_GetColor() {
		return new float[] {g_context.m_color_r, g_context.m_color_g, g_context.m_color_b};
	}
	public static void g_SetAlpha(float alpha) {
		g_context.m_alpha = alpha;
	}
	public static float g_GetAlpha() {
		return g_context.m_alpha;
	}
	/** 0 alpha blending, 1 additive (LIGHTBLEND). */
	public static void g_SetBlend(int blend) {
		g_context.m_blend = blend;
	}
	/** Device pixels, cut to the device. */
	static void g_SetScissor(float x, float y, float w, float h) {
		float x1 = Math.max(x, 0), y1 = Math.max(y, 0);
		float x2 = Math.min(x + w, bb_app.g_DeviceWidth()), y2 = Math.min(y + h, bb_app.g_DeviceHeight());
		g_context.m_scissor_x = x1;
		g_context.m_scissor_y = y1;
		g_context.m_scissor_width = Math.max(x2 - x1, 0);
		g_context.m_scissor_height = Math.max(y2 - y1, 0);
	}
	static void g_Cls(float r, float g, float b) {
		g_renderDevice.Cls(r, g, b);
	}

	public static void g_DrawImage(c_Image image, float x, float y, int frame) {
		if (image.m_surface == null) return;
		g_context.p_Validate();
		g_renderDevice.DrawSurface(image.m_surface, x - image.m_tx, y - image.m_ty, image.m_x + frame * image.m_width, image.m_y, image.m_width, image.m_height);
	}
	public static void g_DrawImage2(c_Image image, float x, float y, float rotation, float scaleX, float scaleY, int frame) {
		g_PushMatrix();
		g_Translate(x, y);
		g_Rotate(rotation);
		g_Scale(scaleX, scaleY);
		g_DrawImage(image, 0, 0, frame);
		g_PopMatrix();
	}
	public static void g_DrawImageRect(c_Image image, float x, float y, int srcX, int srcY, int srcWidth, int srcHeight, int frame) {
		if (image.m_surface == null) return;
		g_context.p_Validate();
		g_renderDevice.DrawSurface(image.m_surface, x - image.m_tx, y - image.m_ty, image.m_x + frame * image.m_width + srcX, image.m_y + srcY, srcWidth, srcHeight);
	}
	public static void g_DrawRect(float x, float y, float w, float h) {
		g_context.p_Validate();
		g_renderDevice.DrawRect(x, y, w, h);
	}
	public static void g_DrawLine(float x1, float y1, float x2, float y2) {
		g_context.p_Validate();
		g_renderDevice.DrawLine(x1, y1, x2, y2);
	}
	/** Debug font text; the aligns are fractions of its width and height (0.5 centres). */
	public static void g_DrawText(String text, float x, float y, float xalign, float yalign) {
		g_context.p_Validate();
		// Unlike mojo, which draws each character as a frame of the current font image at that
		// font's width and height, this stub always hands the text to the device, which uses a
		// Java monospaced font in fixed 7x13 cells, so the glyphs and the alignment offsets do not
		// follow any font the game sets.
		g_renderDevice.DrawText(text, x - text.length() * 7 * xalign, y - 13 * yalign);
	}
}
