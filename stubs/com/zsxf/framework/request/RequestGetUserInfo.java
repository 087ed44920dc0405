/*
 * Stand-in for com.zsxf.framework.request.RequestGetUserInfo (the app maker's framework, not served):
 * the user behind a token.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqUser;

public class RequestGetUserInfo {

    public static void getUserInfo(ReqUser req, StringCallback callback) {
        Backend.post("user/info", req, callback);
    }
}
