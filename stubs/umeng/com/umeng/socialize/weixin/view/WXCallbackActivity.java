package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the WeChat callback screen of Umeng's share SDK, which can't be had here: the
 * stand-in never shares through WeChat, so a call to it has nothing to hand on and closes.
 */
public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
