/*
 * Handles the result of a purchase flow. Failed results and purchases whose developer payload
 * differs from GlobalSetting.PAYLOAD are dropped without a callback. For the ad-removal SKU it
 * clears the global ads flag before calling ISuccsess, so the callback already sees ads off; the
 * SKU_LEVEL item only triggers the callback, and any other SKU is ignored.
 */
package com.zenderex.bubble.game;

import billing.util.IabHelper;
import billing.util.IabResult;
import billing.util.Purchase;

public class PurchiceListener implements IabHelper.OnIabPurchaseFinishedListener {
	private final ISuccsess succsess;

	public PurchiceListener(ISuccsess succsess) {
		this.succsess = succsess;
	}

	@Override
	public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
		if (result.isFailure()) {
			return;
		}

		if (!verifyDeveloperPayload(purchase)) {
			
			return;
		}

		if (purchase.getSku().equals(GlobalSetting.SKU_ADS_DISABLE)) {
			
			GlobalSetting.setNeedAds(false);
			succsess.allOk(purchase.getSku(), purchase);
			
			
		} else if (purchase.getSku().equals(GlobalSetting.SKU_LEVEL)) {
			succsess.allOk(purchase.getSku(), purchase);
			
			
		 
		}
	}

	public interface ISuccsess {
		public void allOk(String sku, Purchase purchase);
	}
	/** Verifies the developer payload of a purchase. */
	private boolean verifyDeveloperPayload(Purchase purchase) {
		String payload = purchase.getDeveloperPayload();
		return payload.equals(GlobalSetting.PAYLOAD);

	}
}
