/*
 * Shows a screen titled with the list of unnamed entries. It has a top bar with a back arrow and a
 * vertical list filled by TextPlaceholderAdapter. It has no presenter and loads no data of its
 * own.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.adapter.TextPlaceholderAdapter;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.base.MvpPresenter;

public class UnCommentListActivity extends BaseActivity {
    @BindView(R.id.topBar)
    QMUITopBar topBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TextPlaceholderAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_uncomment_list;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {

    }

    @Override
    protected MvpPresenter createPresenter() {
        // Returning null means this screen has no presenter.
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        topBar.setTitle("未点名单");
        topBar.addLeftImageButton(R.drawable.ic_back,R.id.left).setOnClickListener(v -> finish());

        // The layout manager is set before the adapter is bound, so the list can lay out its rows
        // as soon as it has data.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TextPlaceholderAdapter();
        // The adapter attaches itself to the recycler view here, so no separate setAdapter call is
        // needed.
        adapter.bindToRecyclerView(recyclerView);
    }
}
