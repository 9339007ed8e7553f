/*
 * Tests TapTap login (type 1) and what a game login saves. login starts TapTap sign-in, whose kept
 * callback plays the service. Success sends platformLoginOk with the account's fields, while
 * cancel or failure sends onPlatformLoginFail with a toast. onGameLoginSuccess saves the player id
 * and login type, fastLogin repeats a saved TapTap login once, and logout ends the account,
 * compliance and the saved type.
 */
package platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.taptap.sdk.compilance.TapTapCompliance;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;

import org.json.JSONObject;
import org.junit.Test;

public class LoginTest extends AppTest {
	private static final TapTapAccount ACCOUNT = new TapTapAccount("union1",
			new TapTapAccount.AccessToken("kid1", "mac1"), "Ann", "a1.png");
	/**
	 * The arguments are login type 1, then the union id, the token's kid and mac, the name and the
	 * avatar, in the order the script receives them.
	 */
	private static final String LOGIN_OK = "platformLoginOk(1,\"union1\",\"kid1\",\"mac1\",\"Ann\",\"a1.png\")";

	private void tapTapLogin() throws Exception {
		// Key "0" is the login type, and 1 selects TapTap.
		sdk.login(new JSONObject("{\"0\":1}"));
	}

	private void assertLoginFailed() {
		assertEquals("onPlatformLoginFail()", lastScript());
		assertEquals("登录失败,请尝试重新登录", lastToast());
	}

	@Test
	public void tapTapLoginGivesAccountToScript() throws Exception {
		tapTapLogin();
		assertArrayEquals(new String[] { "public_profile", "basic_info" }, TapTapLogin.scopes);

		TapTapLogin.loginCallback.onSuccess(ACCOUNT);

		assertEquals(LOGIN_OK, lastScript());
	}

	@Test
	public void tapTapCancelAndFailEachTellScript() throws Exception {
		tapTapLogin();
		TapTapLogin.loginCallback.onCancel();
		assertLoginFailed();

		// Cleared so that the failure case has to send its own onPlatformLoginFail.
		scripts().clear();
		TapTapLogin.loginCallback.onFail(new TapTapException("network"));
		assertLoginFailed();
	}

	@Test
	public void gameLoginSuccessSavesPlayerAndLoginType() throws Exception {
		tapTapLogin();
		sdk.onGameLoginSuccess(new JSONObject("{\"0\":42}"));

		// Preference key "2" holds the player id and key "1" the login type; the game login also
		// shows a success toast.
		assertEquals(42, sdk.getPreferences().getInt("2", 0));
		assertEquals(1, sdk.getPreferences().getInt("1", 0));
		assertEquals("登录成功", lastToast());
	}

	@Test
	public void fastLoginRepeatsSavedTapTapLoginOnce() throws Exception {
		// With no saved login type, fastLogin returns 0 and sends nothing.
		assertEquals(0, sdk.fastLogin());
		assertTrue(scripts().isEmpty());

		tapTapLogin();
		sdk.onGameLoginSuccess(new JSONObject("{\"0\":7}"));
		// fastLogin reads back the account that TapTapLogin reports as current.
		TapTapLogin.currentAccount = ACCOUNT;

		// Returns 1 when it repeats a login. It then resets the saved type to 0, so the login is
		// repeated only once.
		assertEquals(1, sdk.fastLogin());
		assertEquals(LOGIN_OK, lastScript());
		assertEquals(0, sdk.getPreferences().getInt("1", -1));
	}

	@Test
	public void fastLoginWithoutCurrentAccountFails() throws Exception {
		tapTapLogin();
		sdk.onGameLoginSuccess(new JSONObject("{\"0\":7}"));
		TapTapLogin.currentAccount = null;

		// With a saved TapTap type but no current account, fastLogin still returns 1 but reports a
		// failed login.
		assertEquals(1, sdk.fastLogin());
		assertLoginFailed();
	}

	@Test
	public void logoutEndsAccountComplianceAndSavedType() throws Exception {
		tapTapLogin();
		sdk.onGameLoginSuccess(new JSONObject("{\"0\":7}"));
		TapTapLogin.currentAccount = ACCOUNT;
		sdk.verifyUnderAge(new JSONObject("{\"0\":\"acc7\"}"));

		sdk.logout();

		assertNull(TapTapLogin.getCurrentTapAccount());
		assertNull(TapTapCompliance.userId);
		assertEquals(0, sdk.getPreferences().getInt("1", -1));
	}
}
