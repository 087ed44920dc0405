/*
 * Stand-in for com.zsxf.framework.bean.ResponseBaseUtils (the app maker's framework, not served):
 * the backend stand-in answers plain JSON, so the real response is the body itself.
 */
package com.zsxf.framework.bean;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class ResponseBaseUtils {

    public static String getRealResponse(String response) {
        return response;
    }

    public static boolean isSuccess(String json) {
        try {
            JsonElement code = JsonParser.parseString(json).getAsJsonObject().get("code");
            return code != null && !code.isJsonNull() && "0".equals(code.getAsString());
        } catch (RuntimeException e) {
            return false;
        }
    }
}
