package com.lovelybird.chmhtxd.wxapi;

/**
 * Started by WeChat with a pay answer.
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
