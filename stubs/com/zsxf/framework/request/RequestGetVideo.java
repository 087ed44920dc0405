/*
 * Stand-in for com.zsxf.framework.request.RequestGetVideo (the app maker's framework, not served):
 * all lessons of a 1561xx series at once.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqVideoExtBean;

public class RequestGetVideo {

    public static void geVideoExt(ReqVideoExtBean req, StringCallback callback) {
        Backend.post("video/ext", req, callback);
    }
}
