// Stand-in for TapTap compliance's options (a sign-in service).
package com.taptap.sdk.compilance.option;

public class TapTapComplianceOptions {
	/**
	 * Both flags are ignored here, unlike TapTap's options.
	 */
	public TapTapComplianceOptions(boolean first, boolean second) {
	}
}
