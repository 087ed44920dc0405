/*
 * Exposes five views that SetUpActivity reads after casting BaseActivity's dataBinding to this
 * type. The constructor finds each one once by id in the root.
 */
package com.wellano.plane.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wellano.plane.R;

// Binding for res/layout/activity_set_up.xml.
public class ActivitySetUpBinding extends ViewDataBinding {
    public final View statusBarSetUp;
    public final TextView tvSetBack;
    public final TextView tvUserAgreement;
    public final TextView tvPrivacy;
    /**
     * SetUpActivity shows this view only while a user is logged in and ends the screen after
     * logout.
     */
    public final TextView tvLoginOut;

    public ActivitySetUpBinding(View root) {
        super(root);
        statusBarSetUp = root.findViewById(R.id.status_bar_set_up);
        tvSetBack = root.findViewById(R.id.tv_set_back);
        tvUserAgreement = root.findViewById(R.id.tv_user_agreement);
        tvPrivacy = root.findViewById(R.id.tv_privacy);
        tvLoginOut = root.findViewById(R.id.tv_login_out);
    }
}
