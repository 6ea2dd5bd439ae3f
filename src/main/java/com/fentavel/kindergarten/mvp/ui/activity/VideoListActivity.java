/*
 * Lists the videos available for a given kitType and opens the player on the tapped entry.
 * initData reads kitType and an ActivityBean from the launching intent, sets up the list with an
 * empty-state tip and a footer, then asks the presenter to load, with showVideos receiving the
 * result. A tap forwards the whole list, the tapped position, kitType and the bean to
 * VideoPlayActivity.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.core.view.KitchenView;
import com.fentavel.kindergarten.presenter.VideoListPresenter;
import com.fentavel.kindergarten.adapter.VideoListAdapter;
import com.fentavel.kindergarten.mvp.model.bean.ActivityBean;
import com.fentavel.kindergarten.mvp.model.bean.VideoListBean;
import com.fentavel.kindergarten.utils.TipViewFactory;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity<VideoListPresenter>
        implements KitchenView {
    @BindView(R.id.video_list_top_bar)
    QMUITopBar topBar;
    @BindView(R.id.video_list_recycler_view)
    RecyclerView recyclerView;
    private VideoListAdapter adapter;

    /**
     * A separate ArrayList copy of the shown videos, needed because putParcelableArrayListExtra
     * takes an ArrayList.
     */
    private ArrayList<VideoListBean> videoList;
    /**
     * Read from the isKit extra, defaulting to 0, and passed on to both the presenter and the
     * player.
     */
    private int kitType = 0;
    private ActivityBean activityBean;

    @Override
    protected VideoListPresenter createPresenter() {
        return new VideoListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        kitType = intent.getIntExtra("isKit", 0);
        activityBean = intent.getParcelableExtra("bean");
        videoList = new ArrayList<>();
        topBar.setBackground(getDrawable(android.R.color.white));
        topBar.addLeftImageButton(R.mipmap.ic_title_back, R.id.btn_left).setOnClickListener((view) -> finish());
        adapter = new VideoListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(recyclerView);
        topBar.setTitle("视频列表");
        // Tip the adapter shows when it holds no videos.
        adapter.setEmptyView(TipViewFactory.createTipView(this, "学校还未安装视频设备哦～", R.mipmap.ic_no_video, 0, null));
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_list_footer, null);
        adapter.addFooterView(footer);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            Intent playIntent = new Intent(this, VideoPlayActivity.class);
            playIntent.putParcelableArrayListExtra("videos", videoList);
            playIntent.putExtra("isKit", kitType);
            // No header is added, only a footer, so the click position equals the index into
            // videoList; for example, tapping the third row sends 2.
            playIntent.putExtra("position", position);
            playIntent.putExtra("bean", activityBean);
            startActivity(playIntent);
        });
        presenter.loadVideoList(kitType);
    }

    @Override
    public void initView() {

    }

    @Override
    public void showVideos(List<VideoListBean> list) {
        // Clearing first makes repeated loads replace rather than append; the adapter gets the
        // incoming list itself while videoList keeps its own copy.
        videoList.clear();
        videoList.addAll(list);
        adapter.setNewData(list);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Redraws every row after returning from any started screen, whatever the request or
        // result code.
        adapter.notifyDataSetChanged();
    }
}
