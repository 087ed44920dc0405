/*
 * Stand-in for com.umeng.socialize.UMShareAPI (Umeng share SDK, not served). No QQ or WeChat app
 * is installed here, so no platform is installed and a sign-in request reports an error.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final int ACTION_INFO = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, ACTION_INFO, new IllegalStateException(platform + " is not installed"));
    }

    /** Nothing is pending, since no platform app is ever opened. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
