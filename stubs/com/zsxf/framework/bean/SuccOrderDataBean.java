/*
 * Stand-in for com.zsxf.framework.bean.SuccOrderDataBean (the app maker's framework, not served):
 * the page of recent successful orders.
 */
package com.zsxf.framework.bean;

import java.util.List;

public class SuccOrderDataBean extends RespCommon {
    private List<SuccOrderBean> rows;

    public List<SuccOrderBean> getRows() {
        return rows;
    }
}
