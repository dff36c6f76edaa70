/*
 * Implemented by code waiting on a newsletter sign-up, which gets the outcome as one int.
 */
package com.galdatix.als2;

// Listener of c_TNewsletterHelper.p_SingUp: 1 signed up, 2 invalid e-mail, 3 failed, 4 already subscribed.
interface c_IOnSingUpRequestComplete{
	public void p_OnSingUpRequestComplete(int t_statusCode);
}
