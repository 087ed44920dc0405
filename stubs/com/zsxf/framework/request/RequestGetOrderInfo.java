/*
 * Stand-in for com.zsxf.framework.request.RequestGetOrderInfo (the app maker's framework, not
 * served): creates an (unpaid) order, and pages the recent successful orders.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqOrderBean;

public class RequestGetOrderInfo {

    public static void getData(ReqOrderBean req, StringCallback callback) {
        Backend.post("order/create", req, callback);
    }

    public static void getSuccListData(ReqOrderBean req, StringCallback callback) {
        Backend.post("order/success-list", req, callback);
    }
}
