/*
 * Stand-in for com.anythink.splashad.api.ATSplashAd (TopOn ads SDK, not served): a splash ad that
 * never fills, so every load reports no ad on the main thread and the app moves on.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this(context, placementId, listener);
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onNoAdLoaded(new AdError("no ad fill for placement " + placementId)));
    }

    public void show(Activity activity, ViewGroup container) {
    }
}
