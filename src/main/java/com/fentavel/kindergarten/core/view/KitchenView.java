/*
 * One callback through which a presenter hands the loaded video list to any screen that implements
 * it.
 */
package com.fentavel.kindergarten.core.view;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.VideoListBean;

import java.util.List;

/**
 * Video lists (KitchenActivity, VideoListActivity).
 */
public interface KitchenView extends ContextMvpView {

    void showVideos(List<VideoListBean> videoList);
}
