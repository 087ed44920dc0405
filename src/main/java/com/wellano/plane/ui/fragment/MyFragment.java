/*
 * Builds the profile tab: it shows the login state, membership status and avatar, and turns each
 * row into a navigation or contact action. initData starts several asynchronous config lookups by
 * keyword. Their callbacks fill the contact text views, reveal the FAQ row, and store the group
 * key and chat link in the fields that the contact click handlers read later. Until a reply
 * arrives, a tap on the group row does nothing, and a member's tap on the support row falls back
 * to a default link. Login runs as a started-for-result screen; onActivityResult saves the
 * returned token and then, like onResume, fetches user info and passes it to setViewInfo. Whether
 * the membership and paid-support entries show follows InitAdConfig.isOpenPayFlag.
 */
package com.wellano.plane.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.TipDialog;
import com.wellano.plane.R;
import com.wellano.plane.base.fragment.BaseFragment;
import com.wellano.plane.config.InitAdConfig;
import com.wellano.plane.databinding.FragmentMyBinding;
import com.wellano.plane.ui.activity.AboutUsActivity;
import com.wellano.plane.ui.activity.FrequentlyActivity;
import com.wellano.plane.ui.activity.IdeaActivity;
import com.wellano.plane.ui.activity.SetUpActivity;
import com.wellano.plane.ui.activity.VipActivity;
import com.wellano.plane.util.LoginUtil;
import com.wellano.plane.util.ResponseUtils;
import com.wellano.plane.util.StatusBarUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.request.RequestConfig;
import com.zsxf.framework.ui.LoginBaseActivity;

import java.util.Objects;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class MyFragment extends BaseFragment {
    private FragmentMyBinding binding;
    private PromptDialog promptDialog;

    @Override
    protected void initStatusBarHeight() {
        // Sets the spacer view's height to the device's status bar height, read at runtime, so the
        // rest of the layout starts below the bar.
        binding.statusBarMy.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(requireActivity());
    }

    @Override
    protected void initBinding() {
        // dataBinding comes from BaseFragment; the cast holds only while getLayoutId returns
        // fragment_my, whose generated binding class is FragmentMyBinding.
        binding = (FragmentMyBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        binding.llUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a logged-out user is sent to the login screen; a tap while logged in does
                // nothing.
                if (!ResponseUtils.isLogin()) {
                    //去登陆
                    Intent intent = new Intent(requireActivity(), LoginBaseActivity.class);
                    intent.putExtra("myAppId", "plane");
                    // 2457 is both sent as an extra and used as the request code below;
                    // onActivityResult accepts only results carrying this code, so the values must
                    // stay equal.
                    intent.putExtra("requestCode", 2457);
                    // Names the extra that the returned token is read from; onActivityResult reads
                    // the same key, so both places must change together.
                    intent.putExtra("resultKey", "resultKey");
                    // The fallback channel here differs from the one used by the config lookups
                    // further down.
                    intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                    intent.putExtra("appVersion", "1.0.9");
                    intent.putExtra("platform", "android");
                    startActivityForResult(intent, 2457);
                }
            }
        });
        binding.rlGoVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), VipActivity.class));
            }
        });
        binding.rlSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SetUpActivity.class));
            }
        });
        binding.rlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
            }
        });
        //联系客服
        binding.rlContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no group to join until getQqQun has stored its key.
                if (!StringUtils.isEmpty(qqQun)) {
                    joinQQGroup(qqQun);
                }
            }
        });
        binding.tvZskf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The support row is visible only when payment is enabled (see initData). It
                // passes the chat link that getWxQun has stored, which is still null if no reply
                // has arrived.
                setVipUri(wxQun);
            }
        });
        binding.tvCjwt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFrequently();
            }
        });
        binding.tvIdea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluate();
            }
        });
    }

    private String qqQun;
    private String wxQun;

    /**
     * 发起添加群流程，呼起手Q客户端申请加群
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回fals表示呼起失败
     */
    public boolean joinQQGroup(String key) {
        // The group key is appended unencoded to the end of an already-encoded query string, so it
        // must be the bare key from the config lookup.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" +key));
        try {
            // If no installed app handles this scheme, startActivity throws. The exception is
            // caught below, a tip is shown, and the method returns false.
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            e.printStackTrace();
            TipDialog.show(requireActivity(), "未安装手Q或安装的版本不支持", 1, 1);
            return false;
        }
    }
    private void setFrequently(){
        try {
            // A boolean extra tells the FAQ screen whether cached FAQ text exists. getConfig
            // stores that text under "frequently" only after a successful switch lookup, so before
            // then, or if it fails, the flag is false.
            if(!StringUtils.isEmpty(SPUtils.getInstance().getString("frequently"))){
                Intent intent = new Intent(getContext(), FrequentlyActivity.class);
                intent.putExtra("frequentlyBoole",true);
                startActivity(intent);
            }else{
                Intent intent = new Intent(getContext(), FrequentlyActivity.class);
                intent.putExtra("frequentlyBoole",false);
                startActivity(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    private void setVipUri(String wxUri) {
        try {
            // Members open the configured chat link in whichever app handles it; non-members go to
            // the membership screen instead.
            if(ResponseUtils.isVipUser()){
                Uri uri;
                if (StringUtils.isEmpty(wxUri)){
                    // Used when no link is stored yet: the reply has not arrived, it failed or was
                    // empty, or payment is disabled and getWxQun was never called.
                    wxUri = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                }
                uri = Uri.parse(wxUri);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }else {
                startActivity(new Intent(requireActivity(), VipActivity.class));
            }
        } catch (Exception e) {
            // Any exception from the block, including no app being able to open the link, shows
            // this same message.
            TipDialog.show(requireActivity(), "检查到您手机没有安装微信，请安装后使用该功能", 1, 1);
        }
    }

    /**
     * Fetches the group-switch config and keeps the first entry's value as the group key. Errors
     * and empty replies leave qqQun untouched, so the contact row stays inert.
     */
    private void getQqQun() {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("plane");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqConfig.setAppCode("1.0.9");
            reqConfig.setKeyword("app.qq.group.switch");
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is first unwrapped by ResponseBaseUtils; the success check and
                    // Gson parsing both work on the unwrapped text.
                    String decodeResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(decodeResponse)) {
                        Gson gson = new Gson();
                        ConfigBean configBean = gson.fromJson(decodeResponse, ConfigBean.class);
                        // Only the first data entry is used; a null bean, null data or an empty
                        // list is skipped.
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            qqQun = configBean.getData().get(0).getConfigValue();
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    private void evaluate() {
        Intent intent = new Intent(getActivity(), IdeaActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        // Each lookup is asynchronous, so these calls return at once and their callbacks can run
        // in any order after initData ends.
        getContactInfo("app.contact.qq.url", binding.tvQq);
        getContactInfo("app.contact.url", binding.tvEmail);
        getQqQun();
        //不存在支付功能隐藏联系客服
        if (InitAdConfig.isOpenPayFlag()) {
            binding.tvZskf.setVisibility(View.VISIBLE);
            // The chat link is requested only in the branch where the support row is shown.
            getWxQun();
        } else {
            binding.tvZskf.setVisibility(View.GONE);
        }
        // Fills the cached FAQ text that setFrequently checks.
        getConfig("app.frequently.switch");
    }
    private void getConfig(String keyword){
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("plane");
            reqConfig.setKeyword(keyword);
            reqConfig.setAppCode("1.0.9");
            // No default channel is passed here, unlike the other lookups in this class.
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no"));
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    String decodeResponse = ResponseBaseUtils.getRealResponse(response);
                    if(ResponseUtils.isSuccess(decodeResponse)){
                        Gson gson = new Gson();
                        ConfigBean configBean = gson.fromJson(decodeResponse, ConfigBean.class);
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            // The FAQ row is revealed only after a successful, non-empty reply;
                            // otherwise it keeps the visibility it has in the layout.
                            binding.tvCjwt.setVisibility(View.VISIBLE);
                            // The entry's remark, not its config value, is cached as the FAQ text.
                            SPUtils.getInstance().put("frequently",configBean.getData().get(0).getRemark());
                        }
                    }
                }
            });
        }catch (Exception e){

        }
    }

    private void getWxQun() {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("plane");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqConfig.setAppCode("1.0.9");
            reqConfig.setKeyword("app.wx.group.switch");
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    String decodeResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(decodeResponse)) {
                        Gson gson = new Gson();
                        ConfigBean configBean = gson.fromJson(decodeResponse, ConfigBean.class);
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            wxQun = configBean.getData().get(0).getConfigValue();
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    private void getContactInfo(String keyword, final TextView textView) {
        // Returns early if the binding has no such view; otherwise the callback captures the
        // TextView and writes the first config value into it.
        if (textView == null) {
            return;
        }
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("plane");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqConfig.setAppCode("1.0.9");
            reqConfig.setKeyword(keyword);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    String decodeResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(decodeResponse)) {
                        Gson gson = new Gson();
                        ConfigBean configBean = gson.fromJson(decodeResponse, ConfigBean.class);
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            // A failed or empty reply leaves whatever text the layout gave this
                            // view.
                            textView.setText(configBean.getData().get(0).getConfigValue());
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    protected void initView() {
        initDialog();
        setUpIsShowVipBg();
    }

    private void setUpIsShowVipBg() {
        // The membership promotion row appears only when payment is enabled.
        if (InitAdConfig.isOpenPayFlag()) {
            binding.rlGoVip.setVisibility(View.VISIBLE);
        } else {
            binding.rlGoVip.setVisibility(View.GONE);
        }
    }

    private void initDialog() {
        // Objects.requireNonNull throws NullPointerException right away if the fragment is not
        // attached to an activity at this point.
        promptDialog = new PromptDialog(Objects.requireNonNull(getActivity()));
        //设置自定义属性
        promptDialog.setViewAnimDuration(800);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the header on every resume. Logged-out users get the login prompt and the
        // bundled logo; logged-in users trigger a new user-info request whose result reaches
        // setViewInfo.
        if (!ResponseUtils.isLogin()) {
            binding.tvUserName.setText("登录/注册");
            binding.tvShengTime.setText("登录查看更多");
            binding.ivVipSmart.setVisibility(View.GONE);
            Glide.with(requireActivity()).load(R.drawable.logo).fitCenter().into(binding.ivUserHeard);
        } else {
            LoginUtil.getUserInfo(new LoginUtil.DataInfoListener() {
                @Override
                public void success(RespUserInfoBean.UserInfo userInfo) {
                    setViewInfo(userInfo);
                }

                @Override
                public void error(String msg) {
                    // The error message from LoginUtil is shown as a long toast, and the header
                    // keeps what it showed before.
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; a missing or empty token is what skips the update.
        if (requestCode == 2457&&data!=null) {
            try {
                String userToken = data.getStringExtra("resultKey");
                if (!StringUtils.isEmpty(userToken)) {
                    // The token is stored first, then the profile is fetched and shown through
                    // setViewInfo.
                    ResponseUtils.setUserToken(userToken);
                    LoginUtil.getUserInfo(new LoginUtil.DataInfoListener() {
                        @Override
                        public void success(RespUserInfoBean.UserInfo userInfo) {
                            setViewInfo(userInfo);
                        }

                        @Override
                        public void error(String msg) {
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setViewInfo(RespUserInfoBean.UserInfo userInfo) {
        binding.tvUserName.setText(userInfo.getUserName());
        // The badge's visibility follows the payment flag alone; the branch below only picks its
        // icon.
        if (InitAdConfig.isOpenPayFlag()) {
            binding.ivVipSmart.setVisibility(View.VISIBLE);
        } else {
            binding.ivVipSmart.setVisibility(View.GONE);
        }
        // An empty avatar URL falls back to the bundled logo, the same image onResume shows when
        // logged out.
        if (!StringUtils.isEmpty(userInfo.getAvatar())) {
            Glide.with(requireActivity()).load(userInfo.getAvatar()).fitCenter().into(binding.ivUserHeard);
        } else {
            Glide.with(requireActivity()).load(R.drawable.logo).fitCenter().into(binding.ivUserHeard);
        }
        if (ResponseUtils.isVipUser()) {
            binding.ivVipSmart.setImageResource(R.mipmap.ic_vip_s);
            // Builds the sentence around ResponseUtils.getExpiresDateDays; for example, 30
            // remaining days gives "你的会员还剩30天".
            binding.tvShengTime.setText("你的会员还剩" + ResponseUtils.getExpiresDateDays() + "天");
        } else {
            binding.ivVipSmart.setImageResource(R.mipmap.ic_vip_n);
            binding.tvShengTime.setText("您还不是会员哦~");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }
}
