/*
 * Abstract base for per-level data carrying a game state; subclasses implement Set3, Get, Load3
 * and Save2.
 */
package com.galdatix.als2;

abstract class c_TLevelData extends Object{
	int m_gameState=0;
	public final c_TLevelData m_TLevelData_new(){
		return this;
	}
	public abstract int p_Set3();
	public abstract int p_Get();
	public abstract int p_Load3(c_TRCMFile t_file,String t_folder);
	public abstract int p_Save2(c_TRCMFile t_file,String t_folder);
}
