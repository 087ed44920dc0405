/*
 * Shows a static agreement screen whose content comes entirely from the activity_xieyi layout. It
 * sizes the status bar spacer to the system status bar height and closes when the back icon is
 * tapped.
 */
package com.wellano.plane.ui.activity;

import android.view.View;

import com.wellano.plane.R;
import com.wellano.plane.base.activity.BaseActivity;
import com.wellano.plane.databinding.ActivityXieyiBinding;
import com.wellano.plane.util.StatusBarUtils;

public class XieYiActivity extends BaseActivity {
    private ActivityXieyiBinding binding;

    @Override
    protected void getBinding() {
        binding = (ActivityXieyiBinding) dataBinding;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initStatusBarHeight() {
        // Makes the spacer view exactly as tall as the system status bar reported by
        // StatusBarUtils.
        binding.statusBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initListen() {
        //页头点击返回按钮
        binding.ivEditBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the screen returns to whichever screen opened it.
                finish();
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xieyi;
    }
}
