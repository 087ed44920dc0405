/* Stand-in for com.kongzue.dialog.v2.SelectDialog (kongzue DialogV2, not served): a two-button alert dialog. */
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

public class SelectDialog {

    public static void show(Context context, String title, String message, String okText,
                            DialogInterface.OnClickListener okListener, String cancelText,
                            DialogInterface.OnClickListener cancelListener) {
        // style and use_blur are ignored and a plain AlertDialog shows, unlike the library, which
        // draws the chosen style.
        int theme = DialogSettings.dialog_theme == 1 ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
        AlertDialog dialog = new AlertDialog.Builder(context, theme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, okListener)
                .setNegativeButton(cancelText, cancelListener)
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.rgb(0xFF, 0x4C, 0x5C));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }
}
