/*
 * Shows the activity_new_friend layout with no presenter: createPresenter returns null and
 * initView does nothing.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.base.MvpPresenter;

public class NewFriendActivity extends BaseActivity {

    @Override
    public void initView() {

    }

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_friend;
    }
}
