/*
 * Returns one shared c_TNewsletterHelper, creating it on the first call and returning the stored
 * c_TNewsletterHelper.m_instance after that.
 */
package com.galdatix.als2;

class bb_newsletterHelper{
	public static c_TNewsletterHelper g_NewsletterHelper(){
		if(c_TNewsletterHelper.m_instance==null){
			c_TNewsletterHelper.m_instance=(new c_TNewsletterHelper()).m_TNewsletterHelper_new();
		}
		return c_TNewsletterHelper.m_instance;
	}
}
