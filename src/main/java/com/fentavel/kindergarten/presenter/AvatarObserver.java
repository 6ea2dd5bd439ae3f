/*
 * Handles the address that updateAvatar returns and passes it to showAvatar with a scheme ensured.
 * Failures are only logged under the UserFragment tag.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.ContextMvpView;
import com.fentavel.kindergarten.http.RxObserver;

import logging.core.Logger;

class AvatarObserver extends RxObserver<String> {
    AvatarObserver(UserPresenter userPresenter, ContextMvpView view) {
        super(view);presenter = userPresenter;
    }

    @Override
    public void doNext(String s) {
        Logger.tag("UserFragment").debug(s);
        // A null or empty result never reaches showAvatar.
        if (s != null && !s.isEmpty()) {
            // addresses without a scheme get "http://" in front
            if (s.startsWith("http")) {
                // The check is a prefix match, so values starting with https also pass through
                // unchanged.
                presenter.view.showAvatar(s);
            } else {
                presenter.view.showAvatar("http://" + s);
            }
        }
    }

    @Override
    public void doError() {
        super.doError();
        Logger.tag("UserFragment").debug("doError");
    }

    @Override
    public void onError(Throwable e) {
        // Both error paths only write to the log, and no view method is called.
        super.onError(e);
        Logger.tag("UserFragment").debug("doError" + e.getMessage());
    }
    final UserPresenter presenter;
}
