/*
 * Stand-in for com.zsxf.framework.bean.req.ReqOrderBean (the app maker's framework, not
 * served): creates an order, or pages the recent successful orders.
 */
package com.zsxf.framework.bean.req;

public class ReqOrderBean {
    private int payType;
    private String token;
    private String appId;
    private String channelNumber;
    private String productId;
    private String pageIndex;
    private String pageSize;

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannelNumber(String channelNumber) {
        this.channelNumber = channelNumber;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
