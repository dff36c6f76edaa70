/*
 * Holds several atlas pages and searches them by image name. The pages are built either from a
 * filename pattern with a page number or from an explicit list of description files. p_FindImage
 * returns the first page's hit, and p_Discard releases every page's atlas image and sets it to
 * null.
 */
package com.galdatix.als2;

class c_TexturePageArray
{
	/**
	 * The zero-length default lets p_FindImage and p_Discard run before a constructor has filled
	 * the array, simply finding nothing.
	 */
	public c_TexturePage[] m_texture=new c_TexturePage[0];
	
	public final c_TexturePageArray m_TexturePageArray_new(String dir, String filename, int size)
	{
		m_texture=new c_TexturePage[size];
		
		// "#" is replaced by the page index, so "atlas#.xml" with size 2 loads atlas0.xml and
		// atlas1.xml.
		for(int i=0;i<=size-1;i=i+1)
		{
		
			m_texture[i]=new c_TexturePage().m_TexturePage_new(dir,bb_std_lang.replace(filename,"#",String.valueOf(i)));
		}
		return this;
	}

	public final c_TexturePageArray m_TexturePageArray_new2(String dir, String[] filename)
	{
		// An empty filename list gives an empty array, so every lookup returns null.
		m_texture=new c_TexturePage[bb_std_lang.length(filename)];
		
		for(int i=0;i<=bb_std_lang.length(filename)-1;i=i+1)
		{
		
			m_texture[i]=new c_TexturePage().m_TexturePage_new(dir,filename[i]);
		}
		return this;
	}

	public final c_TexturePageArray initEmpty()
	{
		return this;
	}

	/**
	 * Pages are searched in order, so an earlier page wins when names repeat.
	 */
	public final c_Image p_FindImage(String msg)
	{
		for(int i=0;i<=bb_std_lang.length(m_texture)-1;i=i+1)
		{
			c_Image image=m_texture[i].p_FindImage(msg);
			if(image!=null)
			{
				return image;
			}
		}
		return null;
	}

	public final int p_Discard()
	{
		for(int i=0;i<=bb_std_lang.length(m_texture)-1;i=i+1)
		{
			if(m_texture[i].m_textureImage!=null)
			{
				m_texture[i].m_textureImage.p_Discard();
			}
			m_texture[i].m_textureImage=null;
		}
		return 0;
	}
}
