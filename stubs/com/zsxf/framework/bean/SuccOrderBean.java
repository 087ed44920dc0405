/*
 * Stand-in for com.zsxf.framework.bean.SuccOrderBean (the app maker's framework, not served): one
 * recent successful order of another buyer.
 */
package com.zsxf.framework.bean;

public class SuccOrderBean {
    private String userName;
    private String times;
    private String name;
    private String avatar;

    public String getUserName() {
        return userName;
    }

    public String getTimes() {
        return times;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
