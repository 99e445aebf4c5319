// Stand-in for the store app's in-app billing service (the Market's MarketBillingService that
// the game's VMService binds to), which can't be had here. It answers as an unpaid store:
// billing is unsupported and no purchase goes through. Only a test's own call to
// setSelling(true) makes it sell; then each requested SKU is bought once.
package com.android.vending.billing;

import android.content.Context;

public class MarketBillingService {
	private static boolean sSelling = false;

	public static void setSelling(boolean selling) {
		sSelling = selling;
	}

	public static MarketBillingService bind(Context context) {
		return new MarketBillingService();
	}

	public boolean checkBillingSupported() {
		return sSelling;
	}

	public boolean requestPurchase(String productId) {
		return sSelling;
	}
}
