package com.branonor.standoburgerpro.virtualmart;

import android.content.Context;

import com.android.vending.billing.MarketBillingService;
import com.branonor.standoburgerpro.virtualmart.Consts.PurchaseState;
import com.branonor.standoburgerpro.virtualmart.Consts.ResponseCode;

/**
 * The game's client of the store's billing service. Questions go to the store; its answers go
 * back through ResponseHandler.
 */
public class VMService {
	private Context mContext;
	private MarketBillingService mService;

	public static class RequestPurchase {
	}

	public static class RestoreTransactions {
	}

	public void setContext(Context context) {
		mContext = context;
	}

	/**
	 * Binds to the store if not yet bound. False when no store answers.
	 */
	private boolean bindToMarketBillingService() {
		// Bound once and reused until unbind.
		if (mService == null) {
			mService = MarketBillingService.bind(mContext);
		}
		return mService != null;
	}

	/**
	 * Asks the store whether it sells here. Returns false only when the question could not be put;
	 * the store's answer reaches the observer's onBillingSupported.
	 */
	public boolean checkBillingSupported() {
		if (!bindToMarketBillingService()) {
			return false;
		}
		// The answer is posted to the observer before this returns true.
		ResponseHandler.checkBillingSupportedResponse(mService.checkBillingSupported());
		return true;
	}

	/**
	 * Asks the store to sell one of the given SKU. Returns false when the store won't take the
	 * request; otherwise the purchase comes back through ResponseHandler.
	 */
	public boolean requestPurchase(String productId, String developerPayload) {
		if (!bindToMarketBillingService()) {
			return false;
		}
		// A new, empty request each time, so the observer can tell requests apart only by
		// identity.
		RequestPurchase request = new RequestPurchase();
		if (!mService.requestPurchase(productId)) {
			ResponseHandler.responseCodeReceived(request, ResponseCode.RESULT_BILLING_UNAVAILABLE);
			return false;
		}
		// RESULT_OK is posted before the purchase, and the one handler keeps that order for the
		// observer. The quantity is always 1 and the time is now.
		ResponseHandler.responseCodeReceived(request, ResponseCode.RESULT_OK);
		ResponseHandler.purchaseResponse(mContext, PurchaseState.PURCHASED, productId, 1,
				System.currentTimeMillis(), developerPayload);
		return true;
	}

	public void unbind() {
		mService = null;
	}
}
