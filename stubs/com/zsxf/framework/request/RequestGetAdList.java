/*
 * Stand-in for com.zsxf.framework.request.RequestGetAdList (the app maker's framework, not served):
 * the banner materials of an ad position.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqGetAdListBean;

public class RequestGetAdList {

    public static void getData(ReqGetAdListBean req, StringCallback callback) {
        Backend.post("ad/list", req, callback);
    }
}
