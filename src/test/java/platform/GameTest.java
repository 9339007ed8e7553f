/*
 * Tests the game-facing actions of the platform SDK. Reports must reach a local HTTP server, and
 * URLs open either in an overlay WebView or in the browser. Exiting must finish the activity and
 * exit with 0, and restarting must launch the game in a new task. As in the other tests, arguments
 * are JSON objects keyed by position.
 */
package platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cocos.game.AppActivity;
import com.sun.net.httpserver.HttpServer;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;

import report.ReportServer;

public class GameTest extends AppTest {

	@Test
	public void reportDataReachesReportServer() throws Exception {
		// Reads the same manifest setting that Reporter uses, so the local server listens where
		// reports are sent.
		String url = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
				PackageManager.GET_META_DATA).metaData.getString("report_url");
		HttpServer server = ReportServer.start(url);
		try {
			// The game login's player id, 31, becomes the report's userId.
			sdk.onGameLoginSuccess(new JSONObject("{\"0\":31}"));
			// Keys "0" to "3" fill gameAppId, channel, game and player. Key "4", "level|12",
			// becomes the data pair level:12, while "a|b|c" is kept whole under its own key "5".
			sdk.reportData(new JSONObject("{\"0\":5,\"1\":\"tap\",\"2\":\"g1\",\"3\":\"p9\","
					+ "\"4\":\"level|12\",\"5\":\"a|b|c\"}"));

			// Waits up to ten seconds, because the POST goes out on Reporter's background thread.
			// A timeout gives a null body, and the test fails.
			JSONObject body = new JSONObject(ReportServer.bodies.poll(10, TimeUnit.SECONDS));
			assertEquals("YOUR_REPORT_APP_ID 31 5 tap g1 p9", String.join(" ", body.getString("appId"),
					body.getString("userId"), body.getString("gameAppId"), body.getString("channel"),
					body.getString("game"), body.getString("player")));
			JSONObject data = body.getJSONObject("data");
			assertEquals("12", data.getString("level"));
			assertEquals("a|b|c", data.getString("5"));
			assertEquals(2, data.length());
		} finally {
			// stop(0) frees the server at once, even when an assertion failed.
			server.stop(0);
		}
	}

	@Test
	public void openUrlInWebViewGoesBackThroughHistoryThenCloses() throws Exception {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The children are counted first, so the overlay is the child added at that index.
		int views = content.getChildCount();
		// Setting key "1" to 1 asks for the in-app WebView instead of the browser.
		sdk.openUrl(new JSONObject("{\"0\":\"https://example.org/a\",\"1\":1}"));

		LinearLayout overlay = (LinearLayout) content.getChildAt(views);
		Button back = (Button) overlay.getChildAt(0);
		WebView web = (WebView) overlay.getChildAt(1);
		// The back button is child 0 and the WebView is child 1.
		assertEquals("< 返回", back.getText().toString());
		assertEquals("https://example.org/a", web.getUrl());

		// Two history entries let the first back press go back in the page instead of closing the
		// overlay.
		shadowOf(web).pushEntryToHistory("https://example.org/a");
		shadowOf(web).pushEntryToHistory("https://example.org/b");
		back.performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertSame(content, overlay.getParent());
		// The second press finds no page to go back to, so it removes the overlay instead, and the
		// content's child count returns to what it was.
		back.performClick();
		assertEquals(1, shadowOf(web).getGoBackInvocations());
		assertEquals(views, content.getChildCount());
	}

	@Test
	public void openUrlWithoutWebViewFlagStartsBrowser() throws Exception {
		// Without key "1", the URL opens through an ACTION_VIEW intent.
		sdk.openUrl(new JSONObject("{\"0\":\"https://example.org/a\"}"));

		Intent browse = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browse.getAction());
		assertEquals("https://example.org/a", browse.getDataString());
	}

	@Test
	public void exitGameFinishesAndExitsWithZero() {
		SecurityManager before = System.getSecurityManager();
		// This SecurityManager turns System.exit into an exception, so the test sees the exit
		// status while the JVM keeps running. Every other permission is allowed, so Robolectric
		// keeps working.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			sdk.exitGame();
			fail("no exit");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			// Restored even on failure, so later tests can exit normally.
			System.setSecurityManager(before);
		}
		// The activity is already finishing even though exit threw, which shows that finish ran
		// before exit.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void restartGameStartsLauncherInNewTask() {
		sdk.restartGame();

		Intent launch = shadowOf(activity).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
		int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
		// Masking checks that both flags are set and ignores any other flags.
		assertEquals(newTask, launch.getFlags() & newTask);
	}
}
