package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.core.view.LargeImageView;

import f.a.b_2;

public class LargeImagePresenter extends BasePresenter<LargeImageView> {
    /**
     * id names the image to delete. LargeImageDeleteObserver shows the returned message.
     */
    public void deleteImage(int id) {
        b_2.a("LargeImagePresenter").c("picture---" + id);
        subscribeResult(model.deleteImage(id), new LargeImageDeleteObserver(this, view));
    }
}
