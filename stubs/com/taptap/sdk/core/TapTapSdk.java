// Stand-in for the TapTap SDK (a sign-in service): keeps what init was handed.
package com.taptap.sdk.core;

import android.content.Context;

import com.taptap.sdk.compilance.option.TapTapComplianceOptions;

public class TapTapSdk {
	public static int initCalls = 0;
	public static TapTapSdkOptions options;

	public static void init(Context context, TapTapSdkOptions sdkOptions,
			TapTapComplianceOptions complianceOptions) {
		// Only counts the call and keeps sdkOptions, where the real SDK initializes itself with
		// them.
		initCalls++;
		options = sdkOptions;
	}
}
