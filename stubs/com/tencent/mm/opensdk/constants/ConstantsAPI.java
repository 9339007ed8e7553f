// Stand-in for WeChat OpenSDK's constants (sign-in and billing services): the answer types.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
	int COMMAND_SENDAUTH = 1;
	int COMMAND_PAY_BY_WX = 2;
}
