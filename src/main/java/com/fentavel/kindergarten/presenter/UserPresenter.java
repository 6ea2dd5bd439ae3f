/*
 * Sends avatar changes for the user and for a baby, and runs the app version check. Each call goes
 * to its own observer, which reports to UserView.
 */
package com.fentavel.kindergarten.presenter;

import com.qmuiteam.qmui.util.QMUIPackageHelper;
import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.core.view.UserView;

import logging.core.Logger;

public class UserPresenter extends BasePresenter<UserView> {
    public void updateAvatar(String avatar) {
        Logger.tag("UserFragment").debug("updateAvatar");
        subscribeResult(model.updateAvatar(avatar), new AvatarObserver(this, view));
    }

    public void updateBabyAvatar(String avatar, int babyId) {
        Logger.tag("UserFragment").debug("updateAvatar--" + avatar + "---id---" + babyId);
        // The avatar and babyId are logged and then forwarded unchanged.
        subscribeResult(model.updateBabyAvatar(avatar, babyId), new BabyAvatarObserver(this, view));
    }

    public void checkGrade() {
        // The platform name is fixed as android. The version is read through view.getContext() at
        // the moment of the call, so the view must already be set.
        subscribeResult(model.checkGrade("android", QMUIPackageHelper
                .getAppVersion(view.getContext())), new UpdateObserver(this, view));
    }
}
