/* Stand-in for com.kongzue.dialog.v2.DialogSettings (kongzue DialogV2, not served): global dialog settings. */
package com.kongzue.dialog.v2;

public class DialogSettings {
    public static boolean use_blur = false;
    public static int style = 0;
    public static int tip_theme = 0;
    /** 0 light, 1 dark: the theme SelectDialog uses. */
    public static int dialog_theme = 0;
}
