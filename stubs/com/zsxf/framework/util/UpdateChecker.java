/*
 * Stand-in for com.zsxf.framework.util.UpdateChecker (the app maker's framework, not served): asks
 * the backend for the newest version and tells the user only when it is newer than the app's.
 */
package com.zsxf.framework.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.request.Backend;

import okhttp3.Call;

public class UpdateChecker {
    private final Context context;
    private final ReqVersion reqVersion;

    private UpdateChecker(Context context, ReqVersion reqVersion) {
        this.context = context;
        this.reqVersion = reqVersion;
    }

    public static UpdateChecker getInstance(Context context, ReqVersion reqVersion) {
        return new UpdateChecker(context, reqVersion);
    }

    public void checkForUpdates() {
        Backend.post("app/version", reqVersion, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (!ResponseBaseUtils.isSuccess(response)) {
                    return;
                }
                String newest = new Gson().fromJson(response, JsonObject.class).getAsJsonObject("data").get("appCode").getAsString();
                if (compare(newest, reqVersion.getAppCode()) <= 0) {
                    return;
                }
                String message = "发现新版本 " + newest + "，请前往应用市场更新";
                if (context instanceof Activity && !((Activity) context).isFinishing()) {
                    new AlertDialog.Builder(context).setTitle("版本更新").setMessage(message).setPositiveButton("知道了", null).show();
                } else {
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
