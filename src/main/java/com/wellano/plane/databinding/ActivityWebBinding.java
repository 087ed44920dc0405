/*
 * Exposes a status bar view, two text views and a LinearLayout from the inflated layout. Each one
 * is looked up once by id in the root during construction.
 */
package com.wellano.plane.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wellano.plane.R;

// Binding for res/layout/activity_web.xml.
public class ActivityWebBinding extends ViewDataBinding {
    /**
     * Like the other fields, this one is null if its id is absent from the layout.
     */
    public final View statusBarWeb;
    public final TextView ivWebBlackBack;
    public final TextView tvWebBlackMidTitle;
    public final LinearLayout ll;

    public ActivityWebBinding(View root) {
        super(root);
        statusBarWeb = root.findViewById(R.id.status_bar_web);
        ivWebBlackBack = root.findViewById(R.id.iv_web_black_back);
        tvWebBlackMidTitle = root.findViewById(R.id.tv_web_black_mid_title);
        ll = root.findViewById(R.id.ll);
    }
}
