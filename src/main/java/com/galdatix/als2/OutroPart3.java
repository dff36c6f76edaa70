package com.galdatix.als2;

class OutroPart3 extends StoryPart
{
	public final OutroPart3 create()
	{
		super.create();
		
		// 18 s of progress at 60 steps per second.
		speed = Functions.timeToPerStep(18000, 60.0f);
		
		return this;
	}

	@Override
	public final int draw()
	{  
		Graphics.drawImage(StoryGlobals.rOutro3.layers[0], 512.0f, 384.0f, 0);

		// Layers 1 and 2 drift left by 20 and 30 px and grow by 0.2. Layer 3 is drawn last, on
		// top.
		Graphics.drawImage2(StoryGlobals.rOutro3.layers[1], 512.0f - 20.0f * this.progress, 384.0f, 0.0f, 1.0f + this.progress*0.2f, 1.0f + this.progress*0.2f, 0);
		Graphics.drawImage2(StoryGlobals.rOutro3.layers[2], 512.0f - 30.0f * this.progress, 484.0f, 0.0f, 0.8f + this.progress*0.2f, 0.8f + this.progress*0.2f, 0);

		Graphics.drawImage(StoryGlobals.rOutro3.layers[3], 512.0f, 384.0f, 0);
		
		this.drawFade();
		
		return 0;
	}

	@Override
	public final int prepare()
	{
		super.prepare();
		
		StoryGlobals.rOutro3.load2();
		
		return 0;
	}

	@Override
	public final int free()
	{
		StoryGlobals.rOutro3.free();
		
		return 0;
	}
}
