/*
 * Implemented by code that needs the owned products once reading them has ended.
 */
package com.galdatix.als2;

// brl.monkeystore listener: the owned products have been read (status 0 ok, -1 error, 1 cancelled).
interface c_IOnGetOwnedProductsComplete{
	public void p_OnGetOwnedProductsComplete(int t_result,c_Product[] t_products);
}
