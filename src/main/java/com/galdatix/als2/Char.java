/*
 * Holds one glyph's source rectangle on a font page plus its offsets and advance. draw copies that
 * rectangle to the given pen position, shifted by xOffset and yOffset.
 */
package com.galdatix.als2;

/**
 * One glyph of an AngelFont page: its rectangle on the page image, draw offsets, advance and the
 * character code it stands for (asc).
 */
class Char {
	int x = 0, y = 0, width = 0, height = 0, xOffset = 0, yOffset = 0, xAdvance = 0, page = 0, asc = 0;

	/**
	 * asc is not set here and keeps its earlier value.
	 */
	public final Char init(int x, int y, int width, int height, int xOffset, int yOffset, int xAdvance, int page) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.xOffset = xOffset;
		this.yOffset = yOffset;
		this.xAdvance = xAdvance;
		this.page = page;
		return this;
	}

	public final void draw(c_Image fontImage, float lineX, float lineY) {
		bb_graphics.g_DrawImageRect(fontImage, lineX + xOffset, lineY + yOffset, x, y, width, height, 0);
	}
}
