/*
 * Stand-in for com.zsxf.framework.ui.LoginBaseActivity (the app maker's framework, not served):
 * phone sign-in at the backend; on success it returns the token under the extra whose name is the
 * incoming "resultKey" extra. Views are built in code (tags "phone" and "login").
 */
package com.zsxf.framework.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.resp.RespLoginBean;
import com.zsxf.framework.request.RequestLogin;

import okhttp3.Call;

public class LoginBaseActivity extends AppCompatActivity {
    private EditText phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("手机号登录");
        title.setTextSize(22);
        title.setGravity(Gravity.CENTER);
        phone = new EditText(this);
        phone.setTag("phone");
        phone.setHint("请输入手机号");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        Button login = new Button(this);
        login.setTag("login");
        login.setText("登录");
        login.setOnClickListener(v -> login());
        root.addView(title);
        root.addView(phone);
        root.addView(login);
        setContentView(root);
    }

    private void login() {
        String number = phone.getText().toString().trim();
        if (!number.matches("1\\d{10}")) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        ReqLoginBean req = new ReqLoginBean();
        req.setAppId(getIntent().getStringExtra("myAppId"));
        req.setLoginType("1");
        req.setPhone(number);
        RequestLogin.login(req, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(LoginBaseActivity.this, "登录失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                RespLoginBean resp = new Gson().fromJson(ResponseBaseUtils.getRealResponse(response), RespLoginBean.class);
                if (!ResponseBaseUtils.isSuccess(response)) {
                    Toast.makeText(LoginBaseActivity.this, resp.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                String key = getIntent().getStringExtra("resultKey");
                setResult(RESULT_OK, new Intent().putExtra(key == null ? "resultKey" : key, resp.getData()));
                finish();
            }
        });
    }
}
