package com.wellano.plane.config;

import com.blankj.utilcode.util.SPUtils;

/**
 * Reads the switches StartActivity stores from the config: "0" is on, "-1" (or nothing yet) is off.
 */
public class InitAdConfig {

    public static boolean isOpenFlag() {
        return "0".equals(SPUtils.getInstance().getString("app.ad.switch"));
    }

    public static boolean isOpenPayFlag() {
        return "0".equals(SPUtils.getInstance().getString("app.pay.switch"));
    }
}
