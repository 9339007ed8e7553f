// Stand-in for the ad SDK (an ad service). It answers nothing by itself: it keeps the settings,
// the start callback and each load request with its listener, and a test or a run plays the ad
// network with them.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTAdSdk {
	public static int initCalls = 0;
	public static TTAdConfig config;
	public static Callback startCallback;
	public static final List<AdSlot> loads = new ArrayList<>();
	public static TTAdNative.RewardVideoAdListener loadListener;

	public interface Callback {
		void success();

		void fail(int code, String msg);
	}

	public static class AdManager {
		public TTAdNative createAdNative(Context context) {
			return new TTAdNative() {
				@Override
				public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
					loads.add(adSlot);
					loadListener = listener;
				}
			};
		}
	}

	public static void init(Context context, TTAdConfig adConfig) {
		initCalls++;
		config = adConfig;
	}

	public static void start(Callback callback) {
		startCallback = callback;
	}

	public static AdManager getAdManager() {
		return new AdManager();
	}
}
