// Stand-in for the TapTap SDK's options (a sign-in service).
package com.taptap.sdk.core;

public class TapTapSdkOptions {
	public boolean enableLog = true;

	/**
	 * All three arguments are ignored here, while the real options keep them for init.
	 */
	public TapTapSdkOptions(String clientId, String clientToken, int region) {
	}

	public void setEnableLog(boolean enableLog) {
		this.enableLog = enableLog;
	}
}
