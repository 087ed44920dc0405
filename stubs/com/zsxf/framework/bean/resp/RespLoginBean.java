/*
 * Stand-in for com.zsxf.framework.bean.resp.RespLoginBean (the app maker's framework, not
 * served): a sign-in answer; data is the user's token.
 */
package com.zsxf.framework.bean.resp;

import com.zsxf.framework.bean.RespCommon;

public class RespLoginBean extends RespCommon {
    private String data;

    public String getData() {
        return data;
    }
}
