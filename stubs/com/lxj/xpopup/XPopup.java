/*
 * Stand-in for com.lxj.xpopup.XPopup (XPopup, not served): the builder that shows a custom centre
 * popup or a confirm popup (title, content, cancel and confirm buttons) in a dialog.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean value) {
            dismissOnBackPressed = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.dismissOnBackPressed = dismissOnBackPressed;
            popupView.dismissOnTouchOutside = dismissOnTouchOutside;
            return popupView;
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return asConfirm(title, content, null, null, confirmListener, null, false);
        }

        public BasePopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                       CharSequence confirmText, OnConfirmListener confirmListener,
                                       OnCancelListener cancelListener, boolean isHideCancel) {
            return asCustom(new ConfirmPopup(context, title, content, cancelText, confirmText,
                    confirmListener, cancelListener, isHideCancel));
        }
    }

    private static class ConfirmPopup extends CenterPopupView {
        private final CharSequence title, content, cancelText, confirmText;
        private final OnConfirmListener confirmListener;
        private final OnCancelListener cancelListener;
        private final boolean hideCancel;

        ConfirmPopup(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                     CharSequence confirmText, OnConfirmListener confirmListener,
                     OnCancelListener cancelListener, boolean hideCancel) {
            super(context);
            this.title = title;
            this.content = content;
            this.cancelText = TextUtils.isEmpty(cancelText) ? "取消" : cancelText;
            this.confirmText = TextUtils.isEmpty(confirmText) ? "确定" : confirmText;
            this.confirmListener = confirmListener;
            this.cancelListener = cancelListener;
            this.hideCancel = hideCancel;
        }

        @Override
        protected void onCreate() {
            // The confirm card is built in code here with fixed sizes and colours, whereas the
            // library's confirm popup inflates its own layout.
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setPadding(pad, pad, pad, pad / 2);
            // An empty title still gets its row here; the library's confirm popup hides the title
            // view when the title is empty.
            TextView titleView = text(title, 18, Color.BLACK);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            box.addView(titleView);
            TextView contentView = text(content, 15, Color.DKGRAY);
            contentView.setPadding(0, pad, 0, pad);
            box.addView(contentView);
            LinearLayout buttons = new LinearLayout(getContext());
            buttons.setGravity(Gravity.END);
            if (!hideCancel) {
                TextView cancel = text(cancelText, 15, Color.GRAY);
                cancel.setPadding(pad, pad / 2, pad, pad / 2);
                cancel.setOnClickListener(v -> {
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                    }
                    dismiss();
                });
                buttons.addView(cancel);
            }
            TextView confirm = text(confirmText, 15, Color.rgb(0x1E, 0x88, 0xE5));
            confirm.setPadding(pad, pad / 2, pad, pad / 2);
            confirm.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            });
            buttons.addView(confirm);
            box.addView(buttons);
            addView(box);
        }

        private TextView text(CharSequence value, int sp, int color) {
            TextView view = new TextView(getContext());
            view.setText(value);
            view.setTextSize(sp);
            view.setTextColor(color);
            return view;
        }
    }
}
