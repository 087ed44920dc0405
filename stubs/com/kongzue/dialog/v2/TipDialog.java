/* Stand-in for com.kongzue.dialog.v2.TipDialog (kongzue DialogV2, not served): the tip is shown as a toast. */
package com.kongzue.dialog.v2;

import android.content.Context;
import android.widget.Toast;

public class TipDialog {
    private static final int SHOW_TIME_LONG = 1;

    /** type (warning, error, finish) only chose the icon of the original; a toast has none. */
    public static void show(Context context, String tip, int howLong, int type) {
        Toast.makeText(context, tip, howLong == SHOW_TIME_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
