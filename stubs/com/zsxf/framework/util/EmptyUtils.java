/*
 * Stand-in for com.zsxf.framework.util.EmptyUtils (the app maker's framework, not served).
 */
package com.zsxf.framework.util;

public class EmptyUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }
}
