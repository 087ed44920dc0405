/*
 * Builds the consent popup. onCreate turns the two bracketed agreement names in the layout text
 * into blue links to XieYiActivity and wires the two buttons. Agree writes the consent flag first
 * and then calls the listener set through setDissAndExit, so dismissing is left to that listener.
 * Disagree dismisses the popup and finishes the hosting activity.
 */
package com.wellano.plane.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.wellano.plane.R;
import com.wellano.plane.ui.activity.XieYiActivity;

/**
 * Consent popup shown on first start. Agree stores the consent where StartActivity reads it
 * (prefs "agree", key "agree") and hands over to the listener; disagree leaves the app.
 */
public class SfPopupAgreementCenterView extends CenterPopupView {
    private final Activity activity;
    private OnAgreeListen onAgreeListen;

    public interface OnAgreeListen {
        void dismissAndToMain();
    }

    public SfPopupAgreementCenterView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Stores the listener that runs on agree. Without one, agree only records consent and the
     * popup stays open.
     */
    public void setDissAndExit(OnAgreeListen onAgreeListen) {
        this.onAgreeListen = onAgreeListen;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_agreement_center;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView content = findViewById(R.id.tv_agreement_content);
        SpannableString text = new SpannableString(content.getText());
        link(text, "《用户协议》");
        link(text, "《隐私政策》");
        content.setText(text);
        // LinkMovementMethod makes the ClickableSpans react to taps, and the transparent highlight
        // hides the tap background.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setHighlightColor(Color.TRANSPARENT);

        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            activity.getSharedPreferences("agree", Context.MODE_PRIVATE).edit().putBoolean("agree", true).apply();
            if (onAgreeListen != null) {
                onAgreeListen.dismissAndToMain();
            }
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            activity.finish();
        });
    }

    /**
     * Makes name in text a link to the agreement screen.
     */
    private void link(SpannableString text, String name) {
        // Only the first occurrence of name is linked. name must appear in the text for start to
        // be a valid index.
        int start = text.toString().indexOf(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                activity.startActivity(new Intent(activity, XieYiActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#1E88E5"));
                ds.setUnderlineText(false);
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
