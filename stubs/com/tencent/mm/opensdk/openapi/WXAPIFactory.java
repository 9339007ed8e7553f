// Stand-in for WeChat OpenSDK (sign-in and billing services). It answers nothing by itself: it
// keeps each request sent, and WeChat's part is played by starting the entry activity with an
// intent whose extras hold the answer (EXTRA_TYPE, EXTRA_ERR_CODE, EXTRA_CODE).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {
	public static final String EXTRA_TYPE = "stub_wx_type";
	public static final String EXTRA_ERR_CODE = "stub_wx_err_code";
	public static final String EXTRA_CODE = "stub_wx_code";

	/** The app id of the last API created, and the app ids registered. */
	public static String createdAppId;
	public static final List<String> registeredAppIds = new ArrayList<>();
	public static final List<BaseReq> sentReqs = new ArrayList<>();

	public static IWXAPI createWXAPI(Context context, String appId) {
		createdAppId = appId;
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				// Always returns true, since ArrayList.add does, while the real call registers the
				// app id with WeChat and can return false.
				return registeredAppIds.add(id);
			}

			@Override
			public boolean sendReq(BaseReq req) {
				// Only records the request and always returns true, where the real call passes it
				// to WeChat.
				return sentReqs.add(req);
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (!intent.hasExtra(EXTRA_TYPE)) {
					return false;
				}
				int type = intent.getIntExtra(EXTRA_TYPE, 0);
				BaseResp resp;
				if (type == ConstantsAPI.COMMAND_SENDAUTH) {
					SendAuth.Resp auth = new SendAuth.Resp();
					auth.code = intent.getStringExtra(EXTRA_CODE);
					resp = auth;
				} else {
					resp = new BaseResp(type);
				}
				resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
