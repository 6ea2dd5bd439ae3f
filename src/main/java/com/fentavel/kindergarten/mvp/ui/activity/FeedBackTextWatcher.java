/*
 * Enforces a length cap on an EditText. Over-long text is cut, the cursor is moved to the end and
 * a toast is shown; text within the cap goes to onKept, which subclasses override.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.fentavel.kindergarten.base.BaseActivity;

/**
 * Caps the feedback text at 200 characters; CourseNameWatcher caps the course name the same way.
 */
class FeedBackTextWatcher implements TextWatcher {
    private final BaseActivity activity;
    private final EditText view;
    private final int max;
    private final String message;

    FeedBackTextWatcher(FeedBackActivity activity) {
        // Reads activity.contentView now, so the feedback view must already be bound.
        this(activity, activity.contentView, 200, "最多200个字");
    }

    FeedBackTextWatcher(BaseActivity activity, EditText view, int max, String message) {
        this.activity = activity;
        this.view = view;
        this.max = max;
        this.message = message;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > max) {
            // setText runs this watcher again with the kept characters.
            view.setText(s.subSequence(0, max));
            view.setSelection(max);
            activity.showToast(message);
            return;
        }
        onKept(s);
    }

    /** The text once it is within the cap. */
    void onKept(Editable s) {
    }
}
