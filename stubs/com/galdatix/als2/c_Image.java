// Stand-in for mojo.graphics' Image: frames laid side by side on a surface (a whole file or part of an atlas), with a handle.
package com.galdatix.als2;

import java.awt.image.BufferedImage;

class c_Image {
	/** Added to every image's flags; 1 = MidHandle. */
	static int m_DefaultFlags;
	BufferedImage m_surface;
	int m_x, m_y, m_width, m_height;
	float m_tx, m_ty;

	final c_Image p_Init(BufferedImage surface, int x, int y, int width, int height, int flags) {
		m_surface = surface;
		m_x = x;
		m_y = y;
		m_width = width;
		m_height = height;
		// Only the MidHandle bit is honoured here; mojo also acts on the XPadding and YPadding
		// flags.
		if (((flags | m_DefaultFlags) & 1) != 0) p_SetHandle(width / 2f, height / 2f);
		return this;
	}
	public final int p_Width() {
		return m_width;
	}
	public final int p_Height() {
		return m_height;
	}
	public final float p_HandleX() {
		return m_tx;
	}
	public final float p_HandleY() {
		return m_ty;
	}
	public final int p_SetHandle(float tx, float ty) {
		m_tx = tx;
		m_ty = ty;
		return 0;
	}
	public final int p_Discard() {
		m_surface = null;
		return 0;
	}
	/** A new image on the same surface: the rectangle x,y,width,height of this image's first frame. */
	public final c_Image p_GrabImage(int x, int y, int width, int height, int frames, int flags) {
		return new c_Image().p_Init(m_surface, m_x + x, m_y + y, width, height, flags);
	}
}
