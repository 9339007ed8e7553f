// Stand-in for the ad SDK's ad request (an ad service).
package com.bytedance.sdk.openadsdk;

/**
 * Ad request with code id, orientation and load type, filled via Builder.
 */
public class AdSlot {
	public String codeId;
	public int orientation;
	public TTAdLoadType adLoadType;

	public static class Builder {
		private final AdSlot slot = new AdSlot();

		public Builder setCodeId(String codeId) {
			slot.codeId = codeId;
			return this;
		}

		public Builder setOrientation(int orientation) {
			slot.orientation = orientation;
			return this;
		}

		public Builder setAdLoadType(TTAdLoadType adLoadType) {
			slot.adLoadType = adLoadType;
			return this;
		}

		public AdSlot build() {
			return slot;
		}
	}
}
