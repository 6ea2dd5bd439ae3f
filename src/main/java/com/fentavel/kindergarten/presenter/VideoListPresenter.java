package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.core.view.KitchenView;

import logging.core.Logger;

public class VideoListPresenter extends BasePresenter<KitchenView> {
    /**
     * kitType is forwarded as given, and the loading flag is always true here.
     */
    public void loadVideoList(int kitType) {
        Logger.tag("VideoListPresenter").debug("loadData");
        subscribeResult(model.loadVideoList(kitType), new VideoListObserver(this, view, true));
    }
}
