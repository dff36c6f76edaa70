/*
 * Pairs a resource index with a count, both set by m_TReward_new.
 */
package com.galdatix.als2;

class c_TReward {
	int m_res = 0;
	int m_count = 0;
	public final c_TReward m_TReward_new(int t__res,int t__count){
		m_res=t__res;
		m_count=t__count;
		return this;
	}
	public final c_TReward m_TReward_new2(){
		return this;
	}
}
