package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.module.view.ChangePwdView;

public class ChangePwdPresenter extends BasePresenter<ChangePwdView> {

    public void changePwd(String password, String confirmPassword) {
        // Both values are sent to the server, and no comparison happens here.
        subscribeResult(apiService.changePwd(password,confirmPassword),new
                ChangePwdObserver(this,view));
    }
}
