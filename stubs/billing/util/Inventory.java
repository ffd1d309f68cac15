// Stand-in for the in-app billing helper, with no store behind it.
package billing.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	public Inventory(Purchase... owned) {
		for (Purchase p : owned)
			purchases.put(p.getSku(), p);
	}

	public Purchase getPurchase(String sku) {
		return purchases.get(sku);
	}
}
