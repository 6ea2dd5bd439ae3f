/*
 * Shows the class comment layout and nothing more: createPresenter returns null and initView is
 * empty.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.base.MvpPresenter;

public class ClassCommentActivity extends BaseActivity {
    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_comment;
    }

    @Override
    public void initView() {

    }
}
