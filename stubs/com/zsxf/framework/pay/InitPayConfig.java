/*
 * Stand-in for com.zsxf.framework.pay.InitPayConfig (the app maker's framework, not served): which
 * payment and sign-in channels are ready. No payment or sign-in SDK exists here; init() readies
 * only the Alipay stand-in, which needs none and answers every payment from the backend's order
 * state (unpaid), so the pay path stays reachable and ends in its failure.
 */
package com.zsxf.framework.pay;

import android.app.Application;

public class InitPayConfig {
    public static boolean ALI_INIT_FLAG = false;
    public static boolean WX_INIT_FLAG = false;
    public static boolean WX_H5_INIT_FLAG = false;
    public static boolean QQ_INIT_FLAG = false;

    public static void init(Application app) {
        ALI_INIT_FLAG = true;
    }
}
