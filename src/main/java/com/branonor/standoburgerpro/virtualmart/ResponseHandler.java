/*
 * Static entry points forward the store's answers to the one registered PurchaseObserver, and drop
 * them while none is registered. A purchase is recorded in the shared preferences before the
 * observer is told. That means a screen that is not listening still gets the coins added to the
 * saved balance. All methods are static and synchronized on the class, so registration and
 * delivery never interleave.
 */
package com.branonor.standoburgerpro.virtualmart;

import android.content.Context;
import android.content.SharedPreferences;

import com.branonor.standoburgerpro.virtualmart.Consts.PurchaseState;
import com.branonor.standoburgerpro.virtualmart.Consts.ResponseCode;
import com.branonor.standoburgerpro.virtualmart.VMService.RequestPurchase;

/**
 * Passes what the store answered to the one registered observer. A bought coin pack is added
 * to the saved "goldBiscuit" balance before the observer hears of it.
 */
public class ResponseHandler {
	public static final String PREFS_PRIVATE = "PREFS_PRIVATE";
	/**
	 * At most one observer is held at a time; register replaces any earlier one.
	 */
	private static PurchaseObserver sPurchaseObserver;

	public static synchronized void register(PurchaseObserver observer) {
		sPurchaseObserver = observer;
	}

	/**
	 * Only the observer currently held is cleared. A late unregister from an older screen
	 * therefore cannot drop a newer screen's observer.
	 */
	public static synchronized void unregister(PurchaseObserver observer) {
		if (sPurchaseObserver == observer) {
			sPurchaseObserver = null;
		}
	}

	public static synchronized void checkBillingSupportedResponse(boolean supported) {
		if (sPurchaseObserver != null) {
			sPurchaseObserver.postBillingSupported(supported);
		}
	}

	public static synchronized void responseCodeReceived(RequestPurchase request,
			ResponseCode responseCode) {
		if (sPurchaseObserver != null) {
			sPurchaseObserver.postRequestPurchaseResponse(request, responseCode);
		}
	}

	public static synchronized void purchaseResponse(Context context,
			PurchaseState purchaseState, String productId, int quantity,
			long purchaseTime, String developerPayload) {
		// Refunds change nothing here. A purchase adds coins times quantity: for example,
		// "fivegoldcoins" with quantity 2 adds 10. Any other SKU adds 0. productId must be
		// non-null when the state is PURCHASED, because it is compared with equalsIgnoreCase.
		if (purchaseState == PurchaseState.PURCHASED) {
			int coins = 0;
			if (productId.equalsIgnoreCase("unigoldcoin")) {
				coins = 1;
			} else if (productId.equalsIgnoreCase("dualgoldcoins")) {
				coins = 2;
			} else if (productId.equalsIgnoreCase("fivegoldcoins")) {
				coins = 5;
			}
			SharedPreferences myPref = context.getSharedPreferences(PREFS_PRIVATE, Context.MODE_PRIVATE);
			// commit writes synchronously, so the new balance is saved before the observer's
			// callback is posted.
			myPref.edit().putInt("goldBiscuit", myPref.getInt("goldBiscuit", 0) + coins * quantity).commit();
		}
		if (sPurchaseObserver != null) {
			sPurchaseObserver.postPurchaseStateChange(purchaseState, productId,
					quantity, purchaseTime, developerPayload);
		}
	}
}
