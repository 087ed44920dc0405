/*
 * Stand-in for com.zsxf.framework.bean.RespCommon (the app maker's framework, not served): the code
 * and message every backend answer carries; code "0" is success.
 */
package com.zsxf.framework.bean;

public class RespCommon {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
