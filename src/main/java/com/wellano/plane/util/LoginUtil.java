/*
 * Drives a QQ, Weixin or account login, then loads the user's profile and reports the outcome
 * through a DataInfoListener. toLogin stores the activity, fragment, prompt dialog and listener in
 * static fields and, when no user is logged in, shows a login dialog. The dialog's listener either
 * asks UMShareAPI for platform info or starts LoginBaseActivity. A successful Umeng callback
 * builds a login request for sendLogin, which saves the returned token and chains into the private
 * getUserInfo. Because the callbacks read the static fields, toLogin must run first, and each new
 * call replaces the previous caller's references.
 */
package com.wellano.plane.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.component.LoginDialogUtil;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.request.RequestLogin;
import com.zsxf.framework.ui.LoginBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class LoginUtil {
    private static final String TAG = "LoginUtil";
    /**
     * Set by toLogin and read later by the dialog and auth callbacks, so they hold the latest
     * caller's activity, fragment and dialog until the next toLogin call.
     */
    private static Activity mactivity;
    private static Fragment mfragment;
    private static PromptDialog promptDialog;

    /**
     * Receives the result of the chain started by toLogin; it is replaced on every call, so only
     * the most recent caller is notified.
     */
    private static DataInfoListener mdataInfoListener;
    /**
     * Callback for the end of a login: success carries the fetched profile, and error carries a
     * message ready to show.
     */
    public interface DataInfoListener {
        void success(RespUserInfoBean.UserInfo userInfo);
        void error(String msg);
    }

    public LoginUtil() {

    }
    /**
     * Records the caller's references, then shows the dialog only if ResponseUtils reports no
     * logged-in user; when someone is already logged in, nothing is shown and the listener is not
     * called. Pass a null fragment to have account login start from the activity.
     */
    public static void toLogin(Activity activity, Fragment fragment, PromptDialog prompt, DataInfoListener dataInfoListener){
        mdataInfoListener = dataInfoListener;
        mfragment=fragment;
        mactivity = activity;
        promptDialog = prompt;
        try {
            if(!ResponseUtils.isLogin()) {
                // The options start with phone, and QQ and Weixin are appended only when
                // InitPayConfig says they were initialised, so with both flags set the array is
                // [phone, qq, weixin].
                List<String> titleStrings = new ArrayList<>();
                titleStrings.add("phone");
                if (InitPayConfig.QQ_INIT_FLAG) {
                    titleStrings.add("qq");
                }
                if (InitPayConfig.WX_INIT_FLAG) {
                    titleStrings.add("weixin");
                }
                LoginDialogUtil.showLoginDialog(activity, titleStrings.toArray(new String[titleStrings.size()]), listener);
            }
        }catch(Exception e){
            // An exception while building or showing the dialog is only printed; the listener is
            // not told.
            e.printStackTrace();
        }
    }

    /**
     * Handles the option picked in the login dialog; each method uses the activity saved by the
     * latest toLogin.
     */
    private static LoginDialogUtil.LoginListener listener = new LoginDialogUtil.LoginListener() {
        @Override
        public void loginFromWX() {

            Activity activity = mactivity;
            // Weixin login needs the app installed; otherwise an error is shown and the flow stops
            // without calling the listener.
            if(UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)){
                UMShareConfig config = new UMShareConfig();
                // The config is applied to UMShareAPI before the request, so this getPlatformInfo
                // call uses it.
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(activity).setShareConfig(config);
                UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);
            }else{
                promptDialog.showError("请先安装微信!");
            }
        }

        @Override
        public void loginFromQQ() {
            Activity activity = mactivity;
            UMShareAPI umShareAPI = UMShareAPI.get(activity);
            if(umShareAPI.isInstall(activity, SHARE_MEDIA.QQ) ){
                // The loading prompt is shown here and again by umAuthListener.onStart, while the
                // Weixin path relies only on onStart.
                promptDialog.showLoading("正在登录中...");
                umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.QQ, umAuthListener);
            }else{
                promptDialog.showError("请先安装QQ!");
            }

        }

        @Override
        public void loginFromAccount() {
            Activity activity = mactivity;
            // Account login goes through LoginBaseActivity, and its result comes back via
            // onActivityResult with request code 2457 rather than through umAuthListener, so the
            // caller must handle that result itself.
            Intent authIntent = new Intent(activity, LoginBaseActivity.class);
            authIntent.putExtra("myAppId", "plane");
            authIntent.putExtra("requestCode", 2457);
            authIntent.putExtra("resultKey", "resultKey");
            // Starting from the fragment routes the result to the fragment's onActivityResult;
            // otherwise the activity receives it.
            if(mfragment!=null){
                mfragment.startActivityForResult(authIntent,2457);
            }else{
                activity.startActivityForResult(authIntent,2457);
            }
        }
    };

    /**
     * Receives the Umeng platform-info result for QQ and Weixin and turns a completed one into a
     * server login.
     */
    private static UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            promptDialog.showLoading("正在登录中...");
            Log.d(TAG,"onStart"+share_media);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            promptDialog.dismiss();
            // only the keys are logged, the values hold access tokens
            Log.d(TAG,"onComplete map"+(map == null ? null : map.keySet()));
            Log.d(TAG,"onComplete"+share_media);
            // QQ maps to login type 3; Weixin and any other platform keep the default of 2, since
            // the Weixin branch leaves it unchanged.
            String loginType = "2";
            if("QQ".equals(share_media.toString())){
                loginType = "3";
            }else if("WEIXIN".equals(share_media.toString())){

            }
            // ResponseUtils builds the request from the platform's user map, and the app id is
            // added before sendLogin receives it.
            ReqLoginBean reqLoginBean = ResponseUtils.getUserInfo(map, loginType);
            reqLoginBean.setAppId("plane");
            sendLogin(reqLoginBean);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            promptDialog.dismiss();
            // A platform error is reported to the listener as a timeout message.
            mdataInfoListener.error("登录超时,请稍后重试...");
            Log.d(TAG,"onError"+share_media);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            // Cancelling only closes the prompt; the listener is not called.
            promptDialog.dismiss();
            Log.d(TAG,"onCancel"+share_media);
        }
    };

    /**
     * Posts the login request, and on success saves the token and chains into getUserInfo, so
     * DataInfoListener.success fires only after both calls succeed.
     */
    private static void sendLogin(ReqLoginBean reqLoginBean) {
        try {

            RequestLogin.login(reqLoginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG,"sendLogin onError = "+e.getMessage());
                    // A network failure is shown in the dialog and passed to the listener with the
                    // same message.
                    promptDialog.showError("登录超时,请稍后重试...");
                    mdataInfoListener.error("登录超时,请稍后重试...");
                }

                @Override
                public void onResponse(String response, int id) {
                    // getRealResponse unwraps the raw body before the success check and the Gson
                    // parse.
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    // the response carries the user token, so its body is not logged
                    Log.e(TAG,"sendLogin onResponse = "+ResponseUtils.isSuccess(resp));
                    if(ResponseUtils.isSuccess(resp)){
                        promptDialog.showSuccessDelay("登录成功",300);
                        RespLoginBean respLoginBean = new Gson().fromJson(resp, RespLoginBean.class);
                        String data = respLoginBean.getData();
                        // The token must be stored before getUserInfo, which checks isLogin and
                        // sends this token.
                        ResponseUtils.setUserToken(data);
                        getUserInfo();
                    }else{
                        promptDialog.showError("登录失败,请稍后重试...");
                        mdataInfoListener.error("登录失败,请稍后重试...");
                    }
                }
            });

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fetches the profile for the stored token, copies name, avatar, user type and end date into
     * ResponseUtils, then hands the profile to mdataInfoListener.
     */
    private static void getUserInfo() {
        try{
            if(ResponseUtils.isLogin()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setToken(ResponseUtils.getUserToken());
                reqUser.setAppId("plane");
                RequestGetUserInfo.getUserInfo(reqUser,new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        mdataInfoListener.error("登录超时,请稍后重试...");
                        // A failed request also clears the login, dropping the token just saved by
                        // sendLogin.
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String resp, int id) {
                        String realResponse = ResponseBaseUtils.getRealResponse(resp);
                        Log.d(TAG,"getUserInfo resp:"+realResponse);
                        // A response that is not a success calls neither listener method.
                        if(ResponseUtils.isSuccess(realResponse)){
                            Gson gson = new Gson();
                            RespUserInfoBean respUserInfoBean = gson.fromJson(realResponse, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = respUserInfoBean.getData();
                            ResponseUtils.setUserName(userInfo.getUserName());
                            ResponseUtils.setUserAvatar(userInfo.getAvatar());
                            ResponseUtils.setUserType(userInfo.getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());
                            mdataInfoListener.success(userInfo);
                        }

                    }
                });
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Sends the same request as the private version but reports to the given listener instead of
     * the static one, so it works without toLogin; when no user is logged in it does nothing and
     * the listener is not called.
     */
    public static void getUserInfo(DataInfoListener listener) {
        try{
            if(ResponseUtils.isLogin()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setToken(ResponseUtils.getUserToken());
                reqUser.setAppId("plane");
                RequestGetUserInfo.getUserInfo(reqUser,new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        listener.error("登录超时,请稍后重试...");
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String resp, int id) {
                        String realResponse = ResponseBaseUtils.getRealResponse(resp);
                        Log.d(TAG,"getUserInfo resp:"+realResponse);
                        if(ResponseUtils.isSuccess(realResponse)){
                            Gson gson = new Gson();
                            RespUserInfoBean respUserInfoBean = gson.fromJson(realResponse, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = respUserInfoBean.getData();
                            ResponseUtils.setUserName(userInfo.getUserName());
                            ResponseUtils.setUserAvatar(userInfo.getAvatar());
                            ResponseUtils.setUserType(userInfo.getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());
                            listener.success(userInfo);
                        }

                    }
                });
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }






}
