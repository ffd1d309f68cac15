/*
 * Handles the result of a billing inventory query to restore an earlier ad-removal purchase. A
 * failed query changes nothing; otherwise, if the inventory holds a purchase of
 * GlobalSetting.SKU_ADS_DISABLE, it clears the global ads flag and then calls the optional
 * IAdsUpdater.
 */
package com.zenderex.bubble.game;

import billing.util.IabHelper;
import billing.util.IabResult;
import billing.util.Inventory;
import billing.util.Purchase;

public class BullingListener implements IabHelper.QueryInventoryFinishedListener{
	private final IAdsUpdater adsUpdater;
	private final IabHelper mHelper;
	public BullingListener(IabHelper mHelper,IAdsUpdater adsUpdater){
		this.mHelper = mHelper;
		this.adsUpdater = adsUpdater;
	}
	@Override
	public void onQueryInventoryFinished(IabResult result, Inventory inv) {
		if (result.isFailure()) {
			
			return;
		}

		Purchase premiumPurchase = inv.getPurchase(GlobalSetting.SKU_ADS_DISABLE);
		// Purchase state 0 means purchased, so cancelled or refunded purchases leave ads on.
		if ((premiumPurchase!=null)&&(premiumPurchase.getPurchaseState()==0)) {
			GlobalSetting.setNeedAds(false);
			if (adsUpdater!=null)
			
			adsUpdater.update();
		}
		
		

	}

	public interface IAdsUpdater{
		public void update();
	}
}
