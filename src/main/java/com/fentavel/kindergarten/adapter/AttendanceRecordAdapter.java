/*
 * Lists one child's clock-in records, each with its time, its temperature or the 未测温 text, and an
 * optional snapshot that reports taps as child clicks.
 */
package com.fentavel.kindergarten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.AttendanceBean;
import com.fentavel.kindergarten.utils.image.ImageManager;

public class AttendanceRecordAdapter extends BaseQuickAdapter<AttendanceBean.TheDataBean, BaseViewHolder> {

    public AttendanceRecordAdapter() {
        super(R.layout.item_clock_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceBean.TheDataBean item) {
        helper.setText(R.id.tv_time, item.getClockTime());
        // Zero or below counts as not measured, e.g. 36.5 shows "36.5℃" and 0 shows 未测温.
        helper.setText(R.id.morning_temp, item.getTemperature() > 0 ? item.getTemperature() + "℃" : "未测温");

        if (item.getPicUrl() != null && !item.getPicUrl().isEmpty()) {
            helper.setVisible(R.id.tv_image, true);
            ImageManager.getInstance().loadUrlInView(item.getPicUrl(), helper.getView(R.id.tv_image));
        } else {
            // setVisible with false makes the image invisible but keeps its space in the row.
            helper.setVisible(R.id.tv_image, false);
        }
        helper.addOnClickListener(R.id.tv_image);
    }
}
