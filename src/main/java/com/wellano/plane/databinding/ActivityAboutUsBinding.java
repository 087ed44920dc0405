/*
 * Gives typed, final access to two views of the inflated layout, each looked up once by id in the
 * root view when the binding is built.
 */
package com.wellano.plane.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wellano.plane.R;

// Binding for res/layout/activity_about_us.xml.
public class ActivityAboutUsBinding extends ViewDataBinding {
    public final View statusBarUs;
    public final TextView ivUsBack;

    /**
     * If the layout lacks one of these ids, findViewById returns null and that field stays null.
     */
    public ActivityAboutUsBinding(View root) {
        super(root);
        statusBarUs = root.findViewById(R.id.status_bar_us);
        ivUsBack = root.findViewById(R.id.iv_us_back);
    }
}
