package com.galdatix.als2;

class TexturePageArray
{
	public TexturePage[] texture=new TexturePage[0];
	
	public final TexturePageArray init(String dir, String filename, int size)
	{
		texture=new TexturePage[size];
		
		// "#" is replaced by the page index, so "atlas#.xml" with size 2 loads atlas0.xml and
		// atlas1.xml.
		for(int i=0;i<=size-1;i=i+1)
		{
		
			texture[i]=new TexturePage().init(dir,bb_std_lang.replace(filename,"#",String.valueOf(i)));
		}
		return this;
	}

	public final TexturePageArray init(String dir, String[] filename)
	{
		texture=new TexturePage[bb_std_lang.length(filename)];
		
		for(int i=0;i<=bb_std_lang.length(filename)-1;i=i+1)
		{
		
			texture[i]=new TexturePage().init(dir,filename[i]);
		}
		return this;
	}

	public final TexturePageArray initEmpty()
	{
		return this;
	}

	/**
	 * Pages are searched in order, so an earlier page wins when names repeat.
	 */
	public final Image findImage(String msg)
	{
		for(int i=0;i<=bb_std_lang.length(texture)-1;i=i+1)
		{
			Image image=texture[i].findImage(msg);
			if(image!=null)
			{
				return image;
			}
		}
		return null;
	}

	public final int discard()
	{
		for(int i=0;i<=bb_std_lang.length(texture)-1;i=i+1)
		{
			texture[i].textureImage.discard();
			texture[i].textureImage=null;
		}
		return 0;
	}
}
