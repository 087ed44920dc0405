/*
 * Part of the stand-in for the app maker's framework (com.zsxf.framework, not served): posts a
 * request bean as JSON to the backend whose address is the "app_server_url" setting, and answers
 * the callback on the main thread (onError on a failed call or a non-2xx answer).
 */
package com.zsxf.framework.request;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Backend {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public static void post(String path, Object bean, StringCallback callback) {
        HttpUrl url = HttpUrl.parse(SPUtils.getInstance().getString("app_server_url") + path);
        if (url == null) {
            onMain(() -> callback.onError(null, new IOException("no backend address"), 0));
            return;
        }
        Request request = new Request.Builder().url(url).post(RequestBody.create(new Gson().toJson(bean), JSON)).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onMain(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    String body = r.body().string();
                    onMain(() -> callback.onResponse(body, 0));
                } catch (IOException e) {
                    onMain(() -> callback.onError(call, e, 0));
                }
            }
        });
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
