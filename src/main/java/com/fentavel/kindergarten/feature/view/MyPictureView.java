/*
 * Callbacks for the my-picture screen: the albums and class list to show, and the outcome of an
 * upload, each through its own call.
 */
package com.fentavel.kindergarten.feature.view;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.AlbumBean;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;

import java.util.List;

/**
 * My-picture screen.
 */
public interface MyPictureView extends ContextMvpView {

    void showAlbums(List<AlbumBean.TheDataBean> albums);

    void showClasses(List<ClassBean> classBeans);

    void onUploadSuccess();

    void onUploadFail();

    void showLoading4();
}
