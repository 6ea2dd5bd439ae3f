/*
 * Shows one notice passed in the "notice" extra: its title, content, publish time and a
 * three-column grid of its images. It also records locally through LitePal that the notice was
 * opened. initData reads the extra, saves the read record first and then fills the views. Tapping
 * any image opens LargeImage2Activity with all of the notice's image urls. No presenter is used.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.adapter.NoticeDetailAdapter;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.base.MvpPresenter;
import com.fentavel.kindergarten.mvp.model.bean.NoticeBean;
import com.fentavel.kindergarten.mvp.model.bean.SqlDynamicBean;

import logging.core.Logger;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class NoticeDetailsActivity extends BaseActivity {
    @BindView(R.id.notice_details_top_bar)
    QMUITopBar topBar;
    @BindView(R.id.notice_details_content)
    TextView contentView;
    @BindView(R.id.titleView)
    TextView titleView;
    @BindView(R.id.timeView)
    TextView timeView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private NoticeDetailAdapter adapter;

    /**
     * Looks up rows of type 2 whose contentId is this notice's id and inserts one only when none
     * exist, so repeated opens keep a single record. Existing rows are only logged.
     */
    private void saveReadRecord(NoticeBean noticeBean) {
        List<SqlDynamicBean> sqlDynamicBeans = LitePal.where("type = 2 and contentId = ?", String.valueOf(noticeBean.getId())).find(SqlDynamicBean.class);
        if (sqlDynamicBeans == null || sqlDynamicBeans.size() == 0) {
            SqlDynamicBean bean = new SqlDynamicBean();
            bean.setContentId(noticeBean.getId());
            bean.setType(2);
            bean.save();
        } else {
            for (SqlDynamicBean bean : sqlDynamicBeans) {
                Logger.tag("NoticeDetailsActivity").debug(bean.toString());
            }
        }
    }

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_details;
    }

    @Override
    protected void initData() {
        super.initData();
        topBar.setTitle("通知详情");
        topBar.addLeftImageButton(R.mipmap.ic_title_back, R.id.btn_left).setOnClickListener(v -> finish());

        // The extra must be present: a null notice fails at the getId call inside saveReadRecord.
        NoticeBean noticeBean = getIntent().getParcelableExtra("notice");
        saveReadRecord(noticeBean);
        titleView.setText(noticeBean.getTitle());
        // Drops the first five characters of the creation date string; a string shorter than five
        // characters throws.
        String time = noticeBean.getCreateDate().substring(5);
        timeView.setText("发布时间：" + time);
        contentView.setText(noticeBean.getContent());

        // Nested scrolling is turned off, so the grid takes no part in nested scrolls with its
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new NoticeDetailAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setNewData(noticeBean.getNoticeUrls());

        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            Intent intent = new Intent(this, LargeImage2Activity.class);
            // Sends the full list of image urls; the tapped position i is not passed.
            intent.putParcelableArrayListExtra("datas", (ArrayList<? extends Parcelable>) noticeBean.getNoticeUrls());
            startActivity(intent);
        });
    }

    @Override
    public void initView() {
    }

}
