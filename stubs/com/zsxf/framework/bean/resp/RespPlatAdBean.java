/*
 * Stand-in for com.zsxf.framework.bean.resp.RespPlatAdBean (the app maker's framework, not
 * served): the ad to show at an ad position (none here).
 */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.RespCommon;

public class RespPlatAdBean extends RespCommon {
    private ReqAdParamBean data;

    public ReqAdParamBean getData() {
        return data;
    }
}
