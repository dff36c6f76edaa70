package com.galdatix.als2;

/**
 * Story screen two. Layers are pulled from the three pages out of index order.
 */
class RIntro2 extends Resources
{
	Image[] layers = new Image[5];
	TexturePage[] texture = new TexturePage[3];
	
	public final RIntro2 initRIntro2() 
	{
		super.init();
		
		return this;
	}

	@Override
	public final int load() 
	{
		texture[0] = new TexturePage().init("gfx/story", "intro2_0.xml");
		texture[1] = new TexturePage().init("gfx/story", "intro2_1.xml");
		texture[2] = new TexturePage().init("gfx/story", "intro2_2.xml");

		// Page index and layer index differ. Moving an image to another page means changing the
		// page index here.
		layers[0] = texture[1].findImage("story-2-a"); 
		Functions.setImageHandle(layers[0],512,384);
		
		layers[1] = texture[0].findImage("story-2-b");
		Functions.midHandleImage(layers[1]);
		
		layers[2] = texture[1].findImage("story-2-c");
		Functions.midHandleImage(layers[2]);
		
		layers[3] = texture[2].findImage("story-2-d");
		Functions.midHandleImage(layers[3]);
		
		layers[4] = texture[2].findImage("story-2-e");  
		Functions.midHandleImage(layers[4]);
		
		StdLib.print("load rIntro 2");
		
		return 0;
	}
	
	@Override
	public final int free() 
	{ 
		// Guarded by texture[0] alone. Pages 1 and 2 are discarded without a check, so they must
		// have been loaded together with page 0.
		if(texture[0] != null)
		{
			layers[0] = null;
			layers[1] = null;
			layers[2] = null;
			layers[3] = null;
			layers[4] = null;
						
			texture[0].textureImage.discard();
			texture[0].textureImage = null;
			texture[0] = null;
	
			texture[1].textureImage.discard();
			texture[1].textureImage = null;
			texture[1] = null;

			texture[2].textureImage.discard();
			texture[2].textureImage = null;
			texture[2] = null;

			StdLib.print("free rIntro 2");
		}
			
		return 0; 
	}
}
