/*
 * Stand-in for com.zsxf.framework.ui.PayWebBaseActivity (the app maker's framework, not served):
 * shows the web payment page given by the "url" extra under the "title" extra.
 */
package com.zsxf.framework.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PayWebBaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        WebView web = new WebView(this);
        root.addView(title);
        root.addView(web, new LinearLayout.LayoutParams(-1, -1));
        setContentView(root);
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}
