package com.galdatix.als2;

class RIntro3 extends Resources
{
	Image[] layers = new Image[5];
	TexturePageArray texture = null;
	
	public final RIntro3 initRIntro3() 
	{
		super.init();
		
		return this;
	}

	@Override
	public final int load() 
	{
		// One set of four pages. findImage is asked of the whole set, so no image needs a page
		// index.
		texture = new TexturePageArray().init("gfx/story", "intro3_#.xml",4);
		
		layers[0] = texture.findImage("story-3-a");
		Functions.midHandleImage(layers[0]);
		
		layers[1] = texture.findImage("story-3-b");
		Functions.midHandleImage(layers[1]);
		
		layers[2] = texture.findImage("story-3-c");
		Functions.midHandleImage(layers[2]);
		
		layers[3] = texture.findImage("story-3-d");
		Functions.midHandleImage(layers[3]);
		
		layers[4] = texture.findImage("story-3-e");  
		Functions.setImageHandle(layers[4],73,384);
		
		StdLib.print("load rIntro 3");
		
		return 0;
	}
	
	@Override
	public final int free() 
	{ 
		// Null after a free, so a second free skips the body.
		if(texture!= null)
		{
			layers[0] = null;
			layers[1] = null;
			layers[2] = null;
			layers[3] = null;
			layers[4] = null;
			texture.discard();
			texture = null;

			StdLib.print("free rIntro 3");
		}
			
		return 0; 
	}
	

}
