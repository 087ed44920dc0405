package com.wellano.plane.util;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The signed-in user as stored in SPUtils, and the rules built on it.
 */
public class ResponseUtils {
    private static final String KEY_TOKEN = "user_token";
    private static final String KEY_NAME = "user_name";
    private static final String KEY_AVATAR = "user_avatar";
    private static final String KEY_TYPE = "user_type";
    private static final String KEY_EXPIRES = "user_expires_date";
    private static final String KEY_DATA_UPDATE = "user_data_update";
    /**
     * userType of a member.
     */
    private static final String VIP_TYPE = "1";

    public static void setUserToken(String token) {
        SPUtils.getInstance().put(KEY_TOKEN, token);
    }

    public static String getUserToken() {
        return SPUtils.getInstance().getString(KEY_TOKEN);
    }

    public static boolean isLogin() {
        return !StringUtils.isEmpty(getUserToken());
    }

    public static void loginOut() {
        SPUtils sp = SPUtils.getInstance();
        sp.remove(KEY_TOKEN);
        sp.remove(KEY_NAME);
        sp.remove(KEY_AVATAR);
        sp.remove(KEY_TYPE);
        sp.remove(KEY_EXPIRES);
    }

    public static void setUserName(String name) {
        SPUtils.getInstance().put(KEY_NAME, name);
    }

    public static void setUserAvatar(String avatar) {
        SPUtils.getInstance().put(KEY_AVATAR, avatar);
    }

    public static void setUserType(String type) {
        SPUtils.getInstance().put(KEY_TYPE, type);
    }

    /**
     * @param date "yyyy-MM-dd HH:mm:ss", or empty when the user never bought a plan
     */
    public static void setExpiresDate(String date) {
        SPUtils.getInstance().put(KEY_EXPIRES, date);
    }

    /**
     * Marks that the stored user changed ("1") so screens may refresh what they show.
     */
    public static void setUserDataUpdate(String flag) {
        SPUtils.getInstance().put(KEY_DATA_UPDATE, flag);
    }

    /**
     * A member is a user of the VIP type whose plan has not expired yet.
     */
    public static boolean isVipUser() {
        return VIP_TYPE.equals(SPUtils.getInstance().getString(KEY_TYPE)) && millisLeft() > 0;
    }

    /**
     * Whole days left on the plan, 0 when there is none or it has passed.
     */
    public static int getExpiresDateDays() {
        return (int) TimeUnit.MILLISECONDS.toDays(Math.max(0, millisLeft()));
    }

    private static long millisLeft() {
        String date = SPUtils.getInstance().getString(KEY_EXPIRES);
        if (StringUtils.isEmpty(date)) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static boolean isSuccess(String json) {
        return ResponseBaseUtils.isSuccess(json);
    }

    /**
     * Builds the login request from a third-party profile (QQ gives "openid", WeChat "uid").
     */
    public static ReqLoginBean getUserInfo(Map<String, String> profile, String loginType) {
        ReqLoginBean bean = new ReqLoginBean();
        bean.setLoginType(loginType);
        String openId = profile.get("openid");
        bean.setOpenId(StringUtils.isEmpty(openId) ? profile.get("uid") : openId);
        bean.setUnionId(profile.get("unionid"));
        bean.setUserName(profile.get("name"));
        bean.setAvatar(profile.get("iconurl"));
        return bean;
    }

    /**
     * Refreshes the stored user type and expiry date from the backend while a user is logged in.
     */
    public static void updateLogin() {
        LoginUtils.getUserInfo();
    }
}
