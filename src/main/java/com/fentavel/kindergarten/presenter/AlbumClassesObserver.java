/*
 * Hands the class list loaded by AlbumPresenter.getClasses to the create-album view's showClasses.
 * The view is read from the presenter when the result arrives, not taken from the constructor
 * argument.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.ui.view.CreateAlbumView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;

import java.util.List;

class AlbumClassesObserver extends RxObserver<List<ClassBean>> {

    AlbumClassesObserver(AlbumPresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }
    final AlbumPresenter presenter;
    @Override
    public void doNext(List<ClassBean> classBeans) {
        ((CreateAlbumView)presenter.view).showClasses(classBeans);
    }

    /**
     * A failure gets only the base handling and the view is not told, so it keeps whatever classes
     * it already had.
     */
    @Override
    public void doError() {
        super.doError();

    }
}
