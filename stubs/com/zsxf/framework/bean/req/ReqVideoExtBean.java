/*
 * Stand-in for com.zsxf.framework.bean.req.ReqVideoExtBean (the app maker's framework, not
 * served): asks for the lessons of one 1561xx series.
 */
package com.zsxf.framework.bean.req;

public class ReqVideoExtBean {
    private String videoId;
    private String appId;

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
