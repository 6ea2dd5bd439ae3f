package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.core.view.KitchenView;

import f.a.b_2;

public class VideoListPresenter extends BasePresenter<KitchenView> {
    /**
     * kitType is forwarded as given, and the loading flag is always true here.
     */
    public void loadVideoList(int kitType) {
        b_2.a("VideoListPresenter").c("loadData");
        subscribeResult(model.loadVideoList(kitType), new VideoListObserver(this, view, true));
    }
}
