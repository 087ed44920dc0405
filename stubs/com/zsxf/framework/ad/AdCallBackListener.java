/*
 * Stand-in for com.zsxf.framework.ad.AdCallBackListener (the app maker's framework, not served):
 * the outcomes of an ad request.
 */
package com.zsxf.framework.ad;

public interface AdCallBackListener {
    void success(String js);

    void fail(String msg);

    void error(String msg);

    void onTimeout(String msg);

    void close(String js);
}
