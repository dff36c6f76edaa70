/*
 * Animates one sprite over time. init stores the start and end values and resets the mode flags.
 * update waits out the start delay, advances progress by delta and interpolates alpha, rotation,
 * scale, position and, optionally, colour. p_Draw2 or p_Draw3 then render the current state. Flags
 * set after init change the curves: sin eases progress, backAlpha sends alpha out and back, cop
 * blends colour, and iAlpha and iScale fade out near the end. Drawing does nothing until update
 * has marked the particle started.
 */
package com.galdatix.als2;

/**
 * One particle. init() resets every per-run field, so an instance can be reused for each new
 * particle.
 */
class c_TParticle
{
	c_Resources m_res = null;
	/**
	 * init sets this to 1. Nothing in this class clears it.
	 */
	int m_inUse = 0;
	float alpha = 0.0f;
	float x = 0.0f;
	float y = 0.0f;
	int rotation = 0;
	/**
	 * Reset to 0 by init and not read anywhere in this class.
	 */
	int layer = 0;
	boolean started = false;

	int r = 0;
	int g = 0;
	int b = 0;

	int resId = 0;
	float scale = 0.0f;

	float progress = 0.0f;
	int bornTime = 0;
	int delayTime = 0;

	float stepPer = 0.0f;

	/**
	 * When true, progress passes through Sin90 before interpolation. Raw progress still drives
	 * iAlpha and iScale.
	 */
	boolean sin = false;

	float easedProgress = 0.0f;

	float startAlpha = 0.0f;
	float endAlpha = 0.0f;
	int startRotation = 0;
	int endRotation = 0;
	float startScale = 0.0f;
	float endScale = 0.0f;

	float x1 = 0.0f;
	float mx = 0.0f;
	float x2 = 0.0f;
	float y1 = 0.0f;
	float my = 0.0f;
	float y2 = 0.0f;

	int backAlpha = 0;
	/**
	 * A nonzero value blends colour from r1,g1,b1 to r2,g2,b2. init does not set those six values,
	 * so callers fill them together with cop.
	 */
	int cop = 0;

	int r1 = 0;
	int r2 = 0;

	int g1 = 0;
	int g2 = 0;

	int b1 = 0;
	int b2 = 0;

	int iAlpha = 0;
	int iScale = 0;
	
	/**
	 * Sets the global colour and alpha before drawing and does not restore them, so later drawing
	 * inherits this particle's tint. resId must index an image in m_res.m_particle.
	 */
	public final int p_Draw2()
	{
		if (this.started)
		{
			bb_graphics.g_SetColor(this.r, this.g, this.b);
			bb_graphics.g_SetAlpha(this.alpha);
			bb_graphics.g_DrawImage2(this.m_res.m_particle[this.resId], this.x, this.y, this.rotation, this.scale, this.scale, 0);
		}
	
		return 0;
	}
	
	/**
	 * sty shifts the particle vertically before the visibility test. With sty -200, a particle at
	 * y 50 is tested at -150 and skipped.
	 */
	public final int p_Draw3(float sty)
	{  
		// Skipped when the shifted y is more than 100 px outside 0..768.
		if ((this.started) && (!(this.y + sty < -100)) && (!(this.y + sty > 768 + 100)))
		{
			bb_graphics.g_SetColor(this.r, this.g, this.b);
			bb_graphics.g_SetAlpha(this.alpha);
			
			bb_graphics.g_DrawImage2(this.m_res.m_particle[this.resId], this.x, this.y + sty, this.rotation, this.scale, this.scale, 0);
		}
	
		return 0;
	}
	
	public final int update()
	{
		// The clamp makes progress exactly 1.0, after which update() does nothing and the particle
		// keeps its final state.
		if (this.progress != 1.0f)
		{
			if (!this.started)
			{
				// The delay counts from init(), not from the first update.
				if (bb_app.g_Millisecs() - this.bornTime < this.delayTime)
				{
					return 0;
				}
				
				this.started = true;
			}
			
			// Scaling by Control.delta ties the speed to elapsed time, not frame count.
			this.progress += this.stepPer * bb_MControl.g_delta;
      
			if (this.progress > 1.0f)
			{
				this.progress = 1.0f;
			}
      
			if (this.sin)
			{
				this.easedProgress =  bb_functions.g_Sin90(this.progress);
			}
			else
			{
				this.easedProgress = this.progress;
			}
			
			this.alpha = this.startAlpha + (this.endAlpha - this.startAlpha)*this.easedProgress;  
			// Rotation is truncated to int each frame.
			this.rotation = (int)(this.startRotation + (this.endRotation - this.startRotation)*this.easedProgress);  
			this.scale = this.startScale + (this.endScale - this.startScale)*this.easedProgress;
      
			// quadratic Bezier from (x1, y1) through control point (mx, my) to (x2, y2)
			this.x = this.x1 + this.easedProgress*2*(this.mx - this.x1) + this.easedProgress*this.easedProgress*(this.x2 - 2* this.mx +this.x1);
			// At eased t = 0.5 the point is 0.25*y1 + 0.5*my + 0.25*y2, and the same holds for x.
			this.y = this.y1 + this.easedProgress*2*(this.my - this.y1) + this.easedProgress*this.easedProgress*(this.y2 - 2* this.my +this.y1); 
			
			// This overrides the alpha above. It reaches endAlpha at t = 0.5 and returns to
			// startAlpha at 1.0. At t = 0.75 the factor is 0.5.
			if (this.backAlpha != 0)
			{
				if (this.easedProgress <= 0.5f)
				{
					this.alpha = this.startAlpha + (this.endAlpha - this.startAlpha)*(easedProgress / 0.5f);
				}
				else
				{
					this.alpha = this.startAlpha + (this.endAlpha - this.startAlpha)*(1 - ((easedProgress-0.5f) / 0.5f));
				}
			}
			
			if (this.cop != 0)
			{
				// Colour channels are truncated to int, so halfway from 0 to 255 gives 127.
				this.r = (int)(this.r1 + (this.r2 - this.r1)*this.easedProgress);
				this.g = (int)(this.g1 + (this.g2 - this.g1)*this.easedProgress); 
				this.b = (int)(this.b1 + (this.b2 - this.b1)*this.easedProgress);
			}
      
			// This runs last, ignores start/end and uses raw progress. Alpha holds at 1 until 0.9,
			// then falls to 0. At progress 0.95 it is 0.5.
			if (this.iAlpha != 0)
			{
				if (this.progress < 0.9f)
				{
					this.alpha = 1.0f;
				}
				else
				{
					this.alpha = (1.0f - this.progress) / 0.1f;
				}
			}
      
			// Same shape as iAlpha, applied to scale.
			if (this.iScale != 0)
			{
				if (this.progress < 0.9f)
				{
					this.scale = 1.0f;
				}
				else
				{
					this.scale = (1.0f - this.progress) / 0.1f;
				}
			}
		}
	
		return 0;
	}
  
	public final c_TParticle m_TParticle_new()
	{
		return this;
	}
	
	public final int init(c_Resources initResource, int initResourceId,
			float initX1, float initY1,
			float initX2, float initY2,
			float initMx, float initMy,
			int initR, int initG, int initB,
			float initAlpha, float initEndAlpha,
			float initScale, float initEndScale,
			int initRotation, int initEndRotation,
			int initLifeTime, int initDelayTime)
	{
		this.m_res = initResource;
		this.resId = initResourceId;
		
		this.x1 = initX1;
		this.y1 = initY1;
		this.x2 = initX2;
		this.y2 = initY2;
		this.mx = initMx;
		this.my = initMy;
		
		this.r = initR;
		this.g = initG;
		this.b = initB;
		this.alpha = initAlpha;
		this.endAlpha = initEndAlpha;
		this.scale = initScale;
		this.endScale = initEndScale;
		this.rotation = initRotation;
		this.endRotation = initEndRotation;
		// update compares delayTime with the milliseconds elapsed since bornTime.
		this.delayTime = initDelayTime;
		
		// Start values copied from the arguments become the interpolation base. Mode flags reset
		// here, so callers set them after init().
		this.x = x1;
		this.y = y1;
		this.startAlpha = this.alpha;
		this.startRotation = this.rotation;
		this.startScale = this.scale;
		this.progress = 0;
		// Lifetime in ms is converted to a per-step fraction at 60 steps per second.
		this.stepPer = bb_functions.g_TimeToPerStep(initLifeTime, 60.0f);
		this.started = false;
		this.bornTime = bb_app.g_Millisecs();
		this.sin = false;
		this.m_inUse = 1;
		this.layer = 0;
		this.backAlpha = 0;
		this.cop = 0;
		
		this.iAlpha = 0;
		this.iScale = 0;
		
		return 0;
	}
}
