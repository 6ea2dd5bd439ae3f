/*
 * Binds one student's attendance row: portrait, name and up to two clock-in records. The record
 * count picks the layout: none shows the empty marker, one fills the single-record block, and two
 * or more fill the morning and noon blocks from the first two records. Each temperature shows with
 * ℃ when above zero and as 未测温 otherwise.
 */
package com.fentavel.kindergarten.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.ClassAttendanceBean;
import com.fentavel.kindergarten.utils.image.ImageManager;

import java.util.List;

public class ClassAttendanceAdapter extends BaseQuickAdapter<ClassAttendanceBean.PageInfoBean.ListBean, BaseViewHolder> {

    public ClassAttendanceAdapter() {
        super(R.layout.item_class_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassAttendanceBean.PageInfoBean.ListBean item) {
        // A row without a portrait shows the default one, not the photo of the row's last person.
        if (!TextUtils.isEmpty(item.getHeadPortrait())) {
            ImageManager.getInstance().loadUrlInView(item.getHeadPortrait(), helper.getView(R.id.im_head));
        } else {
            helper.setImageResource(R.id.im_head, R.mipmap.img_default_header);
        }
        helper.setText(R.id.tv_name, item.getName());
        List<ClassAttendanceBean.PageInfoBean.ListBean.RecordListBean> recordList = item.getRecordList();
        // Null and empty lists both count as no records; setGone with true shows a view and with
        // false removes it.
        if (recordList == null || recordList.size() <= 0) {
            helper.setGone(R.id.temp_empty, true);
            helper.setGone(R.id.temp_ll2, false);
            helper.setGone(R.id.temp_ll1, false);
        } else {
            helper.setGone(R.id.temp_empty, false);
            // A single record fills tv_clock_time with its time and tv_temp with its reading, e.g.
            // 36.6 shows "36.6℃".
            if (recordList.size() == 1) {
                helper.setGone(R.id.temp_ll2, false);
                helper.setGone(R.id.temp_ll1, true);
                ClassAttendanceBean.PageInfoBean.ListBean.RecordListBean record = recordList.get(0);
                helper.setText(R.id.tv_clock_time, record.getClockTime());
                // Zero or below means no reading was taken.
                if (record.getTemperature() > 0) {
                    helper.setText(R.id.tv_temp, record.getTemperature() + "℃");
                } else {
                    helper.setText(R.id.tv_temp, "未测温");
                }
            } else {
                // Two or more records swap the single-record block for the two-slot block.
                helper.setGone(R.id.temp_ll2, true);
                helper.setGone(R.id.temp_ll1, false);
                // Only indices 0 and 1 are written; a third record or later is read but not shown.
                for (int i = 0; i < recordList.size(); i++) {
                    ClassAttendanceBean.PageInfoBean.ListBean.RecordListBean record = recordList.get(i);
                    if (i == 0) {
                        helper.setText(R.id.morning_time, record.getClockTime());
                        if (record.getTemperature() > 0) {
                            helper.setText(R.id.morning_temp, record.getTemperature() + "℃");
                        } else {
                            helper.setText(R.id.morning_temp, "未测温");
                        }
                    }
                    // The second record fills the noon slot under the same temperature rule.
                    if (i == 1) {
                        helper.setText(R.id.noon_time, record.getClockTime());
                        if (record.getTemperature() > 0) {
                            helper.setText(R.id.noon_temp, record.getTemperature() + "℃");
                        } else {
                            helper.setText(R.id.noon_temp, "未测温");
                        }
                    }
                }
            }

        }
    }
}
