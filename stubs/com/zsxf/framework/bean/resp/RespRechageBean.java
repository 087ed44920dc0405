/*
 * Stand-in for com.zsxf.framework.bean.resp.RespRechageBean (the app maker's framework, not
 * served): the VIP products.
 */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.RespCommon;

import java.util.List;

public class RespRechageBean extends RespCommon {
    private List<RechageBean> data;

    public List<RechageBean> getData() {
        return data;
    }
}
