/*
 * Exposes the layout's single FrameLayout, looked up once by id in the root view when the binding
 * is constructed. The field is null if the id is absent.
 */
package com.wellano.plane.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.wellano.plane.R;

// Binding for res/layout/activity_start.xml.
public class ActivityStartBinding extends ViewDataBinding {
    public final FrameLayout startSplashContainer;

    public ActivityStartBinding(View root) {
        super(root);
        startSplashContainer = root.findViewById(R.id.start_splash_container);
    }
}
