/*
 * Keeps a course name field to 30 characters and writes each accepted edit back into its course
 * item. CourseUploadAdapter attaches one watcher per bind and removes the previous one.
 */
package com.fentavel.kindergarten.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.fentavel.kindergarten.mvp.model.bean.CourseUploadBean;

class TextLimitWatcher implements TextWatcher {
    final CourseUploadAdapter adapter;
    final EditText editText;
    final CourseUploadBean course;

    TextLimitWatcher(CourseUploadAdapter adapter, EditText editText, CourseUploadBean course) {
        this.adapter = adapter;
        this.editText = editText;
        this.course = course;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        int charSize = s.length();
        if (charSize > 30) {
            // Setting the cut text runs afterTextChanged again with 30 characters, and that pass
            // stores the name. For example, 31 typed characters end as the first 30 plus a toast.
            editText.setText(s.subSequence(0, 30));
            editText.requestFocus();
            editText.setSelection(editText.getText().length());
            adapter.activity.showToast("最大支持30字");
            return;
        }
        course.setCurriculumName(s.toString());
    }
}
