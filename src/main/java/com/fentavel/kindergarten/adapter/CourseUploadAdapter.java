package com.fentavel.kindergarten.adapter;

import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.mvp.model.bean.CourseUploadBean;
import com.fentavel.kindergarten.mvp.model.bean.Teacher;
import com.fentavel.kindergarten.mvp.ui.activity.AddCourseActivity;

/**
 * Binds one editable course row: name, teacher, start and end time.
 */
public class CourseUploadAdapter extends BaseQuickAdapter<CourseUploadBean, BaseViewHolder> {
    /**
     * Package-visible so TextLimitWatcher can reach showToast.
     */
    AddCourseActivity activity;

    public CourseUploadAdapter(AddCourseActivity activity) {
        super(R.layout.item_upload_course);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseUploadBean item) {

        EditText editText = helper.getView(R.id.et_container);
        // One watcher per field: the one from the field's last bind goes, then this row's name shows.
        editText.removeTextChangedListener((TextLimitWatcher) editText.getTag());
        editText.setText(item.getCurriculumName());
        TextLimitWatcher watcher = new TextLimitWatcher(this, editText, item);
        editText.setTag(watcher);
        editText.addTextChangedListener(watcher);

        Teacher teacher = item.getTeacher();
        // Teacher name, start time and end time are written when present. A null shows the layout's
        // prompt, not what the view showed for another row.
        helper.setText(R.id.tv_teacher, "选择老师");
        helper.setText(R.id.tv_day, "开始时间");
        helper.setText(R.id.tv_end_time, "结束时间");
        if (teacher != null) {
            if (teacher.getName() != null) {
                helper.setText(R.id.tv_teacher, teacher.getName());
            }
        }
        if (item.getStartTime() != null) {
            helper.setText(R.id.tv_day, item.getStartTime());
        }
        if (item.getEndTime() != null) {
            helper.setText(R.id.tv_end_time, item.getEndTime());
        }
        helper.addOnClickListener(R.id.tv_teacher);
        helper.addOnClickListener(R.id.tv_day);
        helper.addOnClickListener(R.id.tv_end_time);
        helper.addOnClickListener(R.id.cl_delete);
        helper.addOnClickListener(R.id.cl_upload);
    }
}
