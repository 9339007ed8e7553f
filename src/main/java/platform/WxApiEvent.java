package platform;

/**
 * Passed to onSdkResult, which casts its Object argument to the type noted beside each constant.
 */
public enum WxApiEvent {
	WXAPI_ON_REQ,		// for com.tencent.mm.opensdk.modelbase.BaseReq param
	WXAPI_ON_RESP,		// for com.tencent.mm.opensdk.modelbase.BaseResp param
}
