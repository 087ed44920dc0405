/*
 * Runs the launch screen. On first run it shows a privacy agreement popup that cannot be
 * dismissed. It then initialises analytics and config and asks a remote config service whether
 * splash ads are switched on. If they are, it fetches a splash ad description and draws the ad
 * into startSplashContainer. The flow runs showAgreementDialog → initUm → checkSplashAd →
 * getPlatformAd. Network errors, failed responses and an ad switch other than "0" lead to toMain,
 * which clears the container and opens MainActivity two seconds later. The switch, ad platform and
 * pay switch are written to SPUtils for other screens.
 */
package com.wellano.plane.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.anythink.core.api.ATSDK;
import com.anythink.splashad.api.ATSplashAd;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.wellano.plane.R;
import com.wellano.plane.SfApp;
import com.wellano.plane.base.activity.BaseActivity;
import com.wellano.plane.config.InitUmConfig;
import com.wellano.plane.databinding.ActivityStartBinding;
import com.wellano.plane.util.AdToponUtils;
import com.wellano.plane.util.DeviceUuidFactory;
import com.wellano.plane.util.ResponseUtils;
import com.wellano.plane.view.SfPopupAgreementCenterView;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCallBackListener;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.request.RequestConfig;
import com.zsxf.framework.request.RequestPlatAd;
import com.zsxf.framework.util.EmptyUtils;

import okhttp3.Call;

/**
 * 启动界面
 */
public class StartActivity extends BaseActivity {
    /**
     * Set in getBinding from the base class's dataBinding. Every ad path below draws into or
     * clears binding.startSplashContainer, so it must be set before those paths run.
     */
    private ActivityStartBinding binding;
    /**
     * Holds the last ATSplashAd passed to any TopOn splash callback. This class only writes it.
     */
    private ATSplashAd splashAd;
    /**
     * Created on every call to showAgreementDialog, even when the popup is not shown, because the
     * agree listener is attached to it afterwards.
     */
    private SfPopupAgreementCenterView agreementPopup;

    /**
     * Casts the base class's generic binding object to this screen's generated binding type.
     */
    @Override
    protected void getBinding() {
        binding = (ActivityStartBinding) dataBinding;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initStatusBarHeight() {

    }

    @Override
    protected void initListen() {

    }

    /**
     * Starts the whole launch flow; nothing else in this class begins it.
     */
    @Override
    protected void initView() {
        showAgreementDialog();
    }

    /**
     * 显示隐私协议弹框
     */
    private void showAgreementDialog() {
        // Reads the private preferences file "agree", key "agree". The default of false means a
        // fresh install always sees the popup.
        boolean isAgree = getSharedPreferences("agree", MODE_PRIVATE).getBoolean("agree", false);
        agreementPopup = new SfPopupAgreementCenterView(this);
        // Back press and outside taps are disabled, so the user cannot skip the popup; progress
        // comes through the listener set below.
        if (!isAgree) {
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(agreementPopup).show();
        } else {
            // Agreement already given: skip the popup and run initialisation right away.
            initUm();
        }

        // Registered after the popup is shown. Tapping agree dismisses the popup and runs the same
        // initUm as the already-agreed path.
        agreementPopup.setDissAndExit(new SfPopupAgreementCenterView.OnAgreeListen() {
            @Override
            public void dismissAndToMain() {
                agreementPopup.dismiss();
                initUm();
            }
        });

    }

    /**
     * Calls InitUmConfig, sends the ad-switch request for key "app.ad.switch", then calls
     * SfApp.initConfig. The result of the ad-switch request arrives later in the callback.
     */
    private void initUm() {
        InitUmConfig.init(StartActivity.this);
        //获取当前包的广告开关
        checkSplashAd("app.ad.switch");
        ///初始化广告
        SfApp.initConfig();
    }

    /**
     * 获取应用当前包的广告开关
     */
    private void checkSplashAd(String keyword) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("plane");
            // The channel comes from SPUtils key "app_channel_no" and falls back to "Umeng" when
            // unset.
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqConfig.setAppCode("1.0.9");
            reqConfig.setKeyword(keyword);
            String uuid = String.valueOf(DeviceUuidFactory.getInstance(StartActivity.this).getDeviceUuid());
            String testId = SPUtils.getInstance().getString("app_aoid");
            // A non-empty "app_aoid" value from SPUtils replaces the device UUID as the device
            // number. For example, an empty app_aoid sends the UUID string.
            reqConfig.setDeviceNo(StringUtils.isEmpty(testId) ? uuid : testId);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e(TAG, "ERROR:" + e.getMessage());
                    // A network or transport error still lets the app reach the main screen.
                    toMain();
                }

                @Override
                public void onResponse(String response, int id) {
                    // getRealResponse extracts the body that ResponseUtils.isSuccess then judges.
                    // A failed check goes straight to main.
                    String result = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(result)) {
                        Log.d(TAG, result);
                        ConfigBean configBean = new Gson().fromJson(result, ConfigBean.class);
                        // Defaults are used when data is null or empty: switch "-1" (no ads),
                        // platform "csjad", pay switch "-1".
                        String adSwitch = "-1", adsType = "csjad", isPay = "-1";
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            //广告开关
                            adSwitch = configBean.getData().get(0).getConfigValue();
                            adsType = configBean.getData().get(0).getAdType();//广告类型csjad，toponad

                            isPay = configBean.getData().get(0).getPayType();//付费开关

                            // A blank ad type from the server falls back to "csjad", the same as
                            // the default.
                            if (EmptyUtils.isEmpty(adsType)) {
                                adsType = "csjad";
                            }
                        }
                        // These keys are written even when the defaults were kept. A response with
                        // an empty list therefore overwrites earlier stored values with "-1" and
                        // "csjad".
                        SPUtils.getInstance().put("app.ad.switch", adSwitch);//广告开关
                        SPUtils.getInstance().put("app.ad.type", adsType);//广告平台
                        SPUtils.getInstance().put("app.pay.switch", isPay);//付费开关
                        // Example: data [{configValue "0", adType "toponad"}] stores "0" and
                        // "toponad" and calls getPlatformAd. configValue "1" or the default "-1"
                        // goes to toMain.
                        Log.d(TAG, "getAppAdSwitch result=========== " + adSwitch);
                        //开关为0时展示广告，否则跳到主页
                        if ("0".equals(adSwitch)) {
                            //展示广告
                            getPlatformAd();
                        } else {
                            toMain();
                        }

                    } else {
                        toMain();
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 获取启动页广告
     */
    private void getPlatformAd() {
        // Requests the splash ad slot and takes one of three routes: a success with data, failure
        // code "66" (a locally built "customad" request) or failure code "77" (ad data read from
        // the failure body). An exception while building or sending the request reaches the catch
        // below and goes to main.
        try {
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            // The ad type "splash" must always be sent.
            reqPlatAdBean.setAdType("splash");//要求必传
            reqPlatAdBean.setAppId("plane");
            reqPlatAdBean.setAdsenseCode("YOUR_ADSENSE_CODE");//广告位唯一标识
            // The channel and device number are chosen exactly as in checkSplashAd.
            reqPlatAdBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqPlatAdBean.setAppCode("1.0.9");
            String uuid = String.valueOf(DeviceUuidFactory.getInstance(StartActivity.this).getDeviceUuid());
            String testId = SPUtils.getInstance().getString("app_aoid");
            reqPlatAdBean.setDeviceNo(StringUtils.isEmpty(testId) ? uuid : testId);
            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                    toMain();
                }

                @Override
                public void onResponse(String response, int id) {
                    String result = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + result);
                    if (ResponseUtils.isSuccess(result)) {
                        RespPlatAdBean respPlatAdBean = new Gson().fromJson(result, RespPlatAdBean.class);
                        if (respPlatAdBean != null && respPlatAdBean.getData() != null) {
                            //广告展示其他位置
                            ReqAdParamBean reqAdParamBean = respPlatAdBean.getData();
                            // Both optional flags are turned off on the server-supplied bean
                            // before it goes to any loader.
                            reqAdParamBean.setDownloadPopup(false);//选填，设置是否开启弹窗功能
                            reqAdParamBean.setReqPermission(false);//选填，设置在splash广告展示Activity中请求(启动时请求)
                            String adPlatform = respPlatAdBean.getData().getAdPlatform();
                            // "toponad", matched regardless of case, selects the TopOn SDK. Any
                            // other platform string goes to AdCommonUtils.
                            if (StringUtils.equalsIgnoreCase(adPlatform, "toponad")) {
                                // Personalised ad status is set to 1 before ATSDK.init is called.
                                ATSDK.setPersonalizedAdStatus(1);
                                // The app key is the remark when it is non-empty, otherwise adKey.
                                // Example: remark "" and adKey "k1" gives "k1".
                                ATSDK.init(StartActivity.this, respPlatAdBean.getData().getAdAppId(), StringUtils.isEmpty(respPlatAdBean.getData().getRemark()) ? respPlatAdBean.getData().getAdKey() : respPlatAdBean.getData().getRemark());
                                // Each of the four callbacks, including a successful load, stores
                                // the ad and calls toMain.
                                new AdToponUtils(StartActivity.this, StartActivity.this, TAG).showSplashAd(respPlatAdBean.getData().getAdCodeId(), respPlatAdBean.getData().getAdPosition(), binding.startSplashContainer, respPlatAdBean.getData().getAdSetting(), new AdToponUtils.StartListener() {
                                    @Override
                                    public void onAdLoaded(ATSplashAd atSplashAd) {
                                        splashAd = atSplashAd;
                                        toMain();
                                    }

                                    @Override
                                    public void onNoAdError(ATSplashAd atSplashAd) {
                                        splashAd = atSplashAd;
                                        toMain();
                                    }

                                    @Override
                                    public void onAdLoadTimeout(ATSplashAd atSplashAd) {
                                        splashAd = atSplashAd;
                                        toMain();
                                    }

                                    @Override
                                    public void onAdDismiss(ATSplashAd atSplashAd) {
                                        splashAd = atSplashAd;
                                        toMain();
                                    }
                                });
                            } else {
                                // The generic loader draws into the same container, and all five
                                // of its outcomes call toMain.
                                AdCommonUtils.sendAdRequest(reqAdParamBean, StartActivity.this, StartActivity.this, binding.startSplashContainer, new AdCallBackListener() {
                                    @Override
                                    public void success(String js) {
                                        toMain();
                                    }

                                    @Override
                                    public void fail(String msg) {
                                        toMain();
                                    }

                                    @Override
                                    public void error(String msg) {
                                        toMain();
                                    }

                                    @Override
                                    public void onTimeout(String msg) {

                                        toMain();
                                    }

                                    @Override
                                    public void close(String js) {
                                        toMain();
                                    }
                                });
                            }
                        } else {
                            // A success response without data skips ads.
                            toMain();
                        }
                    } else {
                        // A non-success body is parsed again as RespCommon to read its code. An
                        // empty body parses to null and goes to main.
                        RespCommon respCommon = new Gson().fromJson(result, RespCommon.class);
                        // Code "66" builds the ad request locally with platform "customad" and
                        // type "splash", using no data from the response.
                        if (respCommon != null && "66".equals(respCommon.getCode())) {
                            ReqAdParamBean reqAdParamBean = new ReqAdParamBean();
                            reqAdParamBean.setDownloadPopup(false);//选填，设置是否开启弹窗功能
                            reqAdParamBean.setReqPermission(false);//选填，设置在splash广告展示Activity中请求(启动时请求)
                            reqAdParamBean.setAdType("splash");
                            reqAdParamBean.setAdPlatform("customad");
                            AdCommonUtils.sendAdRequest(reqAdParamBean, StartActivity.this, StartActivity.this, binding.startSplashContainer, new AdCallBackListener() {
                                @Override
                                public void success(String js) {
                                    toMain();
                                }

                                @Override
                                public void fail(String js) {
                                    toMain();
                                }

                                @Override
                                public void error(String js) {
                                    toMain();
                                }

                                @Override
                                public void onTimeout(String js) {
                                    toMain();
                                }

                                @Override
                                public void close(String js) {
                                    toMain();
                                }
                            });
                        } else if (respCommon != null && "77".equals(respCommon.getCode())) {
                            // Code "77": the failure body may still carry ad data, which is passed
                            // on as is. Without it the app goes to main.
                            RespPlatAdBean respPlatAdBean = new Gson().fromJson(result, RespPlatAdBean.class);
                            if (respPlatAdBean != null && respPlatAdBean.getData() != null) {
                                // Unlike the success path, downloadPopup and reqPermission keep
                                // whatever values were parsed from the body.
                                ReqAdParamBean reqAdParamBean = respPlatAdBean.getData();
                                AdCommonUtils.sendAdRequest(reqAdParamBean, StartActivity.this, StartActivity.this, binding.startSplashContainer, new AdCallBackListener() {
                                    @Override
                                    public void success(String js) {
                                        toMain();
                                    }

                                    @Override
                                    public void fail(String js) {
                                        toMain();
                                    }

                                    @Override
                                    public void error(String js) {
                                        toMain();
                                    }

                                    @Override
                                    public void onTimeout(String js) {
                                        toMain();
                                    }

                                    @Override
                                    public void close(String js) {
                                        toMain();
                                    }
                                });
                            } else {
                                toMain();
                            }
                        } else {
                            // Any other code, or a body that parsed to null, goes to main.
                            toMain();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions thrown while preparing or sending the request still lead to the main
            // screen.
            toMain();
        }
    }

    private void toMain() {
        // Removes any ad view from the container before the two-second wait starts.
        binding.startSplashContainer.removeAllViews();
        //延迟2秒跳转
        // 2000 ms delay. The Handler is bound to the Looper of the thread that calls toMain.
        new Handler().postDelayed(this::toMainActivity, 2000);
    }

    private void toMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the launch screen, so pressing back in MainActivity does not return here.
        finish();
    }


    /**
     * Supplies the layout that the base class inflates into dataBinding.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }
}
