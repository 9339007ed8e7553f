/*
 * Checks what privacy confirmation starts: the TapTap SDK with logging off and its compliance
 * callback, the WeChat app registration, and the ad SDK with its app name and start callback. It
 * also checks that the OAID permission flag is on, and that the WeChat entry activity uses the
 * configured app id.
 */
package platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.lovelybird.chmhtxd.platformsdk.OaidSdk;
import com.lovelybird.chmhtxd.wxapi.WXEntryActivity;
import com.taptap.sdk.compilance.TapTapCompliance;
import com.taptap.sdk.core.TapTapSdk;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTest {

	@Test
	public void privacyConfirmationStartsEachSdkOnce() {
		// A second confirmation on top of AppTest's; counts of 1 show that the repeat starts
		// nothing again.
		sdk.onConfirmPrivacy();

		assertEquals(1, TapTapSdk.initCalls);
		assertFalse(TapTapSdk.options.enableLog);
		assertNotNull(TapTapCompliance.callback);
		assertEquals(Collections.singletonList("YOUR_WX_APP_ID"), WXAPIFactory.registeredAppIds);
		assertEquals(1, TTAdSdk.initCalls);
		assertEquals("Program", TTAdSdk.config.appName);
		assertNotNull(TTAdSdk.startCallback);
		assertTrue(OaidSdk.getSdk().isEnableReqPermission());
	}

	@Test
	public void wechatEntryUsesConfiguredAppId() {
		assertEquals("YOUR_WX_APP_ID", sdk.getConfig(ConfigKey.WX_APP_ID));

		// Reset so that the assertion sees only the id from this activity's own createWXAPI call.
		WXAPIFactory.createdAppId = null;
		// An empty intent is enough to run onCreate and its createWXAPI call.
		Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup();

		assertEquals("YOUR_WX_APP_ID", WXAPIFactory.createdAppId);
	}
}
