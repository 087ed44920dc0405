package com.wellano.plane.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base screen: binds the layout, then runs the hooks in a fixed order. The binding exists before
 * any hook, and initView runs before initListen, because listeners are set on views and adapters
 * that initView creates.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected final String TAG = getClass().getSimpleName();
    protected ViewDataBinding dataBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        getBinding();
        initStatusBarHeight();
        initView();
        initListen();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void getBinding();

    protected abstract void initStatusBarHeight();

    protected abstract void initView();

    protected abstract void initListen();

    protected abstract void initData();
}
