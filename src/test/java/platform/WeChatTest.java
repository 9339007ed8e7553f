/*
 * Tests WeChat login and pay through the recording WeChat SDK. The SDK's requests are read from
 * the list of sent requests. WeChat's answers are played by starting an entry activity with an
 * intent that carries the answer's type, error code and auth code. The answer then reaches the
 * scripts through WXEntryActivity and the platform SDK.
 */
package platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;

import com.lovelybird.chmhtxd.wxapi.WXEntryActivity;
import com.lovelybird.chmhtxd.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class WeChatTest extends AppTest {

	private static BaseReq lastSent() {
		List<BaseReq> sent = WXAPIFactory.sentReqs;
		// Throws IndexOutOfBoundsException if nothing has been sent.
		return sent.get(sent.size() - 1);
	}

	/** Plays WeChat: starts the entry activity with its answer. */
	private static Activity answer(Class<? extends Activity> entry, int type, int errCode, String code) {
		Intent intent = new Intent()
				.putExtra(WXAPIFactory.EXTRA_TYPE, type)
				.putExtra(WXAPIFactory.EXTRA_ERR_CODE, errCode)
				.putExtra(WXAPIFactory.EXTRA_CODE, code);
		return Robolectric.buildActivity(entry, intent).setup().get();
	}

	@Test
	public void wechatLoginSendsAuthAndAnswerReachesScript() throws Exception {
		// Login type 2 selects WeChat.
		sdk.login(new JSONObject("{\"0\":2}"));

		SendAuth.Req req = (SendAuth.Req) lastSent();
		assertEquals("snsapi_userinfo", req.scope);
		// The state is a six-digit number with no leading zero, from 100000 to 999999.
		assertTrue(req.state, req.state.matches("[1-9][0-9]{5}"));

		// Error code 0 with auth code code9 gives platformLoginOk(2,"code9"), and the entry
		// activity closes itself.
		Activity entry = answer(WXEntryActivity.class, ConstantsAPI.COMMAND_SENDAUTH, 0, "code9");
		assertEquals("platformLoginOk(2,\"code9\")", lastScript());
		assertTrue(entry.isFinishing());
	}

	@Test
	public void wechatLoginErrorFails() throws Exception {
		sdk.login(new JSONObject("{\"0\":2}"));

		// A nonzero error code fails the login with the script call and the toast.
		answer(WXEntryActivity.class, ConstantsAPI.COMMAND_SENDAUTH, -4, null);

		assertEquals("onPlatformLoginFail()", lastScript());
		assertEquals("登录失败,请尝试重新登录", lastToast());
	}

	@Test
	public void fastLoginRepeatsSavedWechatLogin() throws Exception {
		sdk.login(new JSONObject("{\"0\":2}"));
		sdk.onGameLoginSuccess(new JSONObject("{\"0\":8}"));
		int sent = WXAPIFactory.sentReqs.size();

		// A saved WeChat type makes fastLogin send a fresh auth request, one more than before.
		assertEquals(1, sdk.fastLogin());

		assertEquals(sent + 1, WXAPIFactory.sentReqs.size());
		assertTrue(lastSent() instanceof SendAuth.Req);
	}

	@Test
	public void paySendsOrderAndAnswerReachesScript() throws Exception {
		// Keys "0" to "6" map in order to appId, partnerId, prepayId, packageValue, nonceStr,
		// timeStamp and sign.
		sdk.pay(new JSONObject("{\"0\":\"app\",\"1\":\"partner\",\"2\":\"prepay\",\"3\":\"Sign=WXPay\","
				+ "\"4\":\"nonce\",\"5\":\"1700000000\",\"6\":\"sig\"}"));

		PayReq req = (PayReq) lastSent();
		assertEquals("app partner prepay Sign=WXPay nonce 1700000000 sig", String.join(" ", req.appId,
				req.partnerId, req.prepayId, req.packageValue, req.nonceStr, req.timeStamp, req.sign));

		// The pay answer's error code is passed to the scripts unchanged: -2 gives
		// onPlatformPayOk(-2).
		answer(WXPayEntryActivity.class, ConstantsAPI.COMMAND_PAY_BY_WX, -2, null);
		assertEquals("onPlatformPayOk(-2)", lastScript());
	}

	@Test
	public void payWithMissingKeySendsNothing() throws Exception {
		int sent = WXAPIFactory.sentReqs.size();
		try {
			// Key "6" is missing, so the JSONException comes before any request is sent.
			sdk.pay(new JSONObject("{\"0\":\"app\",\"1\":\"partner\",\"2\":\"prepay\",\"3\":\"p\",\"4\":\"n\",\"5\":\"t\"}"));
			fail("no JSONException");
		} catch (JSONException expected) {
			assertEquals(sent, WXAPIFactory.sentReqs.size());
		}
	}
}
