/* Stand-in for com.anythink.core.api.ATSDK (TopOn ads SDK, not served): set-up calls; this stand-in never fills an ad. */
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {

    public static void setPersonalizedAdStatus(int status) {
    }

    public static void init(Context context, String appId, String appKey) {
    }
}
