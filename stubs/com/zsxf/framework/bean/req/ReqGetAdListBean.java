/*
 * Stand-in for com.zsxf.framework.bean.req.ReqGetAdListBean (the app maker's framework, not
 * served): asks for the banner materials of an ad position.
 */
package com.zsxf.framework.bean.req;

public class ReqGetAdListBean {
    private String code;
    private String appId;

    public void setCode(String code) {
        this.code = code;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
