package com.wellano.plane.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * Base page: binds the layout, then runs the hooks in a fixed order. The binding exists before
 * any hook, and initView runs before initListen, because listeners are set on adapters that
 * initView creates.
 */
public abstract class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    protected ViewDataBinding dataBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBinding();
        initStatusBarHeight();
        initView();
        initListen();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initBinding();

    protected abstract void initStatusBarHeight();

    protected abstract void initView();

    protected abstract void initListen();

    protected abstract void initData();
}
