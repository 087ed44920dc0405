/*
 * Stand-in for com.zsxf.framework.bean.req.ReqLoginBean (the app maker's framework, not
 * served): signs in by phone (loginType "1") or by a third-party openId.
 */
package com.zsxf.framework.bean.req;

public class ReqLoginBean {
    private String appId;
    private String loginType;
    private String phone;
    private String openId;
    private String unionId;
    private String userName;
    private String avatar;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
