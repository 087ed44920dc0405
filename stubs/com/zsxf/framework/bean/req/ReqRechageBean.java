/*
 * Stand-in for com.zsxf.framework.bean.req.ReqRechageBean (the app maker's framework, not
 * served): asks for the VIP products.
 */
package com.zsxf.framework.bean.req;

public class ReqRechageBean {
    private String appId;
    private String token;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
