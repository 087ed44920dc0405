/*
 * Renders a ranked list of video rows: each row's picture, rank number and rank badge all come
 * from its adapter position, and only the title comes from the item.
 */
package com.wellano.plane.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellano.plane.R;
import com.wellano.plane.bean.VideoResponse;

import java.util.List;

public class StudyTwoAdapter extends BaseQuickAdapter<VideoResponse.Row, BaseViewHolder> {
    /**
     * Six picture resources indexed by adapter position, so the list must hold no more than six
     * rows.
     */
    private int [] arr = {R.drawable.pmsj10,R.drawable.pmsj11,R.drawable.pmsj12 , R.drawable.pmsj13 ,R.drawable.pmsj14,R.drawable.pmsj15};



    public StudyTwoAdapter(int layoutResId, @Nullable List<VideoResponse.Row> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoResponse.Row item) {
        holder.setImageResource(R.id.iv_pic,arr[holder.getAdapterPosition()]);
        holder.setText(R.id.tv_study_content,item.getTitle());
        // The rank is one-based: position 0 shows "1" and position 4 shows "5".
        holder.setText(R.id.tv_ranking,holder.getAdapterPosition()+1+"");

        int adapterPosition = holder.getAdapterPosition();
        // Positions 0, 1 and 2 get their own badge images; every later position falls to the
        // default badge.
        switch (adapterPosition){
            case 0 :
            {
                holder.setImageResource(R.id.iv_ranking,R.mipmap.first);
                break;
            }
            case 1 :
            {
                holder.setImageResource(R.id.iv_ranking,R.mipmap.second);
                break;
        }
            case 2 :
            {
                holder.setImageResource(R.id.iv_ranking,R.mipmap.third);
                break;
            }
            default :{

                holder.setImageResource(R.id.iv_ranking,R.mipmap.other);
            }
        }
    }
}
