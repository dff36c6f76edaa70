package com.galdatix.als2;

class RIntro4 extends Resources
{
	Image[] layers = new Image[1];
	TexturePage[] texture = new TexturePage[1];
	
	public final RIntro4 initRIntro4() 
	{
		super.init();
		
		return this;
	}

	@Override
	public final int load() 
	{
		texture[0] = new TexturePage().init("gfx/story", "intro4_0.xml");
		
		layers[0] = texture[0].findImage("story-4-a"); 
		Functions.midHandleImage(layers[0]);
		
		StdLib.print("load rIntro 4");
		
		return 0;
	}
	
	@Override
	public final int free() 
	{ 
		// Null before load and after a free, so the body runs once per load.
		if(texture[0] != null)
		{
			layers[0] = null;
						
			texture[0].textureImage.discard();
			texture[0].textureImage = null;
			texture[0] = null;

			StdLib.print("free rIntro 4");
		}
		
		return 0; 
	}
}
