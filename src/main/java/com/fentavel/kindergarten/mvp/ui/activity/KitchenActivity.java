/*
 * Shows the kitchen camera list: initData sets up a RecyclerView of videos and asks
 * VideoListPresenter for videos of type kitType. A tap on a row opens VideoPlayActivity with the
 * whole list and the tapped position. showVideos receives the result, keeps its own copy in videos
 * for that intent and hands the list to the adapter. A TabLayout is linked to a ViewPager backed
 * by EmptyPagerAdapter.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.presenter.VideoListPresenter;
import com.fentavel.kindergarten.adapter.EmptyPagerAdapter;
import com.fentavel.kindergarten.adapter.VideoListAdapter;
import com.fentavel.kindergarten.core.view.KitchenView;
import com.fentavel.kindergarten.mvp.model.bean.VideoListBean;
import com.fentavel.kindergarten.utils.TipViewFactory;

import java.util.ArrayList;
import java.util.List;

public class KitchenActivity extends BaseActivity<VideoListPresenter> implements KitchenView {
  @BindView(R.id.video_top_bar) QMUITopBar topBar;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.viewPager) ViewPager viewPager;
  @BindView(R.id.tabLayout) TabLayout tabLayout;

  /**
   * This type is sent both to loadVideoList and, as the "isKit" extra, to VideoPlayActivity; it
   * stays 1 here.
   */
  private int kitType = 1;
  private VideoListAdapter videoAdapter;
  private EmptyPagerAdapter pagerAdapter;
  /**
   * Kept as an ArrayList because putParcelableArrayListExtra needs that type; it is filled only in
   * showVideos.
   */
  private ArrayList<VideoListBean> videos;

  @Override protected VideoListPresenter createPresenter() {
    return new VideoListPresenter();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_kitchen;
  }

  @Override public void initView() {

  }

  @Override protected void initData() {
    super.initData();
    videos = new ArrayList<>();
    topBar.setBackground(getDrawable(android.R.color.white));
    topBar.addLeftImageButton(R.mipmap.left_arrow, R.id.topbar_left_button).setOnClickListener(view -> {
      finish();
    });
    videoAdapter = new VideoListAdapter();
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    videoAdapter.bindToRecyclerView(recyclerView);
    topBar.setTitle("明厨亮灶");
    // This empty view shows before any result arrives. showVideos swaps it for a different tip, so
    // an empty result shows that tip instead.
    videoAdapter.setEmptyView(TipViewFactory.createTipView(this, "学校未开放该区域视频哦！",
                                                R.mipmap.school_not_open_all_map, 0, null));
    // pos indexes videos, which mirrors the adapter's data, so the player opens at the tapped
    // video.
    videoAdapter.setOnItemClickListener((adapter, view, pos) -> {
      Intent intent = new Intent(this, VideoPlayActivity.class);
      intent.putParcelableArrayListExtra("videos", videos);
      intent.putExtra("isKit", kitType);
      intent.putExtra("position", pos);
      startActivity(intent);
    });
    presenter.loadVideoList(kitType);
    tabLayout.setupWithViewPager(viewPager);
    pagerAdapter = new EmptyPagerAdapter(getSupportFragmentManager());
    viewPager.setAdapter(pagerAdapter);
  }

  @Override public void showVideos(List<VideoListBean> videoList) {
    videoAdapter.setEmptyView(TipViewFactory.createTipView(this, "请先联系学校,让学校关联摄像头哦！", R.mipmap.school_not_open_all,
                                                0, null));
    // Clearing and then copying keeps videos matched to what the adapter shows, so the position
    // sent on a tap points at the same item; a reload from 5 videos to 3 leaves videos holding 3.
    videos.clear();
    videos.addAll(videoList);
    videoAdapter.setNewData(videoList);
  }
}
