/*
 * Loads a web page whose address is held by the remote config service. The intent's "url" extra is
 * used as the config keyword, and the first config value returned is loaded into an AgentWeb view
 * inside binding.ll. The "ysorxy" extra selects the header title from four fixed agreement names.
 * initData calls setupWebView, which sends the request and sets the title. The page appears only
 * when a response arrives, and a network error shows a toast instead.
 */
package com.wellano.plane.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.wellano.plane.R;
import com.wellano.plane.base.activity.BaseActivity;
import com.wellano.plane.databinding.ActivityWebBinding;
import com.wellano.plane.util.StatusBarUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;

import okhttp3.Call;

public class WebActivity extends BaseActivity {
    private ActivityWebBinding binding;
    /**
     * Both fields are filled from intent extras in getDatas: keywordUrl is the config lookup
     * keyword, ysOrXy the title key.
     */
    private String keywordUrl, ysOrXy;//隐私协议或者用户协议

    @Override
    protected void getBinding() {
        binding = (ActivityWebBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        //页头点击返回按钮
        binding.ivWebBlackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The page is set up in initData rather than initView.
        setupWebView();
    }

    /**
     * 获取网页地址并加载
     */
    private void getDatas() {

        // Reads both extras and then sends the config request for keywordUrl.
        try {
            keywordUrl = getIntent().getStringExtra("url");
            ysOrXy = getIntent().getStringExtra("ysorxy");
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("plane");
            //获取渠道作为查询条件
            String channelnumber = SPUtils.getInstance().getString("app_channel_no", "huawei");
            reqConfig.setChannelNumber(channelnumber);
            reqConfig.setAppCode("1.0.9");
            reqConfig.setKeyword(keywordUrl);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtils.showShort("网络不佳,请稍后重试!");
                }

                @Override
                public void onResponse(String response, int id) {
                    String result = ResponseBaseUtils.getRealResponse(response);
                    // The body is parsed without a success check. An empty or missing list leaves
                    // ll empty and shows no error.
                    ConfigBean configBean = new Gson().fromJson(result, ConfigBean.class);
                    if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                        Log.d("weburl", "weburl======: " + configBean.getData().get(0).getConfigValue());
                        setData(configBean.getData().get(0).getConfigValue());
                    }

                }
            });
        } catch (Exception e) {

        }

    }

    /**
     * Each call builds a new AgentWeb that fills ll with match-parent size, adds the default
     * progress indicator, and loads the url.
     */
    private void setData(String url) {
        AgentWeb.with(WebActivity.this)
                .setAgentWebParent(binding.ll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    /**
     * 加载网页并设置标题
     */
    private void setupWebView() {
        // getDatas sets ysOrXy before it sends the request, so the switch below sees the extra.
        getDatas();
        // Only these four names set a title. Any other value leaves the title from the layout.
        switch (ysOrXy) {
            case "用户协议":
                binding.tvWebBlackMidTitle.setText("用户协议");
                break;
            case "隐私政策":
                binding.tvWebBlackMidTitle.setText("隐私政策");
                break;
            case "会员服务协议":
                binding.tvWebBlackMidTitle.setText("会员服务协议");
                break;
            case "自动订阅协议":
                binding.tvWebBlackMidTitle.setText("自动订阅协议");
                break;
        }

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initStatusBarHeight() {
        // Sizes the status bar spacer to the system status bar height.
        binding.statusBarWeb.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }
}
