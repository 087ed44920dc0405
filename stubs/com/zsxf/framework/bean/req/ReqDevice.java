/*
 * Stand-in for com.zsxf.framework.bean.req.ReqDevice (the app maker's framework, not
 * served): reports this device.
 */
package com.zsxf.framework.bean.req;

public class ReqDevice {
    private String appId;
    private String deviceNo;
    private String channelNumber;
    private String appCode;
    private String model;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
