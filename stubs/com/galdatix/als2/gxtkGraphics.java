// Stand-in for mojo's native graphics driver (gxtkGraphics): draws with Java2D on an offscreen frame.
package com.galdatix.als2;

import java.awt.*;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.*;
import java.io.InputStream;
import javax.imageio.ImageIO;

class gxtkGraphics {
	final BufferedImage m_frame;
	private Graphics2D m_g;
	private AffineTransform m_matrix = new AffineTransform();

	gxtkGraphics(int width, int height) {
		m_frame = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	}
	/** Reads an image file of the game's data as ARGB, or null when it is missing or unreadable. */
	static BufferedImage LoadSurface(String path) {
		try (InputStream in = BBGame.Game().openData(path)) {
			BufferedImage img = in == null ? null : ImageIO.read(in);
			if (img == null) return null;
			BufferedImage argb = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_ARGB);
			argb.createGraphics().drawImage(img, 0, 0, null);
			return argb;
		} catch (java.io.IOException e) {
			return null;
		}
	}
	public void SetMatrix(float ix, float iy, float jx, float jy, float tx, float ty) {
		m_matrix = new AffineTransform(ix, iy, jx, jy, tx, ty);
	}
	void EndRender() {
		if (m_g != null) m_g.dispose();
		m_g = null;
	}
	/** A Graphics2D set to the context's scissor, matrix and blend; alpha is the image alpha. */
	private Graphics2D prepare(float alpha) {
		if (m_g == null) {
			m_g = m_frame.createGraphics();
			m_g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		}
		c_GraphicsContext c = bb_graphics.g_context;
		m_g.setTransform(new AffineTransform());
		m_g.setClip(new Rectangle2D.Float(c.m_scissor_x, c.m_scissor_y, c.m_scissor_width, c.m_scissor_height));
		m_g.setTransform(m_matrix);
		m_g.setComposite(c.m_blend == 1 ? new Additive(alpha) : AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
		return m_g;
	}
	private static float unit(float v) {
		return Math.max(0f, Math.min(1f, v));
	}
	private Graphics2D preparePrimitive() {
		c_GraphicsContext c = bb_graphics.g_context;
		Graphics2D g = prepare(1f);
		g.setColor(new Color(unit(c.m_color_r / 255f), unit(c.m_color_g / 255f), unit(c.m_color_b / 255f), unit(c.m_alpha)));
		return g;
	}
	void Cls(float r, float g, float b) {
		Graphics2D g2 = prepare(1f);
		g2.setTransform(new AffineTransform());
		g2.setComposite(AlphaComposite.Src);
		g2.setColor(new Color(unit(r / 255f), unit(g / 255f), unit(b / 255f)));
		g2.fillRect(0, 0, m_frame.getWidth(), m_frame.getHeight());
	}
	void DrawRect(float x, float y, float w, float h) {
		preparePrimitive().fill(new Rectangle2D.Float(Math.min(x, x + w), Math.min(y, y + h), Math.abs(w), Math.abs(h)));
	}
	void DrawLine(float x1, float y1, float x2, float y2) {
		preparePrimitive().draw(new Line2D.Float(x1, y1, x2, y2));
	}
	/** Text in the debug font: 7x13 cells, drawn from the top left. */
	void DrawText(String text, float x, float y) {
		Graphics2D g = preparePrimitive();
		g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 11));
		for (int i = 0; i < text.length(); i++) g.drawString(text.substring(i, i + 1), x + i * 7, y + 10);
	}
	/** Draws the part (sx,sy,sw,sh) of a surface at x,y, tinted by the context's colour. */
	void DrawSurface(BufferedImage s, float x, float y, int sx, int sy, int sw, int sh) {
		int x0 = Math.max(sx, 0), y0 = Math.max(sy, 0);
		int x1 = Math.min(sx + sw, s.getWidth()), y1 = Math.min(sy + sh, s.getHeight());
		if (x1 <= x0 || y1 <= y0) return;
		c_GraphicsContext c = bb_graphics.g_context;
		BufferedImage part = s.getSubimage(x0, y0, x1 - x0, y1 - y0);
		float alpha = unit(c.m_alpha);
		if (c.m_color_r < 255 || c.m_color_g < 255 || c.m_color_b < 255) {
			part = tint(s, x0, y0, x1 - x0, y1 - y0, c.m_color_r, c.m_color_g, c.m_color_b);
		}
		prepare(alpha).drawImage(part, AffineTransform.getTranslateInstance(x + x0 - sx, y + y0 - sy), null);
	}

	private record Tint(int x, int y, int w, int h, float r, float g, float b) {}
	/** Recently tinted small parts (glyphs, particles) of each surface, reused from frame to frame. */
	private static final java.util.Map<BufferedImage, java.util.Map<Tint, BufferedImage>> tints = new java.util.WeakHashMap<>();

	/** A copy of the part (x,y,w,h) of an ARGB surface with its colour channels scaled by r,g,b (0..255). */
	private static BufferedImage tint(BufferedImage s, int x, int y, int w, int h, float r, float g, float b) {
		Tint key = new Tint(x, y, w, h, r, g, b);
		java.util.Map<Tint, BufferedImage> cache = tints.computeIfAbsent(s, k -> new java.util.LinkedHashMap<>(64, 0.75f, true) {
			protected boolean removeEldestEntry(java.util.Map.Entry<Tint, BufferedImage> e) { return size() > 512; }
		});
		BufferedImage t = cache.get(key);
		if (t != null) return t;
		int[] src = ((DataBufferInt) s.getRaster().getDataBuffer()).getData();
		t = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		int[] dst = ((DataBufferInt) t.getRaster().getDataBuffer()).getData();
		int kr = (int) (unit(r / 255f) * 256), kg = (int) (unit(g / 255f) * 256), kb = (int) (unit(b / 255f) * 256);
		for (int j = 0; j < h; j++) for (int i = 0; i < w; i++) {
			int p = src[(y + j) * s.getWidth() + x + i];
			dst[j * w + i] = p & 0xff000000 | (((p >> 16) & 255) * kr >> 8) << 16 | (((p >> 8) & 255) * kg >> 8) << 8 | (p & 255) * kb >> 8;
		}
		if (w * h <= 16384) cache.put(key, t);
		return t;
	}

	/** 1: pixels are plain (A)RGB ints, 2: premultiplied ARGB ints, 0: anything else. */
	private static int kind(ColorModel cm) {
		if (!(cm instanceof DirectColorModel) || !cm.getColorSpace().isCS_sRGB()) return 0;
		DirectColorModel m = (DirectColorModel) cm;
		if (m.getRedMask() != 0xff0000 || m.getGreenMask() != 0xff00 || m.getBlueMask() != 0xff) return 0;
		return m.isAlphaPremultiplied() ? 2 : 1;
	}
	private static boolean packed(Raster r) {
		return r.getTransferType() == java.awt.image.DataBuffer.TYPE_INT && r.getNumDataElements() == 1;
	}

	/** Additive blending (LIGHTBLEND): the source, weighted by its alpha, is added to the frame. */
	private static final class Additive implements Composite {
		private final float alpha;
		Additive(float alpha) { this.alpha = alpha; }
		public CompositeContext createContext(ColorModel srcCM, ColorModel dstCM, RenderingHints hints) {
			return new CompositeContext() {
				public void dispose() {}
				public void compose(Raster src, Raster dstIn, WritableRaster dstOut) {
					int w = Math.min(src.getWidth(), dstIn.getWidth()), h = Math.min(src.getHeight(), dstIn.getHeight());
					int[] s = new int[w], d = new int[w];
					boolean packed = packed(src) && packed(dstIn) && packed(dstOut), sa = srcCM.hasAlpha();
					int sk = packed ? kind(srcCM) : 0, dk = packed ? kind(dstCM) : 0;
					for (int y = 0; y < h; y++) {
						if (packed) {
							src.getDataElements(src.getMinX(), src.getMinY() + y, w, 1, s);
							dstIn.getDataElements(dstIn.getMinX(), dstIn.getMinY() + y, w, 1, d);
						}
						for (int x = 0; x < w; x++) {
							int sp = sk > 0 ? (sa ? s[x] : s[x] | 0xff000000) : packed ? srcCM.getRGB(s[x]) : srcCM.getRGB(src.getDataElements(src.getMinX() + x, src.getMinY() + y, null));
							int dp = dk == 1 ? d[x] : packed ? dstCM.getRGB(d[x]) : dstCM.getRGB(dstIn.getDataElements(dstIn.getMinX() + x, dstIn.getMinY() + y, null));
							int a = (int) ((sk == 2 ? 255 : sp >>> 24) * alpha), out = dp & 0xff000000;
							for (int sh = 0; sh <= 16; sh += 8)
								out |= Math.min(255, ((dp >> sh) & 255) + (((sp >> sh) & 255) * a + 127) / 255) << sh;
							if (dk == 1) d[x] = out;
							else if (packed) d[x] = ((int[]) dstCM.getDataElements(out, null))[0];
							else dstOut.setDataElements(dstOut.getMinX() + x, dstOut.getMinY() + y, dstCM.getDataElements(out, null));
						}
						if (packed) dstOut.setDataElements(dstOut.getMinX(), dstOut.getMinY() + y, w, 1, d);
					}
				}
			};
		}
	}
}
