/*
 * Stand-in for com.umeng.socialize.UMShareConfig (Umeng share SDK, not served): sign-in options,
 * which matter only to a platform app, and none is installed here.
 */
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
