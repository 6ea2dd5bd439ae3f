/*
 * Sends the old and new password to the repository and lets ChangePwdObserver tell the view
 * whether the change succeeded.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.module.view.ChangePwdView;

public class ChangePwdPresenter extends BasePresenter<ChangePwdView> {

    public void changePwd(String oldPassword, String newPassword) {
        subscribeResult(repository.changePwd(oldPassword,newPassword),new
                ChangePwdObserver(this,view));
    }
}
