/*
 * Lists notices with their read status in a vertical list and opens NoticeDetailsActivity with the
 * tapped NoticeBean as the "notice" extra. The presenter loads notices in initData and again in
 * every onResume, and delivers them to showNotices. Users with role id 4 also get a "我的发布" button
 * that opens MyNoticeActivity, and a visible publish button that opens AddNoticeActivity.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.feature.view.HomeView;
import com.fentavel.kindergarten.presenter.NoticeListPresenter;
import com.fentavel.kindergarten.adapter.ReadStatusNoticeAdapter;
import com.fentavel.kindergarten.common.UserManager;
import com.fentavel.kindergarten.mvp.model.bean.NoticeBean;
import com.fentavel.kindergarten.utils.TipViewFactory;

import logging.core.Logger;

import java.util.List;

public class NoticeListActivity extends BaseActivity<NoticeListPresenter> implements HomeView {

    @BindView(R.id.notice_top_bar)
    QMUITopBar topBar;
    @BindView(R.id.notice_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.notice_empty_view)
    QMUIEmptyView emptyView;
    private ReadStatusNoticeAdapter adapter;
    @BindView(R.id.publishView)
    RoundedImageView publishView;

    @Override
    protected NoticeListPresenter createPresenter() {
        return new NoticeListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initData() {
        super.initData();
        topBar.setTitle("通知列表");
        topBar.addLeftImageButton(R.mipmap.ic_title_back, R.id.btn_left).setOnClickListener(v -> finish());

        // For other roles, publishView keeps the visibility set in the layout and no right button
        // is added.
        if (UserManager.getInstance().getUser().getRole_id() == 4) {
            topBar.addRightTextButton("我的发布", R.id.btn_right).setOnClickListener(v -> startActivity(new Intent(this, MyNoticeActivity.class)));
            publishView.setVisibility(View.VISIBLE);
        }

        adapter = new ReadStatusNoticeAdapter();

        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Intent intent = new Intent(this, NoticeDetailsActivity.class);
            // getItem(i) is the NoticeBean for that row; NoticeDetailsActivity reads it back with
            // getParcelableExtra("notice").
            intent.putExtra("notice", adapter.getItem(i));
            startActivity(intent);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(recyclerView);
        // The empty tip has no text and icon id 0.
        adapter.setEmptyView(TipViewFactory.createTipView(this, "", 0, 0, null));
        publishView.setOnClickListener(v -> {
            startActivity(new Intent(this, AddNoticeActivity.class));
        });
        presenter.loadNotice();
    }

    @Override
    public void initView() {
    }

    @Override
    public void showNotices(List<NoticeBean> noticeBeans) {
        adapter.setNewData(noticeBeans);
        // update runs after every new list has been set.
        adapter.update();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.tag("NoticeListActivity").debug("onResume");
        // Reloading on every resume refreshes the list when the user returns from a notice's
        // details or from publishing one.
        presenter.loadNotice();
    }
}
