/*
 * Builds a device record from the per-install UUID of DeviceUuidFactory, the channel stored in
 * SPUtils, a fixed app code and Build.MODEL, and posts it through the framework's RequestDevice.
 * The answer or error is only logged, so callers get no result back.
 */
package com.wellano.plane.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqDevice;
import com.zsxf.framework.request.RequestDevice;

import okhttp3.Call;

/**
 * Reports this device (its install UUID, channel, app version and model) to the backend.
 */
public class DeviceUtils {
    private static final String TAG = "DeviceUtils";

    public static void addDevice(Context context) {
        ReqDevice reqDevice = new ReqDevice();
        reqDevice.setAppId("plane");
        // String.valueOf gives the UUID's 36-character text form, which is the same on every call
        // within this install because DeviceUuidFactory keeps it.
        reqDevice.setDeviceNo(String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid()));
        // The channel falls back to the default given here when "app_channel_no" was never stored.
        reqDevice.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        reqDevice.setAppCode("1.0.9");
        reqDevice.setModel(Build.MODEL);
        RequestDevice.addDevice(reqDevice, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "addDevice error: " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d(TAG, "addDevice: " + response);
            }
        });
    }
}
