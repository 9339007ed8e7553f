// Stand-in for TapTap login (a sign-in service). It answers nothing by itself: it keeps the login
// callback, and a test or a run plays the service with it and with currentAccount.
package com.taptap.sdk.login;

import android.app.Activity;

import com.taptap.sdk.kit.internal.callback.TapTapCallback;

public class TapTapLogin {
	public static TapTapAccount currentAccount;
	public static String[] scopes;
	public static TapTapCallback<TapTapAccount> loginCallback;

	/**
	 * Only stores the scopes and callback, so nothing answers until loginCallback is called; the
	 * real SDK starts a login flow itself.
	 */
	public static void loginWithScopes(Activity activity, String[] loginScopes,
			TapTapCallback<TapTapAccount> callback) {
		scopes = loginScopes;
		loginCallback = callback;
	}

	public static TapTapAccount getCurrentTapAccount() {
		return currentAccount;
	}

	public static void logout() {
		currentAccount = null;
	}
}
