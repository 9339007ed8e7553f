/*
 * Receives WeChat's answers. onCreate builds a WeChat API with the app id from the platform SDK's
 * config and lets it parse the launching intent, which calls back onReq or onResp. Each callback
 * hands the object to the platform SDK, tagged with its WxApiEvent, and then closes the activity.
 * WXPayEntryActivity inherits all of this for pay answers.
 */
package com.lovelybird.chmhtxd.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import platform.ConfigKey;
import platform.PlatformSdkHolder;
import platform.WxApiEvent;

/**
 * Started by WeChat with its answer in the intent; hands the answer to the platform SDK and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The id comes from ConfigKey.WX_APP_ID, the same config value that StartTest expects to
		// be registered at privacy confirmation.
		WXAPIFactory.createWXAPI(this, PlatformSdkHolder.getInstance().getConfig(ConfigKey.WX_APP_ID))
				.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
		PlatformSdkHolder.getInstance().onSdkResult(WxApiEvent.WXAPI_ON_REQ, req);
		// The activity finishes as soon as the hand-off is done; WeChatTest checks that the entry
		// is finishing after an answer.
		finish();
	}

	@Override
	public void onResp(BaseResp resp) {
		PlatformSdkHolder.getInstance().onSdkResult(WxApiEvent.WXAPI_ON_RESP, resp);
		finish();
	}
}
