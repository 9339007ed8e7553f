/*
 * Base for the platform bridge. It holds the Application and Activity handed in by the attach
 * calls, a config map, and shared helpers for exit, restart, toasts, preferences and opening URLs.
 * Subclasses implement login, ads, payment, reporting and age checks. Most helpers dereference
 * activity, so attachActivity must run before them. Preferences live in the private "sdk_cache"
 * file, where key "2" holds the player id.
 */
package platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PlatformSdk {

	protected Activity activity = null;
	protected Application application = null;
	/**
	 * Filled only through putConfig by subclasses; getConfig returns null for a key that was never
	 * registered.
	 */
	private Map<ConfigKey, String> configValues = new ArrayMap<>();

	protected abstract void onApplicationAttached();

	protected abstract void onActivityAttached();

	public void attachApplication(Application app) {
		application = app;

		// The field is assigned before the hook runs, so the subclass hook can already use
		// application; attachActivity follows the same order.
		this.onApplicationAttached();
	}

	public void attachActivity(Activity a) {
		activity = a;
		this.onActivityAttached();
	}

	public void log(String message) {
		Log.d("PlatformSdk", message);
	}

	public void exitGame() {
		System.out.println("exitGame");
		// finish comes before System.exit, which ends the process, so nothing after this call
		// runs.
		activity.finish();
		System.exit(0);
	}

	public void restartGame() {
		System.out.println("restartGame 1");
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		// NEW_TASK with CLEAR_TASK clears the existing task, so the launch activity starts fresh
		// instead of stacking on the current one.
		launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		activity.startActivity(launch);
	}

	public String getConfig(ConfigKey key) {
		return configValues.get(key);
	}
	protected void putConfig(ConfigKey key, String value) {
		configValues.put(key, value);
	}
	protected void showToast(String msg, int duration) {
		// Toasts are built on the UI thread through runOnUiThread, so this helper may be called
		// from any thread as long as activity is set.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, msg, duration).show();
			}
		});
	}
	public SharedPreferences getPreferences() {
		return activity.getSharedPreferences("sdk_cache", Context.MODE_PRIVATE);
	}

	/**
	 * Key "0" is the player id. It is written to key "2" only when it differs from the stored
	 * value, whose default is 0. Example: with nothing stored and id 1234, 1234 is written; the
	 * same id on the next login writes nothing.
	 */
	public void onGameLoginSuccess(JSONObject params) throws JSONException {
		int iPlayerId = params.getInt("0");
		if (getPreferences().getInt("2", 0) != iPlayerId) {
			SharedPreferences.Editor store = getPreferences().edit();
			store.putInt("2", iPlayerId);
			store.apply();
			System.out.println("onGameLoginSuccess iPlayerId:" + iPlayerId);
		}
	}

	public abstract void onConfirmPrivacy();
	public abstract void registerConfigs();
	public abstract void login(JSONObject params) throws JSONException;
	public abstract int fastLogin();
	public abstract void showVideoAd(JSONObject params);
	public abstract void preloadVideoAd(JSONObject params);
	public abstract void pay(JSONObject params) throws JSONException;
	public abstract void logout();
	public abstract void onSdkResult(WxApiEvent evt, Object baseObj);
	public abstract void reportData(JSONObject params) throws JSONException;
	public abstract void verifyUnderAge(JSONObject params) throws JSONException; // 认证
	public abstract void recordUnderAgePay(JSONObject params) throws JSONException;
	public abstract void checkPaymentLimit(JSONObject params) throws JSONException;

	/**
	 * Key "0" is the URL and the optional key "1" is a flag. Only flag 1 opens an in-app WebView
	 * overlay; a missing key or any other value hands the URL to an external ACTION_VIEW intent.
	 */
	public void openUrl(JSONObject params) throws JSONException {
		final String url = params.getString("0");
		int iUseWebViewFlag = 0;
		if (params.has("1")) {
			iUseWebViewFlag = params.getInt("1");
		}
		System.out.println("openUrl url:" + url + " iUseWebViewFlag:" + iUseWebViewFlag);
		if (iUseWebViewFlag == 1) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The overlay is a vertical layout with a return button on top and the WebView
					// below it, taking the remaining space through weight 1.
					LinearLayout ll = new LinearLayout(activity);
					ll.setBackgroundColor(Color.WHITE);
					ll.setOrientation(LinearLayout.VERTICAL);
					final Button btnReturn = new Button(activity);
					btnReturn.setBackgroundColor(Color.WHITE);
					btnReturn.setTextColor(Color.BLACK);
					btnReturn.setGravity(Gravity.LEFT | Gravity.START);
					btnReturn.setText("< 返回");
					btnReturn.setTextSize(18);
					final WebView wv = new WebView(activity);
					wv.getSettings().setJavaScriptEnabled(true);
					wv.loadUrl(url);
					btnReturn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The return button steps back through the WebView history first; only
							// when there is no history left does it detach the whole overlay from
							// its parent, closing it.
							if (wv.canGoBack()) {
								wv.goBack();
							} else {
								((ViewGroup)ll.getParent()).removeView(ll);
							}
						}
					});
					LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
					ll.addView(btnReturn);
					ll.addView(wv, llp);
					// addContentView layers the overlay above the current content without
					// replacing it, so removing the layout restores the game view.
					activity.addContentView(ll, new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				}
			});
		} else {
			Intent browse = new Intent(Intent.ACTION_VIEW);
			browse.setData(Uri.parse(url));
			activity.startActivity(browse);
		}
	}
}
