/*
 * Stand-in for com.zsxf.framework.request.RequestGetProductInfo (the app maker's framework, not served):
 * the VIP products.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqRechageBean;

public class RequestGetProductInfo {

    public static void getData(ReqRechageBean req, StringCallback callback) {
        Backend.post("product/list", req, callback);
    }
}
