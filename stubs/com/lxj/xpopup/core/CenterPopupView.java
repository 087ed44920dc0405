/* Stand-in for com.lxj.xpopup.core.CenterPopupView (XPopup, not served): a white rounded card. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(12 * getResources().getDisplayMetrics().density);
        setBackground(card);
    }
}
