package com.wellano.plane;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.umeng.commonsdk.UMConfigure;
import com.zsxf.framework.pay.InitPayConfig;

public class SfApp extends Application {
    public static Context context;
    /**
     * Screen width in pixels.
     */
    public static int W;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        W = getResources().getDisplayMetrics().widthPixels;
        Utils.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
        // preInit collects no data; the full Umeng init waits for consent (InitUmConfig).
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
    }

    /**
     * Framework set-up (pay channels, ads) that may run only after the user agreed to the terms.
     */
    public static void initConfig() {
        InitPayConfig.init((Application) context);
    }
}
