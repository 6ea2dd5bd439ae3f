/*
 * Callbacks for the class album screen: album data or an empty state, the class list, and the
 * success or failure of an upload, each called by the presenter that drives it.
 */
package com.fentavel.kindergarten.ui.view;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.ClassAlbumBean;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;

import java.util.List;

/**
 * Class album screen.
 */
public interface ClassAlbumView extends ContextMvpView {

    void onAlbumsLoaded(ClassAlbumBean bean);

    void onClassesLoaded(List<ClassBean> list);

    void onUploadSuccess();

    void onUploadFailed();

    void showEmpty();
}
