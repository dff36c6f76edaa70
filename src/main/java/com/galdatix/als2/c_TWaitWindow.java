/*
 * Shows an hourglass while store, purchase, restore or newsletter sign-up requests run, then turns
 * each result into a message. p_Setup must run before any callback, because it loads the txtIAP
 * texts from the current language's promo file. Each callback writes its message into the shared
 * info window, whose text stays set for later users. p_Update2 only advances the fade started by
 * p_Close.
 */
package com.galdatix.als2;

/**
 * Shown while a store, purchase, restore or sign-up request runs. Each callback queues its result
 * window on screen and then fades this one out.
 */
class c_TWaitWindow extends c_TWindow implements c_IOnOpenStoreComplete, c_IOnBuyProductComplete, c_IOnGetOwnedProductsComplete, c_IOnSingUpRequestComplete
{
	public String[] txtIAP;
	
	public int m_mode;
	public c_TScreen screen;
	
	public int coins;
	
	/**
	 * screen must be set before any callback arrives, since every callback except some sign-up
	 * codes adds a window to it.
	 */
	public final c_TWaitWindow m_TWaitWindow_new()
	{
		super.m_TWindow_new();

		// Indices do not follow promo.txt order, e.g. txtIAP[3] comes from entry 16 and txtIAP[12]
		// from entry 9.
		txtIAP=bb_std_lang.stringArray(13);
		
		m_mode=0;
		screen=null;
		
		coins=0;
		return this;
	}
	
	@Override
	public final int p_Setup()
	{
		m_aSpeed=3.0E-2F;
		// The path uses g_langDir, so the texts come from the language that is active when p_Setup
		// runs.
		c_TTxtFile t_promo=bb_classes.g_loadTxtFile("txt/"+GameGlobals.g_langDir+"/promo.txt");
		txtIAP[0]=bb_classes.g_readTxtData(t_promo,12);
		txtIAP[1]=bb_classes.g_readTxtData(t_promo,13);
		txtIAP[2]=bb_classes.g_readTxtData(t_promo,14);
		txtIAP[3]=bb_classes.g_readTxtData(t_promo,16);
		txtIAP[4]=bb_classes.g_readTxtData(t_promo,17);
		txtIAP[5]=bb_classes.g_readTxtData(t_promo,18);
		txtIAP[6]=bb_classes.g_readTxtData(t_promo,20);
		txtIAP[7]=bb_classes.g_readTxtData(t_promo,21);
		txtIAP[8]=bb_classes.g_readTxtData(t_promo,22);
		txtIAP[9]=bb_classes.g_readTxtData(t_promo,47);
		txtIAP[10]=bb_classes.g_readTxtData(t_promo,48);
		txtIAP[11]=bb_classes.g_readTxtData(t_promo,54);
		txtIAP[12]=bb_classes.g_readTxtData(t_promo,9);
		
		return 0;
	
	}

	@Override
	public final int p_Draw2()
	{
		// Only the hourglass image is drawn; this window shows no text while it waits.
		bb_graphics.g_DrawImage(bb_MGlobalResources.g_rCommerce.m_hourglass,512,384,0);
		
		
		return 0;
	}

	@Override
	public final int p_Update2()
	{
		p_UpdateFade();
		
		return 0;
	}

	@Override
	public final void p_OnOpenStoreComplete(int t_operationStatus,c_Product[] t_productArray){
		// any status other than success (0) offers a refresh
		if(t_operationStatus!=0){
			GameGlobals.g_refreshWindow.m_screen=screen;
			// The refresh window's screen is set before it is added, so it opens on the same
			// screen as this window.
			screen.p_AddWindow(GameGlobals.g_refreshWindow);
			
		}
		// close() only starts the fade; the window stays active until alpha reaches 0.
		p_Close();
	}
	
	@Override
	public final void p_OnBuyProductComplete(int t_operationStatus,c_Product t_identifier){
		// status: -1 error, 0 success, 1 cancelled
		if(t_operationStatus==-1){
			// The error message joins txtIAP[6] and txtIAP[7] with ". " between them.
			GameGlobals.infoWindow.text=txtIAP[6]+". "+txtIAP[7];
		}else if(t_operationStatus==0){
			int productType=t_identifier.p_Type();
			// Type 2 is saved as a permanent purchase, while type 1 is resolved as a consumable by
			// its identifier.
			if (productType == 2) {
				GameGlobals.infoWindow.text=txtIAP[0]+" "+txtIAP[1];
				bb_MCommerce.g_SavePurchase();
			}else if (productType == 1) {

				GameGlobals.infoWindow.text=txtIAP[0];
				
				
				bb_MCommerce.g_ResolveConsumable(t_identifier.p_Identifier());
			}
				
		}else if(t_operationStatus==1){
			GameGlobals.infoWindow.text=txtIAP[11];
		}
		// The info window is added for every status. A status outside -1, 0 and 1 leaves its text
		// as it was before.
		screen.p_AddWindow(GameGlobals.infoWindow);
		p_Close();
		
			
	}
	
	@Override
	public final void p_OnGetOwnedProductsComplete(int t_operationStatus,c_Product[] t_skuArray){
		// status: -1 error, 0 success, 1 cancelled
		if(t_operationStatus==-1){
			GameGlobals.infoWindow.text=txtIAP[6]+". "+txtIAP[7];
		}else if(t_operationStatus==0){
			// The restore succeeds only if the owned list holds an exact match for
			// iapProductId[0]; other products are ignored.
			boolean foundIAP=false;
	    	// The loop stops at the first match. An empty array leaves foundIAP false, which leads
	    	// to the txtIAP[9] message.
	    	for (c_Product s:t_skuArray){
	    		if(s.p_Identifier().compareTo(bb_MCommerce.g_iapProductId[0]) == 0){
	    			foundIAP=true;
	    		    break;
	    		}
	    	}

	    	if(foundIAP)
	    	{
				GameGlobals.infoWindow.text=txtIAP[3]+" "+txtIAP[4];
				// This is the same g_SavePurchase call that a successful type 2 purchase makes.
				bb_MCommerce.g_SavePurchase();
	    	}
	    	else
	    		GameGlobals.infoWindow.text=txtIAP[9];		

			
		}else if(t_operationStatus==1){
			GameGlobals.infoWindow.text=txtIAP[11];
		}
		screen.p_AddWindow(GameGlobals.infoWindow);
		p_Close();
	}			
	
	@Override
	public final void p_OnSingUpRequestComplete(int statusCode){
		
		
		// Codes 1 and 4 both count as signed up and show no info window. Codes 2 and 3 show
		// newsletter texts 8 and 9 and re-enable the keyboard afterwards.
		if(statusCode==3){
			GameGlobals.infoWindow.text=GameGlobals.g_newsletterScreen.m_text[9];
			screen.p_AddWindow(GameGlobals.infoWindow);
			GameGlobals.infoWindow.enableKeyboardAfterClose=1;
		}else if(statusCode==1 || statusCode==4){
			// Codes 1 and 4 set the sent flag on the newsletter screen and the signed flag in the
			// profile, call g_AddTwoJockersToProfile, and then save the profile status.
			GameGlobals.g_newsletterScreen.m_sended=1;
			GameGlobals.g_profileManager.m_newsletterSigned=1;
			bb_MCommerce.g_AddTwoJockersToProfile();
			GameGlobals.g_profileManager.saveStatus(0);
		}else if(statusCode==2){
			GameGlobals.infoWindow.text=GameGlobals.g_newsletterScreen.m_text[8];
			screen.p_AddWindow(GameGlobals.infoWindow);
			GameGlobals.infoWindow.enableKeyboardAfterClose=1;
		}
		
		// Every status code reaches this call, including codes not handled above, so the wait
		// window always starts fading out.
		p_Close();	
	}

}
