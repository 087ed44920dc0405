/*
 * Shows a list of video entries whose row look depends on a per-item show flag, with the library's
 * load-more support attached through the LoadMoreModule interface.
 */
package com.wellano.plane.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellano.plane.R;
import com.wellano.plane.bean.DetailsResponse;

import java.util.List;

public class DetailsAdapter extends BaseQuickAdapter<DetailsResponse, BaseViewHolder> implements LoadMoreModule {


    public DetailsAdapter(int layoutResId, @Nullable List<DetailsResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsResponse item) {
        // The title is set before the branch because it does not depend on the flag.
        helper.setText(R.id.tv_video,item.getVideoTitle());
        // The flagged entry gets the highlighted icons, red title and highlighted background; both
        // branches set all four properties so a recycled row never keeps the other state's icon,
        // color or background.
        if (item.getShow()){
            helper.setImageResource(R.id.iv_video,R.drawable.ic_video_s);
            helper.setImageResource(R.id.iv_play,R.drawable.ic_suspend);
            helper.setTextColor(R.id.tv_video, Color.parseColor("#FF4C5C"));
            helper.setBackgroundResource(R.id.rl_details,R.drawable.shape_details_blue_item);
        }else {
            helper.setImageResource(R.id.iv_video,R.drawable.ic_video_n);
            helper.setImageResource(R.id.iv_play,R.drawable.ic_play);
            helper.setTextColor(R.id.tv_video,Color.parseColor("#333333"));
            helper.setBackgroundResource(R.id.rl_details,R.drawable.shape_details_item);

        }

    }
}
