/*
 * Shows one class per row: the class name from the key, then "共N人，" with the student number, then
 * the student total, e.g. 30 and 28 give "共30人，" and "28".
 */
package com.fentavel.kindergarten.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.ClassListAttendanceBean;

public class ClassListAttendanceAdapter extends BaseQuickAdapter<ClassListAttendanceBean, BaseViewHolder> {

    public ClassListAttendanceAdapter() {
        super(R.layout.item_attendance_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListAttendanceBean item) {
        helper.setText(R.id.tv_one, item.getTheKey().getName());
        helper.setText(R.id.tv_two, "共" + item.getTheData().getStudentNum() + "人，");
        helper.setText(R.id.tv_three_end, String.valueOf(item.getTheData().getStudentTotal()));
    }
}
