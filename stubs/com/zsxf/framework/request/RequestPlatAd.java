/*
 * Stand-in for com.zsxf.framework.request.RequestPlatAd (the app maker's framework, not served):
 * which ad to show at an ad position.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqPlatAdBean;

public class RequestPlatAd {

    public static void getAdsenseData(ReqPlatAdBean req, StringCallback callback) {
        Backend.post("ad/position", req, callback);
    }
}
