/*
 * Stand-in for com.zsxf.framework.component.LoginDialogUtil (the app maker's framework, not
 * served): a list chooser over the given sign-in options ("phone", "qq", "weixin").
 */
package com.zsxf.framework.component;

import android.app.Activity;
import android.app.AlertDialog;

public class LoginDialogUtil {

    public interface LoginListener {
        void loginFromWX();

        void loginFromQQ();

        void loginFromAccount();
    }

    public static void showLoginDialog(Activity activity, String[] options, LoginListener listener) {
        String[] labels = new String[options.length];
        for (int i = 0; i < options.length; i++) {
            labels[i] = "qq".equals(options[i]) ? "QQ登录" : "weixin".equals(options[i]) ? "微信登录" : "手机号登录";
        }
        new AlertDialog.Builder(activity).setTitle("选择登录方式").setItems(labels, (dialog, which) -> {
            if ("qq".equals(options[which])) {
                listener.loginFromQQ();
            } else if ("weixin".equals(options[which])) {
                listener.loginFromWX();
            } else {
                listener.loginFromAccount();
            }
        }).show();
    }
}
