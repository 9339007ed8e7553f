/*
 * Implements the platform bridge on the TapTap SDK (login and compliance), the WeChat SDK (login
 * and pay), a TTAdSdk rewarded video ad, and Reporter. Requests arrive with JSONObject params
 * keyed "0", "1" and so on. Results go back asynchronously through JsHelper.JavaCallJs events such
 * as platformLoginOk, onVideoAdResult, onPlatformPayOk and onUnderAgeCanPay. onConfirmPrivacy must
 * run after attachActivity and before login, ads or pay, because it creates wxApi and starts the
 * SDKs. Rewarded ads share rewardVideoAd, loadMode and rewardResult across the load, show and
 * result callbacks.
 */
package platform;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cocos.game.helper.Gutils;
import com.cocos.game.helper.JsHelper;
import com.lovelybird.chmhtxd.R;
import com.lovelybird.chmhtxd.platformsdk.OaidSdk;
import com.taptap.sdk.compilance.TapTapCompliance;
import com.taptap.sdk.compilance.TapTapComplianceCallback;
import com.taptap.sdk.compilance.bean.CheckPaymentResult;
import com.taptap.sdk.compilance.option.TapTapComplianceOptions;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import kotlinx.serialization.json.JsonElement;

import org.json.JSONException;
import org.json.JSONObject;

import report.Reporter;

public class PlatformSdkTaptap extends PlatformSdk {

	/**
	 * Set true only by the TTAdSdk.start success callback; it stays false if start fails.
	 */
	private boolean sdkStarted = false;
	@Override
	protected void onApplicationAttached() {

	}

	@Override
	protected void onActivityAttached() {

	}

	@Override
	public void onConfirmPrivacy() {
		System.out.println("PlatformSdkTaptap.onConfirmPrivacy 1");
		this.initSdk();
		System.out.println("PlatformSdkTaptap.onConfirmPrivacy 2");
		OaidSdk.getSdk().setIsEnableReqPermission(true);
	}

	@Override
	public void registerConfigs() {
		putConfig(ConfigKey.WX_APP_ID, "YOUR_WX_APP_ID");
	}

	private TTAdNative adNative = null;
	/**
	 * Creates the ad loader on first use from the activity's application context and reuses it
	 * afterwards, so activity must be attached by then.
	 */
	private TTAdNative getAdNative() {
		if (adNative == null) {
			adNative = TTAdSdk.getAdManager().createAdNative(activity.getApplicationContext());
		}
		return adNative;
	}

	/**
	 * A loaded ad not yet shown; null means nothing is ready. innerShowVideoAd clears it right
	 * after showing.
	 */
	private TTRewardVideoAd rewardVideoAd = null;
	/**
	 * The load in flight. NONE means a new load may start; it returns to NONE only when a preload
	 * fails or onVideoAdResult runs.
	 */
	private AdLoadType loadMode = AdLoadType.NONE;

	/**
	 * Created in initWxApi; WeChat login and pay send their requests through it, so both need
	 * onConfirmPrivacy to have run first.
	 */
	private IWXAPI wxApi = null;
	/**
	 * Random state of the last WeChat auth request, sent as req.state; it is -1 before any WeChat
	 * login.
	 */
	private int wxState = -1;

	/**
	 * Set at the very start of initSdk, before any SDK call, so initSdk does its work at most once
	 * even if a later step throws.
	 */
	private boolean initialized = false;
	private void initSdk() {
		if (initialized) {
			return;
		}
		initialized = true;
		TapTapSdkOptions taptapOpt = new TapTapSdkOptions("YOUR_TAPTAP_CLIENT_ID",
				"YOUR_TAPTAP_CLIENT_TOKEN", 0);
		taptapOpt.setEnableLog(false);
		TapTapComplianceOptions taptapComplianceOpt = new TapTapComplianceOptions(false,true);
		// The compliance callback is registered before TapTapSdk.init, so compliance results are
		// routed to onComplianceResult from the start.
		TapTapCompliance.registerComplianceCallback(new TapTapComplianceCallback() {
			@Override
			public void onComplianceResult(int code, Map map) {
				PlatformSdkTaptap.this.onComplianceResult(code, map);
			}
		});
		TapTapSdk.init(activity, taptapOpt, taptapComplianceOpt);
		// Both steps use activity, so attachActivity must have run.
		this.initWxApi();
		this.initAdSdk();

		// 权限申请间隔: 2天
		int iPermissionReqElapsedSec = 172800;
		// PERMISSION_CD is read as epoch seconds, default 0. With nothing stored, passSec equals
		// the current epoch second count, far above 172800 (2 × 86400), so bReqPer is true. A
		// value stored one day earlier gives about 86400, so bReqPer is false.
		int iPreReqSec = getPreferences().getInt("PERMISSION_CD", 0);
		int iCurSec = (int)(System.currentTimeMillis() / 1000);
		int iPassSec = iCurSec - iPreReqSec;
		boolean bReqPer = iPassSec > iPermissionReqElapsedSec;
		System.out.println("initSdk canReqPermission:" + bReqPer + " passSec:" + iPassSec + " iCurSec:" + iCurSec + " iPreReqSec:" + iPreReqSec);

		Reporter.init(application, "YOUR_REPORT_APP_ID", false);
		// The user id comes from key "2", which onGameLoginSuccess writes; before any game login
		// it is "0".
		Reporter.setUserId(""+getPreferences().getInt("2", 0));
	}

	private void initAdSdk() {
		// Initializes the ad SDK with mediation on and a controller that denies location, phone
		// state and external write. Start is asynchronous, and only its callbacks report the
		// outcome.
		TTAdSdk.init(activity.getApplicationContext(), new TTAdConfig.Builder()
				.appId("YOUR_AD_APP_ID") // app ID
				.appName(activity.getString(R.string.a))	//app name
				.debug(false)
				.useMediation(true)
				// 关闭广告sdk相关权限的配置
				.customController(new TTCustomController() {
					@Override
					public boolean isCanUseLocation() {
						return false;
					}
					@Override
					public boolean isCanUsePhoneState() {
						return false;
					}
					@Override
					public boolean isCanUseWriteExternal() {
						return false;
					}
				})
				.build());
		//重要：启动sdk
		TTAdSdk.start(new TTAdSdk.Callback() {
			@Override
			public void fail(int code, String msg) {
				System.out.println("TTAdSdk.start fail code:" + code + " msg:" + msg);
			}

			@Override
			public void success() {
				System.out.println("TTAdSdk.start success");
				sdkStarted = true;
			}
		});
	}

	private void initWxApi() {
		System.out.println("wxApi initWXApi 1");
		// Created and registered with the same app id that registerConfigs stores under WX_APP_ID.
		wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
		wxApi.registerApp("YOUR_WX_APP_ID");
		System.out.println("wxApi initWXApi 2");
	}

	/**
	 * Allows at most one rewarded video load at a time. A ready ad returns at once. During a
	 * running load, the only change allowed is an upgrade from PRELOAD to PLAY_AFTER_LOAD.
	 * Example: preloadVideoAd starts a PRELOAD load, then showVideoAd arrives with
	 * PLAY_AFTER_LOAD. loadMode becomes PLAY_AFTER_LOAD, so onRewardVideoAdLoad plays the ad when
	 * it arrives.
	 */
	private void innerLoadVideoAd(AdLoadType eAdLoadType) {
		log("taptap innerLoadVideoAd -----");
		System.out.println("PlatformSdkTaptap.innerLoadVideoAd ------");
		if (rewardVideoAd != null) {
			System.out.println("loadAd loading r0");
			log("taptap innerLoadVideoAd r0");
			//已加载完成
			return;
		}
		if (loadMode != AdLoadType.NONE) {
			//广告正在加载中
			if (eAdLoadType == AdLoadType.PLAY_AFTER_LOAD && loadMode == AdLoadType.PRELOAD) {
				loadMode = eAdLoadType;
			}
			System.out.println("loadAd loading r1");
			log("taptap innerLoadVideoAd r1");
			return;
		}
		// loadMode is set before the async request, so any call that arrives before a callback
		// takes the loading branch.
		loadMode = eAdLoadType;
		// PLAY_AFTER_LOAD maps to the SDK's LOAD type; PRELOAD maps to its PRELOAD type.
		TTAdLoadType ttLoadType = eAdLoadType == AdLoadType.PLAY_AFTER_LOAD? TTAdLoadType.LOAD: TTAdLoadType.PRELOAD;
		AdSlot adSlot = new AdSlot.Builder()
				.setCodeId("YOUR_AD_CODE_ID")
				.setOrientation(TTAdConstant.VERTICAL)
				.setAdLoadType(ttLoadType)
				.build();
		getAdNative().loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
			@Override
			public void onError(int code, String message) {
				log("taptap innerLoadVideoAd.onError code:" + code + " msg:" + message);
				System.out.println("PlatformSdkTaptap.innerLoadVideoAd onError iCurLoadVideoType:"+loadMode);
				// A failed play-after-load is reported as result 2. onVideoAdResult then resets
				// loadMode and starts a preload.
				if (loadMode == AdLoadType.PLAY_AFTER_LOAD) {
					PlatformSdkTaptap.this.onVideoAdResult(2, "loadRewardVideoAd.onError code:" + code + " msg:" + message);
				} else {
					// 预加载失败, 允许重新加载
					loadMode = AdLoadType.NONE;
				}
			}

			@Override
			public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
				System.out.println("PlatformSdkTaptap.innerLoadVideoAd onRewardVideoAdLoad");
				log("taptap innerLoadVideoAd.onRewardVideoAdLoad iCurLoadVideoType:"+loadMode);
				// The ad is stored first because innerShowVideoAd reads the field. In PRELOAD mode
				// loadMode stays PRELOAD, so later load requests stop at the ready-ad check.
				rewardVideoAd = ad;
				if (loadMode == AdLoadType.PLAY_AFTER_LOAD) {
					PlatformSdkTaptap.this.innerShowVideoAd();
				}
			}

			@Override
			public void onRewardVideoCached() {
				System.out.println("PlatformSdkTaptap.innerLoadVideoAd onRewardVideoCached");
				log("taptap innerLoadVideoAd.onRewardVideoCached ");
			}

			@Override
			public void onRewardVideoCached(TTRewardVideoAd ad) {
				log("taptap innerLoadVideoAd.onRewardVideoCached param");
				System.out.println("PlatformSdkTaptap.innerLoadVideoAd onRewardVideoCached param");
				// Only a preload stores the cached ad; in play-after-load mode the field is left
				// as onRewardVideoAdLoad and innerShowVideoAd set it.
				if (loadMode == AdLoadType.PRELOAD) {
					rewardVideoAd = ad;
				}
			}
		});
	}

	/**
	 * Requires a non-null rewardVideoAd, which both callers ensure. Close, skip and error each
	 * return early once rewardResult is set, so none of them adds a second result after another
	 * outcome.
	 */
	private void innerShowVideoAd() {
		log("taptap innerShowVideoAd -------- ");
		System.out.println("PlatformSdkTaptap.innerShowVideoAd ------");
		rewardResult = 0; //0初始值 待定 1奖励 2跳过 3关闭 4错误
		rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
			@Override
			public void onAdShow() {
				PlatformSdkTaptap.this.log("taptap innerShowVideoAd onAdShow");
				System.out.println("PlatformSdkTaptap.innerShowVideoAd.onAdShow");
			}

			@Override
			public void onAdVideoBarClick() {
				PlatformSdkTaptap.this.log("taptap innerShowVideoAd onAdVideoBarClick");
				System.out.println("PlatformSdkTaptap.innerShowVideoAd.onAdVideoBarClick");
			}
			//视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励梳理，rewardName：奖励名称
			@Override
			public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
				PlatformSdkTaptap.this.log("taptap innerShowVideoAd onRewardVerify");
				System.out.println("PlatformSdkTaptap.innerShowVideoAd.onRewardVerify");
			}

			@Override
			public void onAdClose() {
				// Example: the reward arrives first, setting rewardResult to 1 and sending result
				// 0; the later close sees 1 and sends nothing. Closing without a reward sends
				// result 1.
				if (rewardResult > 0) {
					return;
				}
				rewardResult = 3;
				PlatformSdkTaptap.this.log("taptap innerShowVideoAd onAdClose");
				System.out.println("PlatformSdkTaptap.innerShowVideoAd.onAdClose");
				PlatformSdkTaptap.this.onVideoAdResult(1, "PlatformSdkTaptap.innerShowVideoAd onAdClose");
			}
			//视频播放完成回调
			@Override
			public void onVideoComplete() {
				PlatformSdkTaptap.this.log("taptap innerShowVideoAd onVideoComplete");
				System.out.println("PlatformSdkTaptap.innerShowVideoAd.onVideoComplete");
			}

			@Override
			public void onVideoError() {
				// An error after another outcome is ignored; otherwise it is reported as result 2.
				if (rewardResult > 0) {
					return;
				}
				rewardResult = 4;
				PlatformSdkTaptap.this.log("taptap innerShowVideoAd onVideoError");
				System.out.println("PlatformSdkTaptap.innerShowVideoAd.onVideoError");
				PlatformSdkTaptap.this.onVideoAdResult(2, "PlatformSdkTaptap.innerShowVideoAd onVideoError");
			}
			@Override
			public void onSkippedVideo() {
				// A skip counts as result 1, the same as a close without reward.
				if (rewardResult > 0) {
					return;
				}
				rewardResult = 2;
				PlatformSdkTaptap.this.log("taptap innerShowVideoAd onSkippedVideo ");
				System.out.println("PlatformSdkTaptap.innerShowVideoAd.onSkippedVideo");
				PlatformSdkTaptap.this.onVideoAdResult(1, "PlatformSdkTaptap.innerShowVideoAd onSkippedVideo");
			}
			@Override
			public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
				System.out.println("PlatformSdkTaptap.innerShowVideoAd.onRewardArrived isRewardValid：” + isRewardValid + “ rewardType：" + rewardType);
				PlatformSdkTaptap.this.log("taptap innerShowVideoAd onRewardArrived isRewardValid：" + isRewardValid);
				// rewardResult is set with no prior check, so this callback always reports: result
				// 0 for a valid reward, 2 for an invalid one.
				rewardResult = 1;
				if (isRewardValid) {
					PlatformSdkTaptap.this.onVideoAdResult(0, "PlatformSdkTaptap.innerShowVideoAd onRewardArrived ");
				} else {
					PlatformSdkTaptap.this.onVideoAdResult(2, "PlatformSdkTaptap.innerShowVideoAd onRewardArrived ");
				}
			}
		});
		rewardVideoAd.showRewardVideoAd(activity);
		// Clearing the field right after showing means onVideoAdResult sees null and starts the
		// next preload. The listener callbacks do not read this field.
		rewardVideoAd = null;
	}

	/**
	 * Shared by TapTap cancel or failure, a failed WeChat auth response, and a fast login with no
	 * saved TapTap account.
	 */
	private void onLoginFail() {
		System.out.println("PlatformSdkTaptap.onPlatformLoginFail");
		JsHelper.JavaCallJs("onPlatformLoginFail");
		showToast("登录失败,请尝试重新登录", Toast.LENGTH_LONG);
	}

	/**
	 * Sends login type 1 with the union id, token kid and mac key, name and avatar; the WeChat
	 * path instead sends type 2 with only the auth code.
	 */
	private void onLoginOk(TapTapAccount account) {
		String unionId = account.getUnionId();
		String kid = account.getAccessToken().getKid();
		String macKey = account.getAccessToken().getMacKey();
		JsHelper.JavaCallJs("platformLoginOk", 1, unionId, kid, macKey, account.getName(), account.getAvatar());
	}

	/**
	 * Final step for every ad outcome: 0 reward, 1 closed or skipped, 2 error. loadMode is reset
	 * first; otherwise innerLoadVideoAd would see a running load and return without preloading the
	 * next ad.
	 */
	private void onVideoAdResult(int iResult, String msg) {
		System.out.println("PlatformSdkTaptap.onVideoAdResult ------ iResult:" + iResult + " msg:" + msg);
		if (msg == null) {
			msg = "";
		}
		loadMode = AdLoadType.NONE;
		if (rewardVideoAd != null) {
			System.out.println("onVideoAdResult mTTRewardVideoAd is not null!");
		} else {
			this.innerLoadVideoAd(AdLoadType.PRELOAD);
		}
		JsHelper.JavaCallJs("onVideoAdResult", iResult, msg);
	}

	private int loginSubType = 0; // 0 unkown 1 taptap 2 wechat
	private int rewardResult = 0;

	@Override
	public int fastLogin() {

		this.loginSubType = getPreferences().getInt("1", 0);
		SharedPreferences.Editor editor = getPreferences().edit();
		editor.putInt("1", 0);
		editor.apply();
		System.out.println("PlatformSdkTaptap.fast_login iFastLoginType:"+this.loginSubType);
		if (this.loginSubType == 1) { /* 1 TapTap 2 WeChat*/
			TapTapAccount ttAccount = TapTapLogin.getCurrentTapAccount();
			System.out.println("PlatformSdkTaptap.fast_login TAPTAP currentTapAccount:"+ttAccount);
			if (ttAccount != null) { //登陆信息
				onLoginOk(ttAccount);
			} else { //登陆失败
				onLoginFail();
			}
			return 1;
		} else if (this.loginSubType == 2) { //微信登陆
			// Reuses login with {"0": 2}. The checked JSONException is rethrown as
			// RuntimeException because fastLogin declares none.
			try {
				JSONObject p = new JSONObject();
				p.put("0", 2); //wechat
				this.login(p);
			} catch (JSONException ex) {
				throw new RuntimeException(ex);
			}
			return 1;
		}
		return 0;
	}

	@Override
	public void login(JSONObject params) throws JSONException {
		int iLoginSubType = params.getInt("0"); // 1 taptap ,2 wechat
		System.out.println("PlatformSdkTaptap.login iLoginSubType:"+iLoginSubType);
		this.loginSubType = iLoginSubType;
		if (iLoginSubType == 1) {
			String[] permissions = new String[] { "public_profile", "basic_info" };
			TapTapLogin.loginWithScopes(activity, permissions, new TapTapCallback<TapTapAccount>() {
				@Override
				public void onSuccess(TapTapAccount account) {
					PlatformSdkTaptap.this.onLoginOk(account);
				}

				@Override
				public void onCancel() {
					PlatformSdkTaptap.this.onLoginFail();
					System.out.println("PlatformSdkTaptap.login cb onCancel ");
				}

				@Override
				public void onFail(TapTapException exception) {
					PlatformSdkTaptap.this.onLoginFail();
					System.out.println("PlatformSdkTaptap.login cb onFail " + exception.toString());
				}
			});
			System.out.println("PlatformSdkTaptap.login 2");
		} else if (iLoginSubType == 2) {
			System.out.println("PlatformSdkTaptap.login 3");
			final SendAuth.Req req = new SendAuth.Req();
			// Random state from Gutils.randomInt within the 100000–999999 bounds, sent as a
			// string.
			wxState = Gutils.randomInt(100000, 999999);
			req.scope = "snsapi_userinfo"; // 授权作用域
			req.state = wxState+"";
			wxApi.sendReq(req); // 客户端发请求, 启动微信, 启动后对应SdkResult接口的response.
			System.out.println("PlatformSdkTaptap.login 4");
		}
	}

	@Override
	public void logout() {
		System.out.println("PlatformSdkTaptap.logout");
		TapTapLogin.logout();
		TapTapCompliance.exit();
		SharedPreferences.Editor editor = getPreferences().edit();
		editor.putInt("1", 0);
		editor.commit();
	}

	@Override
	public void onGameLoginSuccess(JSONObject params) throws JSONException {
		super.onGameLoginSuccess(params);
		SharedPreferences.Editor editor = getPreferences().edit();
		editor.putInt("1", this.loginSubType);
		editor.apply();
		Reporter.setUserId(""+getPreferences().getInt("2", 0));
		showToast("登录成功", Toast.LENGTH_SHORT);
	}

	@Override
	public void showVideoAd(JSONObject params) {
		log("taptap showVideoAd  ---------");
		System.out.println("PlatformSdkTaptap.showVideoAd ------");
		if (rewardVideoAd != null) {
			log("taptap showVideoAd  reload is already finish , show video");
			System.out.println("PlatformSdkTaptap.showVideoAd ------ 1");
			this.innerShowVideoAd();
		} else {
			log("taptap showVideoAd loading");
			System.out.println("PlatformSdkTaptap.showVideoAd ------2");
			this.innerLoadVideoAd(AdLoadType.PLAY_AFTER_LOAD); //点击之后开始加载
		}
	}

	@Override
	public void preloadVideoAd(JSONObject params) {
		log("taptap preloadVideoAd enter");
		this.innerLoadVideoAd(AdLoadType.PRELOAD);
	}

	@Override
	public void pay(JSONObject params) throws JSONException {
		PayReq req = new PayReq();
		req.appId = params.getString("0");
		req.partnerId = params.getString("1");
		req.prepayId = params.getString("2");
		req.packageValue = params.getString("3");
		req.nonceStr = params.getString("4");
		req.timeStamp = params.getString("5");
		req.sign = params.getString("6");

		wxApi.sendReq(req);
	}

	@Override
	public void onSdkResult(WxApiEvent evt, Object baseObj) {

		switch (evt) {
			case WXAPI_ON_REQ: {
				BaseReq baseRq = (BaseReq)baseObj;
				System.out.println("PlatformSdkTaptap.recvSDKResult WXAPI_ON_REQ " + baseRq.toString());
				break;
			}
			case WXAPI_ON_RESP: {
				BaseResp resp = (BaseResp) baseObj;
				System.out.println("PlatformSdkTaptap.recvSDKResult WXAPI_ON_RESP resp.errCode:"+resp.errCode+" resp.getType："+resp.getType());
				switch (resp.getType()) {
					case ConstantsAPI.COMMAND_SENDAUTH: {
						if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
							SendAuth.Resp rps = (SendAuth.Resp) resp;
							JsHelper.JavaCallJs("platformLoginOk", 2, rps.code);
						} else {
							onLoginFail();
						}
						break;
					}
					case ConstantsAPI.COMMAND_PAY_BY_WX:
						JsHelper.JavaCallJs("onPlatformPayOk", resp.errCode);
						break;
					default:
						break;
				}
				break;
			}
		}
	}

	@Override
	public void reportData(JSONObject params) throws JSONException {
		int iAppId = params.getInt("0");
		String channelId = params.getString("1");
		String gameId = params.getString("2");
		String playerId = params.getString("3");
		Map<String, String> reportData = new ArrayMap<String, String>();
		for (int i = 4; i < 20; i++) {
			if (!params.has(""+i)) {
				break;
			}
			String item = params.getString(""+i);
			String[] parts = item.split("[|]");
			if (parts.length == 2) {
				reportData.put(parts[0], parts[1]);
			} else {
				reportData.put(""+i, item);
			}
		}
		Reporter.report(iAppId, channelId, gameId, playerId, reportData);
	}

	@Override
	public void verifyUnderAge(JSONObject params) throws JSONException {
		String sVerifyAccountId = params.getString("0");
		System.out.println("PlatformSdkTaptap.vertifyUnderAge sVerifyAccountId:"+sVerifyAccountId);
		TapTapCompliance.startup(activity, sVerifyAccountId);
	}

	@Override
	public void recordUnderAgePay(JSONObject params) throws JSONException {
		params.getString("0");
		int price = params.getInt("1");
		TapTapCompliance.submitPayment(price, new TapTapCallback<JsonElement>() {
			@Override
			public void onSuccess(JsonElement result) {
				System.out.println("PlatformSdkTaptap.recordUnderAgePay onSuccess ");
			}

			@Override
			public void onCancel() {
				System.out.println("PlatformSdkTaptap.recordUnderAgePay onCancel ");
			}

			@Override
			public void onFail(TapTapException exception) {
				System.out.println("PlatformSdkTaptap.recordUnderAgePay onFail ");
			}
		});
	}

	@Override
	public void checkPaymentLimit(JSONObject params) throws JSONException {
		final String name = params.getString("0");
		final int price = params.getInt("1");
		TapTapCompliance.checkPaymentLimit(activity, price, new TapTapCallback<CheckPaymentResult>() {
			@Override
			public void onSuccess(CheckPaymentResult result) {
				handleResult(result);
			}
			private void handleResult(CheckPaymentResult result) {
				boolean canPay = result.getStatus();
				int code = canPay ? 0 : -1;
				JsHelper.JavaCallJs("onUnderAgeCanPay", code, name, price);
			}

			@Override
			public void onCancel() {
				JsHelper.JavaCallJs("onUnderAgeCanPay", -3, name, price);
			}

			@Override
			public void onFail(TapTapException exception) {
				JsHelper.JavaCallJs("onUnderAgeCanPay", -2, name, price);
			}
		});
	}
	/**
	 * Called from the callback registered in initSdk; only code 500 sends onVerifyUnderAgeOk, and
	 * any other code is only logged.
	 */
	public void onComplianceResult(int code, Map map) {
        System.out.println("PlatformSdkTaptap.onComplianceResult code:"+code);
		if (code == 500) {
			JsHelper.JavaCallJs("onVerifyUnderAgeOk");
		}
    }
}
