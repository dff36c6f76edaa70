/*
 * Wraps a BBMonkeyStore in a state machine for store calls. m__state is below 0 when unavailable,
 * 0 when closed, 1 when open and idle, 2 while opening, 3 while buying and 4 while fetching owned
 * products. Products are added while closed. p_OpenStoreAsync, p_BuyProductAsync and
 * p_GetOwnedProductsAsync each save a callback, set a busy state, register with bb_asyncevent and
 * start the native call. The polled p_UpdateAsyncEvents waits for the native call to finish,
 * unregisters, reads the result and branches on the saved state. It then sets the state back to 0
 * or 1 and calls the saved callback. Only one operation can run at a time.
 */
package com.galdatix.als2;

class c_MonkeyStore implements c_IAsyncEventSource {
	BBMonkeyStore m__store = null;
	int m__state = 0;
	c_Stack10 m__products = new c_Stack10().m_Stack_new();
	BBProduct[] m__bbproducts = new BBProduct[0];
	c_IOnOpenStoreComplete m__onOpen = null;
	c_StringMap4 m__prods = new c_StringMap4().m_StringMap_new();
	c_Product m__buying = null;
	c_IOnBuyProductComplete m__onBuy = null;
	c_IOnGetOwnedProductsComplete m__onGetOwned = null;
	c_Product[] m__all = new c_Product[0];
	c_Product[] m__cons = new c_Product[0];
	c_Product[] m__ncons = new c_Product[0];

	public final c_MonkeyStore m_MonkeyStore_new() {
		m__store = new BBMonkeyStore();
		return this;
	}

	final public void p_AddProducts(String[] ids, int type) {
		// Products can only be added while the store is closed (state 0). Type 1 products end up
		// in the cons arrays and type 2 in the ncons arrays.
		if (m__state < 0) bb_std_lang.error("Store unavailable");
		if (m__state != 0) bb_std_lang.error("Store already open");
		if (type != 1 && type != 2) bb_std_lang.error("Invalid product type");
		
		String[] bitArray = ids;
		for(int index = 0; index < bb_std_lang.length(bitArray); index++) {
			String id = bitArray[index];
			c_Product product = new c_Product().m_Product_new();
			product.identifier = id;
			product.type = type;
			this.m__products.p_Push28(product);
		}
	}

	final public boolean p_IsOpen() {
		// State 2 (opening) does not count as open, but 3 and 4 do, so the store stays open while
		// a buy or an owned query is running.
		return this.m__state > 0 && this.m__state != 2;
	}
	
	final public boolean p_IsBusy() {
		return this.m__state > 1;
	}
	
	final public void p_OpenStoreAsync(c_IOnOpenStoreComplete onComplete) {
		if (m__state < 0) bb_std_lang.error("Store unavailable");
		if (m__state != 0) bb_std_lang.error("Store already open");
		// c_Product extends BBProduct, so the queued products go to the native store as the same
		// objects.
		m__bbproducts = new BBProduct[m__products.p_Length2()];
		for (int i = 0;i < m__products.p_Length2();i = i + 1) {
			m__bbproducts[i] = m__products.p_Get2(i);
		}
		m__onOpen = onComplete;
		m__state = 2;
		// The store registers for polling before the native call starts, so the completion is
		// picked up by p_UpdateAsyncEvents.
		bb_asyncevent.g_AddAsyncEventSource(this);
		m__store.OpenStoreAsync(m__bbproducts);
	}
	
	final public c_Product p_GetProduct(String id) {
		return this.m__prods.p_Get3(id);
	}

	final public void p_BuyProductAsync(c_Product product,c_IOnBuyProductComplete onComplete) {
		if (m__state < 0) bb_std_lang.error("Store unavailable");
		if (m__state == 0) bb_std_lang.error("Store not open");
		// Exactly state 1 is required, which rules out starting a second operation while one is
		// pending.
		if (m__state != 1) bb_std_lang.error("Store currently busy");
		m__buying = product;
		m__onBuy = onComplete;
		m__state = 3;
		bb_asyncevent.g_AddAsyncEventSource(this);
	  	m__store.BuyProductAsync(product);
	}

	final public void p_GetOwnedProductsAsync(c_IOnGetOwnedProductsComplete onComplete) {
		if(m__state < 0) bb_std_lang.error("Store unavailable");
		if(m__state == 0) bb_std_lang.error("Store not open");
		if(m__state != 1) bb_std_lang.error("Store currently busy");
		m__onGetOwned = onComplete;
		m__state = 4;
		bb_asyncevent.g_AddAsyncEventSource(this);
		m__store.GetOwnedProductsAsync();
	}
	
	@Override
	final public void p_UpdateAsyncEvents() {
		int result = 0;
		// Nothing happens while the native call is still running; each poll just checks again.
		if (!m__store.IsRunning()) {
			bb_asyncevent.g_RemoveAsyncEventSource(this);
			result = this.m__store.GetResult();
			int state = this.m__state;
			if (state == 2) {
				c_Stack10 all = new c_Stack10().m_Stack_new();
				c_Stack10 cons = new c_Stack10().m_Stack_new();
				c_Stack10 ncons = new c_Stack10().m_Stack_new();
				c_Stack10 inter = new c_Stack10().m_Stack_new();
				// On success, each valid product is indexed by identifier in m__prods and sorted
				// by type. On failure, the state goes back to 0 so opening can be retried, the
				// three arrays become empty, and only the valid interrupted products are reported.
				if (result == 0) {
					c_Enumerator52 enumerator = this.m__products.p_ObjectEnumerator();
					while (enumerator.p_HasNext()) {
						c_Product product = enumerator.p_NextObject();
						if (product.valid) {
							all.p_Push28(product);
							this.m__prods.p_Set8(product.identifier, product);
							if (product.type == 1) cons.p_Push28(product);
							if (product.type == 2) ncons.p_Push28(product);
							if (product.interrupted) inter.p_Push28(product);
						}
					}
					this.m__state = 1;
				} else {
					c_Enumerator52 enumerator2 = this.m__products.p_ObjectEnumerator();
					while (enumerator2.p_HasNext()) {
						c_Product product2 = enumerator2.p_NextObject();
						if (product2.valid && product2.interrupted) inter.p_Push28(product2);
					}
					this.m__state = 0;
				}
				this.m__all = all.p_ToArray();
				this.m__cons = cons.p_ToArray();
				this.m__ncons = ncons.p_ToArray();
				// The state is reset and the field is cleared before the call, so the callback can
				// start the next operation at once.
				c_IOnOpenStoreComplete onOpen = this.m__onOpen;
				this.m__onOpen = null;
				onOpen.p_OnOpenStoreComplete(result, inter.p_ToArray());
			} else if (state == 3) {
				// Only type 2 products get the owned flag after a successful purchase.
				if (result == 0 && this.m__buying.type == 2) this.m__buying.owned = true;
				this.m__state = 1;
				c_IOnBuyProductComplete onBuy = this.m__onBuy;
				this.m__onBuy = null;
				onBuy.p_OnBuyProductComplete(result, this.m__buying);
			} else if (state == 4) {
				c_Stack10 owned = new c_Stack10().m_Stack_new();
				if (result == 0) {
					// Builds the list from the owned flags on the type 2 products kept by the last
					// successful open. A failed query reports an empty array.
					c_Product[] bitArray = this.m__ncons;
					for(int index = 0; index < bb_std_lang.length(bitArray); index++) {
						c_Product product3 = bitArray[index];
						if (product3.owned) owned.p_Push28(product3);
					}
				}
				this.m__state = 1;
				c_IOnGetOwnedProductsComplete onGetOwned = this.m__onGetOwned;
				this.m__onGetOwned = null;
				onGetOwned.p_OnGetOwnedProductsComplete(result, owned.p_ToArray());
			} else {
				bb_std_lang.error("INTERNAL ERROR");
			}
		}
	}
}
