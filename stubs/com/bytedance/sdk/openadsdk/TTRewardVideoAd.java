// Stand-in for a loaded reward video (an ad service): keeps its listener and where it was shown,
// and a test or a run plays the video's events on the kept listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public class TTRewardVideoAd {
	public RewardAdInteractionListener listener;
	public Activity shownOn;

	public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
		listener = l;
	}

	/**
	 * Records the activity only, unlike the ad SDK, which plays the video there.
	 */
	public void showRewardVideoAd(Activity activity) {
		shownOn = activity;
	}

	public interface RewardAdInteractionListener {
		void onAdShow();

		void onAdVideoBarClick();

		void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
				String errorMsg);

		void onAdClose();

		void onVideoComplete();

		void onVideoError();

		void onSkippedVideo();

		void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
	}
}
