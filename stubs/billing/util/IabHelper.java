// Stand-in for the in-app billing helper, with no store behind it: it answers unpaid.
// A query finds nothing bought; a purchase ends in a failure.
package billing.util;

import android.app.Activity;
import android.content.Context;

public class IabHelper {
	public IabHelper(Context context, String base64PublicKey) {
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		// Answers at once, unlike the real helper's worker-thread query.
		listener.onQueryInventoryFinished(new IabResult(false), new Inventory());
	}

	public void launchPurchaseFlow(Activity act, String sku, OnIabPurchaseFinishedListener listener,
			String developerPayload) {
		listener.onIabPurchaseFinished(new IabResult(true), null);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}
}
