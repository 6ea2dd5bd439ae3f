/*
 * Receives the picture list requested by MyPicturePresenter.loadMyPicture and passes it unchanged
 * to the view's showAlbums. The view is fetched from the presenter on arrival; the constructor's
 * view goes only to RxObserver.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.AlbumBean;

import java.util.List;

/**
 * Shows the pictures returned by loadMyPicture. With no error override, failures get only
 * RxObserver's default handling.
 */
class MyPictureObserver extends RxObserver<List<AlbumBean.TheDataBean>> {
    final MyPicturePresenter presenter;

    MyPictureObserver(MyPicturePresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void doNext(List<AlbumBean.TheDataBean> theDataBeans) {
        presenter.view.showAlbums(theDataBeans);
    }

}
