/*
 * Abstract base for windows that fade in and out. p_Prepare starts a fade-in, p_UpdateFade is
 * called each frame to move m_alpha by the shared frame delta, and p_Close only sets the target to
 * 0. Once the fade-out finishes, p_UpdateFade clears active. Subclasses supply p_Setup, p_Update2
 * and p_Draw2, and tests wait for m_alpha to reach 1 before tapping a window's buttons.
 */
package com.galdatix.als2;

abstract class c_TWindow
{
	float m_aSpeed;
	
	public int noUWF;
	float m_alpha;
	float m_dAlpha;
	
	
	public int active;
	int rValue;
	
	/**
	 * Returns this, so construction chains as new c_X().m_X_new().
	 */
	public final c_TWindow m_TWindow_new()
	{
		m_aSpeed=5.0E-2F;
		noUWF=0;
		m_alpha=0;
		m_dAlpha=0;
		active=0;
		rValue=0;
		return this;
	}
		
	public abstract int p_Setup();
	public int p_Free(){
		return 0;
	}
	
	public abstract int p_Update2();
	public abstract int p_Draw2();
	public int p_Prepare(){
		m_alpha=0;
		m_dAlpha=1;
		active=1;	
		rValue=0;
		return 0;
	}

	/**
	 * Moves alpha toward dAlpha by aSpeed*delta without overshooting; at 0.05 and delta 1, a full
	 * fade takes 20 steps. Returns 0 only when fully shown.
	 */
	public int p_UpdateFade()
	{

		int result=0;

		if(m_alpha<m_dAlpha){
			m_alpha+=m_aSpeed*bb_MControl.g_delta;
			if(m_alpha>m_dAlpha)
				m_alpha=m_dAlpha;

		}


		if(m_alpha>m_dAlpha){
			m_alpha-=m_aSpeed*bb_MControl.g_delta;
			if(m_alpha<m_dAlpha)
				m_alpha=m_dAlpha;                        
		}    
		
		// The window deactivates only once the fade-out has finished.
		if(m_alpha==0 && m_dAlpha==0){
			active=0;
		}
		
		if(m_alpha!=1 || m_dAlpha!=1)
			result=1;

		return result;
	}

	public final int p_Close()
	{
		
		// Nothing fades here: p_UpdateFade brings m_alpha down to 0 on later frames and only then
		// sets active to 0.
		m_dAlpha=0;
		return 0;
	}

}
