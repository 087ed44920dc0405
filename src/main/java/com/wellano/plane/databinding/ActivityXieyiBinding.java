/*
 * Exposes two views of the inflated layout, a status bar view and a back text view, each found
 * once by id in the root during construction.
 */
package com.wellano.plane.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wellano.plane.R;

// Binding for res/layout/activity_xieyi.xml.
public class ActivityXieyiBinding extends ViewDataBinding {
    public final View statusBar;
    public final TextView ivEditBack;

    public ActivityXieyiBinding(View root) {
        super(root);
        statusBar = root.findViewById(R.id.status_bar);
        ivEditBack = root.findViewById(R.id.iv_edit_back);
    }
}
