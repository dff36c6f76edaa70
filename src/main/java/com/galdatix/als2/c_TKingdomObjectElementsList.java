/*
 * Kingdom element list whose Compare2 orders elements by z: 1 when the first argument's z is
 * larger, -1 when smaller, 0 on ties, giving ascending z.
 */
package com.galdatix.als2;

class c_TKingdomObjectElementsList extends c_List9{
	public final c_TKingdomObjectElementsList m_TKingdomObjectElementsList_new(){
		super.m_List_new();
		return this;
	}
	// Orders elements by their z value
	@Override
	public final int p_Compare2(c_TKingdomObjectElement t_rhs,c_TKingdomObjectElement t_lhs){
		if(t_lhs.m_z<t_rhs.m_z){
			return 1;
		}else{
			if(t_lhs.m_z>t_rhs.m_z){
				return -1;
			}else{
				return 0;
			}
		}
	}
}
