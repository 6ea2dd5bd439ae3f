/*
 * Full-screen image pager: a horizontal RecyclerView with a PagerSnapHelper shows the images from
 * the "datas" extra one at a time. LargeImage2PageListener writes the shown index into
 * currentPosition and numView, and totalView holds the count. The download button saves the image
 * at currentPosition through ImageSaver. Tapping an image closes the screen, and the status bar
 * stays hidden while it is open.
 */
package com.fentavel.kindergarten.mvp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.fentavel.kindergarten.R;
import com.fentavel.kindergarten.base.BaseActivity;
import com.fentavel.kindergarten.presenter.LargeImagePresenter;
import com.fentavel.kindergarten.adapter.NoticeImageAdapter;
import com.fentavel.kindergarten.core.view.LargeImageView;
import com.fentavel.kindergarten.mvp.model.bean.NoticeUrlBean;
import com.fentavel.kindergarten.utils.ImageSaver;

import java.util.List;

public class LargeImage2Activity extends BaseActivity<LargeImagePresenter> implements
  LargeImageView {
  @BindView(R.id.viewPager) RecyclerView recyclerView;
  @BindView(R.id.download_view) ImageView downloadView;
  @BindView(R.id.current_pos) TextView numView;
  @BindView(R.id.total_count) TextView totalView;
  private NoticeImageAdapter adapter;
  private List<NoticeUrlBean> noticeUrls;

  /**
   * Index of the page last reported by LargeImage2PageListener; it starts at the first image, and
   * the download button reads it.
   */
  int currentPosition = 0;

  @Override
  protected LargeImagePresenter createPresenter() {
    return new LargeImagePresenter();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_large_image2;
  }

  @Override
  public void initView() {

  }

  @Override
  protected void initData() {
    super.initData();
    ImmersionBar.hideStatusBar(getWindow());
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    recyclerView.setLayoutManager(layoutManager);
    adapter = new NoticeImageAdapter();
    noticeUrls = getIntent().getParcelableArrayListExtra("datas");
    // PagerSnapHelper makes a fling stop on one whole image, so the list behaves like a pager;
    // with 3 images the counter first shows 1 of 3.
    SnapHelper snapHelper = new PagerSnapHelper();
    adapter.setOnItemClickListener((adapter, view, position) -> {
      finish();
    });
    snapHelper.attachToRecyclerView(recyclerView);
    adapter.bindToRecyclerView(recyclerView);
    downloadView.setOnClickListener(view -> {
      ImageSaver.save(this, adapter.getItem(currentPosition).getUrl());
    });
    // Without the extra the screen shows an error toast and finishes. With it, the adapter gets
    // the list and the total shows its size, for example "4" for four images.
    if (noticeUrls != null) {
      adapter.setNewData(noticeUrls);
      totalView.setText(String.valueOf(noticeUrls.size()));
    } else {
      showToast("数据错误");
      finish();
    }
    // The listener is registered for both child attach and scroll state, so the counter follows
    // every page the list settles on.
    LargeImage2PageListener pageListener = new LargeImage2PageListener(this, layoutManager);
    recyclerView.addOnChildAttachStateChangeListener(pageListener);
    recyclerView.addOnScrollListener(pageListener);
  }

  @Override public void setResultAndFinish() {

  }
}
