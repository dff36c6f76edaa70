// Stand-in for brl.monkeystore's native billing: opens with the products asked for, owns nothing and answers every
// purchase unpaid (cancelled). Only a test's own PayNextPurchase call makes the next purchase succeed.
package com.galdatix.als2;

class BBMonkeyStore {
	private static boolean m_payNext;
	private int m_result;

	/** For tests only: the next purchase (of any store) succeeds. */
	static void PayNextPurchase() {
		m_payNext = true;
	}
	public final void OpenStoreAsync(BBProduct[] products) {
		for (BBProduct p : products) {
			p.valid = true;
			p.price = "-";
			p.interrupted = false;
			p.owned = false;
		}
		m_result = 0;
	}
	/** 0 when paid, 1 cancelled. */
	public final void BuyProductAsync(BBProduct product) {
		m_result = m_payNext ? 0 : 1;
		m_payNext = false;
	}
	/**
	 * Reports success without asking any platform, so no product becomes owned, unlike a real
	 * store.
	 */
	public final void GetOwnedProductsAsync() {
		m_result = 0;
	}
	/** Every answer is ready at once. */
	public final boolean IsRunning() {
		return false;
	}
	public final int GetResult() {
		return m_result;
	}
}
