/*
 * Fills home-list rows from video rows with the title and the up-vote count followed by a fixed
 * label, so a count of 12 displays as "12人正在学习" with no further formatting.
 */
package com.wellano.plane.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellano.plane.R;
import com.wellano.plane.bean.VideoResponse;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<VideoResponse.Row, BaseViewHolder> {
    public HomeAdapter(int layoutResId, @Nullable List<VideoResponse.Row> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoResponse.Row item) {
        holder.setText(R.id.tv_title_item_home,item.getTitle());
        holder.setText(R.id.tv_count_item_home,item.getUpVote()+"人正在学习");
    }
}
