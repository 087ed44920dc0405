/*
 * Exposes nine views of the inflated layout as final fields, among them a VideoView from the
 * doikki player library, a RecyclerView and a ProgressBar. The constructor fills each field with
 * one id lookup on the root.
 */
package com.wellano.plane.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellano.plane.R;

import xyz.doikki.videoplayer.player.VideoView;

// Binding for res/layout/activity_detail.xml.
public class ActivityDetailBinding extends ViewDataBinding {
    public final View statusBarDetail;
    public final TextView ivDetailBack;
    public final TextView tvDetailTitle;
    public final VideoView vvDkDetail;
    public final RelativeLayout rlPlay;
    public final TextView tvAll;
    public final TextView tvAddStudy;
    public final RecyclerView rvDetails;
    public final ProgressBar progressBar;

    /**
     * Each lookup runs only here, so a field keeps the view it found at construction. An id
     * missing from the layout leaves its field null.
     */
    public ActivityDetailBinding(View root) {
        super(root);
        statusBarDetail = root.findViewById(R.id.status_bar_detail);
        ivDetailBack = root.findViewById(R.id.iv_detail_back);
        tvDetailTitle = root.findViewById(R.id.tv_detail_title);
        vvDkDetail = root.findViewById(R.id.vv_dk_detail);
        rlPlay = root.findViewById(R.id.rl_play);
        tvAll = root.findViewById(R.id.tv_all);
        tvAddStudy = root.findViewById(R.id.tv_add_study);
        rvDetails = root.findViewById(R.id.rv_details);
        progressBar = root.findViewById(R.id.progress_bar);
    }
}
