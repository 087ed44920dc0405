/*
 * Exposes twenty-one views of the inflated layout as final fields, one per id, each filled by a
 * single findViewById in the constructor. They include a ViewFlipper, a RecyclerView, a CheckBox,
 * two LinearLayout fields each followed by an ImageView, and several text views. The binding holds
 * only view references and keeps no state of its own.
 */
package com.wellano.plane.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellano.plane.R;

// Binding for res/layout/activity_vip.xml.
public class ActivityVipBinding extends ViewDataBinding {
    public final View myTopbar1;
    public final View myTopbar;
    public final TextView ivBack;
    public final RelativeLayout rlLogin;
    public final ImageView ivUserHeard;
    public final TextView rechageUsername;
    public final ImageView ivVipSmart;
    public final TextView tvUserDesc;
    public final ViewFlipper vfSuccOrder;
    public final RecyclerView rechageRecView;
    public final TextView tvNext;
    public final LinearLayout llWx;
    public final ImageView ivWx;
    public final LinearLayout llZfb;
    public final ImageView ivZfb;
    public final TextView btnPay;
    /**
     * The checked state lives in the CheckBox itself, so code using the binding reads it from this
     * view when it needs it.
     */
    public final CheckBox cb;
    public final TextView tvFwxy;
    public final TextView tvDyxy;
    public final TextView tvYhxy;
    public final TextView tvYszc;

    /**
     * No view is looked up lazily: all twenty-one lookups run here. Any id the layout lacks leaves
     * its field null, which shows up only when a screen dereferences that field.
     */
    public ActivityVipBinding(View root) {
        super(root);
        myTopbar1 = root.findViewById(R.id.my_topbar1);
        myTopbar = root.findViewById(R.id.my_topbar);
        ivBack = root.findViewById(R.id.iv_back);
        rlLogin = root.findViewById(R.id.rl_login);
        ivUserHeard = root.findViewById(R.id.iv_user_heard);
        rechageUsername = root.findViewById(R.id.rechage_username);
        ivVipSmart = root.findViewById(R.id.iv_vip_smart);
        tvUserDesc = root.findViewById(R.id.tv_user_desc);
        vfSuccOrder = root.findViewById(R.id.vf_succ_order);
        // The binding sets no adapter or layout manager on this RecyclerView. Whoever uses the
        // binding must supply them before any rows appear.
        rechageRecView = root.findViewById(R.id.rechage_rec_view);
        tvNext = root.findViewById(R.id.tv_next);
        llWx = root.findViewById(R.id.ll_wx);
        ivWx = root.findViewById(R.id.iv_wx);
        llZfb = root.findViewById(R.id.ll_zfb);
        ivZfb = root.findViewById(R.id.iv_zfb);
        btnPay = root.findViewById(R.id.btn_pay);
        cb = root.findViewById(R.id.cb);
        tvFwxy = root.findViewById(R.id.tv_fwxy);
        tvDyxy = root.findViewById(R.id.tv_dyxy);
        tvYhxy = root.findViewById(R.id.tv_yhxy);
        tvYszc = root.findViewById(R.id.tv_yszc);
    }
}
