/*
 * Stand-in for com.zsxf.framework.bean.FeedBackBean (the app maker's framework, not served): one
 * feedback entry with the staff's reply ("" when none yet).
 */
package com.zsxf.framework.bean;

public class FeedBackBean {
    private String phone;
    private String createTime;
    private String opinion;
    private String reply;

    public String getPhone() {
        return phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOpinion() {
        return opinion;
    }

    public String getReply() {
        return reply;
    }
}
