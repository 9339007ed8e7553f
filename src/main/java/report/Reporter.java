/*
 * Posts reports as JSON over HTTP. init reads the target URL from the manifest meta-data and keeps
 * the report app id and debug flag, and setUserId keeps the current user. report builds a body
 * from these values plus its arguments and queues the POST on one background thread. All state is
 * static, so init and setUserId must run before report for the body to carry their values; reports
 * go out one at a time, in the order they were made.
 */
package report;

import android.app.Application;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends game reports to the report server named by the manifest's "report_url" setting. Each report
 * is one JSON object, posted off the main thread.
 */
public class Reporter {
	private static final String TAG = "Reporter";
	/**
	 * A single thread, so POSTs are sent one after another in the order they were submitted.
	 */
	private static final ExecutorService sender = Executors.newSingleThreadExecutor();
	private static String url;
	private static String appId;
	private static String userId;
	private static boolean debug;

	public static void init(Application app, String reportAppId, boolean isDebug) {
		appId = reportAppId;
		debug = isDebug;
		try {
			// A missing report_url key leaves url null; a package that cannot be found is only
			// logged, and url keeps its earlier value.
			url = app.getPackageManager().getApplicationInfo(app.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("report_url");
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "no report_url", e);
		}
	}

	public static void setUserId(String id) {
		userId = id;
	}

	public static void report(int gameAppId, String channelId, String gameId, String playerId,
			Map<String, String> data) throws JSONException {
		// The URL is copied now, so a later init does not change where a report that is already
		// queued goes.
		final String target = url;
		// JSONObject.put with a null value removes the key, so a null appId, userId, channel, game
		// or player is simply absent from the body. The data map becomes a nested object.
		final String body = new JSONObject()
				.put("appId", appId)
				.put("userId", userId)
				.put("gameAppId", gameAppId)
				.put("channel", channelId)
				.put("game", gameId)
				.put("player", playerId)
				.put("data", new JSONObject(data))
				.toString();
		if (debug) {
			System.out.println("Reporter.report " + body);
		}
		// The network work runs on the executor, off the calling thread. Any failure, including a
		// null or malformed URL, lands in the catch below, where it is logged and not retried.
		sender.execute(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
					try (OutputStream out = conn.getOutputStream()) {
						out.write(body.getBytes(StandardCharsets.UTF_8));
					}
					// Reading the response code waits for the server's answer. Any status other
					// than 200, even another 2xx, is logged as a warning.
					int code = conn.getResponseCode();
					conn.disconnect();
					if (code != HttpURLConnection.HTTP_OK) {
						Log.w(TAG, "report answered " + code);
					}
				} catch (Exception e) {
					Log.e(TAG, "report not sent", e);
				}
			}
		});
	}
}
