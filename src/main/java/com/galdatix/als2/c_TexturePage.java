/*
 * Loads one texture atlas. The description file at dir/path is read as text and parsed as config.
 * The TextureAtlas node names the atlas image, and each SubTexture node's name and x, y, width and
 * height go into imageList. Lookups by name then cut that rectangle out of the atlas image with
 * p_GrabImage. A page whose image or entries never loaded answers every lookup with null.
 */
package com.galdatix.als2;

class c_TexturePage
{
	public c_Image m_textureImage;
	boolean isLoaded;
	public TexturePageDataMap imageList;
	
	/**
	 * If the description file is empty or its image fails to load, the page stays unloaded and
	 * findImage returns null.
	 */
	public final c_TexturePage m_TexturePage_new(String dir, String path)
	{
		m_textureImage=null;
		isLoaded=false;
		// The map is created before any loading, so it exists even when the page stays empty.
		imageList=new TexturePageDataMap().init();
		
		String pathh=bb_app.g_LoadString(dir+"/"+path);
		
		if(pathh.length()>0)
		{
			Config configData=null;
			ConfigNodeList list=null;
			ConfigNode sTexture=null;
			configData=bb_config.g_LoadConfig(pathh);
			sTexture=configData.findNodeByPath("TextureAtlas");
			list=configData.findNodesByPath("TextureAtlas/SubTexture");
			// imagePath is resolved relative to dir, like the description file itself.
			path=sTexture.getAttribute("imagePath","");
			m_textureImage=bb_graphics.g_LoadImage(dir+"/"+path,1,c_Image.m_DefaultFlags);
			if(m_textureImage!=null)
			{
				
				int x=0,y=0,width=0,height=0;
				ConfigNodeEnumerator nodeEnumerator=list.objectEnumerator();
				while(nodeEnumerator.hasNext()){
					ConfigNode it=nodeEnumerator.nextObject();
					
					// A missing attribute yields "", and parseInt then throws
					// NumberFormatException.
					x=Integer.parseInt(it.getAttribute("x","").trim().trim());
					y=Integer.parseInt(it.getAttribute("y","").trim().trim());
					width=Integer.parseInt(it.getAttribute("width","").trim().trim());
					height=Integer.parseInt(it.getAttribute("height","").trim().trim());
					imageList.set(it.getAttribute("name",""),new TexturePageData().init(x,y,width,height));
					// isLoaded becomes true only if at least one SubTexture entry was read.
					isLoaded=true;
				}
			}
		}
		return this;
	}

	public final c_TexturePage initEmpty()
	{
		return this;
	}

	public final boolean isLoaded()
	{
		return isLoaded;
	}

	/**
	 * Nothing is cached: every call runs p_GrabImage again on the stored rectangle. An unknown
	 * name returns null.
	 */
	public final c_Image p_FindImage(String msg)
	{
		if(this.isLoaded())
		{
			TexturePageData data=imageList.get(msg);
			if(data!=null)
				return m_textureImage.p_GrabImage(data.x, data.y, data.width, data.height, 1, c_Image.m_DefaultFlags);
		}
		return null;
	}

	/**
	 * The four offsets are added to the stored rectangle. An entry at (10,20) sized 32x32, asked
	 * with 1, 1, -2, -2, grabs (11,21) sized 30x30.
	 */
	public final c_Image findImage2(String msg, int adX, int adY, int adW, int adH)
	{
		if(this.isLoaded())
		{
			TexturePageData data=imageList.get(msg);
			if(data!=null)
				return m_textureImage.p_GrabImage(data.x+adX, data.y+adY, data.width+adW, data.height+adH, 1, c_Image.m_DefaultFlags);
		}
		return null;
	}
}
