/* Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng share SDK, not served): the sign-in platforms. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN
}
