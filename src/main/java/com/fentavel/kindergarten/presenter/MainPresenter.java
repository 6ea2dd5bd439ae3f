/*
 * Asks the backend whether an app update exists for the installed version and routes the answer to
 * MainUpdateObserver.
 */
package com.fentavel.kindergarten.presenter;

import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.core.view.MainView;
import logging.core.Logger;

public class MainPresenter extends BasePresenter<MainView> {

    public void checkVersion() {
        // Sends "android" plus the installed app version, and logs that value
        // first.
        Logger.tag("MainPresenter").debug("version==" + QMUIPackageHelper.getAppVersion(view.getContext()));
        // The view must be attached here, as its context is read for both the log and the request.
        subscribeResult(repository.checkGrade("android", QMUIPackageHelper.getAppVersion(view.getContext())),
                new MainUpdateObserver(this, view));
    }

}
