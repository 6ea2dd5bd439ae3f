/*
 * Drives the album screen through three model requests, each subscribed with its own observer: the
 * album list for an id, an image upload to classes, and the class list. The album-list observer is
 * built with true as its third argument.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.mvp.view.AlbumView;

import java.util.List;

public class AlbumListPresenter extends BasePresenter<AlbumView> {
    public void getAlbumList(int id) {
        subscribeResult(model.getAlbumList(id), new AlbumListObserver(this, view, true));
    }

    /**
     * classIds and images are sent as two separate lists. Nothing here checks that they have the same
     * length.
     */
    public void uploadImages(List<Integer> classIds, List<String> images) {
        subscribeResult(model.uploadImages(classIds, images), new AlbumUploadObserver(this, view));
    }

    public void getClasses() {
        subscribeResult(model.getClasses(), new AlbumClassListObserver(this, view));
    }
}
