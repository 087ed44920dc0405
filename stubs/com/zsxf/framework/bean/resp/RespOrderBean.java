/*
 * Stand-in for com.zsxf.framework.bean.resp.RespOrderBean (the app maker's framework, not
 * served): a created order; a non-blank mwebUrl asks for the web payment page.
 */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.RespCommon;

public class RespOrderBean extends RespCommon {
    private Order data;

    public Order getData() {
        return data;
    }

    public static class Order {
        private String mwebUrl;
        private String outTradeNo;
        private String payDomain;
        private String prepayid;

        public String getMwebUrl() {
            return mwebUrl;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getPayDomain() {
            return payDomain;
        }

        public String getPrepayid() {
            return prepayid;
        }
    }
}
