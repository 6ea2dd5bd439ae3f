/*
 * Shows a vertical list in its recycler view, backed by a TextPlaceholderAdapter. It has no
 * presenter, and the list is set up in initData, not initView.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.adapter.TextPlaceholderAdapter;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.base.MvpPresenter;

public class CommentsListActivity extends BaseActivity {
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  TextPlaceholderAdapter adapter;

  @Override
  protected MvpPresenter createPresenter() {
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_comments_list;
  }

  @Override
  protected void initData() {
    super.initData();
    // recyclerView must already be bound at this point. The layout manager is set before the
    // adapter is attached, so the list can lay out its rows.
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new TextPlaceholderAdapter();
    adapter.bindToRecyclerView(recyclerView);

  }

  @Override
  public void initView() {


  }
}
