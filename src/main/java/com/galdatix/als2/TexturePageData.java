/*
 * Holds a rectangle (x, y, width, height) on a texture page; initEmpty leaves every field at zero.
 */
package com.galdatix.als2;

class TexturePageData
{
	public int x;
	public int y;
	public int width;
	public int height;
	
	public final TexturePageData init(int x2, int y2, int width2, int height2)
	{
		x=x2;
		y=y2;
		width=width2;
		height=height2;
		return this;	
	}

	public final TexturePageData initEmpty()
	{
		return this;
	}
}
