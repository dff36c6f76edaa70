package com.galdatix.als2;

abstract class TWindow
{
	float aSpeed;
	
	public int noUWF;
	float alpha;
	float dAlpha;
	
	
	public int active;
	int rValue;
	
	public final TWindow initWindow()
	{
		aSpeed=5.0E-2F;
		noUWF=0;
		alpha=0;
		dAlpha=0;
		active=0;
		rValue=0;
		return this;
	}
		
	public abstract int setup();
	public int free(){
		return 0;
	}
	
	public abstract int update();
	public abstract int draw();
	public int prepare(){
		alpha=0;
		dAlpha=1;
		active=1;	
		rValue=0;
		return 0;
	}

	/**
	 * Moves alpha toward dAlpha by aSpeed*delta without overshooting; at 0.05 and delta 1, a full
	 * fade takes 20 steps. Returns 0 only when fully shown.
	 */
	public int updateFade()
	{

		int result=0;

		if(alpha<dAlpha){
			alpha+=aSpeed*Control.delta;
			if(alpha>dAlpha)
				alpha=dAlpha;

		}


		if(alpha>dAlpha){
			alpha-=aSpeed*Control.delta;
			if(alpha<dAlpha)
				alpha=dAlpha;                        
		}    
		
		// The window deactivates only once the fade-out has finished.
		if(alpha==0 && dAlpha==0){
			active=0;
		}
		
		if(alpha!=1 || dAlpha!=1)
			result=1;

		return result;
	}

	public final int close()
	{
		
		dAlpha=0;
		return 0;
	}

}
