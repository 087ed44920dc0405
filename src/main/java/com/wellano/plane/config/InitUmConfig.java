package com.wellano.plane.config;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.umeng.commonsdk.UMConfigure;

/**
 * Umeng's full init, run only after the user agreed to the terms.
 */
public class InitUmConfig {

    public static void init(Context context) {
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", SPUtils.getInstance().getString("app_channel_no", "Umeng"),
                UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
