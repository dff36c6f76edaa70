package com.galdatix.als2;

class OutroPart1 extends StoryPart
{
	public final OutroPart1 create()
	{
		super.create();
		
		// 40 s of progress at 60 steps per second.
		this.speed = Functions.timeToPerStep(40000, 60.0f);
		
		return this;
	}
	
	@Override
	public final int draw()
	{
		Graphics.drawImage(StoryGlobals.rOutro1.layers[0], 512.0f, 384.0f, 0);
		
		// Progress 0..1 zooms layer 1 from 1.0 to 1.1 and layer 2, anchored at 1024,768, from 0.9
		// to 1.1.
		Graphics.drawImage2(StoryGlobals.rOutro1.layers[1], 512.0f, 384.0f, 0.0f, 1.0f + this.progress*0.1f, 1.0f + this.progress*0.1f, 0);
		Graphics.drawImage2(StoryGlobals.rOutro1.layers[2], 1024.0f, 768.0f, 0.0f, 0.9f + this.progress*0.2f, 0.9f + this.progress*0.2f, 0);
		
		this.drawFade();
		
		return 0;
	}
	
	@Override
	public final int prepare()
	{
		super.prepare();
		
		StoryGlobals.rOutro1.load2();
		
		return 0;
	}
	
	@Override
	public final int free()
	{
		StoryGlobals.rOutro1.free();
		
		return 0;
	}
}
