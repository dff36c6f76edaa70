/*
 * Implemented by code that reacts when the attempt to open the store ends.
 */
package com.galdatix.als2;

// brl.monkeystore listener: the store has opened (status 0 ok, -1 error, 1 cancelled); interrupted purchases are passed on.
interface c_IOnOpenStoreComplete{
	public void p_OnOpenStoreComplete(int t_result,c_Product[] t_interrupted);
}
