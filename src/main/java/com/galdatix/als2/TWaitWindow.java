package com.galdatix.als2;

/**
 * Shown while a store, purchase, restore or sign-up request runs. Each callback queues its result
 * window on screen and then fades this one out.
 */
class TWaitWindow extends TWindow implements IOnOpenStoreComplete, IOnBuyProductComplete, IOnGetOwnedProductsComplete, IOnSingUpRequestComplete
{
	public String[] txtIAP;
	
	public int mode;
	public TScreen screen;
	
	public int coins;
	
	/**
	 * screen must be set before any callback arrives, since every callback except some sign-up
	 * codes adds a window to it.
	 */
	public final TWaitWindow init()
	{
		super.initWindow();

		// Indices do not follow promo.txt order, e.g. txtIAP[3] comes from entry 16 and txtIAP[12]
		// from entry 9.
		txtIAP=bb_std_lang.stringArray(13);
		
		mode=0;
		screen=null;
		
		coins=0;
		return this;
	}
	
	@Override
	public final int setup()
	{
		aSpeed=3.0E-2F;
		TTxtFile t_promo=Classes.loadTxtFile("txt/"+GameGlobals.langDir+"/promo.txt");
		txtIAP[0]=Classes.readTxtData(t_promo,12);
		txtIAP[1]=Classes.readTxtData(t_promo,13);
		txtIAP[2]=Classes.readTxtData(t_promo,14);
		txtIAP[3]=Classes.readTxtData(t_promo,16);
		txtIAP[4]=Classes.readTxtData(t_promo,17);
		txtIAP[5]=Classes.readTxtData(t_promo,18);
		txtIAP[6]=Classes.readTxtData(t_promo,20);
		txtIAP[7]=Classes.readTxtData(t_promo,21);
		txtIAP[8]=Classes.readTxtData(t_promo,22);
		txtIAP[9]=Classes.readTxtData(t_promo,47);
		txtIAP[10]=Classes.readTxtData(t_promo,48);
		txtIAP[11]=Classes.readTxtData(t_promo,54);
		txtIAP[12]=Classes.readTxtData(t_promo,9);
		
		return 0;
	
	}

	@Override
	public final int draw()
	{
		bb_graphics.g_DrawImage(GlobalResources.rCommerce.hourglass,512,384,0);
		
		
		return 0;
	}

	@Override
	public final int update()
	{
		updateFade();
		
		return 0;
	}

	@Override
	public final void onOpenStoreComplete(int t_operationStatus,Product[] t_productArray){
		// any status other than success (0) offers a refresh
		if(t_operationStatus!=0){
			GameGlobals.refreshWindow.screen=screen;
			screen.addWindow(GameGlobals.refreshWindow);
			
		}
		// close() only starts the fade; the window stays active until alpha reaches 0.
		close();
	}
	
	@Override
	public final void onBuyProductComplete(int t_operationStatus,Product t_identifier){
		// status: -1 error, 0 success, 1 cancelled
		if(t_operationStatus==-1){
			GameGlobals.infoWindow.text=txtIAP[6]+". "+txtIAP[7];
		}else if(t_operationStatus==0){
			int productType=t_identifier.type();
			// Type 2 is saved as a permanent purchase, while type 1 is resolved as a consumable by
			// its identifier.
			if (productType == 2) {
				GameGlobals.infoWindow.text=txtIAP[0]+" "+txtIAP[1];
				Commerce.savePurchase();
			}else if (productType == 1) {

				GameGlobals.infoWindow.text=txtIAP[0];
				
				
				Commerce.resolveConsumable(t_identifier.identifier());
			}
				
		}else if(t_operationStatus==1){
			GameGlobals.infoWindow.text=txtIAP[11];
		}
		screen.addWindow(GameGlobals.infoWindow);
		close();
		
			
	}
	
	@Override
	public final void onGetOwnedProductsComplete(int t_operationStatus,Product[] t_skuArray){
		// status: -1 error, 0 success, 1 cancelled
		if(t_operationStatus==-1){
			GameGlobals.infoWindow.text=txtIAP[6]+". "+txtIAP[7];
		}else if(t_operationStatus==0){
			// The restore succeeds only if the owned list holds an exact match for
			// iapProductId[0]; other products are ignored.
			boolean foundIAP=false;
	    	for (Product s:t_skuArray){
	    		if(s.identifier().compareTo(Commerce.iapProductId[0]) == 0){
	    			foundIAP=true;
	    		    break;
	    		}
	    	}

	    	if(foundIAP)
	    	{
				GameGlobals.infoWindow.text=txtIAP[3]+" "+txtIAP[4];
				Commerce.savePurchase();
	    	}
	    	else
	    		GameGlobals.infoWindow.text=txtIAP[9];		

			
		}else if(t_operationStatus==1){
			GameGlobals.infoWindow.text=txtIAP[11];
		}
		screen.addWindow(GameGlobals.infoWindow);
		close();
	}			
	
	@Override
	public final void onSingUpRequestComplete(int statusCode){
		
		
		// Codes 1 and 4 both count as signed up and show no info window. Codes 2 and 3 show
		// newsletter texts 8 and 9 and re-enable the keyboard afterwards.
		if(statusCode==3){
			GameGlobals.infoWindow.text=GameGlobals.newsletterScreen.text[9];
			screen.addWindow(GameGlobals.infoWindow);
			GameGlobals.infoWindow.enableKeyboardAfterClose=1;
		}else if(statusCode==1 || statusCode==4){
			GameGlobals.newsletterScreen.sended=1;
			GameGlobals.profileManager.newsletterSigned=1;
			Commerce.addTwoJockersToProfile();
			GameGlobals.profileManager.saveStatus(0);
		}else if(statusCode==2){
			GameGlobals.infoWindow.text=GameGlobals.newsletterScreen.text[8];
			screen.addWindow(GameGlobals.infoWindow);
			GameGlobals.infoWindow.enableKeyboardAfterClose=1;
		}
		
		close();	
	}

}
