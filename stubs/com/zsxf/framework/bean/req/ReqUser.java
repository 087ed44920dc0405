/*
 * Stand-in for com.zsxf.framework.bean.req.ReqUser (the app maker's framework, not
 * served): asks for the user behind a token.
 */
package com.zsxf.framework.bean.req;

public class ReqUser {
    private String appId;
    private String token;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
