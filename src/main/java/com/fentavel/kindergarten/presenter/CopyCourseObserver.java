/*
 * Confirms CoursePresenter.copyCourse with a fixed toast once the model replies. The reply text is
 * ignored, and failures get RxObserver's handling only.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

class CopyCourseObserver extends RxObserver<String> {

    CopyCourseObserver(CoursePresenter presenter, ContextMvpView view) {
        super(view);
        this.presenter = presenter;
    }
    final CoursePresenter presenter;
    @Override
    public void doNext(String s) {
        presenter.view.showToast("复制成功");
    }

}
