/*
 * Binds study rows from video resource items; each row shows a picture whose value is used
 * directly as a drawable resource id, and the item's content text.
 */
package com.wellano.plane.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellano.plane.R;
import com.wellano.plane.bean.VideoResInfo;

import java.util.List;

public class StudyAdapter extends BaseQuickAdapter<VideoResInfo, BaseViewHolder> {



    public StudyAdapter(int layoutResId, @Nullable List<VideoResInfo> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, VideoResInfo item) {
        helper.setImageResource(R.id.iv_pic,item.getPic());
        helper.setText(R.id.tv_study_content,item.getContent());
    }
}
