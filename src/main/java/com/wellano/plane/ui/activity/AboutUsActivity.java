/*
 * Static about screen that sizes its status-bar spacer to the device status bar height and closes
 * when the back icon is tapped; it loads no data.
 */
package com.wellano.plane.ui.activity;

import android.view.View;

import com.wellano.plane.R;
import com.wellano.plane.base.activity.BaseActivity;
import com.wellano.plane.databinding.ActivityAboutUsBinding;
import com.wellano.plane.util.StatusBarUtils;

public class AboutUsActivity extends BaseActivity {

    private ActivityAboutUsBinding binding;

    @Override
    protected void getBinding() {
        binding=(ActivityAboutUsBinding) dataBinding;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {
        binding.ivUsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initStatusBarHeight() {
        // Sets the spacer's height in place to the measured status bar height, so the layout's
        // content starts below the system status bar.
        binding.statusBarUs.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }
}
