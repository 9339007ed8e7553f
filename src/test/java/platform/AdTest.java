/*
 * Tests the reward-video flow of PlatformSdkTaptap against the recording ad SDK. Each test asks
 * for an ad or preloads one, then plays the ad network by calling the kept load listener. It then
 * plays the video's events on the ad's own listener and checks which loads were made and what
 * onVideoAdResult call reached the scripts. The tests show these rules: a show with no ad held
 * starts a LOAD, a preload starts a PRELOAD, and a held ad is shown at once. Requests made while a
 * load is pending start no second load, and a reward or a load error starts a PRELOAD for the next
 * ad.
 */
package platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;

public class AdTest extends AppTest {

	/** The one SDK instance outlives each test: start every test with no ad held and none loading. */
	@Before
	public void noAdYet() throws Exception {
		// Reflection reaches the private fields rewardVideoAd and loadMode, so renaming either
		// field makes every test here fail with NoSuchFieldException.
		Field ad = PlatformSdkTaptap.class.getDeclaredField("rewardVideoAd");
		Field mode = PlatformSdkTaptap.class.getDeclaredField("loadMode");
		ad.setAccessible(true);
		mode.setAccessible(true);
		ad.set(sdk, null);
		mode.set(sdk, AdLoadType.NONE);
		// Emptying the recorded loads makes each test's load counts start at zero. loadListener is
		// not cleared, but the test's first load replaces it.
		TTAdSdk.loads.clear();
	}

	private static TTAdLoadType lastLoadType() {
		// Throws IndexOutOfBoundsException if no load has been made.
		return TTAdSdk.loads.get(TTAdSdk.loads.size() - 1).adLoadType;
	}

	/** Plays the ad network: the ad asked for arrives. */
	private static TTRewardVideoAd arrive() {
		TTRewardVideoAd ad = new TTRewardVideoAd();
		TTAdSdk.loadListener.onRewardVideoAdLoad(ad);
		return ad;
	}

	/** The player asks for an ad, which arrives and plays. */
	private TTRewardVideoAd play() {
		sdk.showVideoAd(null);
		return arrive();
	}

	@Test
	public void videoAdLoadsPlaysAndRewards() {
		// No ad is held, so this show starts a LOAD rather than a PRELOAD.
		sdk.showVideoAd(null);
		assertEquals(TTAdLoadType.LOAD, lastLoadType());

		TTRewardVideoAd ad = arrive();
		// An ad that arrives while a show is pending is shown at once on the game activity.
		assertSame(activity, ad.shownOn);

		// A valid reward sends code 0 and immediately starts a PRELOAD for the next ad, making two
		// loads.
		ad.listener.onRewardArrived(true, 0, null);
		assertTrue(lastScript().startsWith("onVideoAdResult(0,"));
		assertEquals(2, TTAdSdk.loads.size());
		assertEquals(TTAdLoadType.PRELOAD, lastLoadType());

		// A close after the reward sends nothing more, so there is still one script.
		ad.listener.onAdClose();
		assertEquals(1, scripts().size());
	}

	@Test
	public void preloadedAdIsShownWithoutNewLoad() {
		sdk.preloadVideoAd(null);
		assertEquals(TTAdLoadType.PRELOAD, lastLoadType());
		TTRewardVideoAd ad = arrive();
		// A preloaded ad waits unshown until the scripts ask for it.
		assertNull(ad.shownOn);

		sdk.showVideoAd(null);

		assertSame(activity, ad.shownOn);
		// Still one load in total, because the held ad was used.
		assertEquals(1, TTAdSdk.loads.size());
	}

	@Test
	public void requestDuringPreloadStartsNoLoadAndPlaysOnArrival() {
		// Four requests make one load: the second preload and both shows find a load already
		// running.
		sdk.preloadVideoAd(null);
		sdk.preloadVideoAd(null);
		sdk.showVideoAd(null);
		sdk.showVideoAd(null);
		assertEquals(1, TTAdSdk.loads.size());

		// The single arrival satisfies the pending show.
		assertSame(activity, arrive().shownOn);
	}

	@Test
	public void loadErrors() {
		sdk.showVideoAd(null);
		// A load error during a show sends code 2, with the ad SDK's code and message in the text,
		// and then starts a PRELOAD.
		TTAdSdk.loadListener.onError(40001, "no fill");
		assertEquals("onVideoAdResult(2,\"loadRewardVideoAd.onError code:40001 msg:no fill\")", lastScript());
		assertEquals(TTAdLoadType.PRELOAD, lastLoadType());

		scripts().clear();
		// A failed preload tells the scripts nothing, since no show is waiting. A later preload
		// request loads again, which makes three loads.
		TTAdSdk.loadListener.onError(40001, "no fill");
		assertTrue(scripts().isEmpty());
		sdk.preloadVideoAd(null);
		assertEquals(3, TTAdSdk.loads.size());
	}

	@Test
	public void resultCodesOfAShowing() {
		// Codes sent per showing: 0 for a valid reward; 1 for a close or skip without a reward; 2
		// for an invalid reward or a video error. A video error followed by a close still sends
		// only 2, and each showing reports once, so there are four scripts.
		play().listener.onRewardArrived(false, 0, null);
		assertTrue(lastScript().startsWith("onVideoAdResult(2,"));

		play().listener.onAdClose();
		assertTrue(lastScript().startsWith("onVideoAdResult(1,"));

		play().listener.onSkippedVideo();
		assertTrue(lastScript().startsWith("onVideoAdResult(1,"));

		TTRewardVideoAd failed = play();
		failed.listener.onVideoError();
		failed.listener.onAdClose();
		assertTrue(lastScript().startsWith("onVideoAdResult(2,"));
		assertEquals(4, scripts().size());
	}
}
