/*
 * Stand-in for com.zsxf.framework.pay.wxpay.WXPayUtil (the app maker's framework, not served): no
 * WeChat here, so nothing registers and no payment starts.
 */
package com.zsxf.framework.pay.wxpay;

import android.content.Context;
import android.util.Log;

import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;

public class WXPayUtil {

    public static void registerApp(Context context) {
    }

    public static void startPay(RespOrderBean order, RechageBean product) {
        Log.w("WXPayUtil", "WeChat is not available, order " + order.getData().getOutTradeNo() + " stays unpaid");
    }
}
