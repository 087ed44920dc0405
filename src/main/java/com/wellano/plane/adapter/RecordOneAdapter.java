package com.wellano.plane.adapter;

import android.util.Log;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellano.plane.R;
import com.wellano.plane.bean.RecodeResponse;

import java.util.List;

public class RecordOneAdapter extends BaseQuickAdapter<RecodeResponse, BaseViewHolder> {

    public RecordOneAdapter(int layoutResId, @Nullable List<RecodeResponse> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecodeResponse item) {
        helper.setImageResource(R.id.iv_pic,item.getPic());
        helper.setText(R.id.tv_title,item.getTitle());

        ProgressBar mPb = helper.getView(R.id.pb);
        // The maximum comes first, since setProgress clamps to the maximum the bar has then.
        mPb.setMax(item.getTotal());
        mPb.setProgress(item.getProgress());

        Log.d("?????????",  "progress========= " + item.getProgress());
        Log.d("?????????",  "total========= " + item.getTotal());

        // A progress of exactly 1 reads as 1% unless the total is 1 too. Otherwise the percentage is
        // truncated, so 3 of 7 gives 42%. The 1.0 forces floating division, because integer division
        // would give 0.
        if (item.getProgress() == 1 && item.getTotal() != 1){
            helper.setText(R.id.tv_study_progress,"学习1%");
        }else{
            helper.setText(R.id.tv_study_progress,"学习" + (int) (item.getProgress() / (item.getTotal() * 1.0) * 100) + "%");

        }


    }
}
