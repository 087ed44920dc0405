/*
 * Stand-in for com.zsxf.framework.bean.resp.RespFeedBackListBean (the app maker's framework, not
 * served): one page of this device's feedback and the total count.
 */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.FeedBackBean;
import com.zsxf.framework.bean.RespCommon;

import java.util.List;

public class RespFeedBackListBean extends RespCommon {
    private String total;
    private List<FeedBackBean> rows;

    public String getTotal() {
        return total;
    }

    public List<FeedBackBean> getRows() {
        return rows;
    }
}
