/*
 * Shows either a web page or a static text view, depending on the intent extra "frequentlyBoole".
 * When the extra is true, the text view is hidden and a WebView is configured to load the URL
 * stored in preferences under "frequently". Otherwise only the text view shows and the WebView
 * never loads anything. The back icon finishes the screen.
 */
package com.wellano.plane.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.SPUtils;
import com.wellano.plane.R;
import com.wellano.plane.base.activity.BaseActivity;
import com.wellano.plane.databinding.ActivityFrequentlyBinding;
import com.wellano.plane.util.StatusBarUtils;

public class FrequentlyActivity extends BaseActivity {

    private ActivityFrequentlyBinding binding;
    /**
     * Set once in initData from the intent and read only there.
     */
    private boolean frequentlyBoole=false;//是否为常见问题页面

    @Override
    protected void getBinding() {
        binding=(ActivityFrequentlyBinding) dataBinding;
    }

    @Override
    protected void initData() {
        // A missing extra defaults to false, which selects the text-view branch.
        frequentlyBoole= getIntent().getBooleanExtra("frequentlyBoole",false);//是否是常见问题页面
        if(frequentlyBoole){
            binding.tvFreq.setVisibility(View.GONE);
            // The URL comes from the default SPUtils store and is passed to setData exactly as
            // saved.
            setData(SPUtils.getInstance().getString("frequently",""));
        }else{
            binding.tvFreq.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListen() {
        binding.imageBack.setOnClickListener((v)->{
            finish();
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initStatusBarHeight() {
        binding.statusBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_frequently;
    }

    private void setData(String url){
        binding.webCommonView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigated link is loaded inside this same WebView, after which the
                // superclass's default result is returned.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view,url,favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding, so a page with an
                // invalid certificate is not displayed.
                handler.cancel();
            }
        });

        // These settings must be applied before the loadUrl call at the end, so the first load
        // already runs with JavaScript, the wide viewport, file access and storage enabled.
        WebSettings settings = binding.webCommonView.getSettings();
        // 支持javaScript调用
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //将图片调整到适合WebView的大小
        settings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        //支持缩放
        settings.setSupportZoom(true);
        //设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        //关闭WebView自带放大缩小按钮
        settings.setDisplayZoomControls(false);
        // 设置可以访问文件
        settings.setAllowFileAccess(true);
        // 设置支持DOM存储
        settings.setDomStorageEnabled(true);
        // 设置支持数据库
        settings.setDatabaseEnabled(true);
        // 开启应用缓存
        settings.setAppCacheEnabled(true);
        // 设置应用缓存路径
        settings.setAppCachePath(getCacheDir().getAbsolutePath());
        // 允许网络加载
        settings.setBlockNetworkLoads(false);
        // 允许使用js
        settings.setJavaScriptEnabled(true);
        //支持Dom Storage
        settings.setDomStorageEnabled(true);
        //加载页面
        binding.webCommonView.loadUrl(url);
    }

}
