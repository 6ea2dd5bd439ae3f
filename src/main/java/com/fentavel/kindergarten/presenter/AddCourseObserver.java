/*
 * Calls onAddSuccess on AddCoursePresenter's view when the add succeeds. The String result is
 * never read, and failures get only RxObserver's base handling.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

class AddCourseObserver extends RxObserver<String> {
    AddCourseObserver(AddCoursePresenter coursePresenter, ContextMvpView view) {
        super(view);presenter = coursePresenter;
    }

    @Override
    public void doNext(String s) {
        presenter.view.onAddSuccess();
    }
    final AddCoursePresenter presenter;
}
