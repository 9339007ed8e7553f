// Stand-in for the ad SDK's permission controller (an ad service).
package com.bytedance.sdk.openadsdk;

public interface TTCustomController {
	boolean isCanUseLocation();

	boolean isCanUsePhoneState();

	boolean isCanUseWriteExternal();
}
