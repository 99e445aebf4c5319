/*
 * Names the store's purchase states and response codes that are passed on to observers.
 */
package com.branonor.standoburgerpro.virtualmart;

public class Consts {
	public enum PurchaseState {
		PURCHASED, REFUNDED
	}

	public enum ResponseCode {
		RESULT_OK, RESULT_USER_CANCELED, RESULT_BILLING_UNAVAILABLE
	}
}
