// Stand-in for TapTap compliance's payment check answer (a sign-in service).
package com.taptap.sdk.compilance.bean;

public class CheckPaymentResult {
	private final boolean status;

	public CheckPaymentResult(boolean status) {
		this.status = status;
	}

	/** Whether the payment is allowed. */
	public boolean getStatus() {
		return status;
	}
}
