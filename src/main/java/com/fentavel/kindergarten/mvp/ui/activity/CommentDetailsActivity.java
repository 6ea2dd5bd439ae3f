/*
 * Shows a comment detail screen: a top bar with a back button and a title over a vertical list,
 * whose adapter also carries an inflated view added as a footer. No presenter is created.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.base.MvpPresenter;
import com.fentavel.kindergarten.adapter.TagPlaceholderAdapter;

public class CommentDetailsActivity extends BaseActivity {
    @BindView(R.id.top_bar)
    QMUITopBar topBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    TagPlaceholderAdapter adapter;

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_details;
    }

    @Override
    protected void initData() {
        super.initData();

        // The left button closes the activity.
        topBar.addLeftImageButton(R.drawable.icon_back,R.id.btn_back).setOnClickListener(v -> finish());
        topBar.setTitle("点评详情");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new TagPlaceholderAdapter();
        adapter.bindToRecyclerView(recyclerView);
        // Inflated without a parent, then added through addFooterView, so it sits after the list
        // items.
        View headerView = LayoutInflater.from(this)
                .inflate(R.layout.comment_details_header, null);
        adapter.addFooterView(headerView);
    }

    @Override
    public void initView() {

    }
}
