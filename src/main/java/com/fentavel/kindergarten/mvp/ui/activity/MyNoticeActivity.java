/*
 * Lists the notices the current user has published and opens a detail screen for the one tapped.
 * initData sets the title bar and back button, binds the adapter with an empty-state tip, then
 * asks the presenter to load. The list arrives through showNotices, which replaces the adapter's
 * data.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.presenter.NoticePresenter;
import com.fentavel.kindergarten.adapter.NoticeListAdapter;
import com.fentavel.kindergarten.core.view.MyNoticeView;
import com.fentavel.kindergarten.mvp.model.bean.NoticeBean;
import com.fentavel.kindergarten.utils.TipViewFactory;

import java.util.List;

public class MyNoticeActivity extends BaseActivity<NoticePresenter> implements MyNoticeView {


    @BindView(R.id.top_bar)
    QMUITopBar topBar;

    @BindView(R.id.rv_main)
    RecyclerView recyclerView;

    private NoticeListAdapter adapter;


    @Override
    protected NoticePresenter createPresenter() {
        return new NoticePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_notice;
    }

    @Override
    protected void initData() {
        super.initData();
        topBar.setTitle("我的发布");
        topBar.addLeftImageButton(R.drawable.top_bar_back, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> finish());

        adapter = new NoticeListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(recyclerView);
        // This tip is shown in place of the list whenever it holds no notices.
        adapter.setEmptyView(TipViewFactory.createTipView(this, "您还没有发布任何通知哦", 0, 0, null));
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(MyNoticeActivity.this, NoticeDetailsActivity.class);
            // The whole NoticeBean is passed in the intent under "notice".
            intent.putExtra("notice", adapter.getItem(position));
            startActivity(intent);
        });
        presenter.loadNotice();
    }

    @Override
    public void initView() {

    }

    @Override
    public void showNotices(List<NoticeBean> noticeBeans) {
        // Replaces any earlier list rather than appending to it.
        adapter.setNewData(noticeBeans);
    }
}
