/*
 * Host screen: a ViewPager2 whose first three pages are kept in step with a bottom navigation bar,
 * plus startup work. initData reports the device, refreshes the login and requests a platform ad
 * when ads are enabled and the user is not a VIP. initView sets the global dialog style,
 * configures the pager and the tab labels, and starts an update check. Pressing back twice within
 * 2 s ends the process. onActivityResult forwards every result to the share SDK, and for request
 * code 2457 stores the returned token and fetches user info.
 */
package com.wellano.plane.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.kongzue.dialog.v2.DialogSettings;
import com.wellano.plane.R;
import com.wellano.plane.adapter.MainPager2Adapter;
import com.wellano.plane.base.activity.BaseActivity;
import com.wellano.plane.config.InitAdConfig;
import com.wellano.plane.databinding.ActivityMainBinding;
import com.wellano.plane.util.AdToponUtils;
import com.wellano.plane.util.DeviceUtils;
import com.wellano.plane.util.LoginUtils;
import com.wellano.plane.util.ResponseUtils;
import com.umeng.socialize.UMShareAPI;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.util.UpdateChecker;

public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;

    @Override
    protected void getBinding() {

        binding=(ActivityMainBinding) dataBinding;
    }

    @Override
    protected void initData() {
        //上报数据
        backgroundStatistics();
        if (InitAdConfig.isOpenFlag() && !ResponseUtils.isVipUser()) {
            AdToponUtils adToponUtils = new AdToponUtils(this, this, TAG);
            adToponUtils.getPlatformAd();
        }
    }


    /**
     * Both calls run on the UI thread inside a catch-all, so any failure is ignored; if addDevice
     * throws, updateLogin is skipped.
     */
    private void backgroundStatistics() {
        //设备上报
        //用户信息更新
        runOnUiThread(() -> {
            try {
                DeviceUtils.addDevice(this);
                ResponseUtils.updateLogin();
            } catch (Exception exception) {
            }
        });
    }

    @Override
    protected void initListen() {
        // Maps tab item ids to pager indexes 0, 1 and 2; returning true keeps the tapped item
        // shown as selected.
        binding.bnv.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_home:
                        binding.pager.setCurrentItem(0);
                        break;
                    case R.id.item_study:
                        binding.pager.setCurrentItem(1);
                        break;
                    case R.id.item_my:
                        binding.pager.setCurrentItem(2);
                        break;
                    default:
                        break;
                }
                return true ;
            }
        });



        // Reverse mapping, so the selected tab follows the page whichever side changed it.
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position){
                    case 0:
                        binding.bnv.setSelectedItemId(R.id.item_home);
                        break;
                    case 1:
                        binding.bnv.setSelectedItemId(R.id.item_study);
                        break;
                    case 2:
                        binding.bnv.setSelectedItemId(R.id.item_my);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    protected void initView() {
        setDialogTheme();//初始化弹窗样式
        initPager2();
        setUpBnv();

        //获取服务器的版本
        refreshApp();
    }

    /**
     * The app id, app code "1.0.9" and package name are fixed, and the channel is read from
     * preferences with a fixed default; UpdateChecker performs the actual check.
     */
    private void refreshApp() {
        ReqVersion reqVersion=new ReqVersion();
        reqVersion.setAppId("plane");
        reqVersion.setChannelNumber(SPUtils.getInstance().getString("app_channel_no","Umeng"));//渠道名称
        reqVersion.setAppCode("1.0.9");
        reqVersion.setPackageName("com.wellano.plane");//app包名
        UpdateChecker checker = UpdateChecker.getInstance(this,reqVersion);
        checker.checkForUpdates();
    }

    private void setUpBnv() {
        //始终显示标签
        binding.bnv.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    private void setDialogTheme() {
        DialogSettings.use_blur=true;//自动模糊背景
        DialogSettings.style = 2;//设置全局样式
        DialogSettings.tip_theme = 1;//设置全局提示框样式
        DialogSettings.dialog_theme = 0;//设置全局对话框样式
    }

    private void initPager2() {
        binding.pager.setAdapter(new MainPager2Adapter(this));
        // A limit of 3 keeps up to three pages on each side of the current one attached instead of
        // recreating them when tabs switch.
        binding.pager.setOffscreenPageLimit(3);
        // Swiping is disabled, so pages change only through the bottom navigation or code.
        binding.pager.setUserInputEnabled(false);
    }

    @Override
    protected void initStatusBarHeight() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * Time of the last back press that showed the hint. It starts at 0, so the first press always
     * shows the toast because the current time minus 0 exceeds 2000.
     */
    private long firstTime=0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            long secondTime = System.currentTimeMillis();
            // Example: a press at t=10000 shows the toast and stores 10000. A second press at
            // 11500 (gap 1500) calls System.exit(0), ending the whole process rather than just
            // this activity. A second press at 12500 (gap 2500) shows the toast again instead.
            if (secondTime - firstTime > 2000) {
                //创建一个Toast
                Toast.makeText(this,"再按一次退出应用",Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            // Returning true consumes the back press so the default handling does not finish the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share SDK first, regardless of request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // The "resultKey" extra is stored as the user token before user info is fetched; an empty
        // or missing key is ignored.
        if (requestCode == 2457 && data != null) {
            try {
                String resultKey = data.getStringExtra("resultKey");
                if (!StringUtils.isEmpty(resultKey)) {
                    //获取token
                    ResponseUtils.setUserToken(resultKey);
                    LoginUtils.getUserInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
