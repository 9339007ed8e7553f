// Stand-in for TapTap compliance's result callback (a sign-in service).
package com.taptap.sdk.compilance;

import java.util.Map;

public interface TapTapComplianceCallback {
	void onComplianceResult(int code, Map<String, Object> extra);
}
