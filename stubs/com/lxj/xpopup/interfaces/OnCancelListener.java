/* Stand-in for com.lxj.xpopup.interfaces.OnCancelListener (XPopup, not served). */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
