/*
 * Stand-in for com.zsxf.framework.request.RequsetFeedBack (the app maker's framework, not
 * served): sends feedback and pages this device's feedback.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqFeedBack;
import com.zsxf.framework.bean.req.ReqFeedBackList;

public class RequsetFeedBack {

    public static void addData(ReqFeedBack req, StringCallback callback) {
        Backend.post("feedback/add", req, callback);
    }

    public static void getData(ReqFeedBackList req, StringCallback callback) {
        Backend.post("feedback/list", req, callback);
    }
}
