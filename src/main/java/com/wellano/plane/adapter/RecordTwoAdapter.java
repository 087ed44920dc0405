/*
 * Binds study-record rows: a picture resource, a title, a progress bar scaled to the item's total,
 * and a percentage label, with the bar's drawable switching once the item is complete.
 */
package com.wellano.plane.adapter;

import android.graphics.Color;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellano.plane.R;
import com.wellano.plane.SfApp;
import com.wellano.plane.bean.RecodeTwoResponse;

import java.util.List;

public class RecordTwoAdapter extends BaseQuickAdapter<RecodeTwoResponse, BaseViewHolder> {


    public RecordTwoAdapter(int layoutResId, @Nullable List<RecodeTwoResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecodeTwoResponse item) {
        // The pic value is passed straight to setImageResource, so it is a drawable resource id.
        helper.setImageResource(R.id.iv_pic,item.getPic());
        helper.setText(R.id.tv_title,item.getTitle());
        ProgressBar mPb = helper.getView(R.id.pb);
        // The maximum comes first, since setProgress clamps to the maximum the bar has then.
        mPb.setMax(item.getTotal());
        mPb.setProgress(item.getProgress());

        // Progress equal to total, for example 8 of 8, selects the finished drawable; anything
        // else sets the normal one again so a recycled row does not keep the finished look.
        if (item.getProgress()==item.getTotal()){
            // The drawable is loaded through the application-wide context held by SfApp.
            mPb.setProgressDrawable(SfApp.context.getDrawable( R.drawable.progress_finish_bg));
            helper.setTextColor(R.id.tv_study_progress, Color.parseColor("#FF4C5C"));
        }else{
            mPb.setProgressDrawable(SfApp.context.getDrawable( R.drawable.progress_nomal_bg));
            helper.setTextColor(R.id.tv_study_progress,Color.parseColor("#FF4C5C"));
        }

        // A progress of exactly 1 reads as 1% unless the total is 1 too. Otherwise the percentage is
        // truncated, so 5 of 8 gives 62%.
        if (item.getProgress() == 1 && item.getTotal() != 1){
            helper.setText(R.id.tv_study_progress,"学习1%");
        }else{
            helper.setText(R.id.tv_study_progress,"学习" + (int) (item.getProgress() / (item.getTotal() * 1.0) * 100) + "%");
        }
    }
}
