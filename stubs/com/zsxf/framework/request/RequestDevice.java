/*
 * Stand-in for com.zsxf.framework.request.RequestDevice (the app maker's framework, not served):
 * reports this device.
 */
package com.zsxf.framework.request;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqDevice;

public class RequestDevice {

    public static void addDevice(ReqDevice req, StringCallback callback) {
        Backend.post("device/add", req, callback);
    }
}
