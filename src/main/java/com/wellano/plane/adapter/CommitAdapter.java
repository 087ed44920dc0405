/*
 * Binds feedback entries to list rows: each row shows a masked phone number, the submission time,
 * the message text and, when present, the reply block.
 */
package com.wellano.plane.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellano.plane.R;
import com.zsxf.framework.bean.FeedBackBean;

import java.util.List;

public class CommitAdapter  extends BaseQuickAdapter<FeedBackBean, BaseViewHolder> {
    public CommitAdapter(int layoutResId, @Nullable List<FeedBackBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FeedBackBean item) {
        // Indices 3 through 6 become asterisks and every other character is kept, so "12345678901"
        // shows as "123****8901" and a five-character value such as "12345" shows as "123**".
        String phone = item.getPhone();
        StringBuilder  str = new StringBuilder();
        for (int i=0;i<phone.length();i++){
            if (i==3||i==4||i==5||i==6){
                str.append("*");
            }else {
                str.append(phone.charAt(i));
            }

        }

        holder.setText(R.id.tv_user_phone,str.toString());
        holder.setText(R.id.tv_user_commit_time,item.getCreateTime());
        holder.setText(R.id.tv_user_say,item.getOpinion());
        // A null or empty reply hides the whole reply area; the else branch makes it visible again
        // because rows are recycled and may have been hidden before.
        if (item.getReply()==null||item.getReply().isEmpty()){
            holder.getView(R.id.rl_hf).setVisibility(View.GONE);
        }else{
            holder.getView(R.id.rl_hf).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_background_reply_end,item.getReply());
        }

    }
}
