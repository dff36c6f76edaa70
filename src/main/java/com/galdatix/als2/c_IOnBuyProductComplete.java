/*
 * Implemented by code that must react once a purchase attempt has ended.
 */
package com.galdatix.als2;

// brl.monkeystore listener: a purchase has finished (status 0 ok, -1 error, 1 cancelled).
interface c_IOnBuyProductComplete{
	public void p_OnBuyProductComplete(int t_result,c_Product t_product);
}
