// Stand-in for WeChat OpenSDK's answer base (sign-in and billing services).
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
	public interface ErrCode {
		int ERR_OK = 0;
	}

	public int errCode;
	private final int type;

	public BaseResp(int type) {
		this.type = type;
	}

	/**
	 * Returns the type given to the constructor, whereas in the real OpenSDK getType is abstract
	 * and each answer class overrides it.
	 */
	public int getType() {
		return type;
	}
}
