/*
 * Feeds edits of the course name field into activity.courseBean once they fit the 30-character
 * cap.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.text.Editable;

/**
 * Caps the course name at 30 characters and keeps it in the course being edited; an empty field
 * leaves the name null, which the upload check refuses.
 */
class CourseNameWatcher extends FeedBackTextWatcher {
    final EditCourseActivity activity;

    CourseNameWatcher(EditCourseActivity activity) {
        // The super constructor reads courseNameView, so that field must be bound before this
        // watcher is built.
        super(activity, activity.courseNameView, 30, "最大支持30字");
        this.activity = activity;
    }

    @Override
    void onKept(Editable s) {
        activity.courseBean.setCurriculumName(s.length() == 0 ? null : s.toString());
    }
}
