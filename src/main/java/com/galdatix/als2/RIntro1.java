package com.galdatix.als2;

/**
 * Story screen one: five layers and a hero, spread over three separately loaded pages.
 */
class RIntro1 extends Resources
{
	Image[] layers = new Image[5];
	Image hero = null;
	TexturePage[] texture = new TexturePage[3];
	
	public final RIntro1 initRIntro1() 
	{
		super.init();
		
		return this;
	}

	@Override
	public final int load() 
	{
		texture[0] = new TexturePage().init("gfx/story", "intro1_0.xml");
		texture[1] = new TexturePage().init("gfx/story", "intro1_1.xml");
		texture[2] = new TexturePage().init("gfx/story", "intro1_2.xml");
		
		layers[0] = texture[2].findImage("story-1-a");
		Functions.setImageHandle(layers[0],(layers[0].width()/2),384);
		
		layers[1] = texture[1].findImage("story-1-b");
		Functions.midHandleImage(layers[1]);
		
		layers[2] = texture[0].findImage("story-1-c");
		Functions.midHandleImage(layers[2]);
		
		layers[3] = texture[1].findImage("story-1-d");
		// Handle at the bottom-right corner.
		Functions.setImageHandle(layers[3],layers[3].width(),layers[3].height());
		
		// No handle is set here, so this layer keeps its default.
		layers[4] = texture[0].findImage("story-1-f");  
		
		hero = texture[2].findImage("story-1-e");
		Functions.setImageHandle(hero,208,273);
		
		StdLib.print("load rIntro 1");
		
		return 0;
	}
	
	@Override
	public final int free() 
	{ 
		// Only texture[0] is checked, so free relies on load having filled all three pages. A
		// second free skips the body.
		if(texture[0] != null)
		{
			layers[0] = null;
			layers[1] = null;
			layers[2] = null;
			layers[3] = null;
			layers[4] = null;
			hero = null;
			
			texture[0].textureImage.discard();
			texture[0].textureImage = null;
			texture[0] = null;
	
			texture[1].textureImage.discard();
			texture[1].textureImage = null;
			texture[1] = null;

			texture[2].textureImage.discard();
			texture[2].textureImage = null;
			texture[2] = null;

			StdLib.print("free rIntro 1");
		}
			
		return 0; 
	}
}
