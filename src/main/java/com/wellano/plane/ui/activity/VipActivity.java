/*
 * Shows a membership purchase screen: it loads the products for sale into a horizontal list, lets
 * the user pick one product and one payment channel, then asks the server for an order and hands
 * it to WeChat (native SDK or an H5 page) or Alipay. initView must run before initListen, because
 * initListen attaches the item listener to vipPriceAdapter, which initView creates. The product
 * list, currentPosition and payType are shared by the price callback, item clicks,
 * showXy/clickShowXy and toPay. A flipper of recent successful orders and a user header are also
 * filled in; the header refreshes on resume and after a login result.
 */
package com.wellano.plane.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.wellano.plane.R;
import com.wellano.plane.adapter.VipPriceAdapter;
import com.wellano.plane.base.activity.BaseActivity;
import com.wellano.plane.config.InitAdConfig;
import com.wellano.plane.databinding.ActivityVipBinding;
import com.wellano.plane.util.LoginUtil;
import com.wellano.plane.util.ResponseUtils;
import com.wellano.plane.util.StatusBarUtils;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.SuccOrderBean;
import com.zsxf.framework.bean.SuccOrderDataBean;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.bean.req.ReqRechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;
import com.zsxf.framework.bean.resp.RespRechageBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.pay.alipay.AlipayUtils;
import com.zsxf.framework.pay.alipay.NotifyListener;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestGetOrderInfo;
import com.zsxf.framework.request.RequestGetProductInfo;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.zsxf.framework.ui.PayWebBaseActivity;
import com.zsxf.framework.util.EmptyUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class VipActivity extends BaseActivity {
    private ActivityVipBinding binding;
    private VipPriceAdapter vipPriceAdapter;
    private PromptDialog promptDialog;
    /**
     * The same ArrayList instance is handed to VipPriceAdapter in initAdapter, so rows added here
     * or changes to itemSelect appear after notifyDataSetChanged. The field is never reassigned;
     * getPriceData only appends to it.
     */
    private ArrayList<RechageBean> list = new ArrayList<>();
    /**
     * Index into list of the chosen product. It starts at 0, matching the row that getPriceData
     * marks with itemSelect "1".
     */
    private int currentPosition = 0;
    /**
     * Set by the two channel rows. showXy and clickShowXy also force it to 2 when only Alipay
     * applies.
     */
    private int payType = 1;//支付方式 1:微信 2:支付宝

    /**
     * Window in milliseconds for the pay button. With an accepted click at 10000, a click at 11000
     * is ignored (1000 is not above 2500) and one at 12600 goes through.
     */
    private int MIN_CLICK_DELAY_TIME = 2500;
    /**
     * Starts at 0, so the first click always passes, because current epoch milliseconds far exceed
     * 2500.
     */
    private long lastClickTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void getBinding() {
        // The cast assumes dataBinding was inflated from activity_vip, the layout returned by
        // getLayoutId.
        binding = (ActivityVipBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        // Each agreement link opens WebActivity with a config key under "url" and a label under
        // "ysorxy". How WebActivity resolves the key is decided there.
        binding.tvDyxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipActivity.this, WebActivity.class).putExtra("url", "app.renewal.agreement").putExtra("ysorxy", "自动订阅协议"));
            }
        });
        binding.tvFwxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipActivity.this, WebActivity.class).putExtra("url", "app.vip.service.protocol").putExtra("ysorxy", "会员服务协议"));
            }
        });
        binding.tvYhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipActivity.this, WebActivity.class).putExtra("url", "app.protocol.url").putExtra("ysorxy", "用户协议"));
            }
        });
        binding.tvYszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipActivity.this, WebActivity.class).putExtra("url", "app.privacy.url").putExtra("ysorxy", "隐私政策"));
            }
        });
        binding.rlLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // login() returns without doing anything when the user is already logged in, so
                // tapping the header then has no effect.
                login();
            }
        });
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: a click is handled only when more than MIN_CLICK_DELAY_TIME has passed
                // since the last accepted one. lastClickTime moves forward only for accepted
                // clicks.
                long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                if (currentTimeMillis - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTimeMillis;
                    // The chosen channel must be initialized. WeChat accepts either the SDK flag
                    // or the H5 flag, and Alipay needs its own flag. Any other combination shows
                    // the restart hint and sends no order.
                    if (((InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG) && payType == 1) || (InitPayConfig.ALI_INIT_FLAG && payType == 2)) {
                        //正常调起支付
                        if (binding.cb.isChecked()) {
                            toPay(payType);
                        } else {
                            Toast.makeText(VipActivity.this, "请先勾选相关协议", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        promptDialog.showError("请检查网络后重启应用");
                    }
                }
            }
        });

        binding.llWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a channel that is already selected does nothing. The selection is read
                // back from the icon's selected state, not from payType.
                if (!binding.ivWx.isSelected()) {
                    payType = 1;
                    updatePayChoose(payType);
                }

            }
        });

        binding.llZfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.ivZfb.isSelected()) {
                    payType = 2;
                    updatePayChoose(payType);
                }
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only the tapped row gets itemSelect "1" and every other row "0"; then all rows are
        // redrawn. clickShowXy then recomputes the agreement links and channels for that product's
        // signType.
        vipPriceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                currentPosition = position;
                for (int i = 0; i < list.size(); i++) {
                    if (i == currentPosition) {
                        list.get(i).setItemSelect("1");
                    } else {
                        list.get(i).setItemSelect("0");
                    }
                }
                vipPriceAdapter.notifyDataSetChanged();
                clickShowXy();
            }
        });
        binding.tvYhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipActivity.this, WebActivity.class).putExtra("url", "app.protocol.url").putExtra("ysorxy", "用户协议"));
            }
        });
        binding.tvYszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipActivity.this, WebActivity.class).putExtra("url", "app.privacy.url").putExtra("ysorxy", "隐私政策"));
            }
        });
    }

    /**
     * Sends an order request for list[currentPosition] and, once it succeeds, starts the payment
     * for payType. Exceptions thrown while the request is being built are caught and shown as a
     * generic failure.
     */
    private void toPay(int payType) {
        try {
            if (list == null || list.size() == 0) {
                promptDialog.showError("获取不到支付产品");
            }
            // Logged-out users go to the login screen instead, and no order is requested.
            if (ResponseUtils.isLogin()) {
                // If the list is empty or the index is out of range, no request is sent. With an
                // empty list, only the error from the check above is shown.
                if (currentPosition >= 0 && currentPosition < list.size()) {
                    RechageBean rechageBean = list.get(currentPosition);
                    ReqOrderBean reqOrderBean = new ReqOrderBean();
                    reqOrderBean.setPayType(payType);
                    reqOrderBean.setToken(ResponseUtils.getUserToken());
                    // The app id "plane" is also used by getSuccOrderList, getPriceData, login and
                    // the H5 pay page.
                    reqOrderBean.setAppId("plane");
                    // Unlike login(), no fallback is given here for a missing channel preference.
                    reqOrderBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no"));
                    reqOrderBean.setProductId(rechageBean.getProductId());
                    RequestGetOrderInfo.getData(reqOrderBean, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                            promptDialog.showError("支付失败，请稍后重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The raw body goes through getRealResponse, and the result is parsed
                            // twice: once as RespCommon to check for code "0", then as
                            // RespOrderBean for the order fields.
                            String realResponseString = ResponseBaseUtils.getRealResponse(response);
                            Log.d(TAG, "getPrepayId success=====" + realResponseString);
                            if (EmptyUtils.isNotEmpty(realResponseString)) {
                                RespCommon respCommon = new Gson().fromJson(realResponseString, RespCommon.class);
                                if (respCommon != null && "0".equals(respCommon.getCode())) {
                                    RespOrderBean orderBean = new Gson().fromJson(realResponseString, RespOrderBean.class);
                                    if (payType == 1) {
                                        // A non-blank mwebUrl selects the H5 flow. The order's
                                        // trade number and pay domain go to PayWebBaseActivity,
                                        // which is started with request code 2184. Otherwise the
                                        // order and the product go to the WeChat SDK.
                                        if (!StringUtils.isTrimEmpty(orderBean.getData().getMwebUrl())) {
                                            //H5拉起微信App
                                            Intent intent = new Intent(VipActivity.this, PayWebBaseActivity.class);
                                            intent.putExtra("appId", "plane");
                                            intent.putExtra("title", "正在支付...");
                                            intent.putExtra("url", orderBean.getData().getMwebUrl());
                                            intent.putExtra("outTradeNo", orderBean.getData().getOutTradeNo());
                                            intent.putExtra("domain", orderBean.getData().getPayDomain());
                                            intent.putExtra("requestCode", 2184);//请求码
                                            intent.putExtra("resultKey", "resultKey");
                                            startActivityForResult(intent, 2184);
                                        } else {
                                            //正常逻辑拉起微信SDK
                                            WXPayUtil.startPay(orderBean, rechageBean);
                                        }
                                    } else if (payType == 2) {
                                        //支付宝支付
                                        new AlipayUtils(VipActivity.this, new NotifyListener() {
                                            @Override
                                            public void success(Object object) {
                                                promptDialog.showSuccess("支付成功");
                                                //通知后台订单支付结果
                                                AlipayUtils.notifyOrder(orderBean.getData().getPrepayid());
                                                ResponseUtils.updateLogin();
                                            }

                                            @Override
                                            public void error(Object object) {
                                                promptDialog.showError("支付失败");
                                            }
                                        }).startPay(orderBean, rechageBean);
                                    }
                                } else {
                                    promptDialog.showError(respCommon.getMsg());
                                }
                            } else {
                                promptDialog.showError("支付异常");
                            }
                        }
                    });
                }
            } else {
                login();
            }
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.showError("支付失败，请稍后重试");
        }
    }

    /**
     * Opens the shared login screen for a result only when no one is logged in. onActivityResult
     * matches request code 2457 and reads the token from the extra named by "resultKey". If no
     * channel is stored in preferences, "Umeng" is sent.
     */
    private void login() {
        if (!ResponseUtils.isLogin()) {
            Intent loginIntent = new Intent(this, LoginBaseActivity.class);
            loginIntent.putExtra("myAppId", "plane");
            loginIntent.putExtra("requestCode", 2457);
            loginIntent.putExtra("resultKey", "resultKey");
            loginIntent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            loginIntent.putExtra("appVersion", "1.0.9");
            loginIntent.putExtra("platform", "android");
            startActivityForResult(loginIntent, 2457);
        }
    }

    @Override
    protected void initData() {
        // Only the order ticker is loaded here; products are requested earlier, from initView
        // through initAdapter.
        getSuccOrderList();
    }

    /**
     * Asks for page 1 of successful orders, 20 rows per page. The flipper is built only when the
     * response succeeds and has at least one row. Network errors are only logged.
     */
    private void getSuccOrderList() {
        try {
            ReqOrderBean reqOrderBean = new ReqOrderBean();
            reqOrderBean.setAppId("plane");
            reqOrderBean.setPageIndex("1");
            reqOrderBean.setPageSize("20");
            RequestGetOrderInfo.getSuccListData(reqOrderBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String realResponseString, int id) {
                    realResponseString = ResponseBaseUtils.getRealResponse(realResponseString);
                    Log.d(TAG, "返回:" + realResponseString);
                    if (ResponseBaseUtils.isSuccess(realResponseString)) {
                        SuccOrderDataBean succOrderDataBean = new Gson().fromJson(realResponseString, SuccOrderDataBean.class);
                        if (null != succOrderDataBean && CollectionUtils.isNotEmpty(succOrderDataBean.getRows())) {
                            updateSuccOrder(succOrderDataBean.getRows());
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "Error:" + e);
        }
    }

    /**
     * Builds one flipper page per row. Page i shows row i, then rows i+1 and i+2, wrapping past
     * the end. With 4 rows, page 3 shows rows 3, 0 and 1. Flipping starts before the pages are
     * added. Any exception stops the loop, but pages already added stay.
     */
    private void updateSuccOrder(List<SuccOrderBean> rows) {
        try {
            binding.vfSuccOrder.setVisibility(View.VISIBLE);
            binding.vfSuccOrder.startFlipping();
            for (int i = 0; i < rows.size(); i++) {
                SuccOrderBean succOrderBean = rows.get(i);
                View item = View.inflate(this, R.layout.item_flipper_base, null);
                LinearLayout layItemContainer = item.findViewById(R.id.item_container);
                View child = View.inflate(this, R.layout.item_flipper_child_base, null);
                // The user name is masked by getPhone before it is shown, followed by the time and
                // the product name.
                String phone = getPhone(succOrderBean.getUserName());
                String content = phone + "   " + succOrderBean.getTimes() + "   " + "购买" + succOrderBean.getName();
                ImageView icon = child.findViewById(R.id.item_avatar);
                TextView vipText = child.findViewById(R.id.item_content);
                vipText.setText(content);
                if (!TextUtils.isEmpty(succOrderBean.getAvatar())) {
                    Glide.with(this).load(succOrderBean.getAvatar()).into(icon);
                }
                layItemContainer.addView(child);
                // j = 1 and 2 add the two following rows, so every page holds three entries.
                for (int j = 1; j < 3; j++) {
                    int index = i + j;
                    addSuccOrder(rows, index, layItemContainer);
                }

                binding.vfSuccOrder.addView(item);

            }
        } catch (Exception e) {
            Log.e(TAG, "Error:" + e);
        }
    }

    /**
     * Adds the row at index to the page container. An index at or past the end wraps by modulo.
     * With 2 rows, index 3 gives 3 % 2 = 1. With 1 row, indexes 1 and 2 both give 0, so that row
     * fills all three slots.
     */
    private void addSuccOrder(List<SuccOrderBean> rows, int index, LinearLayout layItemContainer) {
        if (rows != null && rows.size() > 0) {
            SuccOrderBean succOrderBean = null;
            // index + 1 > size is the same test as index >= size.
            if (index + 1 > rows.size()) {
                // wrap around to the start of the list
                succOrderBean = rows.get(index % rows.size());
            } else {
                succOrderBean = rows.get(index);
            }
            if (null != succOrderBean) {
                View child = View.inflate(this, R.layout.item_flipper_child_base, null);
                String phone = getPhone(succOrderBean.getUserName());
                String content = phone + "   " + succOrderBean.getTimes() + "   " + "购买" + succOrderBean.getName();
                ImageView icon = child.findViewById(R.id.item_avatar);
                TextView vipText = child.findViewById(R.id.item_content);
                vipText.setText(content);
                if (!TextUtils.isEmpty(succOrderBean.getAvatar())) {
                    Glide.with(this).load(succOrderBean.getAvatar()).into(icon);
                }
                layItemContainer.addView(child);
            }
        }
    }


    /**
     * Keeps the first character and the last two, with five asterisks between them, so "abcdefg"
     * becomes "a*****fg". Null, empty and strings shorter than 3 characters are returned as they
     * are, so "ab" stays "ab".
     */
    private String getPhone(String phoneStr) {
        if (EmptyUtils.isNotEmpty(phoneStr) && phoneStr.length() >= 3) {
            return phoneStr.substring(0, 1) + "*****" + phoneStr.substring(phoneStr.length() - 2);
        }
        return phoneStr;
    }

    @Override
    protected void initView() {
        // The dialog is created first because the pay and order callbacks report through
        // promptDialog.
        initDialog();
        initAdapter();
        // WeChat is registered here, before any pay click can reach WXPayUtil.startPay.
        WXPayUtil.registerApp(this);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rechageRecView.setLayoutManager(linearLayoutManager);
        // The price request starts before vipPriceAdapter is assigned on the next line. Its
        // callback calls notifyDataSetChanged on that field, so it must not run before the
        // assignment.
        getPriceData();
        vipPriceAdapter = new VipPriceAdapter(R.layout.item_vip_price, list);
        binding.rechageRecView.setAdapter(vipPriceAdapter);
    }

    /**
     * Appends the returned products, marks the first as selected and sets up channels and links
     * for it through showXy. The renewal note uses the single amount of the signType 1 product. If
     * several have signType 1, the last one wins: amounts 15 then 25 give "25元/月". Errors and
     * non-"0" codes leave the list empty.
     */
    private void getPriceData() {
        try {
            ReqRechageBean reqRechageBean = new ReqRechageBean();
            reqRechageBean.setAppId("plane");
            reqRechageBean.setToken(ResponseUtils.getUserToken());
            RequestGetProductInfo.getData(reqRechageBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage()
                    );
                }

                @Override
                public void onResponse(String realResponseString, int id) {//请求成功后执行的方法
                    realResponseString = ResponseBaseUtils.getRealResponse(realResponseString);
                    Log.d(TAG, "h返回:" + realResponseString);
                    RespRechageBean respRechageBean = new Gson().fromJson(realResponseString, RespRechageBean.class);
                    if (respRechageBean != null) {
                        if ("0".equals(respRechageBean.getCode())) {
                            // addAll appends to the shared list. This request is only made from
                            // initAdapter, so it runs once per activity instance.
                            list.addAll(respRechageBean.getData());
                            if (list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    if (i == 0) {
                                        list.get(i).setItemSelect("1");
                                    } else {
                                        list.get(i).setItemSelect("0");
                                    }
                                }
                            }
                            vipPriceAdapter.notifyDataSetChanged();
                            if (list.size() > 0) {
                                // showXy reads list[currentPosition], so it is only called once
                                // the list has a row.
                                showXy();
                            }
                            for (RechageBean rechageBean : list) {
                                if (rechageBean.getSignType() == 1) {
                                    binding.tvNext.setText("体验结束后"+rechageBean.getSingleAmount()+"元/月"+getResources().getString(R.string.price_next));
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "h返回:" + e);
        }
    }

    /**
     * Sets up the view for the product at currentPosition. signType 1 (a monthly subscription)
     * hides WeChat and the service agreement, shows the subscription agreement and renewal note,
     * and switches to Alipay if Alipay is initialized. Other products show the service agreement
     * and offer each initialized channel. WeChat is marked selected when either WeChat flag is
     * set; otherwise Alipay is chosen.
     */
    private void showXy() {
        if (list.get(currentPosition).getSignType() == 1) {
            //连续包月
            binding.llWx.setVisibility(View.GONE);
            binding.tvFwxy.setVisibility(View.GONE);
            binding.tvDyxy.setVisibility(View.VISIBLE);
            binding.tvNext.setVisibility(View.VISIBLE);
            if (InitPayConfig.ALI_INIT_FLAG) {
                payType = 2;
                updatePayChoose(2);
                binding.llZfb.setVisibility(View.VISIBLE);
            } else {
                binding.llZfb.setVisibility(View.GONE);
            }
        } else {
            binding.tvFwxy.setVisibility(View.VISIBLE);
            binding.tvDyxy.setVisibility(View.GONE);
            binding.tvNext.setVisibility(View.GONE);
            if (InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG) {
                binding.llWx.setVisibility(View.VISIBLE);
                updatePayChoose(1);
                if (InitPayConfig.ALI_INIT_FLAG) {
                    binding.llZfb.setVisibility(View.VISIBLE);
                } else {
                    binding.llZfb.setVisibility(View.GONE);
                }
            } else {
                binding.llWx.setVisibility(View.GONE);
                if (InitPayConfig.ALI_INIT_FLAG) {
                    payType = 2;
                    binding.llZfb.setVisibility(View.VISIBLE);
                    updatePayChoose(2);
                } else {
                    binding.llZfb.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Same branching as showXy, but it first clears the agreement checkbox. When WeChat is
     * available, it leaves the current channel choice unchanged instead of marking WeChat.
     */
    private void clickShowXy() {
        binding.cb.setChecked(false);
        if (list.get(currentPosition).getSignType() == 1) {
            //连续包月
            binding.tvFwxy.setVisibility(View.GONE);
            binding.tvDyxy.setVisibility(View.VISIBLE);
            binding.llWx.setVisibility(View.GONE);
            binding.tvNext.setVisibility(View.VISIBLE);
            if (InitPayConfig.ALI_INIT_FLAG) {
                payType = 2;
                updatePayChoose(2);
                binding.llZfb.setVisibility(View.VISIBLE);
            } else {
                binding.llZfb.setVisibility(View.GONE);
            }
        } else {
            binding.tvFwxy.setVisibility(View.VISIBLE);
            binding.tvDyxy.setVisibility(View.GONE);
            binding.tvNext.setVisibility(View.GONE);
            if (InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG) {
                binding.llWx.setVisibility(View.VISIBLE);
                if (InitPayConfig.ALI_INIT_FLAG) {
                    binding.llZfb.setVisibility(View.VISIBLE);
                } else {
                    binding.llZfb.setVisibility(View.GONE);
                }
            } else {
                binding.llWx.setVisibility(View.GONE);
                if (InitPayConfig.ALI_INIT_FLAG) {
                    payType = 2;
                    binding.llZfb.setVisibility(View.VISIBLE);
                    updatePayChoose(2);
                } else {
                    binding.llZfb.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only toggles the two icons' selected state; payType is not set here. Any value other than 2
     * marks WeChat.
     */
    private void updatePayChoose(int payType) {
        if (payType == 1) {
            binding.ivWx.setSelected(true);
            binding.ivZfb.setSelected(false);
        } else if (payType == 2) {
            binding.ivWx.setSelected(false);
            binding.ivZfb.setSelected(true);
        } else {
            binding.ivWx.setSelected(true);
            binding.ivZfb.setSelected(false);
        }
    }


    private void initDialog() {
        // The 800 ms animation applies to every success and error prompt shown on this screen.
        promptDialog = new PromptDialog(this);
        //设置自定义属性
        promptDialog.setViewAnimDuration(800);
    }


    @Override
    protected void initStatusBarHeight() {
        // Both top spacers take the status bar height, so content starts below the transparent
        // status bar drawn by ImmersionBar.
        binding.myTopbar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        binding.myTopbar1.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        ImmersionBar.with(this).statusBarAlpha(0.0f).statusBarDarkFont(false).init();
    }

    /**
     * User info is reloaded on each resume, so the header also reflects changes made on other
     * screens. Logged-out users see a login prompt and the app logo, and the VIP badge is hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (ResponseUtils.isLogin()) {
            LoginUtil.getUserInfo(new LoginUtil.DataInfoListener() {
                @Override
                public void success(RespUserInfoBean.UserInfo userInfo) {
                    setViewInfo(userInfo);
                }

                @Override
                public void error(String errMsg) {
                    Toast.makeText(VipActivity.this, errMsg, Toast.LENGTH_LONG).show();
                }
            });
        } else {
            binding.rechageUsername.setText("请点击登录");
            binding.tvUserDesc.setText("登录体验更多");
            binding.ivVipSmart.setVisibility(View.GONE);
            Glide.with(this).load(R.drawable.logo).fitCenter().into(binding.ivUserHeard);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI gets every result first, then the login request code is handled here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only results from login(), with request code 2457, are handled here. A null data intent,
        // an empty token or an exception while reading it leaves the login state unchanged.
        if (requestCode == 2457 && null != data) {
            String token = "";
            try {
                token = data.getStringExtra("resultKey");
                if (!StringUtils.isEmpty(token)) {
                    // The token is stored before user info is fetched, so the fetch runs as the
                    // new user.
                    ResponseUtils.setUserToken(token);
                    LoginUtil.getUserInfo(new LoginUtil.DataInfoListener() {
                        @Override
                        public void success(RespUserInfoBean.UserInfo userInfo) {
                            setViewInfo(userInfo);
                        }

                        @Override
                        public void error(String errMsg) {
                            Toast.makeText(VipActivity.this, errMsg, Toast.LENGTH_LONG).show();
                        }
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the header from user info. The VIP badge is shown only when
     * InitAdConfig.isOpenPayFlag() is true. The avatar falls back to the logo, and the badge icon
     * and the remaining-days text depend on ResponseUtils.isVipUser().
     */
    private void setViewInfo(RespUserInfoBean.UserInfo userInfo) {
        binding.rechageUsername.setText(userInfo.getUserName());
        if (InitAdConfig.isOpenPayFlag()) {
            binding.ivVipSmart.setVisibility(View.VISIBLE);
        } else {
            binding.ivVipSmart.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(userInfo.getAvatar())) {
            Glide.with(this).load(userInfo.getAvatar()).fitCenter().into(binding.ivUserHeard);
        } else {
            Glide.with(this).load(R.drawable.logo).fitCenter().into(binding.ivUserHeard);
        }
        if (ResponseUtils.isVipUser()) {
            binding.ivVipSmart.setImageResource(R.mipmap.ic_vip_s);
            binding.tvUserDesc.setText("你的会员还剩" + ResponseUtils.getExpiresDateDays() + "天");
        } else {
            binding.ivVipSmart.setImageResource(R.mipmap.ic_vip_n);
            binding.tvUserDesc.setText("您还不是会员哦~");
        }
    }


}
