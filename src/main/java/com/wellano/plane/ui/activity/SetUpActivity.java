/*
 * Settings screen that opens either agreement page in WebActivity and offers logout. BaseActivity
 * calls getBinding first, so the typed binding is set before the other hooks run. Those hooks then
 * size the status bar spacer, choose whether logout is visible and attach the click listeners.
 */
package com.wellano.plane.ui.activity;

import android.content.Intent;
import android.view.View;

import com.wellano.plane.R;
import com.wellano.plane.base.activity.BaseActivity;
import com.wellano.plane.databinding.ActivitySetUpBinding;
import com.wellano.plane.util.MyConstant;
import com.wellano.plane.util.ResponseUtils;
import com.wellano.plane.util.StatusBarUtils;

/**
 * Settings: the two agreements, and logout while a user is logged in.
 */
public class SetUpActivity extends BaseActivity {
    private ActivitySetUpBinding binding;

    @Override
    protected void getBinding() {
        binding = (ActivitySetUpBinding) dataBinding;
    }

    @Override
    protected void initStatusBarHeight() {
        // binding is already set here because BaseActivity runs getBinding before this hook.
        binding.statusBarSetUp.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initView() {
        // Visibility is read once at creation, so a login or logout elsewhere while this screen is
        // open does not update it.
        binding.tvLoginOut.setVisibility(ResponseUtils.isLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initListen() {
        binding.tvSetBack.setOnClickListener(v -> finish());
        binding.tvUserAgreement.setOnClickListener(v -> openWeb(MyConstant.WEB_XY_URL, MyConstant.XY));
        binding.tvPrivacy.setOnClickListener(v -> openWeb(MyConstant.WEB_YS_URL, MyConstant.YS));
        binding.tvLoginOut.setOnClickListener(v -> {
            ResponseUtils.loginOut();
            // Closing right after logout means the screen never shows the logout row to a user who
            // is no longer logged in.
            finish();
        });
    }

    /**
     * WebActivity looks the page address up in the config by keyword and titles it by type.
     */
    private void openWeb(String keyword, String type) {
        startActivity(new Intent(this, WebActivity.class)
                .putExtra(MyConstant.KEYWORD_URL, keyword)
                .putExtra(MyConstant.YS_OR_XY, type));
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_up;
    }
}
