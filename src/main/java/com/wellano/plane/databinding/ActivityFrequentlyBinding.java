/*
 * Exposes four views of the inflated layout, including a WebView, as final fields. The constructor
 * fills each one by looking up its id once in the root.
 */
package com.wellano.plane.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wellano.plane.R;

// Binding for res/layout/activity_frequently.xml.
public class ActivityFrequentlyBinding extends ViewDataBinding {
    public final View statusBar;
    public final TextView imageBack;
    public final TextView tvFreq;
    public final WebView webCommonView;

    /**
     * An id that the layout lacks yields a null field.
     */
    public ActivityFrequentlyBinding(View root) {
        super(root);
        statusBar = root.findViewById(R.id.status_bar);
        imageBack = root.findViewById(R.id.image_back);
        tvFreq = root.findViewById(R.id.tv_freq);
        webCommonView = root.findViewById(R.id.web_common_view);
    }
}
