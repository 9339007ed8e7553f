/*
 * Launch screen that, each time it is created, attaches the application and then itself to the
 * single platform SDK from PlatformSdkHolder. The tests start the game by building this activity.
 */
package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;

import platform.PlatformSdk;
import platform.PlatformSdkHolder;

/**
 * The launcher. It hands the application and itself to the platform SDK, which the game's scripts
 * then call.
 */
public class AppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PlatformSdk sdk = PlatformSdkHolder.getInstance();
		sdk.attachApplication(getApplication());
		sdk.attachActivity(this);
	}
}
