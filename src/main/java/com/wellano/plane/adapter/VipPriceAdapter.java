/*
 * Binds membership price options: each row shows the plan name, the sale price, the original price
 * and the amount saved, and switches between a selected and a plain style based on the item's
 * select flag.
 */
package com.wellano.plane.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellano.plane.R;
import com.zsxf.framework.bean.RechageBean;

import java.util.List;

public class VipPriceAdapter extends BaseQuickAdapter<RechageBean, BaseViewHolder> {

    public VipPriceAdapter(int layoutResId, @Nullable List<RechageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechageBean item) {

        // Only the exact string "1" counts as selected and gets the light background, the
        // recommend icon and highlighted colors; both branches hide the hot-sale icon and set
        // every style property so recycled rows keep nothing of the other look.
        if (StringUtils.equals("1",item.getItemSelect())){
            helper.setBackgroundColor(R.id.rl_one,Color.parseColor("#FFF2DF"));
            helper.setTextColor(R.id.tv_price,Color.parseColor( "#FF502F"));
            helper.setTextColor(R.id.tv_price_describe,Color.parseColor("#ffffff"));
            helper.setVisible(R.id.iv_recommend,true);
            helper.setGone(R.id.iv_hot_sale,true);
            helper.setBackgroundResource(R.id.tv_price_describe,R.drawable.tv_vip_shape_one);
        }else {
            helper.setBackgroundColor(R.id.rl_one,Color.parseColor("#F5F5F5"));
            helper.setGone(R.id.iv_recommend,true);
            helper.setGone(R.id.iv_hot_sale,true);
            helper.setTextColor(R.id.tv_price,Color.parseColor("#854E13"));
            helper.setTextColor(R.id.tv_price_describe,Color.parseColor("#B1855E"));
            helper.setBackgroundResource(R.id.tv_price_describe,R.drawable.tv_vip_shape);

        }

        // The saving is price minus sale price, so a price of 30 and a sale price of 18 shows a
        // saving of 12.
        helper.setText(R.id.tv_price_describe,"立省"+(item.getPrice()-item.getSalePrice())+"元");
        helper.setText(R.id.tv_time,item.getName());
        helper.setText(R.id.tv_price,"￥"+item.getSalePrice());
        helper.setText(R.id.tv_last_price,"￥"+item.getPrice());



    }
}
