package com.galdatix.als2;

/**
 * Story screen five: three layers over three pages.
 */
class RIntro5 extends Resources
{
	Image[] layers = new Image[3];
	TexturePage[] texture = new TexturePage[3];
	
	public final RIntro5 initRIntro5() 
	{
		super.init();
		
		return this;
	}

	@Override
	public final int load() 
	{
		texture[0] = new TexturePage().init("gfx/story", "intro5_0.xml");
		texture[1] = new TexturePage().init("gfx/story", "intro5_1.xml");
		texture[2] = new TexturePage().init("gfx/story", "intro5_2.xml");
		
		layers[0] = texture[1].findImage("story-5-a"); 
		Functions.midHandleImage(layers[0]);
		
		layers[1] = texture[0].findImage("story-5-b");
		// Bottom-centre handle, unlike the two centred layers.
		Functions.setImageHandle(layers[1],(layers[1].width()/2),layers[1].height());
		
		layers[2] = texture[2].findImage("story-5-c");
		Functions.midHandleImage(layers[2]);
		
		StdLib.print("load rIntro 5");
		
		return 0;
	}       
     
	@Override
	public final int free() 
	{ 
		// Only texture[0] is checked. The unguarded discards of pages 1 and 2 rely on load setting
		// all three together.
		if(texture[0] != null)
		{
			layers[0] = null;
			layers[1] = null;
			layers[2] = null;
			
			texture[0].textureImage.discard();
			texture[0].textureImage = null;
			texture[0] = null;
	
			texture[1].textureImage.discard();
			texture[1].textureImage = null;
			texture[1] = null;

			texture[2].textureImage.discard();
			texture[2].textureImage = null;
			texture[2] = null;

			StdLib.print("free rIntro 5");
		}
			
		return 0; 
	}
	
}
