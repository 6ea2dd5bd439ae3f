/*
 * Delivers a page of videos to VideoListPresenter's view. The caller's loading flag goes to
 * RxObserver.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.VideoListBean;

import java.util.List;

import logging.core.Logger;

class VideoListObserver extends RxObserver<List<VideoListBean>> {
    VideoListObserver(VideoListPresenter videoListPresenter, ContextMvpView view, boolean isLoading) {
        // isLoading is passed on unchanged, and loadVideoList passes true.
        super(view, isLoading);
        presenter = videoListPresenter;
    }

    @Override
    public void doNext(List<VideoListBean> videoList) {
        // Only null is skipped. An empty page still reaches showVideos.
        if (videoList != null) {
            presenter.view.showVideos(videoList);
        }
    }

    @Override
    public void doError() {
        // Errors are only logged after the base handling, and the view gets no call.
        super.doError();
        Logger.tag("VideoListPresenter").debug("doError");
    }
    final VideoListPresenter presenter;
}
