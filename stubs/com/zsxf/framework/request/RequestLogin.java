/*
 * Stand-in for com.zsxf.framework.request.RequestLogin (the app maker's framework, not served):
 * signs in and answers the token.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqLoginBean;

public class RequestLogin {

    public static void login(ReqLoginBean req, StringCallback callback) {
        Backend.post("user/login", req, callback);
    }
}
