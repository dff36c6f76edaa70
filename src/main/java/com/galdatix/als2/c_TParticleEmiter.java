/*
 * The constructor arms the emitter at its start point. Each update then advances progress with
 * UpdatePer toward 1.0 and feeds the new point to the generator. The caller only needs to call
 * update every frame until active drops to 0.
 */
package com.galdatix.als2;

/**
 * Moves along a quadratic curve and calls particleGenerator at each active update.
 * particleGenerator is called unchecked, so it must be set. onEnd may be null.
 */
class c_TParticleEmiter
{
	int active = 0;

	float progress = 0.0f;

	float stepPer = 0.0f;

	float x1 = 0.0f;
	float x2 = 0.0f;
	float mx = 0.0f;
	float x = 0.0f;

	float y1 = 0.0f;
	float y2 = 0.0f;
	float my = 0.0f;
	float y = 0.0f;

	/**
	 * Passed unchanged to every generator call and to onEnd.
	 */
	int param = 0;

	c_TParticleEmiterDelegate particleGenerator = null;

	c_TParticleEmiterDelegate onEnd = null;
	
	public final int update()
	{
		if (this.active != 0)
		{
			this.progress = bb_functions.g_UpdatePer(this.progress, 1.0f, this.stepPer, -1.0f);
			this.x = bb_functions.g_UpdateBezier(this.x1, this.x2, this.mx, this.progress);
			this.y = bb_functions.g_UpdateBezier(this.y1, this.y2, this.my, this.progress);
      
			this.particleGenerator.p_Execute(this.x, this.y, this.param);
			
			// On the last step the generator runs first, then onEnd fires once at the end point
			// with the same param.
			if (this.progress == 1.0f)
			{
				this.active = 0;
				
				if (this.onEnd != null)
				{
					this.onEnd.p_Execute(this.x, this.y, this.param);
				}
			}
		}
	
		return 0;
	}
	
	public final c_TParticleEmiter m_TParticleEmiter_new(int speed, float initX1, float initY1, float initX2, float initY2, float initMx, float initMy, c_TParticleEmiterDelegate initParticleGenerator, c_TParticleEmiterDelegate initOnEnd, int initParam)
	{
		// speed goes through TimeToPerStep at 60 steps per second, the same conversion that
		// particles use for their lifetime.
		this.stepPer = bb_functions.g_TimeToPerStep(speed, 60.0f);
		
		this.x1 = initX1;
		this.y1 = initY1;
		this.x2 = initX2;
		this.y2 = initY2;
		this.mx = initMx;
		this.my = initMy;
		this.particleGenerator = initParticleGenerator;
		this.param = initParam;
		this.x = this.x1;
		this.y = this.y1;
		this.onEnd = initOnEnd;
		
		this.progress = 0.0f;
		
		this.active = 1;
		
		return this;
	}

	/**
	 * Leaves active at 0, so update() does nothing.
	 */
	public final c_TParticleEmiter create2()
	{
		return this;
	}
}
