package com.fentavel.kindergarten.presenter;

import com.qmuiteam.qmui.a.g;
import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.core.view.MainView;
import f.a.b_2;

public class MainPresenter extends BasePresenter<MainView> {

    public void checkVersion() {
        // Sends "android" plus the value g.a returns for the view's context, and logs that value
        // first.
        b_2.a("MainPresenter").c("version==" + g.a(view.getContext()));
        subscribeResult(apiService.checkGrade("android", g.a(view.getContext())),
                new MainUpdateObserver(this, view));
    }

}
