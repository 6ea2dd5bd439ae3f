/*
 * Deletes an image by its id. LargeImageDeleteObserver then shows the returned message and
 * finishes the view with a result.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.core.view.LargeImageView;

import logging.core.Logger;

public class LargeImagePresenter extends BasePresenter<LargeImageView> {
    public void deleteImage(int id) {
        // The id is logged before the request is made.
        Logger.tag("LargeImagePresenter").debug("picture---" + id);
        subscribeResult(model.deleteImage(id), new LargeImageDeleteObserver(this, view));
    }
}
