package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.AlbumBean;

import java.util.List;

/**
 * Shows the pictures returned by loadMyPicture. With no error override, failures get only
 * RxObserver's default handling.
 */
class AlbumListObserver2 extends RxObserver<List<AlbumBean.TheDataBean>> {
    final AlbumPresenter3 presenter;

    AlbumListObserver2(AlbumPresenter3 presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void doNext(List<AlbumBean.TheDataBean> theDataBeans) {
        presenter.view.showAlbums(theDataBeans);
    }

}
