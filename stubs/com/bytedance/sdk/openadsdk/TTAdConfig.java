// Stand-in for the ad SDK's settings (an ad service): keeps the app's id and name.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
	public String appId;
	public String appName;

	public static class Builder {
		private final TTAdConfig config = new TTAdConfig();

		public Builder appId(String appId) {
			config.appId = appId;
			return this;
		}

		public Builder appName(String appName) {
			config.appName = appName;
			return this;
		}

		/**
		 * Ignored here; the ad SDK's builder applies debug, useMediation and customController.
		 */
		public Builder debug(boolean debug) {
			return this;
		}

		public Builder useMediation(boolean useMediation) {
			return this;
		}

		public Builder customController(TTCustomController customController) {
			return this;
		}

		public TTAdConfig build() {
			return config;
		}
	}
}
