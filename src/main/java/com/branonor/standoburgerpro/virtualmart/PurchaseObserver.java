/*
 * Subclasses implement the four callbacks for the screen that asks the store. ResponseHandler
 * calls the package-private post methods. Each post method queues a Runnable on the given Handler,
 * so the callback runs later on that handler's thread in posting order, never inside the store
 * call itself. The activity argument is not kept.
 */
package com.branonor.standoburgerpro.virtualmart;

import android.app.Activity;
import android.os.Handler;

import com.branonor.standoburgerpro.virtualmart.Consts.PurchaseState;
import com.branonor.standoburgerpro.virtualmart.Consts.ResponseCode;
import com.branonor.standoburgerpro.virtualmart.VMService.RequestPurchase;
import com.branonor.standoburgerpro.virtualmart.VMService.RestoreTransactions;

/**
 * Receives the store's answers. ResponseHandler hands them over through the post methods, which
 * run each callback on the handler given here, so the screen's views are touched on their own
 * thread.
 */
public abstract class PurchaseObserver {
	/**
	 * Every post goes through this handler, so it must be non-null and tied to the thread that
	 * owns the screen's views.
	 */
	private final Handler mHandler;

	public PurchaseObserver(Activity activity, Handler handler) {
		mHandler = handler;
	}

	public abstract void onBillingSupported(boolean supported);

	public abstract void onPurchaseStateChange(PurchaseState purchaseState,
			String itemId, int quantity, long purchaseTime,
			String developerPayload);

	public abstract void onRequestPurchaseResponse(RequestPurchase request,
			ResponseCode responseCode);

	public abstract void onRestoreTransactionsResponse(RestoreTransactions request,
			ResponseCode responseCode);

	/**
	 * The boolean is captured as final so the queued Runnable still carries it after this method
	 * returns.
	 */
	void postBillingSupported(final boolean supported) {
		mHandler.post(new Runnable() {
			public void run() {
				onBillingSupported(supported);
			}
		});
	}

	void postPurchaseStateChange(final PurchaseState purchaseState,
			final String itemId, final int quantity, final long purchaseTime,
			final String developerPayload) {
		// Five values are copied into the Runnable, which then hands them on unchanged to
		// onPurchaseStateChange.
		mHandler.post(new Runnable() {
			public void run() {
				onPurchaseStateChange(purchaseState, itemId, quantity,
						purchaseTime, developerPayload);
			}
		});
	}

	void postRequestPurchaseResponse(final RequestPurchase request,
			final ResponseCode responseCode) {
		// The request object is passed through as given, so the observer can match the answer to
		// the request it made.
		mHandler.post(new Runnable() {
			public void run() {
				onRequestPurchaseResponse(request, responseCode);
			}
		});
	}
}
