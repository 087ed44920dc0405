/*
 * Stand-in for com.zsxf.framework.request.RequestConfig (the app maker's framework, not served):
 * the config rows of a keyword.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqConfig;

public class RequestConfig {

    public static void getData(ReqConfig req, StringCallback callback) {
        Backend.post("config", req, callback);
    }
}
