/*
 * Lists video packages by month count, highlights the row at the selected position, and when a
 * discount exists shows the discounted price beside a struck-through original price.
 */
package com.fentavel.kindergarten.adapter;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.PriceBean;

public class PriceAdapter extends BaseQuickAdapter<PriceBean, BaseViewHolder> {

    /**
     * Layout position of the highlighted row; it starts at 0, so the first row is highlighted
     * until set. The setter does not redraw, so the caller has to notify the adapter afterwards.
     */
    private int selectedPosition;

    public PriceAdapter() {
        super(R.layout.item_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceBean item) {
        helper.setText(R.id.tv_month, item.getMonth()+"个月");
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.settings_cursor));
        } else {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.plate_view_text_color));
        }
        TextView tvOriginPrice = helper.getView(R.id.tv_origin_price);
        tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 加中划线
        TextView tvPrice = helper.getView(R.id.tv_price);
        // A discount price of 0 means no discount, so the original price view is hidden and
        // getMoney is shown as the price. Otherwise, e.g. discount 30 on money 50, the price shows
        // 30 and the struck-through view shows 50元.
        if (item.getDiscountPrice() == 0) {
            helper.setGone(R.id.tv_origin_price, false);
            tvPrice.setText(item.getMoney());
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.display_text_color));
        } else {
            helper.setGone(R.id.tv_origin_price, true);
            tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.settings_font_color));
            tvPrice.setText(String.valueOf(item.getDiscountPrice()));
            helper.setText(R.id.tv_origin_price, item.getMoney() + "元");
        }
    }

    public void setSelectedPosition(int position){
        this.selectedPosition = position;
    }
}
