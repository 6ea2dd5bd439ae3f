/*
 * The album name and class id are read through getters, so a presenter gets whatever the screen
 * holds at the moment it asks.
 */
package com.fentavel.kindergarten.ui.view;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;

import java.util.List;

/**
 * Create-album screen; the presenter reads the name and class back from it.
 */
public interface CreateAlbumView extends ContextMvpView {

    String getAlbumName();

    int getClassId();

    void showClasses(List<ClassBean> datas);

    void onCreateSuccess();

    void onCreateFailed();
}
