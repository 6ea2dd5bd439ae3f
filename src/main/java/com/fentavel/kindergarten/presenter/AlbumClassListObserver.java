/*
 * Receives the class list requested by AlbumListPresenter.getClasses and passes it to the
 * presenter's view through onClassesLoaded. Errors take only RxObserver's base path.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;
import com.fentavel.kindergarten.mvp.model.bean.ClassBean;

import java.util.List;

/**
 * Result of AlbumListPresenter.getClasses. The list goes to showClasses unchecked, null included.
 */
class AlbumClassListObserver extends RxObserver<List<ClassBean>> {
    AlbumClassListObserver(AlbumListPresenter albumPresenter, ContextMvpView view) {
        super(view);presenter = albumPresenter;
    }

    @Override
    public void doNext(List<ClassBean> classBeans) {
        // The view is read from the presenter when the result arrives, not when the observer is
        // built, so a view swapped in between is the one notified.
        presenter.view.onClassesLoaded(classBeans);
    }

    /**
     * Adds nothing beyond the base handling, and the view is not told of errors.
     */
    @Override
    public void doError() {
        super.doError();
    }
    final AlbumListPresenter presenter;
}
