/*
 * Shows the comment overview layout with no presenter and no view setup: createPresenter returns
 * null and initView does nothing.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.base.MvpPresenter;

public class CommentOverViewActivity extends BaseActivity {
  @Override
  protected MvpPresenter createPresenter() {
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_comment_overview;
  }

  @Override
  public void initView() {

  }
}
