/*
 * Base of the Robolectric tests. Before each test, it builds and resumes AppActivity, whose
 * onCreate attaches the application and activity to the SDK. It then confirms privacy and empties
 * the recorded scripts, so each test sees only the scripts that its own calls produce. The helpers
 * read the recorded scripts and the latest toast.
 */
package platform;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cocos.game.AppActivity;
import com.cocos.lib.CocosJavascriptJavaBridge;

import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game as the engine does: AppActivity, then the privacy confirmation. The SDK instance
 * and the stand-ins' records live on across the tests of one sandbox.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected AppActivity activity;
	protected PlatformSdk sdk;

	@Before
	public void startGame() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		sdk = PlatformSdkHolder.getInstance();
		// Privacy is confirmed before every test; StartTest checks that repeated confirmations
		// still start each SDK only once.
		sdk.onConfirmPrivacy();
		// The list is cleared after setup, so scripts sent while starting are not counted by any
		// test.
		CocosJavascriptJavaBridge.scripts.clear();
	}

	protected static List<String> scripts() {
		return CocosJavascriptJavaBridge.scripts;
	}

	protected static String lastScript() {
		List<String> s = scripts();
		// Returns null when no script has been sent.
		return s.isEmpty() ? null : s.get(s.size() - 1);
	}

	protected static String lastToast() {
		// Idles the main looper first, so any toast posted to the main thread has been shown
		// before the latest one is read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}
}
