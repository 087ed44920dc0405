/*
 * Runs login for a single activity with its own PromptDialog instead of static state. authLogin
 * starts LoginBaseActivity with app and channel details. umAuthListener turns a Umeng QQ or Weixin
 * result into a login request for sendLogin, which saves the token, flags user data for update and
 * calls the static getUserInfo. That method refreshes only the stored user type and expiry date.
 */
package com.wellano.plane.util;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.request.RequestLogin;
import com.zsxf.framework.ui.LoginBaseActivity;

import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class LoginUtils {
    private Activity activity;

    private PromptDialog promptDialog;


    /**
     * The dialog is bound to this activity, which also launches authLogin and owns the XPopup
     * shown on a failed login.
     */
    public LoginUtils(Activity activity) {
        this.activity = activity;
        promptDialog = new PromptDialog(activity);
    }

    public void authLogin(){
        Intent authIntent = new Intent(activity, LoginBaseActivity.class);
        authIntent.putExtra("myAppId", "plane");
        authIntent.putExtra("requestCode", 2457);
        authIntent.putExtra("resultKey", "resultKey");
        // The channel number is read from the SPUtils key app_channel_no and falls back to Umeng
        // when unset.
        authIntent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no","Umeng"));
        authIntent.putExtra("appVersion", "1.0.9");
        authIntent.putExtra("platform", "android");
        // The result arrives in this activity's onActivityResult with request code 2457.
        activity.startActivityForResult(authIntent,2457);
    }




    /**
     * Package-visible so code in the same package can pass it to a Umeng request; onStart does
     * nothing, so no loading prompt appears for this flow.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            promptDialog.dismiss();
            // Same mapping as in LoginUtil: QQ gives type 3, and anything else keeps type 2.
            String loginType = "2";
            if("QQ".equals(share_media.toString())){
                loginType = "3";
            }else if("WEIXIN".equals(share_media.toString())){

            }
            ReqLoginBean reqLoginBean = ResponseUtils.getUserInfo(map, loginType);
            sendLogin(reqLoginBean);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Errors and cancels only dismiss the prompt; nothing is reported to the caller.
            promptDialog.dismiss();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            promptDialog.dismiss();
        }
    };


    private void sendLogin(ReqLoginBean reqLoginBean) {
        try {

            // The app id is set here, so umAuthListener does not need to set it.
            reqLoginBean.setAppId("plane");
            RequestLogin.login(reqLoginBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.showError("登录失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    if(ResponseUtils.isSuccess(resp)){
                        promptDialog.showSuccess("登录成功");
                        Gson gson = new Gson();
                        RespLoginBean respLoginBean = gson.fromJson(resp, RespLoginBean.class);
                        String data = respLoginBean.getData();
                        ResponseUtils.setUserToken(data);
                        // Marks user data as updated with the value 1 right after the token is
                        // saved and before the profile is fetched.
                        ResponseUtils.setUserDataUpdate("1");
                        getUserInfo();
                    }else{
                        // A failed login is parsed again as RespCommon to read the server message.
                        // An empty message falls back to a generic error; otherwise the message
                        // appears in a confirm popup whose buttons do nothing.
                        Gson gson = new Gson();
                        RespCommon loginBean = gson.fromJson(resp, RespCommon.class);
                        if(StringUtils.isEmpty(loginBean.getMsg())){
                            promptDialog.showError("登录失败");
                        }else{

                            promptDialog.dismiss();
                            new XPopup.Builder(activity).asConfirm("提示", loginBean.getMsg(), "",
                                    "确定", ()->{

                                    },()->{

                                    },false)
                                    .show();
                        }

                    }
                }
            });

        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Static, so it runs without an instance. It updates only user type and expiry, leaving name
     * and avatar as stored, and clears the login when the request fails.
     */
    public static void getUserInfo(){
        try{
            if(ResponseUtils.isLogin()) {
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("plane");
                reqUser.setToken(ResponseUtils.getUserToken());
                RequestGetUserInfo.getUserInfo(reqUser,new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String resp, int id) {
                        String realResponse = ResponseBaseUtils.getRealResponse(resp);
                        if(ResponseUtils.isSuccess(realResponse)){
                            Gson gson = new Gson();
                            RespUserInfoBean respUserInfoBean = gson.fromJson(realResponse, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfo = respUserInfoBean.getData();
                            ResponseUtils.setUserType(userInfo.getUserType());
                            ResponseUtils.setExpiresDate(userInfo.getEndDate());
                        }
                    }
                });
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
