/*
 * Shows the purchase-record list: a QMUITopBar with a title and a back button above a vertical
 * RecyclerView backed by a NamePlaceholderAdapter. There is no presenter and no data loading here,
 * so the list shows whatever the freshly built adapter holds.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.base.MvpPresenter;
import com.fentavel.kindergarten.adapter.NamePlaceholderAdapter;

public class BuyRecordsActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.top_bar)
    QMUITopBar topBar;
    NamePlaceholderAdapter adapter;
    @Override
    public void initView() {
    }

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_records;
    }

    @Override
    protected void initData() {
        super.initData();
        topBar.setTitle("购买记录");
        // addLeftImageButton returns the new button with id btn_left, so the click listener is
        // attached in the same statement.
        topBar.addLeftImageButton(R.mipmap.ic_title_back, R.id.btn_left).setOnClickListener(view -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NamePlaceholderAdapter();
        // The layout manager is set before the adapter is bound, so the list can lay out rows once
        // the adapter has items.
        adapter.bindToRecyclerView(recyclerView);

    }
}
