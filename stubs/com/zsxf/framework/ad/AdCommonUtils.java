/*
 * Stand-in for com.zsxf.framework.ad.AdCommonUtils (the app maker's framework, not served): no ad
 * network is reachable here, so every request reports no fill and the app moves on.
 */
package com.zsxf.framework.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class AdCommonUtils {

    public static void sendAdRequest(ReqAdParamBean param, Activity activity, Context context, ViewGroup container, AdCallBackListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.fail("no ad"));
    }
}
