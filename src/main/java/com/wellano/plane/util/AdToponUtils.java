/*
 * Shows ads on an Activity in two ways: a TopOn splash ad placed into a given container, or a
 * platform ad whose source the backend names. getPlatformAd sends the app, channel and device
 * number to the backend, parses the reply and passes it to showAd. showAd either initializes TopOn
 * and reuses showSplashAd, or hands the data to AdCommonUtils over the activity's content view.
 * Each splash load is its own SplashLoad object, which races a main-thread timeout against the SDK
 * callbacks and reports only the first outcome.
 */
package com.wellano.plane.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCallBackListener;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.request.RequestPlatAd;

import okhttp3.Call;

/**
 * Ads through the TopOn splash format or the framework's common ad request. Every outcome (ad,
 * no ad, timeout, error) lets the screen carry on.
 */
public class AdToponUtils {
    /**
     * Serves both as the SDK's fetch timeout and as the fallback delay on the main looper. A load
     * whose SDK never calls back still ends in onAdLoadTimeout after 5000 ms.
     */
    private static final int TIMEOUT_MS = 5000;
    /**
     * activity shows the ads and supplies android.R.id.content. context builds the splash ad,
     * initializes TopOn and gives DeviceUuidFactory its device id.
     */
    private final Activity activity;
    private final Context context;
    private final String tag;

    /**
     * SplashLoad calls at most one of these per load, whichever outcome arrives first.
     */
    public interface StartListener {
        void onAdLoaded(ATSplashAd atSplashAd);

        void onNoAdError(ATSplashAd atSplashAd);

        void onAdLoadTimeout(ATSplashAd atSplashAd);

        void onAdDismiss(ATSplashAd atSplashAd);
    }

    public AdToponUtils(Activity activity, Context context, String tag) {
        this.activity = activity;
        this.context = context;
        this.tag = tag;
    }

    /**
     * Loads a splash ad for adCodeId and shows it in container once loaded. The listener (may be
     * null) hears one outcome: loaded, no ad, a timeout after TIMEOUT_MS, or a dismiss.
     */
    public void showSplashAd(String adCodeId, String adPosition, ViewGroup container, String adSetting, StartListener listener) {
        // Constructing the SplashLoad starts the load immediately, and this method returns before
        // any outcome arrives.
        new SplashLoad(adCodeId, container, listener);
    }

    private class SplashLoad implements ATSplashAdListener, Runnable {
        /**
         * Bound to the main looper, so the timeout runs on the UI thread whichever thread calls
         * showSplashAd.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final ViewGroup container;
        private final StartListener listener;
        private final ATSplashAd ad;
        /**
         * Set on the first outcome and never reset, so a SplashLoad reports at most once in its
         * life.
         */
        private boolean answered;

        SplashLoad(String adCodeId, ViewGroup container, StartListener listener) {
            this.container = container;
            this.listener = listener;
            ad = new ATSplashAd(context, adCodeId, this, TIMEOUT_MS);
            // The timeout is posted before loadAd, so any callback, even one delivered during
            // loadAd, finds it queued and cancels it in first().
            handler.postDelayed(this, TIMEOUT_MS);
            ad.loadAd();
        }

        /**
         * The load timed out.
         */
        @Override
        public void run() {
            // Runs TIMEOUT_MS after construction unless first() has already removed it. Once it
            // answers, later SDK callbacks are ignored.
            if (first()) {
                listener.onAdLoadTimeout(ad);
            }
        }

        @Override
        public void onAdLoaded() {
            // The ad is shown even if the timeout already answered or there is no listener, as
            // with showAd's null. first() gates only the listener notice.
            ad.show(activity, container);
            if (first()) {
                listener.onAdLoaded(ad);
            }
        }

        @Override
        public void onNoAdLoaded(AdError adError) {
            Log.d(tag, "no splash ad: " + adError.getFullErrorInfo());
            if (first()) {
                listener.onNoAdError(ad);
            }
        }

        @Override
        public void onAdShow(ATAdInfo atAdInfo) {
        }

        @Override
        public void onAdClick(ATAdInfo atAdInfo) {
        }

        @Override
        public void onAdDismiss(ATAdInfo atAdInfo) {
            // Once onAdLoaded has answered, first() returns false here. The listener therefore
            // hears a dismiss only when no earlier outcome was reported.
            if (first()) {
                listener.onAdDismiss(ad);
            }
        }

        /**
         * True for the first outcome only, and only when someone listens.
         */
        private boolean first() {
            // Every outcome cancels the pending timeout. For example, onAdLoaded at 2 s removes
            // the 5 s timeout, and a later onAdDismiss gets false because answered is already
            // true.
            handler.removeCallbacks(this);
            // answered is read before it is set, so only the first caller can see true. With a
            // null listener the result is false, yet the load is still marked answered.
            boolean first = !answered && listener != null;
            answered = true;
            return first;
        }
    }

    /**
     * The main screen's ad: asks the backend for the ad position and shows what it names, over
     * the screen's content. No ad, or any failure, leaves the screen as it is.
     */
    public void getPlatformAd() {
        try {
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("interstitial");
            // Besides the fixed app id, adsense code and app code, the request carries the channel
            // stored under app_channel_no, with the same Umeng default SfApp uses.
            reqPlatAdBean.setAppId("plane");
            reqPlatAdBean.setAdsenseCode("YOUR_MAIN_ADSENSE_CODE");
            reqPlatAdBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqPlatAdBean.setAppCode("1.0.9");
            String uuid = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            String testId = SPUtils.getInstance().getString("app_aoid");
            // A non-empty app_aoid value stored in SPUtils overrides the device UUID as the device
            // number. An empty or missing value falls back to the UUID.
            reqPlatAdBean.setDeviceNo(StringUtils.isEmpty(testId) ? uuid : testId);
            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(tag, "ad position error: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The framework helper unwraps the raw body before the success check and the
                    // Gson parse both read it.
                    String result = ResponseBaseUtils.getRealResponse(response);
                    if (!ResponseUtils.isSuccess(result)) {
                        return;
                    }
                    RespPlatAdBean respPlatAdBean = new Gson().fromJson(result, RespPlatAdBean.class);
                    // Nothing is shown if the activity began finishing while the request was in
                    // flight, or if the reply has no data.
                    if (respPlatAdBean != null && respPlatAdBean.getData() != null && !activity.isFinishing()) {
                        showAd(respPlatAdBean.getData());
                    }
                }
            });
        } catch (Exception e) {
            // This catches only what is thrown while building or sending the request. The response
            // callbacks run later, outside this try.
            Log.e(tag, "ad position error: " + e);
        }
    }

    private void showAd(ReqAdParamBean data) {
        // Both paths below receive data with the framework's download popup and permission request
        // switched off.
        data.setDownloadPopup(false);
        data.setReqPermission(false);
        // android.R.id.content is the activity's content root, so the ad is laid over whatever the
        // screen shows.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The platform name is compared ignoring case, so toponad and TOPONAD both take the TopOn
        // path.
        if (StringUtils.equalsIgnoreCase(data.getAdPlatform(), "toponad")) {
            ATSDK.setPersonalizedAdStatus(1);
            // TopOn is initialized from the backend's values on every TopOn ad. It uses the ad app
            // id as the app id, and the remark as the key when the remark is non-empty, otherwise
            // adKey.
            ATSDK.init(context, data.getAdAppId(), StringUtils.isEmpty(data.getRemark()) ? data.getAdKey() : data.getRemark());
            // With a null listener no outcome is reported, but SplashLoad still shows the ad once
            // it loads.
            showSplashAd(data.getAdCodeId(), data.getAdPosition(), content, data.getAdSetting(), null);
        } else {
            // Any other platform goes to AdCommonUtils. Success, timeout and close are ignored,
            // and fail and error only log.
            AdCommonUtils.sendAdRequest(data, activity, context, content, new AdCallBackListener() {
                @Override
                public void success(String js) {
                }

                @Override
                public void fail(String msg) {
                    Log.d(tag, "no ad: " + msg);
                }

                @Override
                public void error(String msg) {
                    Log.d(tag, "ad error: " + msg);
                }

                @Override
                public void onTimeout(String msg) {
                }

                @Override
                public void close(String js) {
                }
            });
        }
    }
}
