/*
 * Stand-in for com.zsxf.framework.bean.resp.RespAdBean (the app maker's framework, not served):
 * the banner materials of an ad position.
 */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.AdBean;
import com.zsxf.framework.bean.RespCommon;

public class RespAdBean extends RespCommon {
    private AdBean data;

    public AdBean getData() {
        return data;
    }
}
