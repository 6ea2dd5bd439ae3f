/*
 * Callbacks for the album screens: an album list or a load error, the success or failure of an
 * upload, and the class list.
 */
package com.fentavel.kindergarten.mvp.view;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.AlbumBean;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;

import java.util.List;

/**
 * Class and school album screens (AlbumActivity, SchoolAlbumActivity).
 */
public interface AlbumView extends ContextMvpView {

    void showAlbumList(List<AlbumBean> albums);

    void onLoadError();

    void onUploadSuccess();

    void onUploadFail();

    /**
     * AlbumClassListObserver passes its result here without a null check.
     */
    void onClassesLoaded(List<ClassBean> classBeans);
}
