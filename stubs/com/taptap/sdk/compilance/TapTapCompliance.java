// Stand-in for TapTap compliance (age checks of a sign-in service). It answers nothing by itself:
// it keeps what it was handed, and a test or a run plays the service with the kept callbacks.
package com.taptap.sdk.compilance;

import android.app.Activity;

import com.taptap.sdk.compilance.bean.CheckPaymentResult;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;

import kotlinx.serialization.json.JsonElement;

public class TapTapCompliance {
	public static TapTapComplianceCallback callback;
	/** The account compliance was started for, null after exit. */
	public static String userId;
	public static long submittedAmount;
	public static TapTapCallback<JsonElement> submitCallback;
	public static long checkedAmount;
	public static TapTapCallback<CheckPaymentResult> checkCallback;

	public static void registerComplianceCallback(TapTapComplianceCallback complianceCallback) {
		callback = complianceCallback;
	}

	public static void startup(Activity activity, String id) {
		userId = id;
	}

	public static void exit() {
		userId = null;
	}

	public static void submitPayment(long amount, TapTapCallback<JsonElement> cb) {
		submittedAmount = amount;
		submitCallback = cb;
	}

	public static void checkPaymentLimit(Activity activity, long amount,
			TapTapCallback<CheckPaymentResult> cb) {
		checkedAmount = amount;
		checkCallback = cb;
	}
}
