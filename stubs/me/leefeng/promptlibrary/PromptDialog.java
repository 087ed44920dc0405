/*
 * Stand-in for me.leefeng.promptlibrary.PromptDialog (not served): a message box laid over the
 * activity's content: a turning ring while loading, until dismiss(); success and error show a
 * mark and go away by themselves.
 */
package me.leefeng.promptlibrary;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PromptDialog {
    private static final long SHOW_TIME = 1000;
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hide = this::dismiss;
    private long animDuration = 300;
    private FrameLayout layer;
    private GradientDrawable ring;
    private ObjectAnimator turn;
    private TextView mark;
    private TextView text;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void setViewAnimDuration(long duration) {
        animDuration = duration;
    }

    public void showLoading(String msg) {
        show(null, msg);
    }

    public void showSuccess(String msg) {
        show("✓", msg);
    }

    public void showSuccessDelay(String msg, long delay) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> showSuccess(msg), delay);
    }

    public void showError(String msg) {
        show("✕", msg);
    }

    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        if (turn != null) {
            turn.cancel();
        }
        if (layer != null && layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
    }

    private void show(String icon, String msg) {
        dismiss();
        if (layer == null) {
            build();
        }
        mark.setRotation(0f);
        mark.setBackground(icon == null ? ring : null);
        mark.setText(icon);
        text.setText(msg);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(layer);
        layer.setAlpha(0f);
        layer.animate().alpha(1f).setDuration(animDuration);
        if (icon == null) {
            turn.start();
        } else {
            handler.postDelayed(hide, animDuration + SHOW_TIME);
        }
    }

    private void build() {
        float dp = activity.getResources().getDisplayMetrics().density;
        layer = new FrameLayout(activity);
        layer.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        layer.setClickable(true);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth((int) (120 * dp));
        box.setPadding((int) (20 * dp), (int) (16 * dp), (int) (20 * dp), (int) (16 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * dp);
        box.setBackground(bg);
        ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setStroke((int) (3 * dp), Color.WHITE, 8 * dp, 5 * dp);
        mark = new TextView(activity);
        mark.setTextColor(Color.WHITE);
        mark.setTextSize(28);
        mark.setGravity(Gravity.CENTER);
        text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        text.setTextSize(15);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, (int) (10 * dp), 0, 0);
        box.addView(mark, new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp)));
        turn = ObjectAnimator.ofFloat(mark, "rotation", 0f, 360f);
        turn.setInterpolator(new LinearInterpolator());
        turn.setRepeatCount(ValueAnimator.INFINITE);
        turn.setDuration(1000);
        box.addView(text, new LinearLayout.LayoutParams(-2, -2));
        layer.addView(box, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
    }
}
