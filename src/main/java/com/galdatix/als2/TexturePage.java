package com.galdatix.als2;

class TexturePage
{
	public Image textureImage;
	boolean isLoaded;
	public TexturePageDataMap imageList;
	
	/**
	 * If the description file is empty or its image fails to load, the page stays unloaded and
	 * findImage returns null.
	 */
	public final TexturePage init(String dir, String path)
	{
		textureImage=null;
		isLoaded=false;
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
			textureImage=bb_graphics.g_LoadImage(dir+"/"+path,1,Image.defaultFlags);
			if(textureImage!=null)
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

	public final TexturePage initEmpty()
	{
		return this;
	}

	public final boolean isLoaded()
	{
		return isLoaded;
	}

	public final Image findImage(String msg)
	{
		if(this.isLoaded())
		{
			TexturePageData data=imageList.get(msg);
			if(data!=null)
				return textureImage.grabImage(data.x, data.y, data.width, data.height, 1, Image.defaultFlags);
		}
		return null;
	}

	public final Image findImage2(String msg, int adX, int adY, int adW, int adH)
	{
		if(this.isLoaded())
		{
			TexturePageData data=imageList.get(msg);
			if(data!=null)
				return textureImage.grabImage(data.x+adX, data.y+adY, data.width+adW, data.height+adH, 1, Image.defaultFlags);
		}
		return null;
	}
}
