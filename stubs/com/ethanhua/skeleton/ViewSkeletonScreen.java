/*
 * Stand-in for com.ethanhua.skeleton.ViewSkeletonScreen (Skeleton, not served): show() puts the
 * placeholder layout in the target view's place in its parent, with a shine of the given colour
 * pulsing over it once per duration; hide() puts the target view back.
 */
package com.ethanhua.skeleton;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

public class ViewSkeletonScreen {
    private final View actualView;
    private final FrameLayout skeletonView;
    private final ObjectAnimator shimmer;

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        skeletonView = new FrameLayout(actualView.getContext());
        LayoutInflater.from(actualView.getContext()).inflate(builder.layoutRes, skeletonView, true);
        ColorDrawable shine = new ColorDrawable(ContextCompat.getColor(actualView.getContext(), builder.colorRes));
        skeletonView.setForeground(shine);
        // The shine fades in and out over the whole placeholder here, whereas the library's
        // default shimmer sweeps a gradient band across it through ShimmerLayout.
        shimmer = ObjectAnimator.ofInt(shine, "alpha", 0, 160, 0);
        shimmer.setDuration(builder.duration);
        shimmer.setRepeatCount(ValueAnimator.INFINITE);
    }

    private void show() {
        if (swap(actualView, skeletonView)) {
            shimmer.start();
        }
    }

    public void hide() {
        shimmer.cancel();
        swap(skeletonView, actualView);
    }

    private static boolean swap(View out, View in) {
        ViewGroup parent = (ViewGroup) out.getParent();
        if (parent == null) {
            return false;
        }
        int index = parent.indexOfChild(out);
        parent.removeViewAt(index);
        parent.addView(in, index, out.getLayoutParams());
        return true;
    }

    public static class Builder {
        private final View view;
        private int layoutRes;
        private int duration = 1000;
        private int colorRes = android.R.color.white;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
