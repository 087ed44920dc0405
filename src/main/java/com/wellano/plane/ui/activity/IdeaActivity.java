/*
 * Feedback form with a free-text field and a phone contact field. Submit checks the inputs, asks
 * for confirmation, creates the loading dialog and calls commit. A success reply clears the
 * fields, opens the history screen after 2 s and wipes the draft. The draft lives in the "cache"
 * preferences as "idea" and "phone": initView restores it, and leaving with non-empty text asks
 * whether to save (saveData) or discard it. The back icon and the system back key follow the same
 * path. commit relies on loadingDialog having been assigned first.
 */
package com.wellano.plane.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kongzue.dialog.v2.SelectDialog;
import com.wellano.plane.R;
import com.wellano.plane.base.activity.BaseActivity;
import com.wellano.plane.databinding.ActivityIdeaBinding;
import com.wellano.plane.util.DeviceUuidFactory;
import com.wellano.plane.util.ResponseUtils;
import com.wellano.plane.util.StatusBarUtils;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqFeedBack;
import com.zsxf.framework.request.RequsetFeedBack;
import com.zsxf.framework.util.EmptyUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class IdeaActivity extends BaseActivity {

    private ActivityIdeaBinding binding;
    /**
     * Created in the submit confirmation just before commit(); every failure and success path in
     * commit calls into it, so commit must not run before it is assigned.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void getBinding() {
        binding=(ActivityIdeaBinding) dataBinding;
    }

    @Override
    protected void initData() {
    }

    /**
     * The request carries the raw, untrimmed field text. The app id is set through both setApp_id
     * and setAppId, along with the device UUID as imei, the user token, the channel from
     * preferences with a fixed default, and the fixed app code "1.0.9".
     */
    private void commit() {
        // 请求后台 意见反馈
        try {
            ReqFeedBack reqFeedBack=new ReqFeedBack();
            reqFeedBack.setApp_id("plane");
            reqFeedBack.setPhone_num(binding.etContact.getText().toString());
            reqFeedBack.setFeed_back(binding.etIdea.getText().toString());

            reqFeedBack.setImei(String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid()));
            reqFeedBack.setAppId("plane");
            reqFeedBack.setToken(ResponseUtils.getUserToken());
            reqFeedBack.setChannelNumber(SPUtils.getInstance().getString("app_channel_no","Umeng"));
            reqFeedBack.setAppCode("1.0.9");
            RequsetFeedBack.addData(reqFeedBack, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    loadingDialog.loadFailed();
                    loadingDialog.close();
                    Log.e(TAG,"errr:"+e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    response= ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG,"resp : "+response);
                    // An empty body counts as failure; a non-empty body is parsed as a JsonObject
                    // and only code 0 is success.
                    if(!EmptyUtils.isEmpty(response)){
                        Gson gson=new Gson();
                        JsonObject jsonObject=gson.fromJson(response,JsonObject.class);
                        if(jsonObject.get("code").getAsInt()==0){
                            loadingDialog.loadSuccess();
                            binding.etContact.setText("");
                            binding.etIdea.setText("");
                            // The history screen opens 2000 ms later, and only then is the saved
                            // draft cleared, because the fields it mirrored were just emptied.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(IdeaActivity.this,CommitHistoryActivity.class));
                                    getSharedPreferences("cache",MODE_PRIVATE).edit().clear().apply();
                                }
                            },2000);
                        }else{
                            loadingDialog.loadFailed();
                            loadingDialog.close();
                        }
                    }else{
                        loadingDialog.loadFailed();
                        loadingDialog.close();
                    }
                }
            });
        }catch (Exception e){
            // Any exception while building or sending the request marks the dialog failed and
            // closes it.
            loadingDialog.loadFailed();
            loadingDialog.close();
        }
    }

    private boolean isPhoneNumber(String mobile) {
        // Accepts exactly 11 digits starting with 13 to 19: "13812345678" matches, while
        // "12812345678" or any 10-digit number does not. There is no trimming, so a leading space
        // fails.
        Pattern pattern = Pattern.compile("^(13|14|15|16|17|18|19)\\d{9}$");
        Matcher matcher = pattern.matcher(mobile);
        return matcher.matches();
    }

    @Override
    protected void initListen() {
        binding.ivIdeaBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank text (after trim) exits at once, even if the contact field is filled, so a
                // contact alone is never saved.
                if(binding.etIdea.getText().toString().trim().isEmpty()){
                    finish();
                }else{
                    // "Confirm" saves the draft and exits; "Cancel" discards, clearing both fields
                    // and the whole "cache" preference file before exiting.
                    SelectDialog.show(IdeaActivity.this, "温馨提示", "是否保存后再退出？", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            saveData();
                            finish();
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            binding.etIdea.setText("");
                            binding.etContact.setText("");
                            getSharedPreferences("cache",MODE_PRIVATE).edit().clear().apply();
                            finish();
                        }
                    });
                }
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: feedback text, contact present, phone format. Each failure
                // shows a toast and stops. Emptiness is tested on trimmed text, but the format
                // check uses the raw string.
                if(binding.etIdea.getText().toString().trim().isEmpty()){
                    Toast.makeText(IdeaActivity.this, "请输入反馈信息", Toast.LENGTH_SHORT).show();
                }else{
                    if (binding.etContact.getText().toString().trim().isEmpty()){
                        Toast.makeText(IdeaActivity.this, "请输入您的联系方式", Toast.LENGTH_SHORT).show();
                    }else{
                        if(!isPhoneNumber(binding.etContact.getText().toString())){
                            Toast.makeText(IdeaActivity.this, "请输入正确的手机格式", Toast.LENGTH_SHORT).show();
                        }else{
                            SelectDialog.show(IdeaActivity.this, "提示", "是否确认提交？", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // A fresh LoadingDialog is built for each submission, and
                                    // setInterceptBack(true) blocks the back key while it shows.
                                    loadingDialog = new LoadingDialog(IdeaActivity.this);
                                    loadingDialog.setLoadingText("提交中")
                                            .setSuccessText("提交成功")//显示加载成功时的文字
                                            .setFailedText("提交失败")
                                            .setInterceptBack(true)
                                            .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                                            .show();
                                    commit();
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                        }

                    }
                }
            }
        });

        //历史反馈
        binding.tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IdeaActivity.this,CommitHistoryActivity.class));
            }
        });
    }

    @Override
    protected void initView() {
        initHistoryData();
    }

    /**
     * Restores the saved draft, defaulting both fields to empty, then puts the cursor at the end
     * of the feedback text. saveData stores trimmed text, so the trimmed length used for
     * setSelection fits the restored text.
     */
    private void initHistoryData() {
        SharedPreferences preferences=getSharedPreferences("cache",MODE_PRIVATE);
        binding.etIdea.setText(preferences.getString("idea",""));
        binding.etContact.setText(preferences.getString("phone",""));

        //返回焦点
        binding.etIdea.requestFocus();
        binding.etIdea.setSelection(binding.etIdea.getText().toString().trim().length());

    }

    @Override
    protected void initStatusBarHeight() {
        binding.statusBarIdea.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idea;
    }

    /**
     * Mirrors the back-icon handler: blank text leaves normally, otherwise the same
     * save-or-discard dialog appears.
     */
    @Override
    public void onBackPressed() {
        if(binding.etIdea.getText().toString().trim().isEmpty()){
            super.onBackPressed();
        }else{
            SelectDialog.show(IdeaActivity.this, "温馨提示", "是否保存后再退出？", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    saveData();
                    finish();
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    binding.etIdea.setText("");
                    binding.etContact.setText("");
                    getSharedPreferences("cache",MODE_PRIVATE).edit().clear().apply();
                    finish();
                }
            });
        }
    }

    /**
     * Stores trimmed values under "idea" and "phone" with apply, which writes asynchronously;
     * initHistoryData reads them back on the next visit.
     */
    private void saveData(){
        SharedPreferences preferences = getSharedPreferences("cache", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String editIdea=binding.etIdea.getText().toString().trim();
        String phone=binding.etContact.getText().toString().trim();
        editor.putString("idea",editIdea).putString("phone",phone).apply();
    }
}
