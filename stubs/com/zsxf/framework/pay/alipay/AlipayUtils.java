/*
 * Stand-in for com.zsxf.framework.pay.alipay.AlipayUtils (the app maker's framework, not served):
 * no payment app exists here, so a payment answers the order's state at the backend, which is
 * unpaid unless a test marked it paid.
 */
package com.zsxf.framework.pay.alipay;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;
import com.zsxf.framework.request.Backend;

import java.util.Collections;

import okhttp3.Call;

public class AlipayUtils {
    private final NotifyListener listener;

    public AlipayUtils(Activity activity, NotifyListener listener) {
        this.listener = listener;
    }

    public void startPay(RespOrderBean order, RechageBean product) {
        String outTradeNo = order.getData().getOutTradeNo();
        Backend.post("order/status", Collections.singletonMap("outTradeNo", outTradeNo), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.error(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                if (ResponseBaseUtils.isSuccess(response) && "paid".equals(new Gson().fromJson(response, JsonObject.class).get("data").getAsString())) {
                    listener.success(outTradeNo);
                } else {
                    listener.error("unpaid");
                }
            }
        });
    }

    public static void notifyOrder(String prepayid) {
        Backend.post("order/notify", Collections.singletonMap("prepayid", prepayid), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }
}
