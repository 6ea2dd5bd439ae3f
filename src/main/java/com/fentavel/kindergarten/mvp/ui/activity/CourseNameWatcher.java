package com.fentavel.kindergarten.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Caps the course name at 30 characters and keeps it in the course being edited; an empty field
 * leaves the name null, which the upload check refuses.
 */
class CourseNameWatcher implements TextWatcher {
    final EditCourseActivity activity;

    CourseNameWatcher(EditCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 30) {
            // setText runs this watcher again with the 30 kept characters.
            activity.courseNameView.setText(s.subSequence(0, 30));
            activity.courseNameView.setSelection(30);
            activity.showToast("最大支持30字");
            return;
        }
        activity.courseBean.setCurriculumName(s.length() == 0 ? null : s.toString());
    }
}
