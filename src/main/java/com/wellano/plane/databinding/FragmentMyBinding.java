/*
 * Exposes fifteen views of the inflated layout as final fields: a status bar view, a LinearLayout,
 * two ImageViews, seven TextViews and four RelativeLayouts. The constructor assigns each one with
 * a single findViewById on the root.
 */
package com.wellano.plane.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.wellano.plane.R;

// Binding for res/layout/fragment_my.xml.
public class FragmentMyBinding extends ViewDataBinding {
    public final View statusBarMy;
    public final LinearLayout llUser;
    /**
     * ivUserHeard and ivVipSmart use the same ids, R.id.iv_user_heard and R.id.iv_vip_smart, as
     * the same-named fields in ActivityVipBinding. Each binding searches only its own root, so the
     * two never resolve to each other's views.
     */
    public final ImageView ivUserHeard;
    public final TextView tvUserName;
    public final ImageView ivVipSmart;
    public final TextView tvShengTime;
    public final RelativeLayout rlGoVip;
    public final TextView tvCjwt;
    public final TextView tvIdea;
    public final TextView tvZskf;
    public final RelativeLayout rlContact;
    public final RelativeLayout rlAbout;
    public final RelativeLayout rlSet;
    public final TextView tvQq;
    public final TextView tvEmail;

    /**
     * An id absent from this layout leaves its field null.
     */
    public FragmentMyBinding(View root) {
        super(root);
        statusBarMy = root.findViewById(R.id.status_bar_my);
        llUser = root.findViewById(R.id.ll_user);
        ivUserHeard = root.findViewById(R.id.iv_user_heard);
        tvUserName = root.findViewById(R.id.tv_user_name);
        ivVipSmart = root.findViewById(R.id.iv_vip_smart);
        tvShengTime = root.findViewById(R.id.tv_sheng_time);
        rlGoVip = root.findViewById(R.id.rl_go_vip);
        tvCjwt = root.findViewById(R.id.tv_cjwt);
        tvIdea = root.findViewById(R.id.tv_idea);
        tvZskf = root.findViewById(R.id.tv_zskf);
        rlContact = root.findViewById(R.id.rl_contact);
        rlAbout = root.findViewById(R.id.rl_about);
        rlSet = root.findViewById(R.id.rl_set);
        tvQq = root.findViewById(R.id.tv_qq);
        tvEmail = root.findViewById(R.id.tv_email);
    }
}
