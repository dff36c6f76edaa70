/*
 * Handles in-app purchases, a purchase marker kept on the device, and the timing of the newsletter
 * prompt, all through static state. g_InitStore must run first: it creates g_store and registers
 * the unlock product with type 2 and the consumables from a data file with type 1. Each consumable
 * is also added to the gold-buying screen's product list. The open, buy and restore requests tag
 * the shared wait window with mode 1, 2 or 3 and pass it to the store as the async callback
 * target. g_SavePurchase and g_IsProductPurchased both dereference g_crypto, so it must be set
 * before either runs.
 */
package com.galdatix.als2;

class bb_MCommerce{
	/**
	 * The two newsletter thresholds are compared in g_CheckNewsletter against play time divided by
	 * 60.
	 */
	static int g_NEWSLETTER_FIRST_SHOW_TIME,
					g_NEWSLETTER_SECOND_SHOW_TIME,
					g_addsTime,
					g_addsMinTime,
					g_videoAddTime,
					g_videoAddMinTime;
	static c_TCrypto g_crypto;
	static c_MonkeyStore g_store;
	static String g_iapProductId[];
	static String g_consumableProducts[];
	/**
	 * Returns 1 only when the file opens and its text contains the encrypted device ID, otherwise
	 * 0. A substring search is used, so the "bumper" padding that g_SavePurchase adds around the
	 * ID does not matter.
	 */
	public static int g_IsProductPurchased(){
		String pass="YOUR_ENCRYPTION_KEY";
		// The key and the ID source must match g_SavePurchase exactly, or a saved purchase will
		// not be found.
		String encoded=g_crypto.p_Encrypt(BBMonkeyGame.GetAndroidId(),pass);
		c_FileStream f=c_FileStream.m_Open("monkey://internal/.libvdtm_00219","r");
		int isBuy=0;
		if(f!=null){
			String test=f.p_ReadString2("utf8");
			f.p_Close();
			if(test.indexOf(encoded)!=-1){
				isBuy=1;
			}
			
		}
		return isBuy;
	}

	public static int g_InitStore(){
		g_iapProductId=bb_std_lang.stringArray(1);
		g_iapProductId[0]="com.galdatix.als2.unlock";
		
		g_store=new c_MonkeyStore().m_MonkeyStore_new();
		g_store.p_AddProducts(g_iapProductId,2);

		// dodanie do sklepu produktów konsumowalnych z pliku
		c_TRCMFile rcmFileConsumableProducts=bb_classes.g_loadRCMFile("data/consumableProducts.dat",0);
		// The array size comes from the "products::i" count, truncated to int. Keys
		// product1..productN fill indices 0..N-1; for example, a count of 3 fills indices 0, 1 and
		// 2. A count of 0 skips the loop and registers an empty array.
		g_consumableProducts=bb_std_lang.stringArray((int)rcmFileConsumableProducts.p_getFloat("products::i",0,0));
		for(int i=1;i<=rcmFileConsumableProducts.p_getFloat("products::i",0,0);i++){
			// The arguments are the product id, coins, ico, the zero-based index i-1 and gratis,
			// all read from the same numbered product block.
			GameGlobals.g_buyGoldScreen.products.p_AddLast45((new c_TConsumableProduct()).m_TConsumableProduct_new(rcmFileConsumableProducts.p_getString("products::product"+String.valueOf(i)+"::id",0),(int)rcmFileConsumableProducts.p_getFloat("products::product"+String.valueOf(i)+"::coins",0,0),(int)rcmFileConsumableProducts.p_getFloat("products::product"+String.valueOf(i)+"::ico",0,0),i-1,(int)rcmFileConsumableProducts.p_getFloat("products::product"+String.valueOf(i)+"::gratis",0,0)));
			g_consumableProducts[i-1]=rcmFileConsumableProducts.p_getString("products::product"+String.valueOf(i)+"::id",0);
		}
		g_store.p_AddProducts(g_consumableProducts,1);
		return 0;
	}

	public static int g_OpenStore(c_TScreen screen){
		// The call does nothing while the store is open or busy, so repeated taps never start a
		// second async open.
		if(g_store.p_IsOpen()==false && g_store.p_IsBusy()==false){
			GameGlobals.g_waitWindow.m_mode=1;
			GameGlobals.g_waitWindow.screen=screen;
			g_store.p_OpenStoreAsync(GameGlobals.g_waitWindow);
			screen.p_AddWindow(GameGlobals.g_waitWindow);
		}
		return 0;
	}

	public static int g_BuyProduct(c_TScreen screen,String productId){
		// The request is silently ignored unless the store is open and idle. An id the store does
		// not know shows the info window built from txtIAP[6] and txtIAP[7] instead.
		if(g_store.p_IsOpen() && g_store.p_IsBusy()==false){
			c_Product product=g_store.p_GetProduct(productId);
			if(product!=null){
				GameGlobals.g_waitWindow.m_mode=2;
				GameGlobals.g_waitWindow.screen=screen;
				g_store.p_BuyProductAsync(product,GameGlobals.g_waitWindow);
				screen.p_AddWindow(GameGlobals.g_waitWindow);
			}else{
				GameGlobals.infoWindow.text=GameGlobals.g_waitWindow.txtIAP[6]+" "+GameGlobals.g_waitWindow.txtIAP[7];
				screen.p_AddWindow(GameGlobals.infoWindow);
			}
		}
		return 0;
	}

	//przywracanie produktu
	public static int g_RestoreProduct(c_TScreen screen){
		// This uses the same open-and-idle guard as buying. Mode 3 asks the store for owned
		// products, with results going to the wait window.
		if(g_store.p_IsOpen() && g_store.p_IsBusy()==false){
			GameGlobals.g_waitWindow.m_mode=3;
			GameGlobals.g_waitWindow.screen=screen;
			g_store.p_GetOwnedProductsAsync(GameGlobals.g_waitWindow);
			screen.p_AddWindow(GameGlobals.g_waitWindow);
		}
		return 0;
	}



	/**
	 * Returns 1 only when the prompt should show now, and then records that showing. The checks
	 * run in order: opt-out, already signed, then status. Status 0 stops, status 3 starts a
	 * recheck and stops, and status 1 marks the profile signed. Any other status falls through to
	 * the timing test. Because debugSubscription is fixed to true, every exit prints its digit.
	 */
	public static int g_CheckNewsletter(){
		boolean debugSubscription=true;
		if(GameGlobals.g_profileManager.m_newsletterDontShow!=0){
			if(debugSubscription) bb_std_lang.print("1");
			return 0;
		}
		if(GameGlobals.g_profileManager.m_newsletterSigned!=0){
			if(debugSubscription) bb_std_lang.print("2");
			return 0;
		}
		
		int status=bb_newsletterHelper.g_NewsletterHelper().p_GetSubscriptionStatus();
		if(status==0 ){
			if(debugSubscription) bb_std_lang.print("3");
			return 0;
		}
		if(status==3){
			bb_newsletterHelper.g_NewsletterHelper().p_CheckSubscriptionStatus();
			if(debugSubscription) bb_std_lang.print("4");
			return 0;
		}
		if(status==1 ){
			GameGlobals.g_profileManager.m_newsletterSigned=1;
			if(debugSubscription) bb_std_lang.print("5");
			return 0;
		}

		// Integer division, so a difference of 119 gives 1.
		int timePassed=(GameGlobals.g_control.m_globalPlayTime-GameGlobals.g_profileManager.m_newsletterTimestamp)/60;	

		// The first showing waits for FIRST_SHOW_TIME and later ones wait for SECOND_SHOW_TIME.
		// For example, with a count of 0 and a threshold of 10, timePassed 9 returns 0 and
		// timePassed 10 shows the prompt.
		if(GameGlobals.g_profileManager.m_newsletterDisplayCount==0 && timePassed<g_NEWSLETTER_FIRST_SHOW_TIME){
			if(debugSubscription) bb_std_lang.print("6");
			return 0;
		} 
		
		if(GameGlobals.g_profileManager.m_newsletterDisplayCount>0 && timePassed<g_NEWSLETTER_SECOND_SHOW_TIME){
			if(debugSubscription) bb_std_lang.print("7");
			return 0;
		} 
		GameGlobals.g_profileManager.m_newsletterDisplayCount++;
		GameGlobals.g_profileManager.m_newsletterTimestamp=GameGlobals.g_control.m_globalPlayTime;		
		return 1;
	}

	public static int g_SavePurchase(){
		String pass="YOUR_ENCRYPTION_KEY";
		String encoded=g_crypto.p_Encrypt(BBMonkeyGame.GetAndroidId(),pass);
		c_FileStream f=c_FileStream.m_Open("monkey://internal/.libvdtm_00219","w");
		if(f==null){
			bb_std_lang.error("Error 88002");
		}
		// Opening with "w" replaces the file contents with the encrypted ID wrapped in "bumper" on
		// both sides.
		f.p_WriteString("bumper"+encoded+"bumper","utf8");
		f.p_Close();
		return 0;
	}

	/**
	 * Every list entry whose id matches adds coins plus gratis to resource[0], so duplicate ids
	 * credit more than once. No match adds nothing, but the profile is still saved.
	 */
	public static int g_ResolveConsumable(String productId){
		ProductEnumerator it=GameGlobals.g_buyGoldScreen.products.objectEnumerator();
		while(it.hasNext()){
			c_TConsumableProduct cp=it.nextObject();
			if(cp.m_productId.compareTo(productId)==0){
				GameGlobals.g_profileManager.m_profile.m_resource[0]+=(cp.m_coins+cp.m_gratis);
			}
		}
		GameGlobals.g_profileManager.saveStatus(0);	

		return 0;
	}

	public static int g_AddTwoJockersToProfile(){
		// Appends the value 14 to the jockers list twice.
		GameGlobals.g_profileManager.m_profile.m_jockers.p_AddLast19(14);
		GameGlobals.g_profileManager.m_profile.m_jockers.p_AddLast19(14);
		return 0;
	}

	
	
}
