/*
 * Stand-in for com.xiasuhuei321.loadingdialog.view.LoadingDialog (not served): a small dialog with
 * a turning ring and the loading text; loadSuccess / loadFailed switch it to the result text and
 * close it shortly after.
 */
package com.xiasuhuei321.loadingdialog.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingDialog {
    /**
     * The result stays a fixed second here; the library's setShowTime can change this delay, and
     * no such setter exists in this stub.
     */
    private static final long SHOW_TIME = 1000;

    /** Time for one turn of the ring: SPEED_ONE is the faster. */
    public enum Speed {
        SPEED_ONE(600), SPEED_TWO(1200);

        final long turnMillis;

        Speed(long turnMillis) {
            this.turnMillis = turnMillis;
        }
    }

    private final Dialog dialog;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView mark;
    private final TextView text;
    private final ObjectAnimator turn;
    private String loadingText = "加载中...";
    private String successText = "加载成功";
    private String failedText = "加载失败";

    public LoadingDialog(Context context) {
        float dp = context.getResources().getDisplayMetrics().density;
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setStroke((int) (3 * dp), Color.WHITE, 8 * dp, 5 * dp);
        mark = new TextView(context);
        mark.setGravity(Gravity.CENTER);
        mark.setTextColor(Color.WHITE);
        mark.setTextSize(28);
        mark.setBackground(ring);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, (int) (10 * dp), 0, 0);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth((int) (110 * dp));
        box.setPadding((int) (24 * dp), (int) (18 * dp), (int) (24 * dp), (int) (18 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * dp);
        box.setBackground(bg);
        box.addView(mark, new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp)));
        box.addView(text, new LinearLayout.LayoutParams(-2, -2));
        turn = ObjectAnimator.ofFloat(mark, "rotation", 0f, 360f);
        turn.setInterpolator(new LinearInterpolator());
        turn.setRepeatCount(ValueAnimator.INFINITE);
        turn.setDuration(Speed.SPEED_ONE.turnMillis);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(box, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        dialog.setContentView(frame);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(d -> turn.cancel());
    }

    public LoadingDialog setLoadingText(String value) {
        loadingText = value;
        return this;
    }

    public LoadingDialog setSuccessText(String value) {
        successText = value;
        return this;
    }

    public LoadingDialog setFailedText(String value) {
        failedText = value;
        return this;
    }

    /** true: the back key does not close the dialog while it loads. */
    public LoadingDialog setInterceptBack(boolean intercept) {
        dialog.setCancelable(!intercept);
        return this;
    }

    public LoadingDialog setLoadSpeed(Speed speed) {
        turn.setDuration(speed.turnMillis);
        return this;
    }

    public void show() {
        text.setText(loadingText);
        mark.setText("");
        dialog.show();
        turn.start();
    }

    public void loadSuccess() {
        // The result is a static text glyph in the ring here, whereas the library draws an
        // animated tick or cross.
        finish("✓", successText);
    }

    public void loadFailed() {
        finish("✕", failedText);
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
        dialog.dismiss();
    }

    private void finish(String icon, String message) {
        turn.cancel();
        mark.setRotation(0f);
        mark.setText(icon);
        text.setText(message);
        handler.postDelayed(this::close, SHOW_TIME);
    }
}
