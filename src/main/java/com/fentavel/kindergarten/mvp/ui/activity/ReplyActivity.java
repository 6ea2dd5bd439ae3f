/*
 * Screen that only inflates activity_reply; it creates no presenter, since createPresenter returns
 * null, and its initView does nothing.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.base.MvpPresenter;

public class ReplyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reply;
    }

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {

    }
}
