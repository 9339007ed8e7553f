// Stand-in for WeChat OpenSDK's request base (sign-in and billing services).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
