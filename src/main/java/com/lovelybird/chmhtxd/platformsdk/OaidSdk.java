/*
 * Process-wide flag saying whether OAID permission requests are allowed, held on one eagerly
 * created instance. It starts false, and StartTest expects onConfirmPrivacy to turn it on.
 */
package com.lovelybird.chmhtxd.platformsdk;

/**
 * Holds whether the OAID device id may ask for its permissions, which the privacy confirmation
 * allows.
 */
public class OaidSdk {
	private static final OaidSdk sdk = new OaidSdk();
	private boolean isEnableReqPermission = false;

	public static OaidSdk getSdk() {
		return sdk;
	}

	public void setIsEnableReqPermission(boolean enable) {
		isEnableReqPermission = enable;
	}

	public boolean isEnableReqPermission() {
		return isEnableReqPermission;
	}
}
