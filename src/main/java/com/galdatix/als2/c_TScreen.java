/*
 * Base for a game screen that keeps a stack of windows over its own content. p_AddWindow pushes a
 * window and then prepares it. p_UpdateWindows gives the top window a full update and every other
 * window only its fade, removing and freeing each one whose active flag is 0. p_DrawWindows dims
 * the screen and draws every window in enumeration order. Subclasses supply setup, preparation,
 * drawing, updating and freeing, and p_DrawBars adds side bars when the device ratio is below
 * 0.745.
 */
package com.galdatix.als2;

abstract class c_TScreen
{
	String m_id = "";
	float m_fadeSpeed = 0.05f;
	c_Stack7 m_windowsStack = (new c_Stack7().m_Stack_new());
	public final c_TScreen m_TScreen_new(){
		return this;
	}
	public abstract int p_Setup();
	public abstract int p_Prepare();
	public abstract int p_Draw(boolean t_updateUW);
	public abstract int p_Update(boolean t_updateUW);
	public abstract int p_Free();
	public final int p_RemoveAllWindows(){
		m_windowsStack.p_Clear();
		return 0;
	}
	public final int p_WindowsCount(){
		return m_windowsStack.p_Length2();
	}
	public final int p_DrawUnderWindowFrame(){
		// The dimming follows the top window's noUWF flag. With one window, the dimming fades in
		// with it: m_alpha 0.6 gives 0.3. With two or more windows, it stays at 0.5.
		if(m_windowsStack.p_Top().noUWF==0){
			bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
			if(p_WindowsCount()<2){
				bb_graphics.g_SetAlpha(m_windowsStack.p_Top().m_alpha * 0.5f);
			}else{
				bb_graphics.g_SetAlpha(0.5f);
			}
			// Spans x from -1000 to 2024 and y from 0 to 768.
			bb_graphics.g_DrawRect(-1000.0f,0.0f,3024.0f,768.0f);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.g_SetAlpha(1.0f);
		}
		return 0;
	}
	public final int p_DrawWindows(){
		if(p_WindowsCount()!=0){
			p_DrawUnderWindowFrame();
		}
		c_Enumerator19 t_enumerator=m_windowsStack.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_TWindow t_temp=t_enumerator.p_NextObject();
			t_temp.p_Draw2();
		}
		return 0;
	}
	public final int p_RemoveWindow(int t_i){
		m_windowsStack.p_Remove9(t_i);
		return 0;
	}
	public final int p_UpdateWindows(){
		if(p_WindowsCount()>0){
			int t_i=0;
			c_Enumerator19 t_enumerator=m_windowsStack.p_ObjectEnumerator();
			while(t_enumerator.p_HasNext()){
				c_TWindow t_temp=t_enumerator.p_NextObject();
				// only the top window is fully updated; the others just fade
				if(t_temp==m_windowsStack.p_Top()){
					t_temp.p_Update2();
				}else{
					t_temp.p_UpdateFade();
				}
				if(t_temp.active==0){
					// t_i counts positions in enumeration order and names the window to remove by
					// that index.
					p_RemoveWindow(t_i);
					t_temp.p_Free();
				}
				t_i+=1;
			}
		}
		return 0;
	}
	public final int p_AddWindow(c_TWindow t_window){
		m_windowsStack.p_Push19(t_window);
		// p_Prepare runs after the push, so the window is already on the stack when it prepares.
		t_window.p_Prepare();
		return 0;
	}
	public final int p_DrawBars(){
		if(!(bb_autofit.g_DeviceRatio()>=0.745f)){
			bb_graphics.g_SetColor(0.0f,0.0f,0.0f);
			// The black rectangles cover x 1074 to 1574 and -550 to -50. The magic bar image is
			// drawn at x 1024 and mirrored at x 0 with an x scale of -1.
			bb_graphics.g_DrawRect(1074.0f,0.0f,500.0f,768.0f);
			bb_graphics.g_DrawRect(-50.0f,0.0f,-500.0f,768.0f);
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.g_DrawImage(bb_MGlobalResources.g_rGlobal.m_magicBar,1024.0f,0.0f,0);
			bb_graphics.g_DrawImage2(bb_MGlobalResources.g_rGlobal.m_magicBar,0.0f,0.0f,0.0f,-1.0f,1.0f,0);
		}
		return 0;
	}
	public int p_Back(){
		return 0;
	}
}
