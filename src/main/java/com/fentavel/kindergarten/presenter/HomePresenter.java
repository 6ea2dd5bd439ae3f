/*
 * Loads the home screen's data through the model: babies, schools, banners, the dynamic feed and
 * the activity status. Each method subscribes one model call to its own observer, built with this
 * presenter and its view. That observer then pushes the result on to HomeView.
 */
package com.fentavel.kindergarten.presenter;

import com.fentavel.kindergarten.base.BasePresenter;
import com.fentavel.kindergarten.feature.view.HomeView;

public class HomePresenter extends BasePresenter<HomeView> {
    /**
     * id selects the baby. On success, HomeChangeBabyObserver shows a toast and then the changed
     * student.
     */
    public void changeBaby(int id) {
        subscribeResult(model.changeBaby(id), new HomeChangeBabyObserver(this, view));
    }

    public void getBabyList() {
        subscribeResult(model.getBabyList(), new HomeBabyListObserver(this, view));
    }

    public void changeSchool(int id) {
        // The id is forwarded unchanged, and the result goes to HomeChangeSchoolObserver.
        subscribeResult(model.changeSchool(id), new HomeChangeSchoolObserver(this, view));
    }

    public void getBanner() {
        subscribeResult(model.getBanner(), new BannerObserver(this, view));
    }

    public void getDynamicList() {
        // This call passes true as DynamicListObserver's loading flag.
        subscribeResult(model.getDynamicList(), new DynamicListObserver(this, view, true));
    }

    public void getSchool() {
        subscribeResult(model.getSchool(), new SchoolObserver(this, view));
    }

    public void getActivityStatus() {
        subscribeResult(model.getActivityStatus(), new ActivityStatusObserver(this, view));
    }
}
